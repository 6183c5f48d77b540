/*
 * Third profile-completion page. The title bar has no back button, and its right-hand text
 * finishes the activity. The avatar stored in preferences is loaded into the photo view.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 完善资料 (third step): shows the user's photo. The right-hand text closes the page.
 */
public class LiveLoginPerfectdata3Activity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, so the Glide load has to
     * come after binding.
     */
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the inflated layout, so it follows super.onCreate. iv_photo
        // stays null until it runs.
        ButterKnife.bind(this);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("完善资料");
        // With the left layout gone, the right-hand text is the only title-bar exit from the page.
        titleBar.setLeftLayoutVisibility(View.GONE);
        titleBar.setRightText("跳转");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The avatar path is read from shared preferences, and GlideUtils.options1 supplies the
        // request options for the load.
        Glide.with(this).load(MyApplication.getInstance().getBaseSharePreference().readAvatar())
                .apply(GlideUtils.options1()).into(iv_photo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_login_perfectdata3;
    }
}
