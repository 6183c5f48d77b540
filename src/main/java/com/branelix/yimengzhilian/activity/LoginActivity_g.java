/*
 * Drives the sign-in screen. The account and password form is posted to a shop login endpoint, and
 * the QQ and WeChat icons go through a third-party LoginApi whose callback trades the platform
 * token and openid for a server login. Completed logins save user data to the application's shared
 * preferences, then start the main activity with flags that clear the old task, and finish this
 * screen. Accounts that still need binding are sent to the phone quick-login screen with
 * startActivityForResult and come back through onActivityResult. The remember-password flag, the
 * chosen platform and loginType, and the password-visibility flag are shared between click
 * handlers, network callbacks and the init code.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.SystemUtil;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.thirdlogin.LoginApi;
import com.branelix.yimengzhilian.utils.thirdlogin.OnLoginListener;
import com.branelix.yimengzhilian.utils.thirdlogin.Tool;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also handles every click for its own views, because each clickable view registers this activity
 * as its OnClickListener and onClick dispatches on the view id.
 */
public class LoginActivity_g extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_login_textView_goRegister)
    TextView goRegister;
    @BindView(R.id.activity_login_textView_goPassword)
    TextView forgetPassword;
    @BindView(R.id.activity_login_button_login)
    Button btnLogin;
    @BindView(R.id.activity_login_editText_username)
    EditText etName;
    @BindView(R.id.activity_login_editText_password)
    EditText etPassword;
    @BindView(R.id.activity_register_textView_agreement)
    TextView agreeText;  //协议
    @BindView(R.id.activity_register_imageView_agree)
    ImageView agreeImg;  // 协议左边“圆圈”按钮
    @BindView(R.id.login_img_weixin)
    ImageView loginImgWeixin;
    @BindView(R.id.login_img_qq)
    ImageView loginImgQq;

    private InputMethodManager imm;
    private String deviceId;
    /**
     * Read from the outLogin intent extra, which defaults to false; when true, onCreate shows a
     * one-button notice that the account was signed in on another device.
     */
    private boolean outLogin;
    private String name;
    /**
     * Resolved through ShareSDK.getPlatform from a platform name in wechatLogin or thirdlogin,
     * then read again inside their async callbacks, so it must be set before the request is built.
     */
    private Platform pf;
    /**
     * Built once in onCreate; they are only used for their names and for the Tool.canGetUserInfo
     * check before a third-party login starts.
     */
    private Platform pfWX, pfQQ;
    private int mainIndex;
    /**
     * Set to "qq" or "wechat" in onClick just before login(name); thirdlogin sends it to the
     * server and forwards it to BindActivity.
     */
    private String loginType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_g;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any field access, since every @BindView field is null until ButterKnife
        // injects it; initView below depends on this.
        ButterKnife.bind(this);
        StatusBarUtil.setDarkMode(this);
        // An alpha of 0 makes the status bar fully transparent over the layout.
        StatusBarUtil.setTranslucent(this, 0);
        outLogin = getIntent().getBooleanExtra("outLogin", false);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etName.clearFocus();
        etPassword.clearFocus();
        // ShareSDK is initialised before the Wechat and QQ platform objects are constructed from
        // this context.
        ShareSDK.initSDK(this);
        pfWX = new Wechat(LoginActivity_g.this);
        pfQQ = new QQ(LoginActivity_g.this);
        // Request code 108 is what links this request to the @PermissionSuccess and
        // @PermissionFail methods below; the answer reaches them through
        // onRequestPermissionsResult.
        PermissionGen.with(this)
                .addRequestCode(108)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .request();
        // The agreement circle starts selected, so the agreement check in onClick passes unless
        // the user taps it off.
        agreeImg.setSelected(true);
        agreeImg.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        goRegister.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        loginImgWeixin.setOnClickListener(this);
        loginImgQq.setOnClickListener(this);
        if (outLogin) {
            // Both listener methods are empty, so the dialog only informs and has no effect on the
            // screen.
            DialogUtil.showTitleCustomDialog(LoginActivity_g.this, "提示", "该账号已经在其他设备登录", "确定", null, new DialogUtil.MyCustomDialogListener() {
                @Override
                public void ok() {
                }

                @Override
                public void no() {
                }
            });
        }


        // Runs last, after binding, because it reads and fills the bound fields.
        initView();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The outer if has no braces and governs the nested if. Only an ACTION_DOWN that reaches
        // the activity while some view holds focus hides the keyboard and consumes the event;
        // every other touch returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls whichever annotated method here matches
        // the request code and the outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 108)
    public void doSomething() {
        // Runs only after READ_PHONE_STATE is granted, so deviceId stays null until then.
        deviceId = SystemUtil.getIMEI(this);
    }

    @PermissionFail(requestCode = 108)
    public void doFailSomething() {
        showToast(getResources().getString(R.string.no_device_permission));
        // Denying the permission closes the login screen entirely after the toast.
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.activity_login_button_login:
                // The checks run in order and only the first failing one shows a toast. For
                // example, with both fields empty, only the phone prompt appears. isEmpty does not
                // trim, so an account of "  " passes on to login().
                KeyBoardUtils.hideInputForce(this);
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast(getResources().getString(R.string.login_phone));
                    TextViewAnimator.setPasswordError(etName);
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    showToast(getResources().getString(R.string.login_password));
                    TextViewAnimator.setPasswordError(etPassword);
                } else if (!agreeImg.isSelected()) {
                    showToast("请同意" + getResources().getString(R.string.agreement_or_clause));

                } else {
                    login();
                }
                break;
            case R.id.activity_login_textView_goPassword:
                // The page opens only when FastClickUtil.isSlowClick returns true, both here and
                // for registration.
                if (FastClickUtil.isSlowClick()) {
                    intent = new Intent(this, RegisterActivity.class);
                    // This reuses RegisterActivity; it is set apart from the registration launch
                    // by the pageType extra instead of the type extra.
                    intent.putExtra("pageType", 1);
                    startActivity(intent);
                }
                break;
            case R.id.activity_login_textView_goRegister:
                if (FastClickUtil.isSlowClick()) {
                    intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("type", "2");
                    // Started for a result under regPageRequestCode so onActivityResult can put
                    // the registered phone number into the account box.
                    startActivityForResult(intent, regPageRequestCode);
                }
                break;
            case R.id.activity_register_imageView_agree:
                agreeImg.setSelected(!agreeImg.isSelected());
                break;
            case R.id.image_account_clear://清除上次登录的下拉账号的图标
                clearAccount();
                break;
            case R.id.image_pwd_encryption://密码加密
                pwdEncryption();
                break;
            case R.id.image_tel_login://电话快捷登录
                telQuickLogin();
                break;
            case R.id.linear_jizhu_pwd://记住密码
                jizhuPwd();
                break;
            case R.id.login_img_qq: //QQ第三方登录
                loginType = "qq";
                // The platform's name is what LoginApi.setPlatform and ShareSDK.getPlatform accept
                // later; the install check keeps the authorization from starting without the
                // client.
                name = pfQQ.getName();
                if (!Tool.canGetUserInfo(pfQQ)) {
                    showToast("请先安装QQ客户端！");
                } else {
                    login(name);
                }
                break;
            case R.id.login_img_weixin: //微信第三方登录
                loginType = "wechat";
                name = pfWX.getName();
                if (!Tool.canGetUserInfo(pfWX)) {
                    showToast("请安装微信客户端");
                } else {
                    login(name);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Posts the password, plus the avatar argument, through S_RequestParams.getLoginParams. When
     * error_code is "0", it saves the returned profile and the typed username and password, then
     * hands off to isExitData, which does the navigation. A non-zero code shows the server
     * message. If data parses to null, or the JSON is malformed, the dialog is already hidden and
     * nothing else happens.
     */
    private void goLogin(String avatar) {
        CustomProgress.show(this, getResources().getString(R.string.loginIng), true, null);
        PostFormBuilder postFormBuilder;
        postFormBuilder = OkHttpUtils.post().url("http://member-api.example/index.php?controller=memberapi&action=login_act").tag(this);
        postFormBuilder.params(S_RequestParams.getLoginParams(avatar, etPassword.getText().toString())).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.hideProgress();
                showToast(getResources().getString(R.string.net_request_time_out));
            }

            @Override
            public void onResponse(String response, int id) {
                CustomProgress.hideProgress();
                LogUtils.e("======", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when error_code is missing, so such a
                    // response ends in the catch with no toast.
                    if (TextUtils.equals(object.getString("error_code"), "0")) {
                        LoginBean data = FastJsonUtils.parseObject(object.optString("data"), LoginBean.class);
                        if (data != null) {
                            MyApplication.getInstance().getBaseSharePreference().saveUserId(data.getUser_id());
                            MyApplication.getInstance().getBaseSharePreference().saveUsername(etName.getText().toString());
                            MyApplication.getInstance().getBaseSharePreference().saveRealname(data.getTrue_name());
                            MyApplication.getInstance().getBaseSharePreference().saveAvatar(data.getHead_ico());
                            MyApplication.getInstance().getBaseSharePreference().saveUserSex(data.getSex());
                            MyApplication.getInstance().getBaseSharePreference().savePassword(etPassword.getText().toString());
                            isExitData();

                        }
                    } else {
                        showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * 第三方登录
     *
     * @param name
     */
    private void login(String name) {
        // The progress dialog opened here stays up during authorization; onCancel, onFailed, or
        // the wechatLogin response closes it.
        CustomProgress.show(this, "加载中", true, null);
        // With isTest fixed to false, the LoginApi branch is always taken.
        boolean isTest = false;
        if (isTest) { //测试数据
            wechatLogin("");
        } else {
            LoginApi api = new LoginApi();
            //设置登陆的平台后执行登陆的方法
            api.setPlatform(name);
            api.setOnLoginListener(new OnLoginListener() {
                // QQ and WeChat both end up here, and the platform name is passed on so
                // wechatLogin can read that platform's token and openid.
                public boolean onLogin(String platform, HashMap<String, Object> res) {
                    wechatLogin(platform);
                    return true;
                }

                public boolean onCancel() {
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    return false;
                }

                public boolean onFailed() {
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    return false;
                }
            });
            api.login(this);
        }
    }

    /**
     * Fetches the shop status after a profile is saved. Only error_code "0" stores exist_status,
     * seller_id and is_expires and then opens the main page. Network errors and other codes leave
     * the user on this screen without any message.
     */
    private void isExitData() {
        OkHttpUtils.get().url("http://member-api.example/index.php?controller=shopapi&action=getShopExistStatus").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("error_code"), "0")) {
                        // getJSONObject("data") throws if data is absent, while optString gives ""
                        // for each missing field, so a partial data object is still stored.
                        String exist_status = object.getJSONObject("data").optString("exist_status");
                        MyApplication.getInstance().getBaseSharePreference().saveHasShop(exist_status);
                        MyApplication.getInstance().getBaseSharePreference().saveShopId(object.getJSONObject("data").optString("seller_id"));
                        MyApplication.getInstance().getBaseSharePreference().saveIsOutTime(object.getJSONObject("data").optString("is_expires"));
                        Intent intent = new Intent(LoginActivity_g.this, MainActivity_g.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // NEW_TASK plus CLEAR_TASK removes the existing task, so pressing back in
                        // the main page cannot return here; finish() below also ends this
                        // instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//销毁老的任务栈。
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        showToast(getResources().getString(R.string.login_success));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Sends the authorized platform's nickname, user id, icon, gender and unionid with loginType.
     * An auth_status of "1" is treated as an existing user, who is saved and routed through
     * isExitData. Any other status opens BindActivity with the server id and the platform profile.
     */
    private void thirdlogin(String pla) {
        pf = ShareSDK.getPlatform(pla);
        PostFormBuilder postFormBuilder;
        postFormBuilder = OkHttpUtils.post().url("http://member-api.example/index.php?controller=memberapi&action=getOauthStatus").tag(this);
        postFormBuilder.params(S_RequestParams.getThirdLoginParams(loginType, pf.getDb().getUserName(), pf.getDb().getUserId(), pf.getDb().getUserIcon(), pf.getDb().getUserGender(), pf.getDb().get("unionid"))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                LogUtils.e("====第三方登录===", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("error_code"), "0")) {
                        JSONObject dataObject = object.getJSONObject("data");
                        if (TextUtils.equals("1", dataObject.optString("auth_status"))) {//老用户
                            // Parses the same data object already held in dataObject, this time
                            // into a LoginBean.
                            LoginBean data = FastJsonUtils.parseObject(object.optString("data"), LoginBean.class);
                            if (data != null) {
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(data.getUser_id());
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(data.getMobile());
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(data.getTrue_name());
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(data.getHead_ico());
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(data.getSex());
                                MyApplication.getInstance().getBaseSharePreference().savePassword(data.getPassword());
                                isExitData();
                            }
                        } else {//新用户
                            showToast(object.getString("message"));
                            // This screen is not finished, so it stays under BindActivity.
                            Intent intent = new Intent(LoginActivity_g.this, BindActivity.class);
                            intent.putExtra("id", dataObject.optString("id"));
                            intent.putExtra("nickname", pf.getDb().getUserName());
                            intent.putExtra("avatar", pf.getDb().getUserIcon());
                            intent.putExtra("sex", pf.getDb().getUserGender());
                            intent.putExtra("loginType", loginType);
                            startActivity(intent);
                        }
                    } else {
                        showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the quick-login page and 1 is registration; a result of 1 means
        // success for both. Request code 1001 with result 1002 closes this screen.
        switch (requestCode) {
            case telQuickloginPageRequestCode:
                if (resultCode == 1) {//从电话快捷登录页面跳转到个人主页
                    loginSuccessJumpMain();
                }
                break;
            case regPageRequestCode:
                if (resultCode == 1) {
                    // Takes the phone number returned under "tel" and shows it in the account box,
                    // which also shows the clear icon through the text watcher.
                    String tel = data.getStringExtra("tel");
                    etName.setText(tel);
                }
                break;

            case 1001:
                if (resultCode == 1002) {
                    finish();
                }
                break;
        }
    }


    /**
     * These are declared after their use, but as final fields with constant initializers they are
     * compile-time constants, which is what allows them as case labels in onActivityResult.
     */
    private final int telQuickloginPageRequestCode = 0;//电话快捷登录页面的请求码
    private final int regPageRequestCode = 1;


    /**
     * isJizhuPwdStateInit must run before accountInputListenerInit. The listener setup checks the
     * current account text once, so a remembered account restored first makes the clear icon
     * visible at start.
     */
    private void initView() {
        image_account_clear.setOnClickListener(this);
        image_pwd_encryption.setOnClickListener(this);
        linear_jizhu_pwd.setOnClickListener(this);
        image_tel_login.setOnClickListener(this);
        isJizhuPwdStateInit();
        accountInputListenerInit();
    }

    @BindView(R.id.image_account_clear)
    View image_account_clear;//清除上次登录的下拉账号的图标
    @BindView(R.id.image_pwd_encryption)
    ImageView image_pwd_encryption;//密码加密
    @BindView(R.id.image_tel_login)
    View image_tel_login;//电话快捷登录

    @BindView(R.id.linear_jizhu_pwd)
    View linear_jizhu_pwd;//记住密码
    @BindView(R.id.image_jizhu_pwd)
    ImageView image_jizhu_pwd;//是否记住密码复选框


    /**
     * 跳转到用户协议中心.
     * @param view
     */
    public void userPrivacyAgreementClick(View view) {
        // The public method with a single View parameter matches the signature android:onClick
        // needs.
        Intent go2TargetPage = new Intent(this,UserPrivacyAgreementActivity.class);
        this.startActivity(go2TargetPage);
    }


    /**
     * 账户框输入监听
     */
    private void accountInputListenerInit() {
        // The text is trimmed, so whitespace counts as empty. This initial check can only show the
        // icon; an empty box keeps the layout's own visibility.
        if (!etName.getText().toString().trim().equals("")) {//账户框中含有内容,则让(清除账户)的图标显示
            image_account_clear.setVisibility(View.VISIBLE);
        }
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so the clear icon tracks whether the trimmed account
                // is empty.
                if (etName.getText().toString().trim().equals("")) {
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

    /**
     * 删除用户账户文本,
     */
    private void clearAccount() {
        // Setting empty text fires the watcher above, which hides the clear icon.
        etName.setText("");
    }

    /**
     * 切换密码加密
     */
    private boolean isPwdEncryption = true;

    /**
     * The flag starts true, meaning masked, and is flipped before it is applied. The first tap
     * therefore shows the password and the open-eye icon.
     */
    private void pwdEncryption() {
        isPwdEncryption = !isPwdEncryption;
        if (!isPwdEncryption) {
            // VISIBLE_PASSWORD shows plain characters, while the else branch's
            // TYPE_TEXT_VARIATION_PASSWORD masks them again; both keep TYPE_CLASS_TEXT.
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//密码可见
            image_pwd_encryption.setImageResource(R.drawable.my_login_open_eye);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            image_pwd_encryption.setImageResource(R.drawable.my_login_close_eye);
        }
    }

    /**
     * 记住密码的初始化,并且如果保存了, 账户,密码就赋值到页面
     */
    private boolean isJizhuPwd = true;

    /**
     * The field default is replaced by the stored preference. Only when it is true are the stored
     * account and password copied into the fields, and the password may be "" if it was last saved
     * with remembering off.
     */
    private void isJizhuPwdStateInit() {
        isJizhuPwd = MyApplication.getInstance().getBaseSharePreference().readIsJizhuPwd();
        if (isJizhuPwd) {
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_check);
            String account = MyApplication.getInstance().getBaseSharePreference().readUsername();
            String pwd = MyApplication.getInstance().getBaseSharePreference().readPassword();
            etName.setText(account);
            etPassword.setText(pwd);
        } else {
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_nocheck);
        }
    }

    /**
     * 点击'记住密码'
     */
    private void jizhuPwd() {
        // The new state is saved at once, but any stored password stays as it is until the next
        // successful form login rewrites it. After turning the option off, the next launch no
        // longer fills the fields.
        isJizhuPwd = !isJizhuPwd;
        MyApplication.getInstance().getBaseSharePreference().saveIsJizhuPwd(isJizhuPwd);
        if (isJizhuPwd) {
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_check);
        } else {
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_nocheck);
        }
    }

    /**
     * 把输入的账号密码进行记住密码的保存
     */
    private void jizhuPwdSaveAccountpwd() {
        // The account is always saved, and the password only when remembering is on. For example,
        // with the box unchecked, a login as 138… saves the account and stores the password as "".
        String account = etName.getText().toString();
        String pwd = etPassword.getText().toString();
        MyApplication.getInstance().getBaseSharePreference().saveUsername(account);
        MyApplication.getInstance().getBaseSharePreference().savePassword(isJizhuPwd ? pwd : "");
    }

    /**
     * 电话快捷登录页面
     */
    private void telQuickLogin() {
        // A result of 1 from this page leads to loginSuccessJumpMain in onActivityResult.
        Intent go2TelQuicklogin = new Intent(this, MyTelQuickloginActivity.class);
        startActivityForResult(go2TelQuicklogin, telQuickloginPageRequestCode);
    }

    /**
     * 权威登录
     */
    private void login() {
        // The check avoids opening a second dialog when one from another path is already showing.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(this, getResources().getString(R.string.loginIng), true, null);
        }
        // remember is always sent as "1", whatever the remember-password box shows.
        HashMap<String, String> params = new HashMap<>();
        params.put("login_info", etName.getText().toString());
        params.put("password", etPassword.getText().toString());
        params.put("remember", "1");
        PostFormBuilder postFormBuilder;
        postFormBuilder = OkHttpUtils.post().url("http://shop-api.example/index.php?controller=theapi&action=login_act").tag(this);
        postFormBuilder.params(params).build().execute(new StringCallback() {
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
                LogUtils.e("LoginActivity_g.login", response);
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // This endpoint signals success with return_code "success" rather than
                    // error_code "0". The credentials are saved before navigation because
                    // loginSuccessJumpMain finishes this activity.
                    if (TextUtils.equals(jSONObject.getString("return_code"), "success")) {
                        jizhuPwdSaveAccountpwd();
                        showToast(getResources().getString(R.string.login_success));
                        loginSuccessJumpMain();
                    } else {
                        // The failure text comes from the data field, with "登录失败" as a fallback
                        // when it is empty; if data is missing, getString throws and the catch
                        // shows "登录异常".
                        String message = jSONObject.getString("data");
                        if (TextUtils.isEmpty(message)) {
                            message = "登录失败";
                        }
                        showToast(message);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    showToast("登录异常");
                }
            }

        });
    }

    /**
     * 登录一旦成功, 就跳转到我的主页面
     */
    private void loginSuccessJumpMain() {
        Intent goMainPage = new Intent(this, MainActivity_g.class);
        // Tags the launch with caller=login; the flags below match isExitData, so the old task is
        // cleared before this screen finishes.
        goMainPage.putExtra("caller", "login");
        goMainPage.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        goMainPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//销毁老的任务栈。
        goMainPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goMainPage);
        finish();
    }

    /**
     * 第三方授权成功后, 用平台的token和openid请求服务端登录
     */
    private void wechatLogin(String pla) {
        // With isTest false, the test branch, where (int)(Math.random()*2) picks 0 or 1 to pick a
        // screen, is skipped, and pf is taken from the name LoginApi reported.
        boolean isTest = false;
        if (isTest) {//测试数据
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            String ran = "" + (int) (Math.random() * 2);
            if (ran.equals("0")) {
                Intent intent = new Intent(this, MyTelQuickloginActivity.class);
                intent.putExtra("pageType", 1);
                startActivityForResult(intent, 0);
            } else {
                showToast(getResources().getString(R.string.login_success));
                loginSuccessJumpMain();
            }
            return;
        } else {
            pf = ShareSDK.getPlatform(pla);
        }

        // LinkedHashMap keeps access_token ahead of openid in the query, both read from the
        // platform's stored authorization.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", pf.getDb().getToken());
        params.put("openid", pf.getDb().getUserId());

        GetBuilder getBuilder;
        getBuilder = OkHttpUtils.get().url("https://shop-api.example/index.php?controller=theapi&action=oauth_login2").tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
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
                LogUtils.e("LoginActivity_g", "wechatLogin.response=" + response);
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    if (TextUtils.equals(jSONObject.getString("return_code"), "success")) {
                        // A missing title throws into the JSONException catch; a present but empty
                        // one becomes "" and is treated as a login that needs no binding.
                        String title = jSONObject.getString("title");
                        if (TextUtils.isEmpty(title)) {
                            title = "";
                        }
                        if (title.equals("1")) {//需要输入手机号进行绑定
                            // The total field carries the value the quick-login page receives as
                            // "oauth"; without it the flow stops here with a toast.
                            String oauthBind = jSONObject.getString("total");
                            if (TextUtils.isEmpty(oauthBind)) {
                                showToast("相关信息获取失败无法登录");
                                return;
                            }
                            Intent go2TelQuicklogin = new Intent(LoginActivity_g.this, MyTelQuickloginActivity.class);
                            go2TelQuicklogin.putExtra("pageType", 1);
                            go2TelQuicklogin.putExtra("oauth", oauthBind);
                            // Uses the quick-login request code, so a result of 1 from binding
                            // reaches the main page through onActivityResult.
                            startActivityForResult(go2TelQuicklogin, telQuickloginPageRequestCode);
                        } else {
                            showToast(getResources().getString(R.string.login_success));
                            loginSuccessJumpMain();
                        }
                    } else {
                        showToast("登录失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("登录异常");
                } catch (Exception e) {
                    showToast("请重新登录");
                }
            }

        });
    }
}
