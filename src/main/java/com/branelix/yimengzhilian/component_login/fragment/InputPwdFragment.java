/*
 * Logs a user in with the phone number passed in the fragment arguments and a typed password,
 * through a chain of three GET requests. The next button, which only acts once six or more
 * characters are typed, sends the phone and typed text to the login endpoint. On success the raw
 * response and the parsed user fields are stored. byUseridGetCookie then saves a live token, and
 * systemTypeGet reads the isshop flag. Only after all three succeed does loginSuccessJumpMain
 * clear the task and open one of two main activities. The forget-password link instead requests an
 * SMS code and, on success, routes to the code-input screen through checkSuccess.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.branelix.component.common.activity.EmptyActivity;
import com.branelix.component.common.annotation.TitleBar;
import com.branelix.component.common.base.BaseFragment;
import com.branelix.component.common.iview.ILoginView;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.component_login.presenter.LoginPresenter;
import com.branelix.yimengzhilian.component_login.presenter.impl.ILoginPresenter;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

@TitleBar(title = "",textColor = 0xff333333,barColor = 0xfff7f7f7, finishActivity = true)
@Route(path = "/login/input_pwd")
public class InputPwdFragment extends BaseFragment implements ILoginView {

    @BindView(R.id.vPwd)
    EditText vPwd;
    @BindView(R.id.vShowPwd)
    ImageView vShowPwd;
    @BindView(R.id.vNext)
    TextView vNext;
    @BindView(R.id.vForgetPwd)
    LinearLayout vForgetPwd;

    private ILoginPresenter loginPresenter;

    /**
     * Whether the password is currently shown as plain text; starting false means the first tap on
     * vShowPwd switches to plain text.
     */
    private boolean isShowPwd = false;
    /**
     * Phone number taken from the arguments in start; used as the login mobile and as the number a
     * new code is sent to.
     */
    private String phone = null;

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment_input_pwd;
    }

    @Override
    protected void start(Bundle savedInstanceState) {
        loginPresenter = new LoginPresenter(this);
        // getArguments() must be non-null here; a missing "phone" entry leaves phone null.
        phone = getArguments().getString("phone");

        vShowPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the input type between visible-password text
                // and masked password text.
                if (!isShowPwd){
                    isShowPwd = true;
                    //1.显示：明文
                    vPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }else{
                    isShowPwd = false;
                    //2.隐藏：密文
                    vPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });


        vForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isReg is always false on this path, so checkSuccess later opens the code screen
                // with isReg false and smsEmploy 3.
                sendCode(phone,false);
            }
        });

        vPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the same threshold the click handler checks: at length 6 the
                // button becomes clickable with the solid background, and at 5 or fewer it becomes
                // unclickable with the _tran background.
                String s1 = s.toString();
                if (s1.length() >= 6){
                    vNext.setClickable(true);
                    vNext.setBackground(getResources().getDrawable(R.drawable.login_circle_bg_origin));
                }else{
                    vNext.setClickable(false);
                    vNext.setBackground(getResources().getDrawable(R.drawable.login_circle_bg_origin_tran));
                }
            }
        });
        // setOnClickListener makes the view clickable again, so until the first text change the
        // button still takes taps; this guard drops any tap made with fewer than six characters.
        vNext.setOnClickListener(v -> {
            if (vPwd.getText().length() < 6) {
                return;
            }

            // The typed text goes out as the mobile_code parameter, next to the phone as mobile.
            OkHttpUtils
                    .get()
                    .url("https://api.example/index.php?controller=theapi&action=mobile_login")
                    .addParams("mobile", phone)
                    .addParams("mobile_code", vPwd.getText().toString())
                    .build()
                    .execute(new StrCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            // Any return_code other than "success" shows the server's data field
                            // as a toast, and the chain stops here.
                            if (jsonObject.getString("return_code").equals("success")) {
                                // The whole raw response is kept under key "login" in the private
                                // "login" preferences file; apply writes it in the background.
                                SharedPreferences login = getContext().getSharedPreferences("login", getContext().MODE_PRIVATE);
                                login.edit()
                                        .putString("login", response)
                                        .apply();

                                // Fields of data are copied into the app-wide preference store;
                                // appending "" turns whatever getPassword returns into text, so a
                                // null value is stored as "null".
                                LoginBean loginBean = FastJsonUtils.parseObject(jsonObject.getString("data"), LoginBean.class);
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(loginBean.getUser_id());
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(loginBean.getMobile());
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(loginBean.getTrue_name());
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(loginBean.getHead_ico());
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(loginBean.getSex());
                                MyApplication.getInstance().getBaseSharePreference().savePassword(loginBean.getPassword() + "");
                                // Navigation waits for this request and systemTypeGet to succeed;
                                // the values saved above stay as written if either later step
                                // fails.
                                byUseridGetCookie(loginBean.getUser_id());
                            } else {
                                ToastUtils.showShort(jsonObject.getString("data"));
                            }
                        }
                    });
        });
    }

    /**
     * Called once an SMS code is sent; isReg true maps to smsEmploy 1 and false to 3. For example,
     * the forget-password path opens /login/input_code with the phone, isReg false and smsEmploy
     * 3.
     */
    @Override
    public void checkSuccess(@NotNull String phone, boolean isReg) {
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        //标记是注册or重设密码
        bundle.putBoolean("isReg",isReg);
        bundle.putInt("smsEmploy", isReg ? 1 : 3);
        EmptyActivity.statrUI(getActivity(), "/login/input_code",bundle);
    }
    /**
     * Requests an SMS code for mobile and always toasts return_message; only a "success"
     * return_code moves on to checkSuccess, which receives isReg unchanged.
     */
    private void sendCode(String mobile,boolean isReg) {
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=simple&action=_sendMobileCode")
                .addParams("mobile",mobile)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        ToastUtils.showShort(jsonObject.getString("return_message"));
                        if (jsonObject.getString("return_code").equals("success")){
                            //验证码发送成功
                            checkSuccess(mobile,isReg);
                        }
                    }
                });


    }
    /**
     * 通过用户id获取直播token，成功后获取用户类型
     */
    final void byUseridGetCookie(final String userId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // The map is passed to Method.mapAddLiveToken before it is sent, so any entries that call
        // adds go out together with user_id.
        Method.mapAddLiveToken(map);

        // tag(this) labels the request with this fragment, so requests can be cancelled by that
        // tag through OkHttpUtils.
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=user_log2")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // A network failure ends the chain with the login-error toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(response);
                            // A success response must carry data.token; getString throws
                            // JSONException when it is missing, which lands in the catch and shows
                            // the login-error toast.
                            if (TextUtils.equals(object.getString("return_code"), "success")) {
                                org.json.JSONObject data = object.getJSONObject("data");
                                String token = data.getString("token");
                                MyApplication.getInstance().getBaseSharePreference().saveLiveToken(token);
                                systemTypeGet(userId);
                            } else {
                                // On failure the server's data text is shown, falling back to the
                                // default failure text when it is empty.
                                String data = object.getString("data");
                                if (TextUtils.isEmpty(data)) {
                                    data = "登录失败";
                                }
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(data);
                            }
                        } catch (JSONException e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }

    /**
     * Identifies the user only by the Cookie header read from the preference store; the parameter
     * map stays empty.
     */
    private void systemTypeGet(final String userId) {

        Map<String, String> map = new LinkedHashMap<>();
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=userinfo")
                .tag(this)
                .params(map)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(response);
                            if (TextUtils.equals(object.getString("return_code"), "success")) {
                                org.json.JSONObject data = object.getJSONObject("data");
                                // optString returns "" for a missing key, so an absent isshop
                                // takes the empty branch and shows the failure toast.
                                String isshop = data.optString("isshop");
                                if (isshop == null) {
                                    isshop = "";
                                }
                                if (TextUtils.isEmpty(isshop)) {
                                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                                } else {
                                    // Only a non-empty isshop is saved, followed by the success
                                    // toast and navigation.
                                    MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(getResources().getString(R.string.login_success));
                                    loginSuccessJumpMain(isshop);
                                }
                            } else {
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                            }
                        } catch (JSONException e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }
    private void loginSuccessJumpMain(String isshop) {
        // isshop "1" opens MainActivity_g; any other non-empty value, for example "0", opens
        // MainActivity.
        Intent intent = new Intent(getActivity(), isshop.equals("1") ? MainActivity_g.class : MainActivity.class);
        intent.putExtra("caller", "login");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NEW_TASK together with CLEAR_TASK starts the main activity in a cleared task, so Back
        // cannot return to the login screens; finish() then closes the host activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
