/*
 * Drives one screen that either registers a phone account or resets its password, chosen by the
 * integer intent extra read into pageType. onClick checks the form fields in a fixed order and
 * sends the request only when every check passes. getTelCode asks the server for an SMS code,
 * stores the name=value pairs of its Set-Cookie headers in getTelCodeCookie, and starts a
 * 60-second MyCount countdown on the code button. reg and forgetPwd then send the form with that
 * cookie string as the Cookie header, so the code request has to come before submitting for the
 * session cookie to go along.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_register_img_delete)
    ImageView deleteName;

    @BindView(R.id.activity_register_editText_username)
    EditText phone;
    @BindView(R.id.activity_register_editText_password)
    EditText et_password;
    @BindView(R.id.activity_register_editText_password_again)
    EditText passwordAgain;
    @BindView(R.id.invite_code)
    EditText inviteCode;

    @BindView(R.id.activity_register_button_getValidate)
    TextView bt_validate;
    @BindView(R.id.activity_register_button_register)
    Button activity_register_button_register;
    @BindView(R.id.activity_register_editText_validate)
    EditText et_validate;
    @BindView(R.id.activity_register_imageView_agree)
    ImageView iv_agree;
    @BindView(R.id.right_now_login)
    LinearLayout rightNowLogin;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.image_account_clear)
    View image_account_clear;
    private int pageType = 0;//0注册；1忘记密码
    /**
     * Rebuilt by every code-request response and sent unchanged as the Cookie header by reg and
     * forgetPwd; it stays empty until a code request has returned.
     */
    private String getTelCodeCookie = "";
    /**
     * Holds the one running countdown so that timer() can cancel it before starting a new one and
     * onDestroy can stop it.
     */
    private MyCount countTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is touched; titleBar and iv_agree below are null until
        // the bind.
        ButterKnife.bind(this);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucent(this, 0);
        titleBar.setTitle("注册");
        titleBar.leftBack(this);
        // The selected state of this image is the agreement flag that onClick checks, so the box
        // starts out ticked.
        iv_agree.setSelected(true);
        // initData must come first because initView reads pageType to pick the submit button's
        // label.
        initData();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * image_account_clear is not in this list; initView wires it to this same method with
     * setOnClickListener.
     */
    @OnClick({R.id.activity_register_button_getValidate, R.id.activity_register_button_register, R.id.activity_register_textView_goLogin, R.id.activity_register_imageView_agree, R.id.activity_register_textView_agreement, R.id.activity_register_user_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register_button_getValidate:
                KeyBoardUtils.hideInputForce(this);
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                // The empty check comes first so each case shows its own message;
                // Validation.isPhoneNum decides the format rule.
                if (!Validation.isPhoneNum(phone.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                // The button is disabled inside getTelCode, so a second tap while the request is
                // pending does nothing.
                getTelCode();
                break;
            case R.id.activity_register_button_register:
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
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    showToast("请输入密码！");
                    TextViewAnimator.setPasswordError(et_password);
                    return;
                }
                if (TextUtils.isEmpty(passwordAgain.getText().toString())) {
                    showToast("请再次输入密码！");
                    TextViewAnimator.setPasswordError(passwordAgain);
                    return;
                }
                // The two passwords are compared as exact strings, with no trimming, so a trailing
                // space counts as a mismatch.
                if (!TextUtils.equals(passwordAgain.getText().toString(), et_password.getText().toString())) {
                    showToast("两次密码输入不一致！");
                    TextViewAnimator.setPasswordError(passwordAgain);
                    return;
                }
                // This is checked last, so a missing agreement is reported only after every field
                // is valid.
                if (!iv_agree.isSelected()) {
                    showToast("请先阅读并接受《服务协议及隐私条款》！");
                    return;
                }
                // Any pageType other than 0 or 1 passes validation but sends no request.
                if (pageType == 0) {
                    reg();
                } else if (pageType == 1) {
                    forgetPwd();
                }
                break;
            case R.id.activity_register_imageView_agree:
                // Toggles the selected state, which is the agreement flag read by the register
                // branch above.
                if (iv_agree.isSelected()) {
                    iv_agree.setSelected(false);
                } else {
                    iv_agree.setSelected(true);
                }
                break;
            case R.id.activity_register_textView_agreement:
                // CommonWebActivity receives the page title and address as the "title" and "url"
                // extras.
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("title", "服务协议及隐私条款");
                intent.putExtra("url", "http://portal.example/index.php?api.php?m=h5&mid=8&id=1&f=userAgreement");
                startActivity(intent);
                break;
            case R.id.activity_register_textView_goLogin:
                finish();
                break;
            case R.id.activity_register_user_delete:
                // Clears the number and hides the deleteName icon directly, without waiting for
                // the text watcher.
                phone.setText("");
                deleteName.setVisibility(View.GONE);
                break;
            case R.id.image_account_clear:
                // Reached only through the listener that initView sets, since this id is missing
                // from the @OnClick list.
                clearAccount();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick or onFinish calls from writing to the views of a destroyed
        // activity.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 发送验证码,获取验证码
     */
    private void sendValidate() {
        // Blocks repeat taps until the request fails, the server rejects it, or the countdown
        // finishes.
        bt_validate.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        OkHttpUtils.get().url("http://portal.example/index.php?controller=memberapi&action=sendAppMobileCode").tag(this)
                .params(S_RequestParams.getMessageCode(phone.getText().toString())).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                bt_validate.setClickable(true);
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // An error_code of "0" counts as success; any other value re-enables the input
                    // and the button.
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        showToast("验证码已发送!");
                        timer();
                    } else {
                        phone.setEnabled(true);
                        bt_validate.setClickable(true);
                        showToast("获取验证码失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 倒计时
     */
    class MyCount extends CountDownTimer {
        /**
         * An inner class rather than a static one, so its callbacks reach the activity's
         * bt_validate and phone views directly.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Returns the code button to a tappable resend state and re-enables the phone field
            // once the countdown ends.
            bt_validate.setSelected(false);
            bt_validate.setText("重发验证码");
            bt_validate.setClickable(true);
            phone.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: at 59,500 ms left, 59500 / 1000 gives "59 s".
            bt_validate.setText(millisUntilFinished / 1000 + " s");
        }
    }

    private void timer() {
        //参数1：总时间 参数2：间隔更新时间，都是毫秒
        if (countTimer != null) {
            // Without this, a second successful request would leave two timers writing to the same
            // button.
            countTimer.cancel();
        }
        // A total of 60,000 ms with a tick every 1,000 ms, so the label counts down for about a
        // minute.
        MyCount t = new MyCount(60000, 1000);
        countTimer = t;
        t.start();
    }

    /**
     * 注册
     */
    private void goRegister() {
        CustomProgress.show(this, "注册中...", true, null);
        // Posts the phone, password, code and invite code through S_RequestParams.goRegister;
        // success is an error_code of "0", after which the screen closes.
        OkHttpUtils.post().url("https://portal.example/index.php?controller=memberapi&action=regist").tag(this)
                .params(S_RequestParams.goRegister(phone.getText().toString(), et_password.getText().toString(), et_validate.getText().toString(), inviteCode.getText().toString()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                CustomProgress.hideProgress();
                LogUtils.e("=============", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        showToast("注册成功！请去登录！");
                        finish();
                    } else {
                        // On failure the server's "message" field is shown as the toast text.
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        // Defaults to 0 when the caller passes no "pageType" extra.
        pageType = getIntent().getIntExtra("pageType", 0);
    }

    private void initView() {
        if (pageType == 1) {
            // Only the button label changes for the password-reset mode; the title set in onCreate
            // stays the same.
            activity_register_button_register.setText("确认");
        }
        // Needed because this view's id is not in the @OnClick annotation.
        image_account_clear.setOnClickListener(this);
        accountInputListenerInit();
    }

    private void accountInputListenerInit() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means a phone field holding only spaces also hides the clear icon.
                if (phone.getText().toString().trim().equals("")) {
                    image_account_clear.setVisibility(View.GONE);
                } else {
                    image_account_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clearAccount() {
        // setText("") fires the text watcher, which then hides image_account_clear.
        phone.setText("");
    }


    private void getTelCode() {
        // On success the button stays unclickable until MyCount.onFinish, so the countdown also
        // throttles resends.
        bt_validate.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        // The number is trimmed here, matching the trimmed mobile that reg and forgetPwd send
        // later.
        params.put("mobile", phone.getText().toString().trim());
        OkHttpUtils.get().url("http://staging.example/index.php?controller=simple&action=_sendMobileCode").tag(this)
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                bt_validate.setClickable(true);
                showToast("err");
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                // Collects every Set-Cookie header of the code response, one list entry per
                // header.
                List<String> cookies = response.headers().values("Set-Cookie");
                if (cookies == null) {
                    cookies = new ArrayList<>();
                }
                // Reset before the rebuild so that cookies from an earlier request never carry
                // over.
                getTelCodeCookie = "";
                for (int i = 0; i < cookies.size(); i++) {
                    // keep only the name=value part of each cookie
                    int end = cookies.get(i).indexOf(";");
                    // Strips attributes: "sid=abc; Path=/; HttpOnly" becomes "sid=abc", and a
                    // header with no ';' is kept whole.
                    String cookiePri = end >= 0 ? cookies.get(i).substring(0, end) : cookies.get(i);
                    // Joins the pairs with ';' and no trailing separator, so headers "a=1; Path=/"
                    // and "b=2" give "a=1;b=2".
                    getTelCodeCookie += "" + cookiePri + (i < (cookies.size() - 1) ? ";" : "");
                }
                // Only reads the headers; the parent class still turns the body into the string
                // that onResponse receives.
                return super.parseNetworkResponse(response, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                LogUtils.e("RegisterActivity", "getTelCode.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Success is a return_code of "success"; the return skips the failure lines
                    // below.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        timer();
                        showToast("发送成功");
                        return;
                    }
                } catch (JSONException e) {
                }
                // Reached on a non-success code and also when the body is not valid JSON, because
                // the JSONException is caught and ignored.
                phone.setEnabled(true);
                bt_validate.setClickable(true);
                showToast("发送失败");
            }

        });
    }

    private void reg() {
        Map<String, String> params = new LinkedHashMap<>();
        // Read once into final locals so the callback puts the same values into the result intent.
        final String mobile = phone.getText().toString().trim();
        final String password = et_password.getText().toString();
        String verify_code = et_validate.getText().toString();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("verify_code", verify_code);
        // The log gets a copy with the password removed, while the request still carries it.
        Map<String, String> logParams = new LinkedHashMap<>(params);
        logParams.remove("password");
        LogUtils.e("RegisterActivity", "reg.param:" + new Gson().toJson(logParams));
        // The guard keeps a second progress dialog from being stacked if one is already showing.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(RegisterActivity.this, "请求中...", true, null);
        }
        // The Cookie header ties this request to the session of the last code request; it is empty
        // if none has returned.
        OkHttpUtils.get().url("https://staging.example/index.php?controller=theapi&action=regist").tag(this)
                .params(params).addHeader("Cookie", getTelCodeCookie)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("注册异常");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                LogUtils.e("RegisterActivity", "reg.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        showToast("注册成功");
                        Intent intent = new Intent();
                        intent.putExtra("tel", mobile);
                        intent.putExtra("pwd", password);
                        // Result code 1 with "tel" and "pwd" extras hands the new credentials back
                        // to the activity that started this screen.
                        setResult(1, intent);
                        finish();
                    } else {
                        // optString returns "" when "data" is missing, so the fallback message is
                        // shown instead of an empty toast.
                        String data = obj.optString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "注册失败";
                        }
                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("注册异常");
                }
            }

        });
    }

    private void forgetPwd() {
        Map<String, String> params = new LinkedHashMap<>();
        final String mobile = phone.getText().toString().trim();
        final String password = et_password.getText().toString();
        String verify_code = et_validate.getText().toString();
        params.put("mobile", mobile);
        params.put("password", password);
        // Same as reg, except that the code goes under the key "mobile_code" instead of
        // "verify_code".
        params.put("mobile_code", verify_code);
        Map<String, String> logParams = new LinkedHashMap<>(params);
        logParams.remove("password");
        LogUtils.e("RegisterActivity", "forgetPwd.param:" + new Gson().toJson(logParams));
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(RegisterActivity.this, "请求中...", true, null);
        }
        OkHttpUtils.get().url("https://staging.example/index.php?controller=theapi&action=password_edit").tag(this)
                .params(params).addHeader("Cookie", getTelCodeCookie)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求异常");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                LogUtils.e("RegisterActivity", "forgetPwd.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        String data = obj.optString("data");
                        if (data == null) {
                            data = "";
                        }
                        // Even with a success code, a data text containing this literal is shown
                        // as a message and the screen stays open; otherwise it closes.
                        if (data.contains("错误")) {
                            showToast(data);
                        } else {
                            showToast("成功");
                            finish();
                        }
                    } else {
                        // A missing or empty "data" falls back to the default failure text.
                        String data = obj.optString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "请求失败";
                        }
                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求异常");
                }
            }

        });
    }

    private void postNetRequestTemplate() {
        HashMap<String, String> params = new HashMap<>();
        // Posts form parameters from a HashMap, so their order is not kept, unlike the
        // LinkedHashMap GET calls.
        PostFormBuilder builder = OkHttpUtils.post().url("").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("err");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("RegisterActivity.postNetRequestTemplate", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Shows a toast only for a non-success code; getString throws when "data" is
                    // absent, which ends in the catch and its "err" toast.
                    if (!TextUtils.equals(obj.getString("return_code"), "success")) {
                        String data = obj.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "err";
                        }
                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("err");
                }
            }

        });
    }

    private void getNetRequestTemplate() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder builder = OkHttpUtils.get().url("").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("err");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("RegisterActivity", "getNetRequestTemplate.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        // Expects "data" as a nested JSON object; a string or missing value throws
                        // and takes the catch path.
                        JSONObject data = obj.getJSONObject("data");
                        String xx = data.optString("xx");
                    } else {
                        showToast("err");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("err");
                }
            }

        });
    }
}
