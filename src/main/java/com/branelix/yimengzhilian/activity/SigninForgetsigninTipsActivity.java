/*
 * Shows a notice with the number of missed days, taken from the "daynumber" string extra, inside a
 * fixed sentence. Two views share one listener that closes the page, and finish adds a fade
 * animation.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;

/**
 * 补签提示: tells the user how many days were missed ("daynumber" extra, the miss_day of the
 * sign-in list). Closing or "我知道了" ends the page.
 */
public class SigninForgetsigninTipsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin_forgetsignin_tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String daynumber = getIntent().getStringExtra("daynumber");
        // A missing or empty extra shows as 0, so the sentence reads "您已漏签0天…" rather than
        // printing null.
        if (TextUtils.isEmpty(daynumber)) daynumber = "0";
        ((TextView) findViewById(R.id.textview_tips)).setText("您已漏签" + daynumber + "天，连续签到天数将重新计算，记得每天来签到哦");
        // Both views share this single listener, so the close image and the 我知道了 text behave the
        // same way.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.image_close).setOnClickListener(close);
        findViewById(R.id.textview_know).setOnClickListener(close);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, it replaces the default exit transition with the fade
        // pair for this closing.
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
    }
}
