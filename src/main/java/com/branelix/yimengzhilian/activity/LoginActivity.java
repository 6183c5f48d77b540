/*
 * Runs the phone-number and WeChat sign-in screen. start() reads the sex and isReg extras, sets up
 * the click handlers and, in registration mode, hides the password-login and help views and shows
 * the password box. A send-code tap first passes the agreement and number checks. isRegister then
 * asks the server about the number and either opens the password page or calls sendCode, whose
 * success leads to checkSuccess and the code-entry page. A WeChat tap authorizes through LoginApi,
 * and wechatLogin sends the ShareSDK token and user id to the server. The server either logs in
 * directly or requires the quick-login page, whose result returns through onActivityResult; each
 * success ends in loginSuccessJumpMain.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.branelix.component.common.activity.EmptyActivity;
import com.branelix.component.common.annotation.TitleBar;
import com.branelix.component.common.base.BaseActivity;
import com.branelix.component.common.iview.ILoginView;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.component_login.dialog.UserPrivacyAgreeDialog;
import com.branelix.yimengzhilian.utils.LoadDialog;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.utils.thirdlogin.LoginApi;
import com.branelix.yimengzhilian.utils.thirdlogin.OnLoginListener;
import com.branelix.yimengzhilian.utils.thirdlogin.Tool;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under /login/login so other screens can open it by path instead of by
 * class.
 */
