/*
 * Collects nickname, age and invitation code at sign-up, then registers the account and logs in
 * through four chained requests. start reads sex, mobile, code and password from the arguments and
 * wires the next, random-nickname and age views. next runs reg, which shows LoadDialog and calls
 * add_user; each success branch then starts the next step: byUseridGetCookie saves a live token,
 * completeUserInfo posts a profile string read from shared preferences, systemTypeGet saves
 * isshop, and loginSuccessJumpMain replaces the task. The loading dialog is dismissed on every
 * failure branch before completeUserInfo and after completeUserInfo gets a response.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LoadDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

public class UserBaseInfoNickAgeFragment extends BaseFragmentV2 {
    /**
     * View fields assigned by UserBaseInfoNickAgeFragment_ViewBinding; they must stay non-private
     * for that class to set them.
     */
    @BindView(R.id.vNext)
    TextView vNext;
    @BindView(R.id.vBrithday)
    TextView vBrithday;
    @BindView(R.id.vRandomNick)
    TextView vRandomNick;
    @BindView(R.id.vNickName)
    EditText vNickName;
    @BindView(R.id.vInitCode)
    EditText vInitCode;

    /**
     * Sent to the server as a code: the value "男" becomes "1" and any other string, including "1"
     * itself or this default, becomes "2".
     */
    private String sex = "2";
    private String mobile;
    private String mobile_code;
    private String password;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_base_info_nick_age;
    }


    public static UserBaseInfoNickAgeFragment newInstance(String sex,
                                                          String mobile,
                                                          String mobile_code,
                                                          String pwd) {
        UserBaseInfoNickAgeFragment userManFragment = new UserBaseInfoNickAgeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        bundle.putString("mobile", mobile);
        bundle.putString("mobile_code", mobile_code);
        bundle.putString("password", pwd);
        userManFragment.setArguments(bundle);
        return userManFragment;
    }

    @Override
    public void start() {
        // The default "1" applies when the key is missing or holds null, and by the rule above it
        // is then sent as "2".
        sex = getArguments().getString("sex", "1");
        mobile = getArguments().getString("mobile");
        mobile_code = getArguments().getString("mobile_code");
        password = getArguments().getString("password");

        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first so it does not cover the loading dialog or toasts
                // that reg can show.
                hideSoftInput();
                reg();
            }
        });

        vRandomNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomNickName();
            }
        });

        vBrithday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                // Builds labels "18岁" to "99岁", 82 entries, so list index i stands for age 18 + i.
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 18; i < 100; i++) {
                    strings.add(i + "岁");
                }
                showAgeDialog(strings);
            }
        });
    }

    /**
     * Asks the server for a generated nickname for the current sex code and writes the response's
     * data string into vNickName, replacing whatever the user typed.
     */
    private void randomNickName() {
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=getname_get")
                .addParams("sex", sex.equals("男") ? "1" : "2")
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("aaaa", response);
                        String data = JSONObject.parseObject(response).getString("data");
                        vNickName.setText(data);
                    }
                });

    }

    /**
     * Shows a single-column picker over the given labels and writes the chosen label into
     * vBrithday. setSelectOptions(18) preselects index 18, which with the list built in start is
     * "36岁" (18 + 18). When options is null no picker data is set, but the dialog is still shown.
     */
    private void showAgeDialog(List<String> options) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String resultStr1 = options.get(options1);
                vBrithday.setText(resultStr1);
            }
        })
                .setSubCalSize(16)
                .setSubmitColor(Color.parseColor("#ee605ceb"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ee605ceb"))//取消按钮文字颜色
                .setTextColorCenter(Color.BLACK)
                .setSelectOptions(18)
                .build();
        if (options != null) {
            pvOptions.setPicker(options);
        }
        pvOptions.show();
    }


    /**
     * Creates the account with the typed nickname and invitation code, an empty head_ico and the
     * password from the arguments. The LoadDialog shown here stays up through the chain and is
     * dismissed by a failure branch or by completeUserInfo's response.
     */
    private void reg() {
        LoadDialog.show(getContext());
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=theapi&action=add_user")
                .addParams("sex", sex.equals("男") ? "1" + "" : "2" + "")
                .addParams("true_name", vNickName.getText().toString())
                .addParams("Invitation_code", vInitCode.getText().toString())//邀请码
                .addParams("head_ico", "")
                .addParams("mobile", mobile)
                .addParams("password", password)
                .addParams("mobile_code", mobile_code)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the base callback runs first, then the dialog is
                        // closed.
                        super.onError(call, e, id);
                        e.printStackTrace();
                        LoadDialog.dismiss(getContext());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(response);
                        String return_message = JSONObject.parseObject(response).getString("return_code");
                        if ("success".equals(return_message)) {
                            // data.id is saved as the user id before byUseridGetCookie, because
                            // completeUserInfo reads it back from preferences.
                            String userId = JSONObject.parseObject(response).getJSONObject("data").getString("id");
                            MyApplication.getInstance().getBaseSharePreference().saveUserId(userId);
                            byUseridGetCookie(userId);
                        } else {
                            ToastUtils.showShort(JSONObject.parseObject(response).getString("return_message"));
                            LoadDialog.dismiss(getContext());
                        }
                    }
                });
    }

    /**
     * Same token exchange as at head-image sign-up, but success continues to completeUserInfo, and
     * every failure branch also closes the loading dialog.
     */
    private void byUseridGetCookie(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", userId);
        Method.mapAddLiveToken(hashMap);
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=user_log2")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        LoadDialog.dismiss(getContext());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            org.json.JSONObject obj = new org.json.JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // A missing data or token field throws JSONException and ends in
                                // the catch below.
                                String token = obj.getJSONObject("data").getString("token");
                                MyApplication.getInstance().getBaseSharePreference().saveLiveToken(token);
                                completeUserInfo(userId);
                            } else {
                                String data = obj.getString("data");
                                if (TextUtils.isEmpty(data))
                                    data = "登录失败";
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(data);
                                LoadDialog.dismiss(getContext());
                            }
                        } catch (JSONException e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                            LoadDialog.dismiss(getContext());
                        }
                    }
                });
    }

    /**
     * Posts the profile string cached in shared preferences to ymextendup, with id "2" and the
     * user id read back from preferences rather than the parameter. The dialog is dismissed after
     * any response, so systemTypeGet runs without it; a non-success code shows the server's data
     * text and stops the chain.
     */
    private void completeUserInfo(String userId) {
        String s = MyApplication.getInstance().getBaseSharePreference().getUserInfoParams();
        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=ymapi&action=ymextendup")
                .addParams("userid", MyApplication.getInstance().getBaseSharePreference().readUserId())
                .addParams("id", "2")
                .addParams("str", s)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (JSONObject.parseObject(response).getString("return_code").equals("success")) {
                            systemTypeGet(MyApplication.getInstance().getBaseSharePreference().readUserId());
                        } else {
                            ToastUtils.showShort(JSONObject.parseObject(response).getString("data"));
                        }
                        LoadDialog.dismiss(getContext());
                    }
                });


    }


    /**
     * Reads the user record with only the cached Cookie header. Unlike at head-image sign-up it
     * saves only isshop before navigating. Catching Exception also covers a response without a
     * data object, where getJSONObject gives null and the next call throws.
     */
    private void systemTypeGet(String userId) {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=userinfo")
                .tag(this)
                .params(params)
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
                            JSONObject obj = JSONObject.parseObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // fastjson's getString returns null for a missing key, which the
                                // check below turns into an empty string and a login-failed toast.
                                String isshop = obj.getJSONObject("data").getString("isshop");

                                if (isshop == null) {
                                    isshop = "";
                                }
                                if (TextUtils.isEmpty(isshop)) {
                                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                                    return;
                                }
                                MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(UserBaseInfoNickAgeFragment.this.getResources().getString(R.string.login_success));
                                loginSuccessJumpMain(isshop);
                            } else {
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                            }
                        } catch (Exception e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }

    /**
     * isshop "1" opens MainActivity_g and any other value MainActivity; NEW_TASK with CLEAR_TASK
     * and CLEAR_TOP empties the current task so back cannot reach the sign-up screens, and the
     * host activity is finished too.
     */
    private void loginSuccessJumpMain(String isshop) {
        Intent it = new Intent(getActivity(), isshop.equals("1") ? MainActivity_g.class : MainActivity.class);
        it.putExtra("caller", "login");
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        getActivity().finish();
    }


}
