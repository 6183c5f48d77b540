/*
 * Entry screen offering login, registration and the privacy agreement. vLogin opens LoginActivity,
 * vReg calls BaseUserInfoActivity.start with two empty strings, and vXY reopens the privacy dialog
 * that start also shows at once.
 */
package com.branelix.yimengzhilian.activityv2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.base.BaseActivityV2;
import com.branelix.yimengzhilian.component_login.dialog.UserPrivacyAgreeDialog;

public class RegLogActivity extends BaseActivityV2 {
    @Override
    public void start() {
        vLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegLogActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        vReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUserInfoActivity.start(RegLogActivity.this,"","");
            }
        });
        vXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfo();
            }
        });
        // Called at the end of start as well as on vXY taps, so the dialog appears without any
        // tap.
        showInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg_login;
    }

    @BindView(R.id.vReg)
    TextView vReg;
    @BindView(R.id.vLogin)
    TextView vLogin;
    @BindView(R.id.vXY)
    LinearLayout vXY;

    private void showInfo() {
        UserPrivacyAgreeDialog userPrivacyAgreeDialog = new UserPrivacyAgreeDialog();
        // The no and yes listeners both just dismiss the dialog; this activity takes no other
        // action for either choice.
        userPrivacyAgreeDialog.noOnClickListener(view -> userPrivacyAgreeDialog.dismiss());
        userPrivacyAgreeDialog.yesOnClickListener(view -> userPrivacyAgreeDialog.dismiss());
        userPrivacyAgreeDialog.show(getSupportFragmentManager(), "aaa");
    }
}
