package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NetworkUtil;
import com.branelix.yimengzhilian.utils.SystemUtil;
import com.branelix.yimengzhilian.utils.VersionUpdate.VersionUpdateUtil;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.thirdlogin.LoginApi;
import com.branelix.yimengzhilian.utils.thirdlogin.OnLoginListener;
import com.branelix.yimengzhilian.utils.thirdlogin.Tool;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so one onClick switch dispatches every view registered
 * with setOnClickListener(this), keyed by view ID.
 */
public class LoginActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the phone quick-login screen. Both onCreate's quick-login button and
     * wechatLogin use it, and a result code of 1 from that screen counts as a completed login.
     */
    private final int telQuickloginPageRequestCode = 0;
    /**
     * Request code for the registration screen. A result code of 1 carries the registered number
     * in the "tel" extra, which is copied into the account field.
     */
    private final int regPageRequestCode = 1;
    /**
     * True while the password field masks its text. It starts true, so the first tap on the eye
     * icon reveals the password.
     */
    private boolean isPwdEncryption;
    /**
     * Remember-password flag. The constructor's true is only a default, because
     * isJizhuPwdStateInit overwrites it from preferences during onCreate.
     */
    private boolean isJizhuPwd;
    /**
     * Chooser callback handed over by the WebView. This class answers it with a one-element Uri
     * array when an image is picked, and with null on permission denial, cancel or an empty path.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set to true when the web page asks for a file, so the shared request code 108 callbacks open
     * the image chooser instead of reading the device ID. No line in this class sets it back to
     * false.
     */
    private boolean permissionRequsetIsImgchoose;
    /**
     * Camera-or-album dialog. It is created in webViewCreate and shown from doSomething once
     * camera and storage permissions are granted.
     */
    private ChooseDialogFragment chooseDialogFragment;
    /**
     * Local path of an avatar picked through the web page. When this is non-empty at the moment
     * the page reports a login, the file is uploaded first. A finished page URL containing
     * "wanshan2" resets it to empty.
     */
    private String userheadiconUpload_localUrl;

    /**
     * Sets the defaults for the fields declared without initialisers above.
     */
    public LoginActivity2() {
        this.isPwdEncryption = true;
        this.isJizhuPwd = true;
        this.permissionRequsetIsImgchoose = false;
        this.userheadiconUpload_localUrl = "";
    }

    // Register
    @BindView(R.id.activity_login_textView_goRegister)
    TextView goRegister;
    // Retrieve the password
    @BindView(R.id.activity_login_textView_goPassword)
    TextView forgetPassword;
    // agreements and provisions
    @BindView(R.id.activity_register_textView_agreement)
    TextView agreeText;
    /**
     * Its selected state acts as the agreement checkbox. onCreate preselects it, and password
     * login stops with a toast while it is unselected.
     */
    @BindView(R.id.activity_register_imageView_agree)
    ImageView agreeImg;

    @BindView(R.id.activity_login_editText_username)
    EditText etName;
    @BindView(R.id.activity_login_editText_password)
    EditText etPassword;

    @BindView(R.id.activity_login_button_login)
    Button btnLogin;

    @BindView(R.id.login_img_qq)
    ImageView loginImgQq;
    @BindView(R.id.login_img_weixin)
    ImageView loginImgWeixin;

    /**
     * WeChat and QQ platform objects, built in onCreate after ShareSDK is initialised. onClick
     * uses their getName values to start the third-party login and to check that the client can
     * supply user info.
     */
    private Platform pfWX;
    private Platform pfQQ;
    private InputMethodManager imm;

    /**
     * Platform last looked up by name in wechatLogin or thirdlogin. Its database supplies the
     * token, user ID, name, icon and gender sent to the server.
     */
    private Platform pf;
    // Whether the account was logged out by a login on another device
    private boolean outLogin;
    // Login method
    private String loginType;
    // third-party platform
    private String name;
    /**
     * Filled from SystemUtil.getIMEI only when the phone-state permission is granted, and stays
     * null otherwise.
     */
    private String deviceId;
    private int mainIndex;

    /**
     * Receives only touches that no view consumed. On ACTION_DOWN, if some view holds focus with a
     * window token, it hides the soft keyboard and consumes the event. Every other case returns
     * false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to come before every use of the bound views below, initView
        // included, or those fields would still be null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucent(this, 0);

        // The extra defaults to false, so the logged-out dialog appears only when the caller
        // explicitly passes true.
        outLogin = getIntent().getBooleanExtra("outLogin", false);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        etName.clearFocus();
        etPassword.clearFocus();

        // ShareSDK is initialised before the Wechat and QQ Platform objects are constructed from
        // it.
        ShareSDK.initSDK(LoginActivity2.this);
        pfWX = new Wechat(LoginActivity2.this);
        pfQQ = new QQ(LoginActivity2.this);
        // At this point permissionRequsetIsImgchoose is still false. A grant therefore reads the
        // device ID in doSomething, and a denial closes the screen in doFailSomething.
        PermissionGen.with(this)
                .addRequestCode(108)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .request();

        // The agreement starts accepted, so password login is blocked only after the user
        // deselects it.
        agreeImg.setSelected(true);
        agreeImg.setOnClickListener(this);

        btnLogin.setOnClickListener(this);
        goRegister.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);

        loginImgWeixin.setOnClickListener(this);
        loginImgQq.setOnClickListener(this);

        // Account was logged in on another device
        if (outLogin) {
            // The second button label is null and both listener methods are empty, so the dialog
            // is informational and only dismisses.
            DialogUtil.showTitleCustomDialog(this, "提示",
                    "该账号已经在其他设备登录",
                    "确定", null,
                    new DialogUtil.MyCustomDialogListener() {
                        // Confirm
                        @Override
                        public void ok() {

                        }

                        // Cancel
                        @Override
                        public void no() {

                        }
                    });
        }
        // initView runs after binding, because it registers listeners on bound views and may start
        // loading the web page.
        this.initView();
        // Starts the version-update check. onActivityResult and onDestroy forward to the same
        // singleton, so those calls belong together.
        VersionUpdateUtil.getInstance().versionUpdate(1000,1,LoginActivity2.this,"http://test-api.example/android/android_code.php",LoginActivity2.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result to the method annotated with the matching request code
        // and outcome, here always 108.
        PermissionGen.onRequestPermissionsResult(LoginActivity2.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 108)
    public void doSomething() {
        // Code 108 is shared. A grant after the web chooser's request shows the camera/album
        // dialog, and a grant of the startup request reads the device ID.
        if (this.permissionRequsetIsImgchoose) {
            Log.e("LoginActivity2", "doSomething.permissionRequsetIsImgchoose");
            chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
        } else {
            this.deviceId = SystemUtil.getIMEI(this);
        }
    }

    @PermissionFail(requestCode = 108)
    public void doFailSomething() {
        // When the denial follows a file request, the web callback gets null so the page's chooser
        // is released. When it follows the startup phone-state request, the screen closes, so this
        // activity is not usable without that permission.
        if (this.permissionRequsetIsImgchoose) {
            mUploadCallbackAboveL.onReceiveValue(null);
            showToast(getResources().getString(R.string.no_photo_permission));
        } else {
            showToast(getResources().getString(R.string.no_device_permission));
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        // Only views registered with this activity as their listener reach here. Unknown IDs fall
        // through to the empty default.
        switch (view.getId()) {
            // Login
            case R.id.activity_login_button_login:
                // The keyboard is hidden first, whatever the validation outcome.
                KeyBoardUtils.hideInputForce(this);
                // Get user name
                String username = etName.getText().toString();
                // Get password
                String password = etPassword.getText().toString();

                // Checks run in order: account, then password, then agreement. Only the first
                // failure is reported, with a toast, and empty fields are also animated through
                // TextViewAnimator. login() runs only when all three pass.
                if (TextUtils.isEmpty(username)) {
                    showToast(getResources().getString(R.string.login_phone));
                    TextViewAnimator.setPasswordError(etName);
                } else if (TextUtils.isEmpty(password)) {
                    showToast(getResources().getString(R.string.login_password));
                    TextViewAnimator.setPasswordError(etPassword);
                } else if (!agreeImg.isSelected()) {
                    showToast(
                            "请同意" + getResources().getString(R.string.agreement_or_clause));
                } else {
                    login();
                }
                break;
            // Retrieve the password
            case R.id.activity_login_textView_goPassword:
                // isSlowClick filters rapid repeat taps so a double tap does not open two screens.
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(LoginActivity2.this, RegisterActivity.class);
                    // RegisterActivity is opened with pageType 1 for password recovery. It is not
                    // started for a result, so no "tel" comes back from this path.
                    intent.putExtra("pageType", 1);
                    startActivity(intent);
                }
                break;
            // Register
            case R.id.activity_login_textView_goRegister:
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(LoginActivity2.this, RegisterActivity.class);
                    intent.putExtra("type", "2");
                    // Started for a result so onActivityResult can prefill the account field with
                    // the registered number.
                    startActivityForResult(intent, this.regPageRequestCode);
                }
                break;
            // Login wechat
            case R.id.login_img_weixin:
                // loginType is recorded before the platform login starts, so later requests in the
                // same flow can send it.
                loginType = "wechat";
                name = pfWX.getName();
                // If the platform cannot supply user info, no login starts and only an install
                // prompt is shown.
                if (Tool.canGetUserInfo(pfWX)) {
                    login(name);
                } else {
                    showToast("请安装微信客户端");
                }
                break;
            // QQlogin
            case R.id.login_img_qq:
                loginType = "qq";
                name = pfQQ.getName();
                if (Tool.canGetUserInfo(pfQQ)) {
                    login(name);
                } else {
                    showToast("请先安装QQ客户端！");
                }
                break;
            case R.id.activity_register_imageView_agree://是否同意协议
                // Toggles the selected state that the password-login branch checks.
                agreeImg.setSelected(!agreeImg.isSelected());
                break;
            // These four IDs are registered as click targets in initView.
            case R.id.image_account_clear:
                this.clearAccount();
                break;
            case R.id.image_pwd_encryption:
                this.pwdEncryption();
                break;
            case R.id.image_tel_login:
                this.telQuickLogin();
                break;
            case R.id.linear_jizhu_pwd:
                this.jizhuPwd();
                break;
            case R.id.tv_next:
                this.next();
                break;
            default:
                break;
        }
    }

    /**
     * Login to the jump interface
     */
    private void goLogin(final String password) {
        // Posts the login parameters built from the argument and the password field. On error_code
        // "0" it parses "data" into LoginBean, saves the user fields, and lets isExitData decide
        // where to go. Any other code shows the server's message. The progress dialog is hidden on
        // every response before parsing, so a JSONException leaves nothing open.
        CustomProgress.show(this, getResources().getString(R.string.loginIng),
                true, null);
        OkHttpUtils
                .post()
                .tag(this)
                .params(
                        S_RequestParams.getLoginParams(password,
                                etPassword.getText().toString()))
                .url("http://shop-api.example/index.php?controller=memberapi&action=login_act")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                        showToast(getResources()
                                .getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                        LogUtils.e("======", response);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // getString throws when "error_code" is missing, which ends in the
                            // catch that only prints the stack trace.
                            if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                                LoginBean lb = FastJsonUtils.parseObject(jsonObject.optString("data"), LoginBean.class);
                                if (lb != null) {
                                    // The username saved here is the typed account text, while the
                                    // avatar, name, sex and ID come from the server.
                                    MyApplication.getInstance().getBaseSharePreference().saveUserId(lb.getUser_id());
                                    MyApplication.getInstance().getBaseSharePreference().saveUsername(etName.getText().toString());
                                    MyApplication.getInstance().getBaseSharePreference().saveRealname(lb.getTrue_name());
                                    MyApplication.getInstance().getBaseSharePreference().saveAvatar(lb.getHead_ico());
                                    MyApplication.getInstance().getBaseSharePreference().saveUserSex(lb.getSex());
                                    MyApplication.getInstance().getBaseSharePreference().savePassword(etPassword.getText().toString());
                                    isExitData();
                                }
                            } else {
                                showToast(jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Third-party platform login
     */
    private void login(String name) {
        // The progress dialog opens before the platform login. The cancel and fail listeners close
        // it, and on success wechatLogin's callbacks close it.
        CustomProgress.show(this, "加载中", true, null);

        // With isTest fixed to false, the LoginApi branch is the one that runs.
        boolean isTest = false;
        if(isTest){
            wechatLogin("");
        }else {
            LoginApi api = new LoginApi();
            // Set up the login platform
            api.setPlatform(name);
            api.setOnLoginListener(new OnLoginListener() {
                // The result map is ignored. Only the platform name goes on, and wechatLogin uses
                // it to read the token and user ID stored by ShareSDK for that platform.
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
            api.login(LoginActivity2.this);
        }
    }

    /**
     * Fetches the shop status after a login that has already saved the user data. On error_code
     * "0" it stores exist_status, seller_id and is_expires from "data", then opens MainActivity.
     * Network errors, other codes and JSON errors leave the user on this screen without a message.
     */
    private void isExitData() {
        OkHttpUtils.get().url("http://shop-api.example/index.php?controller=shopapi&action=getShopExistStatus").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String exist_status = jsonObject1.optString("exist_status");
                        // optString stores an empty string for a missing key instead of throwing.
                        MyApplication.getInstance().getBaseSharePreference().saveHasShop(exist_status);
                        MyApplication.getInstance().getBaseSharePreference().saveShopId(jsonObject.getJSONObject("data").optString("seller_id"));
                        MyApplication.getInstance().getBaseSharePreference().saveIsOutTime(jsonObject.getJSONObject("data").optString("is_expires"));
                        Intent intent = new Intent(LoginActivity2.this, MainActivity.class);
                        // setFlags first replaces any flags, then the adds build SINGLE_TOP,
                        // NEW_TASK, CLEAR_TASK and CLEAR_TOP. NEW_TASK together with CLEAR_TASK
                        // empties the existing task, so Back from the main screen does not return
                        // to login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
     * Looks up the platform by the given name and posts loginType together with its stored name,
     * user ID, icon, gender and "unionid". An auth_status of "1" means the account is already
     * linked: the profile is saved and isExitData continues. Any other status opens BindActivity
     * with the server's "id" and the platform profile.
     */
    private void thirdlogin(String nickname) {
        pf = ShareSDK.getPlatform(nickname);
        OkHttpUtils.post().url("http://shop-api.example/index.php?controller=memberapi&action=getOauthStatus").params(S_RequestParams.getThirdLoginParams(loginType, pf.getDb().getUserName(), pf.getDb().getUserId(), pf.getDb().getUserIcon(), pf.getDb().getUserGender(), pf.getDb().get("unionid"))).tag(this).build().execute(new StringCallback() {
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
                    JSONObject jsonObject = new JSONObject(response);
                    if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                        JSONObject jb = jsonObject.getJSONObject("data");

                        // optString returns "" when auth_status is missing, so a missing status
                        // takes the bind branch.
                        if (TextUtils.equals("1", jb.optString("auth_status"))) {
                            LoginBean lb = FastJsonUtils.parseObject(jsonObject.optString("data"), LoginBean.class);
                            if (lb != null) {
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(lb.getUser_id());
                                // Unlike goLogin, the saved username and password come from the
                                // server's mobile and password fields rather than from the input
                                // boxes.
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(lb.getMobile());
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(lb.getTrue_name());
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(lb.getHead_ico());
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(lb.getSex());
                                MyApplication.getInstance().getBaseSharePreference().savePassword(lb.getPassword());
                                isExitData();
                            }
                        } else {
                            // 跳转绑定页面
                            showToast(jsonObject.getString("message"));
                            Intent intent = new Intent(LoginActivity2.this, BindActivity.class);
                            intent.putExtra("id", jb.optString("id"));
                            intent.putExtra("nickname", pf.getDb().getUserName());
                            intent.putExtra("avatar", pf.getDb().getUserIcon());
                            intent.putExtra("sex", pf.getDb().getUserGender());
                            intent.putExtra("loginType", loginType);
                            startActivity(intent);
                        }

                    } else {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Results are handled in two passes. The first switch handles screen request codes, and the
     * second block handles the picture chooser only when resultCode is RESULT_OK. Every result is
     * also forwarded to the version updater first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        VersionUpdateUtil.getInstance().onActivityResult(LoginActivity2.this,requestCode);
        switch (requestCode) {
            // Request 1001 closes this screen only when it returns result code 1002.
            case 1001:
                if (resultCode == 1002) {
                    finish();
                }
                break;
            // The final int fields with constant initialisers count as compile-time constants,
            // which is why they can be case labels.
            case telQuickloginPageRequestCode:
                if (resultCode == 1) {
                    loginSuccessJumpMain();
                }
                break;
            case regPageRequestCode:
                if (resultCode == 1) {
                    String tel = data.getStringExtra("tel");
                    etName.setText(tel);
                }
                break;
            default:
                break;
        }

        // RESULT_OK is -1, so the result code 1 used by the quick-login and register screens never
        // enters this block.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    String path;
                    // Path choice: cropped but not compressed uses the crop path, any compressed
                    // image uses the compress path, and anything else uses the original path.
                    if (media.isCut() && !media.isCompressed()) {
                        // Cropped, not compressed
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // Compression (unclipped after open compression), or cropping and compressing
                        path = media.getCompressPath();
                    } else {
                        // Original image
                        if (!media.getPath().startsWith("http://shop-api.example/")) {
                            path = media.getPath();
                        } else {
                            if (media.getPath().lastIndexOf("http://shop-api.example/") != 0) {
                                path = media.getPath().substring(0, media.getPath().lastIndexOf("http://shop-api.example/"));
                            } else {
                                path = media.getPath();
                            }
                        }
                    }
                    if(!TextUtils.isEmpty(path)){
                        // The path is kept so that the upload can happen when the page later
                        // reports a login-success ID.
                        this.userheadiconUpload_localUrl = path;
                        Log.e("LoginActivity2", "头像选择=" + path);
                        Uri imageUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this.getApplicationContext(), "com.branelix.yimengzhilian.provider", new File(path));
                        } else {
                            imageUri = Uri.fromFile(new File(path));
                        }
                        // Answering the callback completes the web page's file input with the
                        // picked image.
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                    }else{
                        showToast("选择头像失败请重新选择");
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A cancelled or failed pick still answers the callback with null, so the page's
            // chooser can be opened again.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
    }

    private void initView() {
        // These click registrations depend on the fields bound further down having been filled by
        // ButterKnife.bind.
        image_account_clear.setOnClickListener(this);
        image_pwd_encryption.setOnClickListener(this);
        linear_jizhu_pwd.setOnClickListener(this);
        image_tel_login.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        // Remembered credentials are restored before the account watcher is set up, so the initial
        // visibility check of the clear button sees the restored account.
        this.isJizhuPwdStateInit();
        this.accountInputListenerInit();
        this.underlineTvCreateUnderline();

        // Without a network connection, the no-network panel is shown. Each tap on its refresh
        // view checks again and, once connected, hides the panel and builds the web page.
        Boolean isNetOk = NetworkUtil.isNetworkAvailable(this);
        if(isNetOk){
            this.webViewCreate();
        }else{
            ll_nonet.setVisibility(View.VISIBLE);
            tv_nonet_refresh.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Boolean isNetOk = NetworkUtil.isNetworkAvailable(LoginActivity2.this);
                    if(isNetOk){
                        ll_nonet.setVisibility(View.GONE);
                        webViewCreate();
                    }
                }
            });
        }
    }

    @BindView(R.id.image_account_clear)
    View image_account_clear;//账号输入框右侧的清除按钮
    /**
     * The clear button's initial visibility is only ever set to VISIBLE here, for a non-blank
     * account. A blank account leaves the layout's own visibility in place.
     */
    private void accountInputListenerInit() {
        if(!etName.getText().toString().trim().equals("")){
            this.image_account_clear.setVisibility(View.VISIBLE);
        }

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text is tested, so an account made only of spaces hides the clear
                // button.
                if(etName.getText().toString().trim().equals("")){
                    image_account_clear.setVisibility(View.GONE);
                }else{
                    image_account_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @BindView(R.id.image_pwd_encryption)
    ImageView image_pwd_encryption;//密码是否加密的切换按钮
    private void clearAccount(){
        // Setting empty text fires the watcher, which hides the clear button.
        etName.setText("");
    }
    private void pwdEncryption(){
        isPwdEncryption = !isPwdEncryption;
        if(!isPwdEncryption){
            // VISIBLE_PASSWORD shows the characters and the open-eye icon marks that state. The
            // else branch restores masking with the closed-eye icon.
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            image_pwd_encryption.setImageResource(R.drawable.my_login_open_eye);
        }else{
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            image_pwd_encryption.setImageResource(R.drawable.my_login_close_eye);
        }
    }

    @BindView(R.id.linear_jizhu_pwd)
    View linear_jizhu_pwd;//是否记住密码切换按钮
    @BindView(R.id.image_jizhu_pwd)
    ImageView image_jizhu_pwd;
    /**
     * Reads the remembered flag from preferences. When it is set, both fields are prefilled from
     * the saved username and password. When it is not set, only the unchecked icon is shown and
     * the fields stay as they are.
     */
    private void isJizhuPwdStateInit(){
        isJizhuPwd = MyApplication.getInstance().getBaseSharePreference().readIsJizhuPwd();
        if(this.isJizhuPwd){
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_check);
            String account = MyApplication.getInstance().getBaseSharePreference().readUsername();
            String pwd = MyApplication.getInstance().getBaseSharePreference().readPassword();
            etName.setText(account);
            etPassword.setText(pwd);
        }else{
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_nocheck);
        }
    }
    private void jizhuPwd(){
        isJizhuPwd = !isJizhuPwd;
        // The new flag is saved at once, but the stored password is untouched until the next
        // successful password login runs jizhuPwdSaveAccountpwd.
        MyApplication.getInstance().getBaseSharePreference().saveIsJizhuPwd(isJizhuPwd);
        if(this.isJizhuPwd){
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_check);
        }else{
            image_jizhu_pwd.setImageResource(R.drawable.my_login_jizhupwd_nocheck);
        }
    }
    /**
     * Runs after a successful password login. The account is always saved, and the password is
     * saved only when remembering is on. For example, with the flag off, "" is stored, so the next
     * launch has nothing to prefill in the password field.
     */
    private void jizhuPwdSaveAccountpwd(){
        String account = etName.getText().toString();
        String pwd = etPassword.getText().toString();
        MyApplication.getInstance().getBaseSharePreference().saveUsername(account);
        MyApplication.getInstance().getBaseSharePreference().savePassword(isJizhuPwd ? pwd : "");
    }

    @BindView(R.id.image_tel_login)
    View image_tel_login;//是否使用快捷登录
    private void telQuickLogin(){
        Intent intent = new Intent(LoginActivity2.this, MyTelQuickloginActivity.class);
        // Uses request code 0. A result code of 1 from that screen leads to loginSuccessJumpMain.
        startActivityForResult(intent,this.telQuickloginPageRequestCode);
    }

    /**
     * Account and password login
     */
    private void login() {
        // The progress dialog opens only if none is showing, so consecutive calls such as those
        // from testLoginClick do not stack dialogs.
        if (!CustomProgress.dialogIshowing()) CustomProgress.show(this, getResources().getString(R.string.loginIng), true, null);

        Map ParamsMap = new HashMap<String, String>();
        ParamsMap.put("login_info",etName.getText().toString());
        ParamsMap.put("password",etPassword.getText().toString());
        // remember is always sent as "1", independent of the remember-password checkbox.
        ParamsMap.put("remember","1");
        OkHttpUtils
                .post()
                .tag(this)
                .url("http://test-api.example/index.php?controller=theapi&action=login_act")
                .params(ParamsMap)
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
                        LogUtils.e("LoginActivity2.login", response);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // This endpoint reports success with return_code "success", not the
                            // error_code "0" scheme of goLogin. Credentials are saved before
                            // navigating away.
                            if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                                jizhuPwdSaveAccountpwd();
                                showToast(getResources().getString(R.string.login_success));
                                // To front page
                                loginSuccessJumpMain();
                            } else {
                                // A missing "data" key throws and ends in the catch's exception
                                // toast. An empty value falls back to the default failure text.
                                String data = jsonObject.getString("data");
                                if(TextUtils.isEmpty(data)) data = "登录失败";
                                showToast(data);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("登录异常");
                        }

                    }
                });
    }
    private void loginSuccessJumpMain(){
        // The "caller" extra of "login" is added, and the flags are the same task-clearing set as
        // in isExitData.
        Intent front = new Intent(this, MainActivity.class);
        front.putExtra("caller", "login");
        front.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        front.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        front.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(front);
        finish();
    }
    /**
     * An isshop of "1" opens MainActivity_g and any other value opens MainActivity. The argument
     * must not be null, and systemTypeGet only passes non-empty values.
     */
    private void loginSuccessJumpMain(String isshop){
        Intent intent;
        if(isshop.equals("1")){
            intent = new Intent(this, MainActivity_g.class);
        }else{
            intent = new Intent(this, MainActivity.class);
        }
        intent.putExtra("caller", "login");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Third-party OAuth login with the platform token
     */
    private void wechatLogin(String platname) {
        // With isTest false, the platform's stored token and user ID go to the OAuth endpoint as
        // access_token and openid. On success, a "title" of "1" sends the user to the quick-login
        // screen with "total" as the "oauth" extra, and any other title counts as a completed
        // login.
        boolean isTest = false;
        if(isTest){
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            // Math.random() * 2 cast to int gives 0 or 1, so the test branch picks one of its two
            // outcomes at random.
            String code = "" + (int)(Math.random() * 2);
            if(code.equals("0")){
                // To quick login page
                Intent intent = new Intent(LoginActivity2.this, MyTelQuickloginActivity.class);
                intent.putExtra("pageType", 1);
                startActivityForResult(intent, telQuickloginPageRequestCode);
            }else{
                showToast(getResources().getString(R.string.login_success));
                // To front page
                loginSuccessJumpMain();
            }
            return;
        }

        // pf is reassigned here and keeps this platform for any later reader.
        pf = ShareSDK.getPlatform(platname);

        // LinkedHashMap keeps the query parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("access_token", pf.getDb().getToken());
        params.put("openid", pf.getDb().getUserId());

        OkHttpUtils
                .get()
                .tag(this)
                .url("https://test-api.example/index.php?controller=theapi&action=oauth_login2")
                .params(params)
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
                        LogUtils.e("LoginActivity2", "wechatLogin.response=" + response);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                                // A missing "title" or "total" key throws JSONException, which
                                // shows the exception toast.
                                String title = jsonObject.getString("title");
                                if(TextUtils.isEmpty(title)) title = "";
                                if(title.equals("1")){
                                    String total = jsonObject.getString("total");
                                    if(TextUtils.isEmpty(total)){
                                        showToast("相关信息获取失败无法登录");
                                    }else{
                                        Intent intent = new Intent(LoginActivity2.this, MyTelQuickloginActivity.class);
                                        intent.putExtra("pageType", 1);
                                        intent.putExtra("oauth", total);
                                        // Started with the quick-login request code, so a result
                                        // of 1 from that screen finishes the login through
                                        // loginSuccessJumpMain.
                                        startActivityForResult(intent, telQuickloginPageRequestCode);
                                    }
                                }else{
                                    showToast(getResources().getString(R.string.login_success));
                                    // To front page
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

    /**
     * Its public (View) signature is the form required by a layout's android:onClick. No listener
     * in this class calls it.
     */
    public void userPrivacyAgreementClick(View view){
        Intent intent = new Intent(LoginActivity2.this,UserPrivacyAgreementActivity.class);
        startActivity(intent);
    }

    @BindView(R.id.tv_next)
    View tv_next;
    /**
     * Opens the captcha login screen without asking for a result.
     */
    private void next(){
        Intent intent = new Intent(LoginActivity2.this,LiveLoginCaptchaActivity.class);
        startActivity(intent);
    }

    @BindView(R.id.tv_userAgreement)
    TextView tv_userAgreement;
    @BindView(R.id.tv_privacyPolicy)
    TextView tv_privacyPolicy;
    /**
     * setFlags replaces each paint's entire flag set with the underline flag alone.
     */
    private void underlineTvCreateUnderline(){
        TextPaint paint_userAgreement = tv_userAgreement.getPaint();
        paint_userAgreement.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextPaint paint_privacyPolicy = tv_privacyPolicy.getPaint();
        paint_privacyPolicy.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Picks a random index from 0 to 4 and its successor, wrapping at the end. For example, index
     * 2 pairs with 3, and index 4 pairs with 0. The two accounts become the negative and neutral
     * buttons, and the positive button re-rolls by calling this method again with a null view,
     * which it never reads.
     */
    public void testLoginClick(View v){
        KeyBoardUtils.hideInputForce(LoginActivity2.this);
        String[] accounts = new String[5];
        accounts[0] = "10000000001";
        accounts[1] = "10000000002";
        accounts[2] = "10000000003";
        accounts[3] = "10000000004";
        accounts[4] = "10000000005";
        String[] pwds = new String[5];
        pwds[0] = "TEST_PASSWORD_A";
        pwds[1] = "TEST_PASSWORD_A";
        pwds[2] = "TEST_PASSWORD_A";
        pwds[3] = "TEST_PASSWORD_B";
        pwds[4] = "TEST_PASSWORD_C";
        int index = (int)(Math.random()*accounts.length);
        int index2;
        if(index == (accounts.length-1)){
            index2 = 0;
        }else{
            index2 = index+1;
        }
        final int index_final = index;
        final int index2_final = index2;
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("确认登录账号吗?")
                .setPositiveButton("随机", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        testLoginClick(null);
                    }
                })
                .setNegativeButton(accounts[index_final], new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen account and password are written into the fields, because
                        // login() reads both from there.
                        etName.setText(accounts[index_final]);
                        etPassword.setText(pwds[index_final]);
                        login();
                    }
                })
                .setNeutralButton(accounts[index2_final], new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        etName.setText(accounts[index2_final]);
                        etPassword.setText(pwds[index2_final]);
                        login();
                    }
                }).show();
        // getButton only returns the buttons after show(), which is why the colours are set at
        // this point.
        Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button neutarl = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positive.setTextColor(getResources().getColor(R.color.blue));
        negative.setTextColor(getResources().getColor(R.color.blue));
        neutarl.setTextColor(getResources().getColor(R.color.blue));
    }

    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.ll_nonet)
    View ll_nonet;
    @BindView(R.id.tv_nonet_refresh)
    View tv_nonet_refresh;
    /**
     * Enables JavaScript and DOM storage, loads the login page, and installs the clients that
     * catch the page's custom URLs and file requests. It can run again from the refresh view or
     * the network poller, and each run creates a new choose dialog.
     */
    public void webViewCreate() {
        String url = "http://h5-login.example/#/pages/index/login";
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.loadUrl(url);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LoginActivity2", "webViewCreate.onPageStarted.url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Log.e("LoginActivity2", "webViewCreate.onPageFinished.url=" + url);
                // A finished page URL containing this marker clears the pending avatar path, so no
                // upload follows the next login-success URL.
                String url_wanshan2 = "wanshan2";
                if (url.contains(url_wanshan2)) {
                    userheadiconUpload_localUrl = "";
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                Log.e("LoginActivity2", "webViewCreate.shouldOverrideUrlLoading.url=" + url);
                // Custom-scheme URLs are intercepted, and returning true stops the WebView from
                // trying to load them. The back URL simply closes this screen.
                if (url.equals("ymzl://backtoandroid")) {
                    finish();
                    return true;
                } else if(url.startsWith("ymzl://loginsuccessid=")){
                    final String userId = url.replace("ymzl://loginsuccessid=","");
                    if(TextUtils.isEmpty(userId)){
                        showToast("用户相关信息不存在登录失败");
                    }else{
                        // With a pending avatar, the upload starts and the user-log request
                        // follows after 1000 ms. The upload's response is not awaited, so this
                        // delay is the only ordering between them.
                        if(!TextUtils.isEmpty(userheadiconUpload_localUrl)){
                            // Upload the chosen avatar first, then fetch the cookie after a delay
                            userheadiconUpload(userheadiconUpload_localUrl, userId);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    byUseridGetCookie(userId);
                                }
                            }, 1000);
                        }else{
                            byUseridGetCookie(userId);
                        }
                    }
                    return true;
                }
                // All other URLs get the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("LoginActivity2", "webViewCreate.onShowFileChooser");
                mUploadCallbackAboveL = filePathCallback;
                // 选择素材
                permissionRequsetIsImgchoose = true;
                PermissionGen.with(LoginActivity2.this)
                        .addRequestCode(108)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                return true;
            }
        });
        this.chooseDialogFragment = new ChooseDialogFragment();
        // Option 0 opens the camera and option 1 the gallery. Both use single selection with crop
        // and compression, and their result comes back as CHOOSE_REQUEST in onActivityResult. Any
        // other index answers the web callback with null.
        this.chooseDialogFragment.setDataCallback(new String[]{getResources().getString(R.string.personal_take_photo), getResources().getString(R.string.personal_from_album)}, new ChooseDialogFragmentDataCallback() {
            public void onClickOptions(int index) {
                switch (index) {
                    case 0:// 拍照
                        PictureSelector.create(LoginActivity2.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .compress(true)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .showCropGrid(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:// 选择照片
                        PictureSelector.create(LoginActivity2.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .compress(true)
                                .isCamera(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .showCropGrid(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    default:
                        mUploadCallbackAboveL.onReceiveValue(null);
                        break;
                }
            }
        });
    }
    /**
     * Sends user_id plus the token added by Method.mapAddLiveToken. Only return_code is checked:
     * "success" continues to systemTypeGet, and any other value shows "data" or a default failure
     * text.
     */
    private void byUseridGetCookie(String userId){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id",userId);
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
            .tag(this)
            .url("http://test-api.example/index.php?controller=theapi&action=user_log2")
            .params(params)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("登录异常");
                }
                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e("LoginActivity2.byUseridGetCookie", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String return_code = jsonObject.getString("return_code");
                        if (TextUtils.equals(return_code,"success")) {
                            systemTypeGet(userId);
                        }else {
                            String data = jsonObject.getString("data");
                            if(TextUtils.isEmpty(data)) data = "登录失败";
                            showToast(data);
                        }
                    } catch (JSONException e) {
                        showToast("登录异常");
                    }
                }
            });
    }
    private void systemTypeGet(String userId){
        // The parameter map is empty. The request identifies the user only through the Cookie
        // header read from preferences.
        Map params = new LinkedHashMap<String, String>();

        OkHttpUtils.get()
                .tag(this)
                .url("http://test-api.example/index.php?controller=theapi&action=userinfo")
                .params(params)
                .addHeader("Cookie",MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("登录异常");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code,"success")) {
                                // optString returns "" for a missing "isshop", so a missing value
                                // ends in the failure toast.
                                String isshop = jsonObject.getJSONObject("data").optString("isshop");
                                if(isshop == null) isshop = "";
                                if(TextUtils.isEmpty(isshop)){
                                    showToast("登录失败");
                                }else{
                                    // isshop is stored in preferences before navigation, and the
                                    // same value picks the main activity.
                                    MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                    // To front page
                                    showToast(getResources().getString(R.string.login_success));
                                    loginSuccessJumpMain(isshop);
                                }
                            }else {
                                showToast("登录失败");
                            }
                        } catch (JSONException e) {
                            showToast("登录异常");
                        }
                    }
                });
    }

    /**
     * Returns with a toast when the file does not exist. Otherwise it posts the file under "file"
     * with a name taken after the last '/', for example "/a/b/c.jpg" gives "c.jpg", together with
     * the stored live token. A success with a non-empty "img" is only logged.
     */
    private void uploadPicter(String uri) {
        File file = new File(uri);
        if (!file.exists()) {
            showToast("选择头像失败请重新选择");
            return;
        }
        OkHttpUtils.post().
                url("http://test-api.example/index.php?controller=theapi&action=dynamic_upload")
                .tag(this)
                .addFile("file", uri.substring(uri.lastIndexOf("/")+1), file)
                .addParams("token", MyApplication.getInstance().getBaseSharePreference().readLiveToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("图片文件上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if ("success".equals(return_code)) {
                                String imgurl = jsonObject.getJSONObject("data").getString("img");
                                if(TextUtils.isEmpty(imgurl)){
                                    showToast("图片文件上传失败");
                                }else{
                                    Log.e("LoginActivity2", "uploadPicter.imgurl="+imgurl);
                                }
                            } else {
                                showToast(jsonObject.getString("return_message"));
                            }

                        } catch (JSONException e) {
                            showToast("图片文件上传异常");
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Returns silently if the file is missing. Otherwise it posts the file as "userIcoFile" with
     * user_id and the live token. Errors are ignored and the response is only logged, so the login
     * chain never depends on this upload.
     */
    private void userheadiconUpload(String uri,String user_id) {
        File file = new File(uri);
        if (!file.exists()) {
            return;
        }
        OkHttpUtils.post().
                url("http://test-api.example/index.php?controller=theapi&action=user_ico_upload")
                .tag(this)
                .addFile("userIcoFile", uri.substring(uri.lastIndexOf("/")+1), file)
                .addParams("user_id", user_id)
                .addParams("token", MyApplication.getInstance().getBaseSharePreference().readLiveToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("LoginActivity2", "userheadiconUpload.response="+response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the version updater registered in onCreate, then removes any pending
        // network-check message. The try/catch swallows any exception from that removal.
        VersionUpdateUtil.getInstance().destory(LoginActivity2.this);
        try{this.handler_isNetOk.removeMessages(this.isNetOkHandlerWhat);}catch (Exception e){}
    }

    private final int isNetOkHandlerWhat = 0;
    private final long isNetOkCheckTimeIntervalMs = 1000;
    /**
     * A Handler built with no Looper argument attaches to the looper of the thread creating the
     * activity, so handleMessage runs there.
     */
    private Handler handler_isNetOk = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_isNetOkHandle();
        }
    };
    /**
     * Checks the network: if it is available, the web page is built; if not, the check is reposted
     * after 1000 ms under isNetOkHandlerWhat. It keeps polling until a connection appears or
     * onDestroy removes the message.
     */
    private void handler_isNetOkHandle(){
        Boolean isNetOk = NetworkUtil.isNetworkAvailable(this);
        if(isNetOk){
            this.webViewCreate();
        }else{
            handler_isNetOk.sendEmptyMessageDelayed(this.isNetOkHandlerWhat,this.isNetOkCheckTimeIntervalMs);
        }
    }

}
