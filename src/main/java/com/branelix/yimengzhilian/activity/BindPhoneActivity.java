/*
 * A screen where the user enters a phone number and an SMS code to bind a phone. The get-code
 * button hides the keyboard, validates the phone and posts to the send-code endpoint. When the
 * server's ecode is "200", a 60-second countdown runs on that button. The register button checks
 * the phone and then the code format. The delete icon clears the phone field.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.activity_register_editText_username)
    EditText phone;
    @BindView(R.id.activity_register_editText_validate)
    EditText et_validate;
    @BindView(R.id.invite_code)
    EditText inviteCode;
    @BindView(R.id.activity_register_img_delete)
    ImageView img_delete;
    @BindView(R.id.activity_register_button_getValidate)
    Button bt_validate;
    @BindView(R.id.activity_register_button_register)
    Button button;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("绑定手机");
        titleBar.leftBack(this);
    }

    /**
     * One handler serves every listed id. The code button needs only a valid phone, while register
     * also needs a non-empty code in captcha format. Each failure toasts, animates the field and
     * returns.
     */
    @Override
    @OnClick({R.id.activity_register_img_delete, R.id.activity_register_user_delete, R.id.activity_register_button_getValidate, R.id.activity_register_imageView_agree, R.id.activity_register_textView_agreement, R.id.activity_register_button_register, R.id.activity_register_textView_goLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register_button_getValidate:
                // The keyboard is hidden before any check, so it closes even when validation
                // fails.
                KeyBoardUtils.hideInputForce(this);
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                if (!Validation.isPhoneNum(phone.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }

                sendValidate();
                break;
            case R.id.activity_register_button_register: {      //注册
                KeyBoardUtils.hideInputForce(this);
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                if (!Validation.isPhoneNum(phone.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                if (TextUtils.isEmpty(et_validate.getText().toString())) {
                    showToast("请输入验证码！");
                    TextViewAnimator.setPasswordError(et_validate);
                    return;
                }
                if (!Validation.isCaptcha(et_validate.getText().toString())) {
                    showToast("验证码格式不正确！");
                    TextViewAnimator.setPasswordError(et_validate);
                    return;
                }

                break;
            }
            // Clears the phone, hides the delete icon and greys the code button's text.
            case R.id.activity_register_img_delete:
                phone.setText("");
                img_delete.setVisibility(View.GONE);
                bt_validate.setTextColor(UIUtils.getColor(R.color.text_gray));
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden each time the screen leaves the foreground.
        hideKeyboard();
    }

    /**
     * 获取验证码
     */
    private void sendValidate() {
        // The button stays unclickable until a network error, a non-200 ecode, a parse error or
        // the end of the countdown.
        bt_validate.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        PostFormBuilder builder = OkHttpUtils.post().url("http://api.example/index.php?controller=memberapi&action=sendAppMobileCode").tag(this);
        // Uses S_RequestParams.getMessageCode in a POST form.
        builder.params(S_RequestParams.getMessageCode(phone.getText().toString()));
        RequestCall call = builder.build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e,int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                bt_validate.setClickable(true);
            }

            @Override
            public void onResponse(String response,int id) {
                LogUtils.e("-------",response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    // The server's "msg" is shown whatever the outcome; optString gives an empty
                    // string when it is missing.
                    showToast(json.optString("msg"));
                    // Success here is an ecode of "200". Because optString is used, a missing
                    // ecode counts as failure without throwing.
                    if (TextUtils.equals(json.optString("ecode"), "200")) {
                        timer();
                    } else {
                        phone.setEnabled(true);
                        bt_validate.setClickable(true);
                    }
                } catch (JSONException e) {
                    // Reached only when the response is not valid JSON.
                    e.printStackTrace();
                    showToast("获取失败!");
                    bt_validate.setClickable(true);
                }

            }
        });
    }

    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    private MyCount mc;

    private void timer() {
        // 60000 ms counted down in 1000 ms ticks.
        mc = new MyCount(60000, 1000);
        mc.start();
    }

    @Override
    protected void onDestroy() {
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    // 计时按钮
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's colour, text and clickability at the end of the countdown.
            bt_validate.setTextColor(getResources().getColor(R.color.text_main));
            bt_validate.setSelected(false);
            bt_validate.setText("重发验证码");
            bt_validate.setClickable(true);
            phone.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncating division with a space before the unit: 30500 ms shows "30 s". The text
            // colour is set again on every tick.
            bt_validate.setText(millisUntilFinished / 1000 + " s");
            bt_validate.setTextColor(UIUtils.getColor(R.color.text_black_121212));
        }
    }
}
