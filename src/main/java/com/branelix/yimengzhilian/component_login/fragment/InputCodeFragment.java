/*
 * Handles the second step of phone sign-in and registration: the user types a four-digit SMS code
 * and the fragment checks it with the server. The phone, isReg, sex and password arguments are
 * read in start. For login, the chain runs smsLogin, then byUseridGetCookie to fetch and store a
 * token, then systemTypeGet to read the shop flag, then loginSuccessJumpMain to open one of two
 * main activities in a fresh task. For registration, smsLogin only verifies the code and then
 * pushes the profile-entry fragment with the phone, code and password. Each step starts only from
 * the previous step's success callback.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.branelix.component.common.annotation.TitleBar;
import com.branelix.component.common.base.BaseFragment;
import com.branelix.component.common.iview.ILoginView;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.fargmentv2.UserBaseInfoNickAgeFragment;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LoadDialog;
import com.robin.lazy.sms.SmsObserver;
import com.robin.lazy.sms.SmsResponseCallback;
import com.robin.lazy.sms.VerificationCodeSmsFilter;
import com.tuo.customview.VerificationCodeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Other screens obtain this fragment through its router path.
 */
@Route(path = "/login/input_code")
@TitleBar(title = "", textColor = 0xFF333333, barColor = 0xFFF7F7F7, finishActivity = true)
public class InputCodeFragment extends BaseFragment implements ILoginView {

    /**
     * InputCodeFragment_ViewBinding assigns these fields directly, so they must stay non-private.
     */
    @BindView(R.id.vCodeView) VerificationCodeView vCodeView;
    @BindView(R.id.vNotice) TextView vNotice;

    /**
     * Copied from the fragment arguments in start. The phone and pwd values are later passed on to
     * the registration step.
     */
    private String phone;
    private String code;
    private String sex;
    SmsObserver smsObserver;
    /**
     * Selects the branch in smsLogin and systemTypeGet: true verifies a registration code, and
     * false signs an existing user in.
     */
    boolean isReg = false;
    private String pwd;
    /**
     * When true, a failed code check in registration mode shows no message.
     */
    private boolean lazySMS = false;

    @Override protected int getLayoutId() {
        return R.layout.login_fragment_input_code;
    }

