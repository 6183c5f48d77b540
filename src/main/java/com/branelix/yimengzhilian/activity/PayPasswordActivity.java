/*
 * Lets the user enter a six-digit payment password twice and submits it along with the phone
 * number and SMS code handed over by the previous screen. onCreate reads those two extras and
 * wires the click listeners. A completion listener on the first code view moves focus to the
 * second once six characters are in. The confirm click validates both entries, copies them into
 * fields and then calls resetPassword. resetPassword posts the password, phone and code; on
 * success it records locally that a password exists and closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.tuo.customview.VerificationCodeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPasswordActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.pay_text)
    TextView payText;
    @BindView(R.id.newIcv)
    VerificationCodeView newIcv;
    @BindView(R.id.icv)
    VerificationCodeView icv;
    @BindView(R.id.sure_setting)
    Button sureSetting;
    @BindView(R.id.forget_pay_password)
    TextView tv;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.pay_text_again)
    TextView payTextAgain;

    /**
     * password and surePassword are filled only at the confirm click, and resetPassword reads
     * password, so the click handler must assign it before the request is built.
     */
    private String password;
    private String surePassword;
    /**
     * phone and code are null when the launching intent lacks the "phone" or "code" extra, and are
     * sent to the server as they are.
     */
    private String phone;
    private String code;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard(); //离开页面时关闭键盘
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the title bar or any other bound view is touched, otherwise
        // those fields are still null.
        ButterKnife.bind(this);
        //获取上个页面的电话号码和验证码
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        titleBar.setTitle(getResources().getString(R.string.pay_password));
        titleBar.leftBack(this);

        tv.setOnClickListener(this);
        sureSetting.setOnClickListener(this);
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Focus jumps only when exactly six characters are in; deleteContent does nothing,
                // so erasing digits leaves focus where it is.
                if (icv.getInputContent().length() == 6) {
                    newIcv.requestFocus();
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    private void resetPassword() {
        // The dialog opened here is closed in both callbacks, each first checking that it is still
        // showing.
        CustomProgress.show(this, getResources().getString(R.string.get_loading), true, null);
        OkHttpUtils
                .post()
                .url("https://app-server.example/index.php?controller=theapi&action=edit_balance_password")
                .params(S_RequestParams.resetPayPasswrod(password, phone, code))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the dialog is closed; no message is shown and
                        // the user stays here and can press confirm again.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString yields "" for a missing key, so a reply without error_code
                            // goes to the else branch and shows its "msg" (also "" if absent).
                            if (object.optString("error_code").equals("0")) {
                                // This stored flag is what PayPwdInputActivity reads in
                                // getUserInfo to decide whether a payment password exists.
                                MyApplication.getInstance().getBaseSharePreference().saveIsSetPassword(true);
                                finish();
                                showToast(getResources().getString(R.string.pay_password_success));
                            } else {
                                showToast(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON ends in the generic failure toast; the user
                            // stays on the screen.
                            e.printStackTrace();
                            showToast("支付密码设置失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.sure_setting:
                hideKeyboard();
                password = icv.getInputContent();
                surePassword = newIcv.getInputContent();
                // Checks run in order: first entry empty, then second empty, then mismatch; for
                // example "123456" against "123465" shows the mismatch toast and clears both views
                // so both must be typed again.
                if (TextUtils.isEmpty(password)) {
                    showToast(getResources().getString(R.string.input_paypassword));
                } else if (TextUtils.isEmpty(surePassword)) {
                    showToast(getResources().getString(R.string.input_paypassword_again));
                } else if (!TextUtils.equals(password, surePassword)) {
                    showToast(getResources().getString(R.string.password_no_pair));
                    icv.clearInputContent();
                    newIcv.clearInputContent();
                } else {
                    resetPassword();
                }
                break;
            // The forget-password id is routed here, but this case takes no action.
            case R.id.forget_pay_password:
                break;
        }
    }


}
