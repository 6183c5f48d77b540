package com.branelix.yimengzhilian.activityv2;

import android.content.Context;
import android.content.Intent;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivityV2;
import com.branelix.yimengzhilian.fargmentv2.UserBaseInfoSexFragment;

/**
 * Sign-up's base-info screen: hosts the steps, starting with the sex step for the phone and code
 * given (RegLogActivity's register button passes empty strings for both).
 */
public class BaseUserInfoActivity extends BaseActivityV2 {

    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, BaseUserInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bs_activity_empty;
    }

    @Override
    public void start() {
        loadRootFragment(R.id.vRootView, UserBaseInfoSexFragment.newInstance(
                getIntent().getStringExtra("phone"), getIntent().getStringExtra("code")));
    }
}
