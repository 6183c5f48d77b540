/*
 * Phone-number login screen that, when the "pageType" extra is 1, binds a WeChat sign-in to an
 * existing account instead. The get-code button validates the number and calls getTelCode, which
 * requests an SMS code, stores the reply's cookies in getTelCodeCookie and starts a 60-second
 * countdown on success. The login button validates the number and code, then calls login or
 * wechatFirstLogin; each sends those cookies back along with the code. Success returns result code
 * 1 and closes the screen. The register link opens RegisterActivity and fills in the number it
 * returns.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机快捷登录
 */
public class MyTelQuickloginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.textview_pageTitle)
    TextView textview_pageTitle;

    @BindView(R.id.edittext_tel)
    EditText edittextTel;

    @BindView(R.id.textview_gettelcode)
    TextView textviewGettelcode;

    @BindView(R.id.edittext_tel_code)
    EditText edittextTelCode;

    @BindView(R.id.textview_accountpwd_login)
    TextView textviewAccountpwdLogin;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.textview_reg)
    TextView textviewReg;

    private Context context;
    /**
     * 手机登录 = 0,
     * 微信登录 = 1
     */
    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding right after super.onCreate relies on the content view from getLayoutId already
        // being set.
        ButterKnife.bind(this);
        context = this;

        titleBar.setTitle("手机快捷登录");
        titleBar.leftBack(this);

        // initData must run first, because initView picks its titles from pageType.
        initData();
        initView();
    }

    /**
     * 获取登录方式
     *
     */
    private void initData() {
        // Defaults to 0, the phone-login mode, when the extra is absent.
        pageType = getIntent().getIntExtra("pageType",0);
    }

    private void initView() {
        // Values other than 0 and 1 keep the layout's page title and the title bar's phone-login
        // title.
        if( pageType == 0 ) {
            textview_pageTitle.setText("手机快捷登录");
        }else if( pageType ==1 ){
            textview_pageTitle.setText("绑定原账号");
            titleBar.setTitle("绑定原账号");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tel_quicklogin;
    }

    @Override
    public void onClick(View v) {
        // Empty switch: this screen's clicks are handled by onViewClicked through ButterKnife.
        switch (v.getId()) {
            default:
                break;
        }

    }

    /**
     * 网络请求模板代码
     */
    private void postNetRequestTemplateMethod() {
        OkHttpUtils.post()
                .url("")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.getString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * ButterKnife dispatches taps on these four views here.
     */
    @OnClick({R.id.textview_reg, R.id.textview_gettelcode, R.id.btn_login, R.id.textview_accountpwd_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textview_accountpwd_login:
                finish();
                break;
            case R.id.btn_login:
                //登录
                KeyBoardUtils.hideInputForce(MyTelQuickloginActivity.this);//收起键盘
                // Checks run in this order: empty number, number format, empty code. The first
                // failure shows a toast, marks the field via TextViewAnimator.setPasswordError and
                // stops. The number is checked untrimmed, although the requests send it trimmed.
                if (TextUtils.isEmpty(edittextTel.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                }
                if (!Validation.isPhoneNum(edittextTel.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                }
                if (TextUtils.isEmpty(edittextTelCode.getText().toString())) {
                    showToast("请输入验证码！");
                    TextViewAnimator.setPasswordError(edittextTelCode);
                    return;
                }


                // pageType 0 logs in by phone; any other value, including 1, takes the binding
                // flow.
                if( pageType == 0 ){
                    login(); // 手机快捷登录
                }else{
                    wechatFirstLogin();// 微信登录第一次使用绑定现有账号
                }
                break;
            case R.id.textview_reg:
                //注册
                Intent intent = new Intent(this, RegisterActivity.class);
                // The registration result comes back in onActivityResult under regPageRequestCode.
                startActivityForResult(intent, regPageRequestCode);
                break;
            case R.id.textview_gettelcode:
                //获取验证码
                KeyBoardUtils.hideInputForce(MyTelQuickloginActivity.this);//收起键盘
                // Same number checks as login; the code field is not checked here.
                if (TextUtils.isEmpty(edittextTel.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                }
                if (!Validation.isPhoneNum(edittextTel.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                }

                getTelCode();
                break;
            default:
                break;
        }
    }


    /**
     * Cookie header value for login and wechatFirstLogin, rebuilt from each getTelCode reply; it
     * stays empty until a code has been requested.
     */
    private String getTelCodeCookie = "";

    private void getTelCode() {
        // Blocks repeated taps while the request runs. The button becomes clickable again on error
        // or failure, and on success only when the countdown ends.
        textviewGettelcode.setClickable(false);


        CustomProgress.show(MyTelQuickloginActivity.this, "获取中...", true, null);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", edittextTel.getText().toString().trim());

        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=simple&action=_sendMobileCode")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        textviewGettelcode.setClickable(true);
                        showToast("err");
                    }

                    @Override
                    public String parseNetworkResponse(okhttp3.Response response, int id) throws IOException {
                        // Runs before onResponse gets the body and collects every Set-Cookie
                        // header value.
                        List<String> cookieList = response.headers().values("Set-Cookie");
                        if (cookieList == null) {
                            cookieList = new ArrayList<>();
                        }

                        // Cleared first, so a new code request replaces the cookies from an
                        // earlier one instead of appending to them.
                        getTelCodeCookie = "";
                        // Keeps each cookie's name=value part, drops its attributes and joins with
                        // ";". For example, "a=1; Path=/" then "b=2" gives "a=1;" and then
                        // "a=1;b=2".
                        for (int i = 0; i < cookieList.size(); i++) {
                            // keep only the name=value part of each cookie
                            String cookieStr = cookieList.get(i);
                            int end = cookieStr.indexOf(";");
                            String cookiePri = end >= 0 ? cookieStr.substring(0, end) : cookieStr;
                            getTelCodeCookie = getTelCodeCookie + "" + cookiePri + ((i < cookieList.size() - 1) ? ";" : "");
                        }
                        // The default parsing turns the body into the string that onResponse
                        // receives.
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
                            // Only return_code "success" starts the countdown. Any other code, a
                            // missing key or a non-JSON body falls through to the failure lines
                            // below.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                timer();
                                showToast("发送成功");
                                return;
                            }
                        } catch (JSONException e) {

                        }

                        // Failure path: enables the number field and makes the button clickable
                        // again so the user can retry.
                        edittextTel.setEnabled(true);
                        textviewGettelcode.setClickable(true);
                        showToast("发送失败");
                    }
                });
    }

    /**
     * The running countdown, kept so that a new request or onDestroy can cancel it.
     */
    private MyCount mc;

    private void timer() {
        // Cancels any earlier countdown, so two timers never write to the same button.
        if (mc != null) {
            mc.cancel();
        }
        // 60 000 ms in total, ticking every 1 000 ms.
        mc = new MyCount(60000, 1000);
        mc.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick or finish touches the views after the activity is destroyed.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button shows the resend text and accepts taps again.
            textviewGettelcode.setSelected(false);
            textviewGettelcode.setText("重发验证码");
            textviewGettelcode.setClickable(true);
            edittextTel.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59 999 ms remaining shows as "59 s".
            textviewGettelcode.setText((millisUntilFinished / 1000) + " s");
        }

    }


    private void login() {
        CustomProgress.show(MyTelQuickloginActivity.this, getResources().getString(R.string.loginIng), true, null);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", edittextTel.getText().toString().trim());
        // The code is sent as typed, without trimming.
        params.put("mobile_code", edittextTelCode.getText().toString());// 验证码

        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=theapi&action=mobile_login")
                .tag(this)
                .params(params)
                .addHeader("Cookie", getTelCodeCookie)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        showToast("登录异常");
                    }

                    @Override
                    public String parseNetworkResponse(okhttp3.Response response, int id) throws IOException {

                        return super.parseNetworkResponse(response, id);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("MyTelQuickloginActivity", "login.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                showToast(getResources().getString(R.string.login_success));

                                // After the success toast, the screen waits 1 000 ms, then returns
                                // result code 1 to its caller and finishes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(1);
                                        finish();
                                    }
                                }, 1000);

                            } else {
                                // For a non-success code, the server's "data" text is shown, or a
                                // default failure message when it is missing or empty.
                                String data = obj.optString("data");
                                if( TextUtils.isEmpty(data) ){
                                    data = "登录失败";
                                }
                                showToast(data);
                            }
                        } catch (JSONException e) {
                            // A non-JSON body or a missing return_code ends here.
                            e.printStackTrace();
                            showToast("验证码错误或检查您的网络情况");
                        }
                    }
                });


    }


    private void wechatFirstLogin() {
        // oauth comes from the starting intent and is put into the params as given, even when the
        // extra is absent.
        String oauth = getIntent().getStringExtra("oauth");

        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", edittextTel.getText().toString().trim());// 手机号码
        // This endpoint takes the code under "code", whereas login sends it as "mobile_code".
        params.put("code", edittextTelCode.getText().toString());// 验证码
        params.put("oauth", oauth);// oauth

        // Shows the progress dialog only when none is already showing.
        if (!CustomProgress.dialogIshowing()){
            CustomProgress.show(context, getResources().getString(R.string.loginIng), true, null);
        }

        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=theapi&action=bind_exists_user")
                .tag(this)
                .params(params)
                .addHeader("Cookie", getTelCodeCookie)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        showToast("登录异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("MyTelQuickloginActivity", "wechatFirstLogin.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                showToast(getResources().getString(R.string.login_success));

                                // Same success handling as login: result code 1 after a 1 000 ms
                                // delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(1);
                                        finish();
                                    }
                                }, 1000);

                            } else {
                                // user error
                                String data = obj.optString("data");
                                if( TextUtils.isEmpty(data) ){
                                    data = "登录失败";
                                }
                                showToast(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("登录异常");
                        }
                    }
                });

    }

    /**
     * Request code for RegisterActivity, matched in onActivityResult.
     */
    private final int regPageRequestCode = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the registration screen puts its "tel" extra into the number
        // field.
        if (requestCode == regPageRequestCode && resultCode == 1) {
            String tel = data.getStringExtra("tel");
            edittextTel.setText(tel);
        }
    }
}
