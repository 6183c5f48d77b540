/*
 * First step of setting a payment password: collects a phone number, asks the server to send an
 * SMS code, and then forwards the phone and the typed code to PayPasswordActivity. The get-code
 * button stops responding to clicks from the moment a request starts. It responds again on a
 * failed request, or when the 60-second MyCount countdown finishes after a successful one.
 * onDestroy cancels a running countdown. The next button only checks that a code was typed before
 * moving on and closing this screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPasswordCodeActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.telephone)
    EditText telephone;
    @BindView(R.id.button_getValidate)
    Button buttonGetValidate;
    @BindView(R.id.editText_validate)
    EditText editTextValidate;
    /**
     * Null until the first successful send; each successful send creates and starts a new timer.
     */
    private MyCount myCount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleBar.leftBack(this);
        titleBar.setTitle("支付密码");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish calls, which would otherwise keep writing to
        // this screen's views after it is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.button_getValidate, R.id.button_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_getValidate:
                // The keyboard is closed before validation so the toast and shake animation are
                // visible.
                KeyBoardUtils.hideInputForce(PayPasswordCodeActivity.this);
                // The empty check runs before the format check; both reject the number with a
                // toast and an error animation on the field without sending anything.
                if (TextUtils.isEmpty(telephone.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(telephone);
                } else if (!Validation.isPhoneNum(telephone.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(telephone);
                } else {
                        sendValidate();

                }
                break;
            case R.id.button_next:
                // Only checks that the code field is non-empty; the code is passed on as an extra
                // and used only in PayPasswordActivity's request.
                if (TextUtils.isEmpty(editTextValidate.getText().toString())) {
                    showToast("请输入验证码");
                }else {
                    Intent intent = new Intent(this, PayPasswordActivity.class);
                    intent.putExtra("phone", telephone.getText().toString());
                    intent.putExtra("code", editTextValidate.getText().toString());
                    startActivity(intent);
                    // Finishing here means Back from the password screen does not return to this
                    // step.
                    finish();
                }
                break;
        }
    }

    private void sendValidate() {
        // Made unclickable before the request so repeated taps cannot start parallel sends; every
        // failure path below restores it, and on success MyCount.onFinish does.
        buttonGetValidate.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        OkHttpUtils.get()
                .url("http://app-server.example/index.php?controller=memberapi&action=sendAppMobileCode")
                .tag(this)
                .params(S_RequestParams.getMessageCode(telephone.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        buttonGetValidate.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when error_code is missing, which lands in the
                            // catch block; that path restores the button but shows no toast.
                            if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                                showToast("验证码已发送!");
                                timer();
                            } else {
                                // A non-zero code lets the user edit the number and request again
                                // right away.
                                telephone.setEnabled(true);
                                buttonGetValidate.setClickable(true);
                                showToast("获取验证码失败!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            buttonGetValidate.setClickable(true);
                        }
                    }
                });
    }

    private void timer() {
        // 60000 ms total with a 1000 ms interval gives about one onTick per second for a minute,
        // then onFinish.
        myCount = new PayPasswordCodeActivity.MyCount(60000, 1000);
        myCount.start();
    }


    /**
     * 验证码定时器
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button once the minute is over so a new code can be requested.
            buttonGetValidate.setSelected(false);
            buttonGetValidate.setText("重发验证码");
            buttonGetValidate.setClickable(true);
            telephone.setEnabled(true);
        }

        /**
         * Integer division truncates, so for example 45500 ms remaining shows "45 s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //显示剩余秒数
            buttonGetValidate.setText((millisUntilFinished / 1000) + " s");
        }
    }
}
