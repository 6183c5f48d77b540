/*
 * Account-security screen. Each time it resumes, it relabels the pay-password row and sets the
 * fingerprint switch from flags in the app's shared preferences. Tapping a row opens the
 * pay-password screen or the change-password screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

/**
 * Use 安全中心
 */
public class SafetyCenterActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.switchView)
    View switchView;
    @BindView(R.id.set_pay_password)
    LinearLayout setPayPassword;
    @BindView(R.id.payView)
    View payView;
    @BindView(R.id.switch_pay)
    SwitchButton switchPay;
    @BindView(R.id.pay_password_text)
    TextView payPasswordText;
    @BindView(R.id.change_password)
    LinearLayout changePassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_center;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("账户安全");
        titleBar.leftBack(this);

    }

    /**
     * The flags are read in onResume rather than onCreate, so returning from
     * PayPasswordCodeActivity after setting a password changes the label from set to reset.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getBaseSharePreference().readIsSetPassword()) {
            payPasswordText.setText("重置支付密码");
        } else {
            payPasswordText.setText("设置支付密码");
        }
        // Only an exact "1" stored for the fingerprint flag turns the switch on; any other value
        // turns it off.
        if (MyApplication.getInstance().getBaseSharePreference().readIsFinger().equals("1")) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
    }


    @OnClick({R.id.switch_button, R.id.set_pay_password, R.id.switch_pay, R.id.change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two switches are bound here but take no action of their own in this method.
            case R.id.switch_button:
                break;
            case R.id.set_pay_password:
                startActivity(PayPasswordCodeActivity.class);
                break;
            case R.id.switch_pay:
                break;
            case R.id.change_password:
                // The screen opens only when FastClickUtil.isSlowClick() returns true, so quick
                // repeated taps do not open it twice; the "type" extra passes the change-password
                // label to it.
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(this, FindPasswordActivity.class);
                    intent.putExtra("type", "修改密码");
                    startActivity(intent);
                }

                break;
        }
    }
}