    @Override protected void start(Bundle savedInstanceState) {
        // getArguments must be non-null. A missing key gives null for the string values and false
        // for isReg.
        phone = getArguments().getString("phone");
        isReg = getArguments().getBoolean("isReg");
        sex = getArguments().getString("sex");
        pwd = getArguments().getString("password");
        vCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override public void inputComplete() {
                // Ignores completion unless exactly four characters were entered, so a partial or
                // null code sends no request.
                if (vCodeView.getInputContent() == null || vCodeView.getInputContent().length() != 4)
                    return;
                smsLogin(phone, vCodeView.getInputContent());
            }

            @Override public void deleteContent() {
            }
        });

            // Registers an SMS observer with a code filter for the life of the fragment; onDestroy
            // unregisters it.
            smsObserver = new SmsObserver(getActivity(), new SmsResponseCallback() {
                @Override public void onCallbackSmsContent(String callbackText) {

                }
            }, new VerificationCodeSmsFilter("1"));
            smsObserver.registerSMSObserver();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        smsObserver.unregisterSMSObserver();
    }

    /**
     * In login mode, sends the phone and code to the mobile login endpoint. In registration mode,
     * sends them to the code-check endpoint and shows a loading dialog until the reply arrives.
     */
    private void smsLogin(String phone, String code) {
        if (!isReg) {
            OkHttpUtils.get()
                    .url("https://app.example/index.php?controller=theapi&action=mobile_login")
                    .addParams("mobile", phone)
                    .addParams("mobile_code", code)
                    .build()
                    .execute(new StrCallback() {
                        @Override public void onResponse(String response, int id) {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            // On success, caches the raw response under the login preferences key
                            // and copies the user fields from the data object into app preferences
                            // before the token request.
                            if (jsonObject.getString("return_code").equals("success")) {
                                SharedPreferences login = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                                login.edit().putString("login", response).apply();
                                LoginBean bean = FastJsonUtils.parseObject(jsonObject.getString("data"), LoginBean.class);
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(bean.getUser_id());
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(bean.getMobile());
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(bean.getTrue_name());
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(bean.getHead_ico());
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(bean.getSex());
                                // Concatenating with an empty string turns the value into text
                                // whatever its type; a null becomes the text null.
                                MyApplication.getInstance().getBaseSharePreference().savePassword(bean.getPassword() + "");
                                byUseridGetCookie(bean.getUser_id());
                            } else {
                                // On failure, the data field holds a message for the user.
                                ToastUtils.showShort(jsonObject.getString("data"));
                            }
                        }
                    });
        } else {
            LoadDialog.show(getContext());
            OkHttpUtils.get()
                    .url("http://app.example/index.php?controller=theapi&action=checkregcode")
                    .addParams("mobile", phone)
                    .addParams("mobile_code", code)
                    .build()
                    .execute(new StrCallback() {
                        @Override public void onResponse(String response, int id) {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            // The code is accepted only when the data text exactly equals the
                            // fixed message. Any other text is treated as an error to display.
                            boolean equals = jsonObject.getString("data").equals("验证码正确");
                            if (equals) {
                                // The loading dialog is dismissed on both branches before moving
                                // on.
                                LoadDialog.dismiss(getContext());
                                hideSoftInput();
                                reg();
                            } else {
                                LoadDialog.dismiss(getContext());
                                if (!lazySMS) {
                                    ToastUtils.showShort(jsonObject.getString("data"));
                                    vNotice.setText("" + jsonObject.getString("data"));
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Passes the code currently in the input view, which holds the four digits just verified.
     */
    private void reg() {
        start(UserBaseInfoNickAgeFragment.newInstance(sex, phone, vCodeView.getInputContent(), pwd));
    }

    /**
     * Required by ILoginView; this fragment does nothing here.
     */
    @Override public void checkSuccess(@NotNull String user, boolean sms) {

    }

    /**
     * Requests a token for the user id, with the live token parameters added through
     * Method.mapAddLiveToken. The returned token is stored as both the normal and the live token
     * before the account type is read.
     */
    private void byUseridGetCookie(String USERID) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", USERID);
        Method.mapAddLiveToken(params);

        final String finalUSERID = USERID;
        OkHttpUtils.get().url("http://app.example/index.php?controller=theapi&action=user_log2").tag(this)
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    org.json.JSONObject obj = new org.json.JSONObject(response);
                    // A non-success reply shows the data message, or a default login-failure text
                    // when that message is empty.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        String token = obj.getJSONObject("data").getString("token");
                        MyApplication.getInstance().getBaseSharePreference().saveToken(token);
                            MyApplication.getInstance().getBaseSharePreference().saveLiveToken(token);
                        systemTypeGet(finalUSERID);
                    } else {
                        String msg = obj.getString("data");
                        if (TextUtils.isEmpty(msg))
                            msg = "登录失败";
                        com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(msg);
                    }
                } catch (JSONException e) {
                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                }
            }
        });
    }

    /**
     * In registration mode, goes straight to profile entry. Otherwise, fetches the user info with
     * the stored cookie and passes the isshop value on.
     */
    private void systemTypeGet(String USERID) {
        if (isReg) {
            completeUserInfo(USERID);
        } else {

        Map<String, String> params = new LinkedHashMap<String, String>();

        OkHttpUtils.get().url("http://app.example/index.php?controller=theapi&action=userinfo").tag(this)
                .params(params).addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    org.json.JSONObject obj = new org.json.JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        // optString returns an empty string for a missing key, so a missing or
                        // empty flag counts as a failed login.
                        String token = obj.getJSONObject("data").optString("isshop");
                        if (token == null) token = "";
                        if (TextUtils.isEmpty(token)) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                            return;
                        }
                        // Stores the flag before navigating, so it is saved by the time the main
                        // screen opens.
                        MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(token);// 1 商家
                        com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(InputCodeFragment.this.getResources().getString(R.string.login_success));
                        loginSuccessJumpMain( token);
                    } else {
                        com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                    }
                } catch (JSONException e) {
                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                }
            }
        });
        }
    }

    /**
     * Pushes a new profile-entry fragment created with no arguments.
     */
    private void completeUserInfo(String USERID) {
        start(new UserBaseInfoNickAgeFragment());
    }

    /**
     * @description: 登录成功跳转主页
     */
    private void loginSuccessJumpMain(String token) {
        // A flag of "1" opens MainActivity_g; any other value opens MainActivity.
        Intent intent = new Intent(getActivity(), token.equals("1") ? MainActivity_g.class : MainActivity.class);
        intent.putExtra("caller", "login");
        // setFlags replaces any existing flags, and the later calls add to them. NEW_TASK combined
        // with CLEAR_TASK drops the existing back stack, so the user cannot navigate back to the
        // login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }


}
