/*
 * Collects a profile photo as the final sign-up step, then creates the account and logs it in
 * through three chained requests. start copies the sign-up values from the arguments Bundle and
 * wires two views: tapping the head image opens a chooser whose callback uploads the picked file
 * and keeps the returned URL in img, and tapping next runs reg. reg calls add_user; its success
 * callback runs byUseridGetCookie, which saves a live token and runs systemTypeGet, which caches
 * the user record and hands isshop to loginSuccessJumpMain. Each request starts only from the
 * previous one's success branch, so the user id and token are stored before the next step reads
 * shared preferences.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveUserheadiconChoiceActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

public class UserBaseInfoHeadImageFragment extends BaseFragmentV2 {


    /**
     * Sign-up values copied from the arguments in start and sent as-is to add_user; none is
     * checked for null or emptiness here.
     */
    private String sex;
    private String true_name;
    private String Invitation_code;
    private String birthday;
    private String mobile;
    private String mobile_code;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_base_info_head_image;
    }

    /**
     * Stores each value in the arguments Bundle under its own parameter name, which is the key
     * start reads back; arguments also survive the fragment being recreated by the system.
     */
    public static UserBaseInfoHeadImageFragment newInstance(String sex,
                                                            String true_name,
                                                            String Invitation_code,
                                                            String birthday,
                                                            String head_ico,
                                                            String mobile,
                                                            String mobile_code) {
        UserBaseInfoHeadImageFragment userManFragment = new UserBaseInfoHeadImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        bundle.putString("true_name", true_name);
        bundle.putString("Invitation_code", Invitation_code);
        bundle.putString("birthday", birthday);
        bundle.putString("head_ico", head_ico);
        bundle.putString("mobile", mobile);
        bundle.putString("mobile_code", mobile_code);

        userManFragment.setArguments(bundle);
        return userManFragment;
    }

    @Override
    public void start() {
        // getArguments() is only non-null when the fragment was built with newInstance or given
        // arguments some other way.
        Bundle bundle = getArguments();
        sex = bundle.getString("sex");
        true_name = bundle.getString("true_name");
        // The two-argument getString returns the default when the key is absent or holds null, so
        // newInstance(..., null, ...) for the invitation code sends Invitation_code=1.
        Invitation_code = bundle.getString("Invitation_code", "1");
        birthday = bundle.getString("birthday");
        mobile = bundle.getString("mobile");
        mobile_code = bundle.getString("mobile_code");

        vHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reg();
            }
        });
    }

    /**
     * URL of the uploaded head image; it stays null until an upload_img response carries data.img,
     * and reg will not register while it is null.
     */
    private String img = null;

    private void reg() {
        // Registration requires a finished upload; the toast asks the user to upload a head image
        // and no request is made.
        if (img == null) {
            ToastUtils.showShort("请上传头像");
            return;
        }

        // All fields travel as query parameters; head_ico carries the uploaded URL in img, not the
        // head_ico argument.
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=theapi&action=add_user")
                .addParams("sex", sex)
                .addParams("true_name", true_name)
                .addParams("Invitation_code", Invitation_code)
                .addParams("birthday", birthday)
                .addParams("head_ico", img)
                .addParams("mobile", mobile)
                .addParams("mobile_code", mobile_code)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(response);
                        // The variable holds return_code; only the exact string "success" counts,
                        // and then data.id is the new user id, saved before the token request that
                        // needs it.
                        String return_message = JSONObject.parseObject(response).getString("return_code");
                        if ("success".equals(return_message)) {
                            String userId = JSONObject.parseObject(response).getJSONObject("data").getString("id");
                            MyApplication.getInstance().getBaseSharePreference().saveUserId(userId);
                            byUseridGetCookie(userId);
                        } else {
                            // On any other code the server's return_message is shown and the chain
                            // stops here.
                            ToastUtils.showShort(JSONObject.parseObject(response).getString("return_message"));
                        }
                    }
                });
    }

    /**
     * Exchanges the new user id for a live token: user_id plus whatever Method.mapAddLiveToken
     * puts in the map is sent, and tag(this) lets the request be cancelled by this fragment as
     * tag. A network error or unparsable body shows the generic login-error toast; a non-success
     * code shows the server's data text, or the login-failed text when data is empty.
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
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            org.json.JSONObject obj = new org.json.JSONObject(response);
                            // org.json getString throws JSONException when return_code, data or
                            // token is missing, which lands in the catch below.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String token = obj.getJSONObject("data").getString("token");
                                // The token is saved before systemTypeGet so that later requests
                                // can read it from shared preferences.
                                MyApplication.getInstance().getBaseSharePreference().saveLiveToken(token);
                                systemTypeGet(userId);
                            } else {
                                String data = obj.getString("data");
                                if (TextUtils.isEmpty(data))
                                    data = "登录失败";
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(data);
                            }
                        } catch (JSONException e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }

    /**
     * Fetches the logged-in user's record; no query parameters are sent, and the request is
     * identified only by the Cookie header read from shared preferences at the moment it is built.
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
                            org.json.JSONObject obj = new org.json.JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // optString returns an empty string when isshop is absent, so a
                                // record without it falls into the empty check below, shows login
                                // failed and never navigates.
                                String isshop = obj.getJSONObject("data").optString("isshop");
                                if (isshop == null) {
                                    isshop = "";
                                }
                                if (TextUtils.isEmpty(isshop)) {
                                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                                    return;
                                }
                                // isshop is saved before navigation because loginSuccessJumpMain
                                // picks the target activity from the same value.
                                MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                // The whole raw response is kept under key "login" in a private
                                // preferences file also named "login", besides the parsed fields
                                // saved below.
                                SharedPreferences shared_login = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
                                shared_login.edit().putString("login", response).apply();

                                // The data object is mapped to LoginBean and its fields overwrite
                                // the cached user id, mobile, name, avatar and sex; the + ""
                                // concatenation turns the password into a String, and a null
                                // becomes the text "null".
                                LoginBean bean = FastJsonUtils.parseObject(obj.getString("data"), LoginBean.class);
                                MyApplication.getInstance().getBaseSharePreference().saveUserId(bean.getUser_id());
                                MyApplication.getInstance().getBaseSharePreference().saveUsername(bean.getMobile());
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(bean.getTrue_name());
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(bean.getHead_ico());
                                MyApplication.getInstance().getBaseSharePreference().saveUserSex(bean.getSex());
                                MyApplication.getInstance().getBaseSharePreference().savePassword(bean.getPassword() + "");
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(UserBaseInfoHeadImageFragment.this.getResources().getString(R.string.login_success));

                                loginSuccessJumpMain(isshop);
                            } else {
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                            }
                        } catch (JSONException e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }

    /**
     * isshop equal to "1" opens MainActivity_g and any other value opens MainActivity. setFlags
     * replaces all earlier flags with SINGLE_TOP, and the addFlags calls OR in the rest; NEW_TASK
     * with CLEAR_TASK empties the existing task, so back cannot return to the sign-up screens, and
     * the hosting activity is finished as well.
     */
    private void loginSuccessJumpMain(String isshop) {
        Intent it = new Intent(getActivity(), isshop.equals("1") ? MainActivity_g.class : MainActivity.class);
        it.putExtra("caller", "login");
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The keyboard is hidden before the activity is replaced.
        hideSoftInput();
        startActivity(it);
        getActivity().finish();
    }

    /**
     * Opens the image chooser and registers its result callback through a static setter on the
     * chooser class rather than the Intent. choiceErrListen does nothing, so cancelling leaves img
     * as it was.
     */
    private void showDialog() {
        Intent i = new Intent(getActivity(), LiveUserheadiconChoiceActivity.class);
        startActivity(i);
        LiveUserheadiconChoiceActivity.setChoiceListener(new LiveUserheadiconChoiceActivity.ChoiceListener() {
            @Override
            public void choiceOkListen(Uri[] localUris, String[] localPaths) {
                // toString on a String array logs its type and identity hash, not the paths.
                com.branelix.yimengzhilian.utils.LogUtils.e("aaa", localPaths.toString());
                // Only the first chosen path is uploaded; the callback expects at least one
                // element in localPaths.
                upload_img(localPaths[0]);
            }

            @Override
            public void choiceErrListen() {

            }
        });
    }

    /**
     * Uploads the local file as a multipart POST under form field "file". When the response has a
     * data object its img string becomes img and is shown in vHead through Glide; a response
     * without data returns early and leaves any earlier img in place, so a previous upload still
     * counts for reg.
     */
    private void upload_img(String url) {
        File file = new File(url);

        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=theapi&action=user_ico_upload2")
                .addFile("file", "file", file)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(response);
                        JSONObject data = JSONObject.parseObject(response).getJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        img = data.getString("img");
                        Glide.with(getContext()).load(img).into(vHead);
                    }
                });
    }

    /**
     * These fields are assigned by UserBaseInfoHeadImageFragment_ViewBinding and must stay
     * non-private so that class can set them.
     */
    @BindView(R.id.vHead)
    ImageView vHead;
    @BindView(R.id.vNext)
    TextView vNext;

}
