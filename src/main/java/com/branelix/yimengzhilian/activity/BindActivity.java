/*
 * Links a third-party login, QQ or otherwise WeChat by the title it shows, to a phone number.
 * onCreate reads id, loginType, avatar and sex from the launching intent. The get-code button
 * validates the phone and requests an SMS code, and a successful request starts a 60-second
 * countdown on that button. The commit button validates the phone and code, then posts every field
 * to the bind endpoint. After a successful bind, the user data is saved to shared preferences, a
 * second request fetches and stores the shop status, and MainActivity is started as a fresh task.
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

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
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
 * 登录绑定
 */
public class BindActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.activity_find_password_editText_username)
    EditText phone;
    @BindView(R.id.activity_find_password_editText_validate)
    EditText code;
    @BindView(R.id.activity_find_password_editText_password)
    EditText password;
    @BindView(R.id.activity_find_password_button_getValidate)
    Button getCode;
    @BindView(R.id.activity_find_password_button_commit)
    Button button;
    /**
     * Third-party account details from the intent extras, forwarded unchanged in the bind request;
     * each is null when its extra is absent.
     */
    private String id;
    private String loginType;
    private String avatar;
    private String sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        id = getIntent().getStringExtra("id");
        loginType = getIntent().getStringExtra("loginType");
        avatar = getIntent().getStringExtra("avatar");
        sex = getIntent().getStringExtra("sex");
        // Any loginType other than exactly "qq", null included, gets the WeChat title.
        titleBar.setTitle(TextUtils.equals("qq", loginType) ? "绑定QQ" : "绑定微信");
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * For commit the checks run in this order: empty phone, phone format, empty code, code format.
     * The first failure shows a toast, animates the field and returns.
     */
    @OnClick({R.id.activity_find_password_button_commit, R.id.activity_find_password_button_getValidate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_find_password_button_commit:
                if ("".equals(phone.getText().toString())){
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                if (!Validation.isPhoneNum(phone.getText().toString())){
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                if ("".equals(code.getText().toString())){
                    showToast("请输入验证码！");
                    TextViewAnimator.setPasswordError(code);
                    return;
                }
                if (!Validation.isCaptcha(code.getText().toString())){
                    showToast("验证码格式不正确！");
                    TextViewAnimator.setPasswordError(code);
                    return;
                }

                // goBinding runs only when FastClickUtil.isSlowClick returns true; otherwise the
                // tap is dropped with no message.
                if (FastClickUtil.isSlowClick()){
                    goBinding();
                }

                break;
            // Requesting a code needs only a valid phone, with the same two checks as commit.
            case R.id.activity_find_password_button_getValidate:
                if ("".equals(phone.getText().toString())){
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                if (!Validation.isPhoneNum(phone.getText().toString())){
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(phone);
                    return;
                }
                if (FastClickUtil.isSlowClick()){
                    sendValidate();

                }
                break;
        }
    }
    private void sendValidate() {
        // The button is made unclickable before the request so a second request can't start. It
        // becomes clickable again on a network error, a failure code or a parse error, and after
        // success only when the countdown finishes.
        getCode.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        // Sent as a GET with the parameters from S_RequestParams.findMessageCode; tag(this) ties
        // the request to this activity.
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=memberapi&action=sendAppMobileCode")
                .params(S_RequestParams.findMessageCode(phone.getText().toString()))
                .tag(this)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        getCode.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject json = new JSONObject(response);
                            // Success is an error_code equal to the string "0". A missing
                            // error_code throws JSONException, which is handled as a failure
                            // below.
                            if (TextUtils.equals(json.getString("error_code"), "0")) {
                                showToast("验证码已发送!");
                                timer();
                            } else {
                                phone.setEnabled(true);
                                getCode.setClickable(true);
                                showToast("获取验证码失败!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getCode.setClickable(true);
                            showToast("获取验证码失败!");
                        }
                    }
                });
    }

    /**
     * Holds the running countdown so onDestroy can cancel it; each timer call replaces it with a
     * new one.
     */
    private MyCount mc;

    private void timer() {
        // 60000 ms in 1000 ms steps gives about sixty onTick calls before onFinish.
        mc = new MyCount(60000, 1000);
        mc.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the views of a destroyed activity.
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
            // Restores the button once the countdown ends so another code can be requested.
            getCode.setSelected(false);
            getCode.setText("重发验证码");
            getCode.setClickable(true);
            phone.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42750 ms left shows "42s".
            getCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
    /*
     *
     * loginType 绑定类型
     * avatar 头像
     * id 唯一值
     * sex 性别
     * phone 手机号
     * code 验证码
     * password 密码*/
    private void goBinding(){
        // Posts the login type, id, avatar, sex, phone, code and password to the bind endpoint.
        CustomProgress.show(this,"请求中...", true,null);
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.example/index.php?controller=memberapi&action=bind_exists_user").tag(this);
        builder.params(S_RequestParams.BindPhone(loginType,id,avatar,sex,phone.getText().toString(),code.getText().toString(),password.getText().toString()));
        RequestCall call = builder.build();
        call.execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()){
                    CustomProgress.hideProgress();
                }
                showToast("绑定失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-------------",response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    // On error_code "0" the data string is parsed into a LoginBean. If parsing
                    // gives null, nothing further happens, and the progress dialog is already
                    // hidden.
                    if (TextUtils.equals(json.getString("error_code"),"0")){
                        LoginBean bean = FastJsonUtils.parseObject(json.optString("data"),LoginBean.class);
                        if (bean != null) {
                            // Stores the user id, the typed phone as username, real name, avatar,
                            // sex and the typed password. The shop lookup starts only after these
                            // are saved.
                            MyApplication.getInstance().getBaseSharePreference().saveUserId(bean.getUser_id());
                            MyApplication.getInstance().getBaseSharePreference().saveUsername(phone.getText().toString());
                            MyApplication.getInstance().getBaseSharePreference().saveRealname(bean.getTrue_name());
                            MyApplication.getInstance().getBaseSharePreference().saveAvatar(bean.getHead_ico());
                            MyApplication.getInstance().getBaseSharePreference().saveUserSex(bean.getSex());
                            MyApplication.getInstance().getBaseSharePreference().savePassword(password.getText().toString());
                            isExitData();
                        }
                    }else {
                        // On failure the server's message is shown. A missing message throws
                        // JSONException, which is caught with no toast.
                        showToast(json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 用户配置信息
     */
    private void isExitData() {

        // A GET with no parameters beyond the URL.
        OkHttpUtils.get().url("http://api.example/index.php?controller=shopapi&action=getShopExistStatus").tag(this).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取店铺信息失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (TextUtils.equals(json.getString("error_code"), "0")) {
                        // Reads the data object three times. A missing data object throws
                        // JSONException, which is caught below and shows the failure toast.
                        String exit_status = json.getJSONObject("data").optString("exist_status");
                        MyApplication.getInstance().getBaseSharePreference().saveHasShop(exit_status);
                        MyApplication.getInstance().getBaseSharePreference().saveShopId(json.getJSONObject("data").optString("seller_id"));
                        MyApplication.getInstance().getBaseSharePreference().saveIsOutTime(json.getJSONObject("data").optString("is_expires"));
                            Intent intent = new Intent(BindActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the existing task, so
                            // MainActivity becomes its only activity and Back does not return to
                            // the login screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            showToast(getResources().getString(R.string.login_success));
                            finish();
                    } else {
                        showToast("获取店铺信息失败!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取店铺信息失败!");
                }

            }
        });
    }
}
