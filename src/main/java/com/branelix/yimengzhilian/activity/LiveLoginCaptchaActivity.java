/*
 * Runs a two-request phone login: a code request whose response cookies are captured and replayed
 * as the Cookie header of the login request. onClick checks the phone number, and for login a
 * non-empty code, before either request goes out. The code button stays disabled while a send or
 * its 60-second countdown is pending, and is re-enabled on failure or when the countdown ends. A
 * successful login writes the user's fields into the app's shared preferences, starts a fresh task
 * at the main page and finishes this one.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码登录: the login page's "next" step. The phone gets a code (_sendMobileCode, whose session
 * cookie goes with the login), the code logs in (mobile_login); the user is stored as the password
 * login stores it and the main page of the user's kind (isshop) opens.
 */
public class LiveLoginCaptchaActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_tel;
    private EditText et_code;
    private TextView tv_getcode;
    /**
     * Starts empty and is overwritten by each code response; login sends whatever it holds, even
     * if no code was requested.
     */
    private String getTelCodeCookie = "";
    /**
     * Null until a send succeeds; onDestroy cancels the timer held here.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_login_captcha;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_tel = findViewById(R.id.et_tel);
        et_code = findViewById(R.id.et_code);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three registered in onCreate are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcode:
                if (!Validation.isPhoneNum(et_tel.getText().toString().trim())) {
                    showToast("手机号格式不正确！");
                    return;
                }
                getTelCode();
                break;
            case R.id.tv_login:
                // The number is checked again at login, since it may have been edited after the
                // code was sent.
                if (!Validation.isPhoneNum(et_tel.getText().toString().trim())) {
                    showToast("手机号格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                login();
                break;
        }
    }

    private void getTelCode() {
        // Disabled at once so repeated taps cannot start overlapping sends; only onError, a
        // non-success reply or the countdown's end turns it back on.
        tv_getcode.setClickable(false);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", et_tel.getText().toString().trim());
        OkHttpUtils.get()
                .url("http://test.example/index.php?controller=simple&action=_sendMobileCode")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tv_getcode.setClickable(true);
                        showToast("发送失败");
                    }

                    @Override
                    public String parseNetworkResponse(okhttp3.Response response, int id) throws IOException {
                        // Keeps only the name=value part of each Set-Cookie header and joins them
                        // with ';'. For example, "sid=ab; path=/" and "k=1" give "sid=ab;k=1". A
                        // header without ';' is kept whole, and no headers give an empty string.
                        List<String> cookieList = response.headers().values("Set-Cookie");
                        StringBuilder cookie = new StringBuilder();
                        for (String cookieStr : cookieList) {
                            int end = cookieStr.indexOf(";");
                            if (cookie.length() > 0) cookie.append(";");
                            cookie.append(end >= 0 ? cookieStr.substring(0, end) : cookieStr);
                        }
                        getTelCodeCookie = cookie.toString();
                        // The body is still read by the base callback, so onResponse receives it
                        // as a string.
                        return super.parseNetworkResponse(response, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a return_code of "success" starts the countdown. A missing key
                            // or bad JSON throws, is caught, and falls through to re-enable the
                            // button like any other failure.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                countDown();
                                showToast("发送成功");
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        tv_getcode.setClickable(true);
                        showToast("发送失败");
                    }
                });
    }

    private void countDown() {
        // Runs 60000 ms with 1000 ms ticks; integer division shows whole seconds left, e.g. 42500
        // ms shows "42 s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getcode.setText((millisUntilFinished / 1000) + " s");
            }

            @Override
            public void onFinish() {
                tv_getcode.setText("重发验证码");
                tv_getcode.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    private void login() {
        // Both callbacks hide this dialog first, so it closes whether the request fails or
        // returns.
        CustomProgress.show(this, getResources().getString(R.string.loginIng), true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", et_tel.getText().toString().trim());
        params.put("mobile_code", et_code.getText().toString().trim());
        // The Cookie header carries what parseNetworkResponse captured, so the login goes with the
        // code request's session.
        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=theapi&action=mobile_login")
                .tag(this)
                .params(params)
                .addHeader("Cookie", getTelCodeCookie)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        showToast("登录异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        LogUtils.e("LiveLoginCaptchaActivity", "login.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getJSONObject throws if data is missing, which lands in the catch
                            // below.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                LoginBean lb = FastJsonUtils.parseObject(data.toString(), LoginBean.class);
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(lb.getUser_id());
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(lb.getMobile());
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(lb.getTrue_name());
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(lb.getHead_ico());
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(lb.getSex());
                                // optString gives an empty string for a missing isshop. Only "1"
                                // opens MainActivity_g; any other value opens MainActivity.
                                String isshop = data.optString("isshop");
                                MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                showToast(getResources().getString(R.string.login_success));
                                Intent intent = new Intent(LiveLoginCaptchaActivity.this, "1".equals(isshop) ? MainActivity_g.class : MainActivity.class);
                                intent.putExtra("caller", "login");
                                // setFlags replaces any earlier flags, and the addFlags calls add
                                // to them; NEW_TASK with CLEAR_TASK clears the existing task, so
                                // back from the main page does not return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                // The server's data text is shown as the message; when it is empty
                                // or the literal "null", a generic failure message is shown
                                // instead.
                                String data = obj.optString("data");
                                showToast(TextUtils.isEmpty(data) || "null".equals(data) ? "登录失败" : data);
                            }
                        } catch (JSONException e) {
                            // Bad JSON and a success reply without data both end here with the
                            // same message.
                            e.printStackTrace();
                            showToast("验证码错误或检查您的网络情况");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer because onTick and onFinish still write to tv_getcode after the page
        // is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