@TitleBar(title = "", rightText = "帮助", barColor = 0xffF7F7F7, textColor = 0xff333333)
@Route(path = "/login/login")
public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * ButterKnife fills these fields through LoginActivity_ViewBinding, so they must stay
     * non-private; they are null again once that binding is unbound.
     */
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.vNotice2)
    TextView vNotice2;
    @BindView(R.id.vPhone)
    EditText vPhone;


    @BindView(R.id.vPwd)
    EditText vPwd;

    @BindView(R.id.vSendCode)
    TextView vSendCode;

    @BindView(R.id.vReadBook)
    CheckBox vReadBook;

    @BindView(R.id.vUserRead)
    LinearLayout vUserRead;

    @BindView(R.id.vPwdLogin)
    TextView vPwdLogin;

    @BindView(R.id.vQuestion)
    TextView vQuestion;

    @BindView(R.id.vVersion)
    TextView vVersion;

    @BindView(R.id.wechat)
    ImageView wechat;

    @BindView(R.id.xieyi)
    LinearLayout xieyi;

    @BindView(R.id.vLayout)
    ConstraintLayout vLayout;


    /**
     * Copied from the launching intent and handed unchanged to the code-entry page in
     * checkSuccess; null when the caller sent no such extra.
     */
    private String sex;
    /**
     * Looked up by name in wechatLogin, only after LoginApi reports a successful authorization.
     */
    private Platform pf = null;
    /**
     * Created in start and used twice, to check that WeChat can be used and to supply the platform
     * name passed to login.
     */
    private Platform pfWX = null;

    /**
     * Read once in start to switch the screen layout; checkSuccess receives its own flag from the
     * caller instead of reading this one.
     */
    private boolean isReg;


    /**
     * Declared final with a constant initializer so it can serve as a case label in
     * onActivityResult's switch.
     */
    private final int telQuickloginPageRequestCode = 0;

    @Override
    protected void start() {
        // A missing isReg extra defaults to false, so the screen opens in plain login mode.
        sex = getIntent().getStringExtra("sex");
        isReg = getIntent().getBooleanExtra("isReg", false);

        //ShareSDK初始化
        ShareSDK.initSDK(mContext);
        pfWX = new Wechat(mContext);
        vVersion.setText("版本号:" + AppUtils.getAppVersionName());

        // throttleFirst keeps only the first tap in each 2-second window, e.g. taps at 0 ms, 500
        // ms and 2100 ms trigger two checks, at 0 and 2100.
        RxView.clicks(vSendCode)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // The agreement box is checked before the number, so an unticked box always
                    // wins even when the number is also wrong.
                    if (!vReadBook.isChecked()) {
                        ToastUtils.showShortToast("请阅读相关协议");
                        return;
                    }

                    // Only numbers that match the library's simple mobile pattern reach the
                    // server; anything else is rejected locally with a toast.
                    if (RegexUtils.isMobileSimple(vPhone.getText().toString()))
                        isRegister(vPhone.getText().toString());
                    else
                        com.blankj.utilcode.util.ToastUtils.showShort("请输入正确的手机号");
                });


        // Both dialog buttons only dismiss the dialog; neither one ticks vReadBook, so the user
        // must still tick the box to send a code.
        vUserRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPrivacyAgreeDialog userPrivacyAgreeDialog = new UserPrivacyAgreeDialog();
                userPrivacyAgreeDialog.noOnClickListener(view -> {
                    userPrivacyAgreeDialog.dismiss();
                });
                userPrivacyAgreeDialog.yesOnClickListener(view -> {
                    userPrivacyAgreeDialog.dismiss();
                });
                userPrivacyAgreeDialog.show(getSupportFragmentManager(), "aaa");

            }
        });


        vPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the /login/input_phone route through EmptyActivity; this screen stays on
                // the back stack.
                EmptyActivity.statrUI(LoginActivity.this, "/login/input_phone");
            }
        });

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When Tool.canGetUserInfo rejects the WeChat platform, the user is asked to
                // install the client and no progress dialog is shown.
                if (!Tool.canGetUserInfo(pfWX)) {
                    ToastUtils.showShortToast("请安装微信客户端");
                    return;
                }

                login(pfWX.getName());

            }
        });

        // INVISIBLE rather than GONE keeps the hidden views' space, so the remaining views stay
        // where the layout puts them.
        if (isReg) {
            notice.setText("欢迎注册伊梦之恋");
            vNotice2.setVisibility(View.INVISIBLE);
            vPwdLogin.setVisibility(View.INVISIBLE);
            vQuestion.setVisibility(View.INVISIBLE);
            vLayout.setVisibility(View.INVISIBLE);
            vPwd.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows the progress dialog before authorization; cancel and failure hide it here, and on
     * success wechatLogin's HTTP callbacks hide it.
     */
    private void login(String platform) {
        CustomProgress.show(this, "加载中", true, null);

        LoginApi api = new LoginApi();
        api.setPlatform(platform);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                // The res map is not used; wechatLogin rereads the token and user id from the
                // ShareSDK platform store.
                wechatLogin(platform);
                return true;
            }

            @Override
            public boolean onCancel() {
                if(CustomProgress.dialogIshowing())CustomProgress.hideProgress();
                return false;
            }

            @Override
            public boolean onFailed() {
                if(CustomProgress.dialogIshowing())CustomProgress.hideProgress();
                return false;
            }
        });
        api.login(this);

    }

    /**
     * 微信平台授权
     *
     * @param platform
     */
    private void wechatLogin(String platform) {
        //调用ShareSDK方法，初始化要进行授权的平台
        pf = ShareSDK.getPlatform(platform);
        //调用ShareSDK方法，获取授权平台返回的信息
        Map<String, String> params = new LinkedHashMap<>();
        // Both values come from the store that ShareSDK fills during authorization and are sent as
        // the access_token and openid query parameters.
        String access_token = pf.getDb().getToken();
        String openid = pf.getDb().getUserId();
        params.put("access_token", access_token);
        params.put("openid", openid);
        OkHttpUtils.get()
                .url("https://test.api.example/index.php?controller=theapi&action=oauth_login2")
                .tag(LoginActivity.this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(CustomProgress.dialogIshowing())CustomProgress.hideProgress();
                        ToastUtils.showShortToast("登录异常");
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        // Hiding the dialog before parsing means that every outcome below,
                        // including the catch branches, leaves no dialog open.
                        if(CustomProgress.dialogIshowing())CustomProgress.hideProgress();
                        LogUtils.e("LoginActivity", "wechatLogin.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing return_code or title makes getString throw JSONException,
                            // which ends in the 登录异常 toast.
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                String title = obj.getString("title");

                                if (TextUtils.isEmpty(title)) {
                                    title = "";
                                }
                                // A title of "1" means the server wants the phone quick-login
                                // step; any other value, including an empty one, logs in directly.
                                if (title.equals("1")) {
                                    String total = obj.getString("total");
                                    if (TextUtils.isEmpty(total)) {
                                        ToastUtils.showShortToast("相关信息获取失败无法登录");
                                        return;
                                    }

                                    // The total value travels as the oauth extra with pageType 1,
                                    // and the result comes back under
                                    // telQuickloginPageRequestCode.
                                    Intent intent = new Intent(LoginActivity.this, MyTelQuickloginActivity.class);
                                    intent.putExtra("pageType", 1);
                                    intent.putExtra("oauth", total);
                                    startActivityForResult(intent, telQuickloginPageRequestCode);

                                } else {
                                    // 直接登录
                                    ToastUtils.showShortToast(getResources().getString(R.string.login_success));
                                    // Passing "0" selects MainActivity in loginSuccessJumpMain.
                                    loginSuccessJumpMain("0");
                                }

                            } else {
                                ToastUtils.showShortToast("登录失败");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("登录异常");
                        } catch (Exception e) {
                            ToastUtils.showShortToast("请重新登录");

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case telQuickloginPageRequestCode:
                // A resultCode of 1 from the quick-login page counts as signed in; any other
                // result keeps the user here.
                if (resultCode == 1) {
                    loginSuccessJumpMain("0");
                }

                break;
            // Request 1001 is not started in this class; a result of 1002 for it closes the login
            // screen.
            case 1001:
                if (resultCode == 1002) finish();
                break;
        }
    }


    /**
     * 登录成功跳转
     */
    private void loginSuccessJumpMain(String isshop) {
        Class mainClass = null;
        // "1" opens MainActivity_g and any other value opens MainActivity; every call in this
        // class passes "0".
        if (isshop.equals("1")) {
            mainClass = MainActivity_g.class;
        } else {
            mainClass = MainActivity.class;
        }

        Intent intent = new Intent(this, mainClass);
        intent.putExtra("caller", "login");
        // setFlags replaces any flags set earlier, so it must come before the addFlags calls,
        // which OR their flags into it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the main screen does not
        // return to the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 目标 Activity 之上的任何Activity都需要清除
        startActivity(intent);
        finish();
    }

    /**
     * Reads data.is_sfzc from the is_login reply. A value of 1 opens the password page with the
     * phone number and closes this screen. Any other value goes on to sendCode with isReg true.
     */
    public void isRegister(String phone) {
        OkHttpUtils
                .get().url("http://test.api.example/index.php?controller=theapi&action=is_login")
                .addParams("mobile", phone)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {


                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                        Integer is_sfzc = jsonObject.getJSONObject("data").getInteger("is_sfzc");

                        if (is_sfzc == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", vPhone.getText().toString());
                            EmptyActivity.statrUI(LoginActivity.this, "/login/input_pwd", bundle);
                            finish();
                        } else {
                            sendCode(vPhone.getText().toString(), true);
                        }

                    }
                });

    }

    /**
     * 发送验证码
     */
    private void sendCode(final String mobile, boolean isReg) {
        // The code is requested only when READ_SMS is already granted; otherwise the user gets a
        // toast and a permission request, and no code is sent.
        if (PermissionUtil.permissionWhetherAllowed(this, Manifest.permission.READ_SMS)) {
            LoadDialog.show(this);
            OkHttpUtils
                    .get().url("http://test.api.example/index.php?controller=simple&action=_sendMobileCode")
                    .addParams("mobile", mobile)
                    .build()
                    .execute(new StrCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                            // The server's return_message is shown whatever the outcome, but
                            // checkSuccess runs only when return_code is "success".
                            com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("return_message"));
                            if (jsonObject.getString("return_code").equals("success")) {
                                checkSuccess(mobile, isReg);
                            }
                            // The loading dialog is dismissed after either outcome of a parsed
                            // reply.
                            LoadDialog.dismiss(LoginActivity.this);
                        }
                    });
        } else {
            ToastUtils.showShortToast("为了您的方便，需要获取短信权限");
            PermissionUtil.req(this, Manifest.permission.READ_SMS);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void checkSuccess(@NotNull String phone, boolean b) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putBoolean("isReg", b);
        bundle.putInt("smsEmploy", b ? 1 : 3);
        bundle.putString("sex", sex);
        // vPwd is shown only in registration mode; an empty box is sent as "" so the key is always
        // present.
        bundle.putString("password", StringUtils.isEmpty(vPwd.getText().toString()) ? "" : vPwd.getText().toString());
        EmptyActivity.statrUI(this, "/login/input_code", bundle);
    }
}
