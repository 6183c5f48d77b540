/*
 * Runs the screen where the logged-in user either changes the login password (pageType 0) or sets
 * a six-digit payment password (pageType 1), with both confirmed by an SMS code. The phone field
 * is filled from stored preferences. Sending a code requires the typed number to match that stored
 * number. The code request's Set-Cookie headers are reduced to name=value pairs and kept in
 * getTelCodeCookie, which updatePwd, setPayPwd and updatePwd2 send back as the Cookie header. A
 * successful send starts a 60-second countdown on the send button, which onDestroy cancels; raw
 * OkHttp callbacks post their view changes to a main-thread Handler.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码/修改支付密码
 */
public class MyUpdatePwdActivity extends Activity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.edittext_tel)
    TextView edittextTel;
    @BindView(R.id.edittext_tel_code)
    EditText edittextTelCode;
    @BindView(R.id.textview_send_telcode)
    TextView textviewSendTelcode;
    @BindView(R.id.edittext_new_pwd)
    EditText edittextNewPwd;
    @BindView(R.id.edittext_confirm_new_pwd)
    EditText edittextConfirmNewPwd;
    @BindView(R.id.textview_confirm)
    TextView textviewConfirm;
    private Context context;
    /**
     * Mode switch read from the intent: 0 changes the login password and 1 sets the payment
     * password. With any other value, both the send-code and confirm handlers do nothing after
     * their validation passes.
     */
    private int pageType = 0;//0，修改密码
    /**
     * Semicolon-joined name=value cookie pairs from the latest code response. It stays empty until
     * a code request returns, so a confirm made before any code was sent carries an empty Cookie
     * header.
     */
    private String getTelCodeCookie = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_update_pwd);
        // Binding must follow setContentView because ButterKnife finds the views in the inflated
        // layout, and initView runs after it because it writes into a bound view.
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        // A missing extra falls back to 0, so the screen defaults to changing the login password.
        pageType = getIntent().getIntExtra("pageType", 0);//1.设置支付密码
    }

    private void initView() {
        // Pre-fills the number that the send-code handler later compares against, so an untouched
        // field always passes that match check.
        edittextTel.setText(MyApplication.getInstance().getBaseSharePreference().readUserPhone());
    }

    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder builder = OkHttpUtils.get()
                .url("")
                .tag(this)
                .params(params);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        obj.getJSONObject("data").optString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * toast自定义样式
     */
    public void showToast(String message) {
        // Inflating with a null parent drops the layout root's own layout params; the Toast takes
        // the inflated view as its whole content.
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        // TOP gravity with a y offset of half the screen height puts the toast's top edge near
        // mid-screen; on a 1920 px tall screen, for example, the offset is 960 px.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    /**
     * One handler serves three buttons: cancel closes the screen with a fade, send-code validates
     * and requests an SMS code, and confirm validates every field and submits for the current
     * pageType.
     */
    @OnClick({R.id.tv_cancel, R.id.textview_send_telcode, R.id.textview_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.textview_send_telcode://发送验证码
                // The soft keyboard is hidden before validation so that the toast and the field
                // animation are not covered.
                KeyBoardUtils.hideInputForce(this);
                // Emptiness is checked before format. Each failure shows a toast, animates the
                // offending field and returns, so no request starts.
                if (TextUtils.isEmpty(edittextTel.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                } else if (!Validation.isPhoneNum(edittextTel.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                }
                // Both modes apply the same check: the trimmed input must equal the stored phone.
                // Format validation above used the untrimmed text. The modes differ only in the
                // request path, with getTelCode using the OkHttpUtils wrapper and getTelCode2 a
                // raw OkHttpClient.
                if (pageType == 0) {
                    String inputTel = edittextTel.getText().toString().trim();
                    String userTel = MyApplication.getInstance().getBaseSharePreference().readUserPhone();
                    if (!inputTel.equals(userTel)) {
                        showToast("您输入的手机号与您登陆的手机号不一致");
                        return;
                    }
                    getTelCode();
                } else if (pageType == 1) {
                    String inputTel = edittextTel.getText().toString().trim();
                    String userTel = MyApplication.getInstance().getBaseSharePreference().readUserPhone();
                    if (!inputTel.equals(userTel)) {
                        showToast("您输入的手机号与您登陆的手机号不一致");
                        return;
                    }
                    getTelCode2();
                }
                break;
            case R.id.textview_confirm://确定
                KeyBoardUtils.hideInputForce(this);
                // The checks run in a fixed order and the first failure wins. For example, with
                // every field filled but the confirmation differing, only the mismatch toast
                // appears, on the confirm field. Equality compares the untrimmed strings, while
                // setPayPwd later trims.
                if (TextUtils.isEmpty(edittextTel.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                } else if (!Validation.isPhoneNum(edittextTel.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(edittextTel);
                    return;
                } else if (TextUtils.isEmpty(edittextTelCode.getText().toString())) {
                    showToast("请输入验证码！");
                    TextViewAnimator.setPasswordError(edittextTelCode);
                    return;
                } else if (TextUtils.isEmpty(edittextNewPwd.getText().toString())) {
                    showToast("请输入密码！");
                    TextViewAnimator.setPasswordError(edittextNewPwd);
                    return;
                } else if (TextUtils.isEmpty(edittextConfirmNewPwd.getText().toString())) {
                    showToast("请再次输入密码！");
                    TextViewAnimator.setPasswordError(edittextConfirmNewPwd);
                    return;
                } else if (!TextUtils.equals(edittextNewPwd.getText().toString(), edittextConfirmNewPwd.getText().toString())) {
                    showToast("两次密码输入不一致！");
                    TextViewAnimator.setPasswordError(edittextConfirmNewPwd);
                    return;
                }
                if (pageType == 0) {
                    updatePwd();
                } else if (pageType == 1) {
                    setPayPwd();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getTelCode() {
        // The send button is made unclickable before the request so repeated taps cannot fire
        // several sends. It becomes clickable again on error or failure, or, after a success, only
        // when the countdown's onFinish runs.
        textviewSendTelcode.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", edittextTel.getText().toString().trim());
        GetBuilder builder = OkHttpUtils.get()
                .url("http://test.api.example/index.php?controller=simple&action=_sendMobileCode")
                .tag(this)
                .params(params);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                textviewSendTelcode.setClickable(true);
                showToast("err");
            }

            // This override receives the raw Response before onResponse, which gets only the body
            // text, so the cookies are captured here. The field is reset to empty first, so
            // cookies from an older request are replaced and a response without Set-Cookie leaves
            // it empty. Each header is cut at its first ';' to drop attributes, and the pairs are
            // joined with ';'. For example, "PHPSESSID=ab; path=/" and "lang=cn" give
            // "PHPSESSID=ab;lang=cn".
            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                //保存cookies，用于后续请求
                List<String> cookies = response.headers().values("Set-Cookie");
                if (cookies == null) cookies = new ArrayList<>();
                getTelCodeCookie = "";
                String cookiePri;
                for (int i = 0; i < cookies.size(); i++) {
                    int end = cookies.get(i).indexOf(";");
                    cookiePri = end >= 0 ? cookies.get(i).substring(0, end) : cookies.get(i);
                    getTelCodeCookie += "" + cookiePri + (i < cookies.size() - 1 ? ";" : "");//例如：PHPSESSID=xxx;
                }
                // Returning the parent's result keeps the normal body-to-string conversion that
                // onResponse receives.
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
                    // Only a return_code of "success" starts the countdown. Any other code, a
                    // missing key or unparsable JSON falls through to the failure toast and makes
                    // the button clickable again.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        timer();
                        showToast("发送成功");
                        return;
                    }
                } catch (JSONException ignore) {
                }
                edittextTel.setEnabled(true);
                textviewSendTelcode.setClickable(true);
                showToast("发送失败");
            }
        });
    }

    private MyCount myCount;

    private void timer() {
        // Counts down 60000 ms in 1000 ms ticks, so the label shows whole seconds counting toward
        // zero while the button stays unclickable.
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to this activity's views after it is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取验证码（设置支付密码页面使用）
     */
    private void getTelCode2() {
        textviewSendTelcode.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        // Unlike getTelCode, the mobile number is appended straight onto the query string rather
        // than passed as a parameter map.
        String httpurl = "http://test.api.example/index.php?controller=simple&action=_sendMobileCode&mobile="
                + edittextTel.getText().toString().trim();
        LogUtils.e("MyUpdatePwdActivity", "getTelCode2.url=" + httpurl);
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(httpurl)
                .build();
        // Raw OkHttp delivers these callbacks off the main thread, so every view change is posted
        // to handler_setPaypwd. postDelayed with 0 behaves like post.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler_setPaypwd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        textviewSendTelcode.setClickable(true);
                        showToast("err");
                    }
                }, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it. This happens on the callback
                    // thread, and only the resulting text is passed into the posted Runnable.
                    final String jsonStr = response.body().string();
                    //保存cookies，用于后续请求
                    List<String> cookies = response.headers().values("Set-Cookie");
                    if (cookies == null) cookies = new ArrayList<>();
                    getTelCodeCookie = "";
                    String cookiePri;
                    for (int i = 0; i < cookies.size(); i++) {
                        int end = cookies.get(i).indexOf(";");
                        cookiePri = end >= 0 ? cookies.get(i).substring(0, end) : cookies.get(i);
                        getTelCodeCookie += "" + cookiePri + (i < cookies.size() - 1 ? ";" : "");//例如：PHPSESSID=xxx;
                    }
                    handler_setPaypwd.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            LogUtils.e("RegisterActivity", "getTelCode.response=" + jsonStr);
                            try {
                                JSONObject obj = new JSONObject(jsonStr);
                                if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                    timer();
                                    showToast("发送成功");
                                    return;
                                }
                            } catch (JSONException ignore) {
                            }
                            edittextTel.setEnabled(true);
                            textviewSendTelcode.setClickable(true);
                            showToast("发送失败");
                        }
                    }, 0);
                } else {
                    // For a non-2xx status the body is never read, so it is closed explicitly to
                    // release the connection before the failure UI is posted.
                    response.body().close();
                    handler_setPaypwd.post(new Runnable() {
                        @Override
                        public void run() {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            edittextTel.setEnabled(true);
                            textviewSendTelcode.setClickable(true);
                            showToast("发送失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * 计时器用于验证码倒计时显示
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            textviewSendTelcode.setSelected(false);
            textviewSendTelcode.setText("重发验证码");
            textviewSendTelcode.setClickable(true);
            edittextTel.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder; for example, 45300 ms left shows "45 s".
            textviewSendTelcode.setText(millisUntilFinished / 1000 + " s");
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to the main looper. It handles no
     * messages of its own and is used only to run posted Runnables on the main thread.
     */
    private Handler handler_setPaypwd = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 设置支付密码
     */
    private void setPayPwd() {
        // The trimmed password must be exactly six characters and must parse with Integer.valueOf.
        // For example, "12a456" fails the parse check with a toast, while "012345" passes and the
        // original string "012345" is sent, not the parsed number.
        String pwd = edittextNewPwd.getText().toString().trim();
        if (pwd.length() != 6) {
            showToast("支付密码长度需要6位");
            return;
        }
        try {
            Integer.valueOf(pwd);
        } catch (Exception e) {
            showToast("支付密码需要是数字");
            return;
        }
        // The progress dialog is shown only if one is not already visible, avoiding a second
        // dialog over the first.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(context, "请求中...", true, null);
        }
        String httpurl = "https://test.api.example/index.php?controller=theapi&action=edit_balance_password";
        // 日志中不输出支付密码
        LogUtils.e("MyUpdatePwdActivity", "setPayPwd.url=" + httpurl);
        OkHttpClient client = new OkHttpClient();
        // Form fields: tpw is the trimmed password, mobile is the trimmed phone and mobile_code is
        // the untrimmed code. The Cookie header replays the pairs captured by the code request.
        final Request request = new Request.Builder()
                .post(new FormBody.Builder()
                        .add("tpw", pwd)
                        .add("mobile", edittextTel.getText().toString().trim())
                        .add("mobile_code", edittextTelCode.getText().toString())
                        .build())
                .url(httpurl)
                .addHeader("Cookie", getTelCodeCookie)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler_setPaypwd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("设置异常");
                    }
                }, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String jsonStr = response.body().string();
                    handler_setPaypwd.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            LogUtils.e("MyUpdatePwdActivity", "setPayPwd.response=" + jsonStr);
                            try {
                                JSONObject obj = new JSONObject(jsonStr);
                                // Success needs both a return_code of "success" and a data message
                                // containing "成功". Only then is the payment-password flag saved in
                                // preferences and the screen closed; otherwise the server's data
                                // text is shown.
                                if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                    String data = obj.optString("data");
                                    if (data == null) data = "设置失败";
                                    if (data.contains("成功")) {
                                        showToast("设置成功");
                                        MyApplication.getInstance().getBaseSharePreference().saveIsSetPassword(true);
                                        finish();
                                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                                    } else showToast(data);
                                } else {
                                    // When return_code is not "success", the server's data text is
                                    // shown, or a fixed fallback message if it is empty.
                                    String data = obj.optString("data");
                                    if (TextUtils.isEmpty(data)) data = "设置失败";
                                    showToast(data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast("设置异常");
                            }
                        }
                    }, 0);
                } else {
                    response.body().close();
                    handler_setPaypwd.post(new Runnable() {
                        @Override
                        public void run() {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            showToast("设置失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * 修改密码
     */
    private void updatePwd() {
        // Sends mobile, password and mobile_code as GET parameters through the wrapper, with the
        // Cookie header replayed from the code request.
        Map<String, String> params = new LinkedHashMap<>();
        String mobile = edittextTel.getText().toString().trim();
        String password = edittextNewPwd.getText().toString();
        String verify_code = edittextTelCode.getText().toString();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("mobile_code", verify_code);
        // 日志中不输出密码
        Map<String, String> logParams = new LinkedHashMap<>(params);
        logParams.put("password", "******");
        LogUtils.e("RegisterActivity", "forgetPwd.param:" + new Gson().toJson(logParams));
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(context, "请求中...", true, null);
        }
        GetBuilder builder = OkHttpUtils.get()
                .url("https://test.api.example/index.php?controller=theapi&action=password_edit")
                .tag(this)
                .params(params)
                .addHeader("Cookie", getTelCodeCookie);

        builder.build().execute(new StringCallback() {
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
                LogUtils.e("MyUpdatePwdActivity", "updatePwd.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // A return_code of "success" counts as a change only when data does not
                    // contain "错误"; if it does, that text is shown and the screen stays open.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        String data = obj.optString("data");
                        if (data == null) data = "";
                        if (data.contains("错误")) {
                            showToast(data);
                        } else {
                            showToast("修改成功");
                            // A zero-delay post on the current thread's looper defers finish until
                            // this callback has returned, after the success toast has been queued.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                                }
                            }, 0);
                        }
                    } else {
                        String data = obj.optString("data");
                        if (TextUtils.isEmpty(data)) data = "请求失败";
                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求异常");
                }
            }
        });
    }

    /**
     * Created with the activity on the main looper; it only runs the Runnables that updatePwd2's
     * OkHttp callbacks post.
     */
    private Handler handler_setPwd = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 修改密码
     */
    private void updatePwd2() {
        String mobile = edittextTel.getText().toString().trim();
        String password = edittextNewPwd.getText().toString();
        String verify_code = edittextTelCode.getText().toString();
        // Builds the query by hand: password and code are passed through Uri.encode, while the
        // mobile number is appended as typed after trimming.
        String httpurl = "https://test.api.example/index.php?controller=theapi&action=password_edit&password=" + Uri.encode(password)
                + "&mobile=" + mobile + "&mobile_code=" + Uri.encode(verify_code);
        // 日志中不输出密码
        LogUtils.e("MyUpdatePwdActivity", "updatePwd2.url=" + httpurl.replace("&password=" + Uri.encode(password), "&password=******"));
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(httpurl)
                .addHeader("Cookie", getTelCodeCookie)
                .build();
        // Its callbacks run off the main thread, so toasts and finish are posted to
        // handler_setPwd. Only a 2xx response is read and parsed, with the same "错误" rule as
        // updatePwd.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler_setPwd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("请求异常");
                    }
                }, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String jsonStr = response.body().string();
                    handler_setPwd.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e("MyUpdatePwdActivity", "updatePwd2.response=" + jsonStr);
                            try {
                                JSONObject obj = new JSONObject(jsonStr);
                                if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                    String data = obj.optString("data");
                                    if (data == null) data = "";
                                    if (data.contains("错误")) {
                                        showToast(data);
                                    } else {
                                        showToast("修改成功");
                                        finish();
                                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                                    }
                                } else {
                                    String data = obj.optString("data");
                                    if (TextUtils.isEmpty(data)) data = "请求失败";
                                    showToast(data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast("请求异常");
                            }
                        }
                    }, 0);
                }
            }
        });
    }
}
