/*
 * Opening screen of the test: it shows the stored avatar, starts HeartTestFragment when the start
 * view is tapped and lets the user skip. Skip and the back key both run systemTypeGet. That method
 * reads the user's isshop flag with the stored cookie and, on success, restarts the task at one of
 * two main activities through loginSuccessJumpMain.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseFragmentV2;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 心里测试的主界面
 */

public class HeartTestHomeFragment extends BaseFragmentV2 {

    @BindView(R.id.vActionBar)
    CommonTitleBar vActionBar;
    @BindView(R.id.vHead)
    ImageView vHead;
    @BindView(R.id.vName)
    TextView vName;
    @BindView(R.id.vStart)
    TextView vStart;

    @Override
    public void start() {
        vActionBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Unlike HeartTestFragment, the skip action is visible here from the start.
        vActionBar.getRightTextView().setText("跳过");
        vActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                systemTypeGet(MyApplication.getInstance().getBaseSharePreference().readUserId());
            }
        });
        vStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands a new HeartTestFragment to the inherited start(...), opening the test from
                // this screen.
                start(new HeartTestFragment());
            }
        });

        // Avatar path from preferences, drawn as a circle by Glide's circle-crop transform.
        Glide.with(this)
                .load(MyApplication.getInstance().getBaseSharePreference().readAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(vHead);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_heart_test_home;
    }


    /**
     * Same lookup as HeartTestFragment.systemTypeGet. Success with a non-empty isshop saves the
     * flag and leaves for the main screen. A non-success code or empty isshop shows the failure
     * toast, and network errors or parse exceptions show the error toast.
     */
    private void systemTypeGet(String userId) {
        final Map<String, String> params = new LinkedHashMap<>();
        String url = "https://api.quiz-host.example/index.php?controller=theapi&action=userinfo";
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .params(params)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast("登录异常");
                    }

                    @Override
                    public void onResponse(String strData, int i) {
                        try {

                            JSONObject jsonObject = JSONObject.parseObject(strData);
                            // A missing return_code compares unequal without throwing.
                            if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {

                                JSONObject data = jsonObject.getJSONObject("data");
                                String isshop = data.getString("isshop");

                                // Null and empty isshop are both treated as failure below.
                                if (isshop == null) {
                                    isshop = "";
                                }

                                if (TextUtils.isEmpty(isshop)) {
                                    ToastUtils.showShortToast("登录失败");
                                    return;
                                }


                                MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                ToastUtils.showShortToast(getResources().getString(R.string.login_success));

                                loginSuccessJumpMain(isshop);

                            } else {
                                ToastUtils.showShortToast("登录失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }

    /**
     * 跳转到主页面
     */
    private void loginSuccessJumpMain(String isshop) {
        // Example: isshop "1" opens MainActivity_g, and "0" opens MainActivity.
        Intent i = new Intent(getActivity(), isshop.equals("1") ? MainActivity_g.class : MainActivity.class);
        i.putExtra("caller", "login");
        // setFlags replaces all flags, so it comes first; the added flags then make the target the
        // sole activity of a fresh task.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Fires the lookup without waiting; the superclass's back handling runs immediately.
        systemTypeGet(MyApplication.getInstance().getBaseSharePreference().readUserId());
        return super.onBackPressedSupport();
    }
}
