/*
 * Sets a fixed three-point explanation text at creation and closes the page with a fade when the
 * close image is tapped.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;

/**
 * 签到攻略: how the sign-in page works. The close image ends the page.
 */
public class SigninGonglueActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin_gonglue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The text is built in code rather than taken from resources, so the three points have to
        // be edited here.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.textview_content)).setText(
                "1. 每天可签到一次，签到后翻开一张卡片领取积分或奖券。\n"
                        + "2. 连续签到七天为一轮，页面上的卡片记录本轮已签到的天数。\n"
                        + "3. 中途漏签，连续签到天数重新计算。");
        findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Runs on every exit through finish, including the close image, so the fade applies to
        // each of them.
        super.finish();
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
    }
}
