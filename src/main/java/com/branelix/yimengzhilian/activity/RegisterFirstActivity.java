/*
 * Runs the first registration step: the user enters a phone number, asks the server to send a
 * verification code, then submits the code for a server check before moving on. A text watcher
 * restyles the get-code button and the clear icon as the number changes, and onClick repeats the
 * checks locally before each request. sendValidate and checkCode both post forms through
 * OkHttpUtils and treat an "ecode" of "200" as success. A successful send starts a 60-second
 * MyCount countdown that keeps the get-code button unclickable; a successful check forwards the
 * phone and code to RegisterSecondActivity and closes this screen. phoneNumber is the state shared
 * between the click handler and both requests.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面1
 */
public class RegisterFirstActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent with the code request; onCreate replaces this value with the caller's "type" intent
     * extra.
     */
    private String type = "2";

    /**
     * 标题栏
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * 手机号
     */
    @BindView(R.id.activity_register_editText_phone)
    EditText phone;
    /**
     * 一键删除
     */
    @BindView(R.id.activity_register_img_delete)
    ImageView img_delete;
    /**
     * 验证码
     */
    @BindView(R.id.activity_register_editText_validate)
    EditText et_validate;
    /**
     * 获取验证码
     */
    @BindView(R.id.activity_register_button_getValidate)
    Button bt_validate;
    /**
     * 《协议或条款》
     */
    @BindView(R.id.activity_register_textView_agreement)
    TextView text;
    /**
     * 手机号
     */
    private String phoneNumber;
    /**
     * 倒计时
     */
    private MyCount myCount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_one;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede the first use of titleBar, text and phone below, otherwise those
        // fields are still null.
        ButterKnife.bind(this);

        titleBar.setTitle(getResources().getString(R.string.register));
        titleBar.leftBack(this);

        text.setText("《 " + getResources().getString(R.string.agreement_or_clause) + " 》");

        type = getIntent().getStringExtra("type");

        // 输入框的监听
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three states: a valid number gets the active button style and shows the clear
                // icon; a non-empty invalid number keeps the gray style but still shows the icon;
                // an empty field hides the icon. Only the styling changes here, not clickability,
                // so onClick repeats the checks.
                if (Validation.isPhoneNum(phone.getText().toString())) {//如果是手机号
                    bt_validate.setBackgroundResource(R.drawable.shape_button);
                    bt_validate.setTextColor(UIUtils.getColor(R.color.background_main));
                    //显示一键删除的按钮
                    img_delete.setVisibility(View.VISIBLE);
                } else {//错误的手机号
                    if (!TextUtils.isEmpty(phone.getText().toString())) {
                        bt_validate.setTextColor(UIUtils.getColor(R.color.text_gray));
                        //显示一键删除的按钮
                        img_delete.setVisibility(View.VISIBLE);
                        bt_validate.setBackgroundResource(R.drawable.shape_button_gary);
                    } else {
                        //隐藏删除按钮
                        img_delete.setVisibility(View.GONE);
                        //置灰获取验证码按钮
                        bt_validate.setBackgroundResource(R.drawable.shape_button_gary);
                        bt_validate.setTextColor(UIUtils.getColor(R.color.text_gray));
                    }

                }

            }
        });

    }

    @OnClick({R.id.activity_register_img_delete, R.id.activity_register_button_getValidate, R.id.activity_register_textView_goLogin, R.id.next_button_register, R.id.activity_register_textView_agreement})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.activity_register_img_delete://手机号后面的删除按钮被点击
                // setText("") also fires the watcher's empty branch, which hides the icon and
                // grays the button again.
                phone.setText("");
                img_delete.setVisibility(View.GONE);
                bt_validate.setTextColor(UIUtils.getColor(R.color.text_gray));
                break;
            case R.id.activity_register_button_getValidate://获取验证码的按钮被点击
                KeyBoardUtils.hideInputForce(this);
                // 判断手机号为空吗?
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast(getResources().getString(R.string.login_phone));
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                // 判断手机号格式是否正确
                else if (!Validation.isPhoneNum(phone.getText().toString())) {
                    showToast(getResources().getString(R.string.error_phone));
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                // The trimmed copy is stored so the request uses it; the format check above ran on
                // the untrimmed text.
                phoneNumber = phone.getText().toString().trim();
                // 获取验证码
                sendValidate(phoneNumber);
                break;
            case R.id.next_button_register:// 下一步
                KeyBoardUtils.hideInputForce(this);
                // 判断手机号为空吗?
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast(getResources().getString(R.string.login_phone));
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                // 判断手机号格式是否正确
                else if (!Validation.isPhoneNum(phone.getText().toString())) {
                    showToast(getResources().getString(R.string.error_phone));
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                //判断验证码为空吗?
                else if (TextUtils.isEmpty(et_validate.getText().toString())) {
                    showToast(getResources().getString(R.string.login_code));
                    TextViewAnimator.setPasswordError(et_validate);
                    return;
                }
                //判断验证码是否正确
                else if (!Validation.isCaptcha(et_validate.getText().toString())) {
                    showToast(getResources().getString(R.string.error_code));
                    TextViewAnimator.setPasswordError(et_validate);
                    return;
                } else {
                    // Re-read here because the number may have been edited since the code was
                    // requested; checkCode posts and forwards this value, not the one sent by
                    // sendValidate.
                    phoneNumber = phone.getText().toString().trim();
                    checkCode();
                }
                break;
            case R.id.activity_register_textView_goLogin://立即登录button
                // Only closes this screen; no new activity is started.
                finish();
                break;
            case R.id.activity_register_textView_agreement://服务协议和隐私条款
                intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", getResources().getString(R.string.agreement_or_clause));
                intent.putExtra("url", "http://app.example/index.php?api.php?m=h5&mid=8&id=1&f=userAgreement");
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        this.hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        // myCount stays null if no code was ever sent successfully; cancelling stops onTick and
        // onFinish from updating bt_validate after the activity is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 请求判断验证码是否正确
     */
    private void checkCode() {
        // The loading dialog opens before the request and is hidden in both callbacks before
        // anything else is shown.
        CustomProgress.show(RegisterFirstActivity.this, getResources().getString(R.string.get_loading), true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://app.example/index.php?/Login/checkRegisterPhoneCode.do").tag(this); // 请求的地址
        // Posts phoneNumber, set just before this call, together with the trimmed code from the
        // field.
        postFormBuilder.params(S_RequestParams.checkMessageCode(phoneNumber, et_validate.getText().toString().trim())).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                // Any transport failure shows the timeout message; the entered code is kept so the
                // user can submit again.
                showToast(getResources().getString(R.string.net_request_time_out));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-------", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // optString returns the value as text, so a numeric 200 in the JSON matches
                    // too; any other or missing ecode shows the server's "msg".
                    if (TextUtils.equals(object.optString("ecode"), "200")) { //验证码校验成功
                        Intent i = new Intent(RegisterFirstActivity.this, RegisterSecondActivity.class);
                        i.putExtra("phone", phoneNumber);
                        i.putExtra("code", et_validate.getText().toString().trim());
                        startActivity(i);
                        // Finishing removes this screen from the back stack, so Back from the next
                        // step does not return here.
                        finish();
                    } else {
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getResources().getString(R.string.check_failed));
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param number 手机号
     */
    private void sendValidate(String number) {

        // 防止重复点击获取验证码
        bt_validate.setClickable(false);

        // The dialog is hidden in both callbacks below, and after a successful send it is replaced
        // by the "code sent" one.
        CustomProgress.show(this, getResources().getString(R.string.get_loading), true, null);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://app.example/index.php?controller=memberapi&action=sendAppMobileCode").tag(this); // 请求的地址
        postFormBuilder.params(S_RequestParams.getRegisterMessageCode(number, type)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                // Clicks are restored on every failure path so the user can retry; on success the
                // button stays locked until MyCount.onFinish.
                bt_validate.setClickable(true);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-------", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // Success starts the countdown instead of re-enabling the button, so a second
                    // code cannot be requested for 60 seconds.
                    if (TextUtils.equals(object.optString("ecode"), "200")) { //获取验证码成功
                        CustomProgress.show(RegisterFirstActivity.this, getResources().getString(R.string.haven_send_code), true, null);
                        //启动定时器
                        timer();
                        // The clear icon is hidden once the code is sent; typing in the phone
                        // field makes the watcher show it again.
                        img_delete.setVisibility(View.GONE);
                    } else {
                        bt_validate.setClickable(true);
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    bt_validate.setClickable(true);
                    showToast(getResources().getString(R.string.get_failed));
                }
            }
        });
    }

    private void timer() {
        // 60000 ms in total with a 1000 ms tick interval gives about one label update per second
        // before onFinish runs.
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }

    /**
     * Inner class so its callbacks can reach bt_validate; it changes only that button's label,
     * color, selection state and clickability.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Ends the lock set in sendValidate: the label changes to the "get code again" text
            // and the button becomes clickable again.
            bt_validate.setTextColor(getResources().getColor(R.color.text_main));
            bt_validate.setSelected(false);
            bt_validate.setText(getResources().getString(R.string.getCode_again));
            //倒计时结束后允许再次获取验证码
            bt_validate.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59500 ms left shows "59 s".
            bt_validate.setText(millisUntilFinished / 1000 + " s");
            bt_validate.setTextColor(UIUtils.getColor(R.color.text_black_121212));
        }
    }
}
