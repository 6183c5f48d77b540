/*
 * Runs a paged questionnaire that fills in either the user's own profile or, when the "isMarry"
 * extra is true, their partner criteria, with pages built from attribute definitions fetched from
 * the server. start reads the intent extras and the stored user id, sets up the title bar and
 * calls getTjInfo. Its response builds the pager adapter from model_attr, and generationParams
 * later reads the answers back from those same objects. Moving past the last page calls complete,
 * which either passes the answers to the registration flow or posts them: a saved profile opens
 * the criteria screen, and saved criteria may open a heart test. In criteria mode, skipping or
 * going back fetches the user's shop flag and restarts the main screen.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.branelix.component.common.activity.EmptyActivity;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activityv2.HeartTestActivity;
import com.branelix.yimengzhilian.adapterv2.EditUserInfoAdapter;
import com.branelix.yimengzhilian.base.BaseActivityV2;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.PropInfoEntity;
import com.branelix.yimengzhilian.utils.LoadDialog;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class EditUserInfoActivity extends BaseActivityV2 {

    @BindView(R.id.vActionBar)
    CommonTitleBar vActionBar;
    @BindView(R.id.vViewPager)
    ViewPager vViewPager;
    /**
     * Criteria mode when true, which means server id "1", a criteria title and a skip button.
     * Profile mode otherwise, with server id "2".
     */
    private boolean isMarry = false;
    /**
     * True when no user id is stored. complete then saves the answers locally instead of posting
     * them, and getTjInfo sends search=1.
     */
    private boolean isReg = false;
    private EditUserInfoAdapter editUserInfoAdapter;
    /**
     * Attribute list from the latest getTjInfo response, shared with the adapter. It stays null
     * until that response arrives, and generationParams returns null until then.
     */
    private List<PropInfoEntity.DataBean.ModelAttrBean> model_attr;
    /**
     * sex and phone come from intent extras and are passed on to the login or code-input screen
     * during registration.
     */
    private String sex;
    private String phone;

    @Override
    public void start() {
        String s = MyApplication.getInstance().getBaseSharePreference().readUserId();
        if (StringUtils.isEmpty(s))
            isReg = true;

        sex = getIntent().getStringExtra("sex");
        phone = getIntent().getStringExtra("phone");
        isMarry = getIntent().getBooleanExtra("isMarry", false);
        vActionBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title starts as the bare mode name. getTjInfo and onPageSelected later add a page
        // counter.
        s = isMarry ? "择偶条件" : "完善资料";
        vActionBar.getCenterTextView().setText(s + "");
        // By default the right button is hidden and runs complete. onPageSelected shows it only on
        // the last page.
        vActionBar.getRightTextView().setVisibility(View.GONE);
        vActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        // In criteria mode the button is shown as "跳过" from the start, and its complete listener
        // is replaced. onPageSelected only changes visibility, so in this mode the button always
        // skips.
        if (isMarry) {
            vActionBar.getRightTextView().setVisibility(View.VISIBLE);
            vActionBar.getRightTextView().setText("跳过");
            vActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    systemTypeGet(MyApplication.getInstance().getBaseSharePreference().readUserId());
                }
            });
        }

        vViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String s = isMarry ? "择偶条件" : "完善资料";
                // Example: on the second of five pages, position is 1 and the title becomes
                // "<mode>(2/5)". The button is visible only when position equals count − 1, which
                // is 4 here.
                vActionBar.getCenterTextView().setText(s + "(" + (position + 1) + "/" + vViewPager.getAdapter().getCount() + ")");
                if (position == vViewPager.getAdapter().getCount() - 1) {
                    vActionBar.getRightTextView().setVisibility(View.VISIBLE);
                } else {
                    vActionBar.getRightTextView().setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.i(state);
            }
        });
        // The pager has no adapter until this asynchronous request answers.
        getTjInfo();
    }

    private void complete() {
        // An unregistered user in profile mode gets the answers serialized to JSON and kept in
        // shared preferences instead of posted. With no phone extra, the user goes to
        // LoginActivity. Otherwise an SMS code is requested for that phone.
        if (isReg && !isMarry) {
            if (StringUtils.isEmpty(phone)) {
                HashMap<String, String> stringStringHashMap = generationParams();
                String s = JSONObject.toJSONString(stringStringHashMap);
                Intent intent = new Intent(this, LoginActivity.class);
                MyApplication.getInstance().getBaseSharePreference().saveUserInfoParams(s);
                intent.putExtra("sex", sex);
                intent.putExtra("isReg", true);
                startActivity(intent);
                return;
            } else {
                HashMap<String, String> stringStringHashMap = generationParams();
                String s = JSONObject.toJSONString(stringStringHashMap);
                MyApplication.getInstance().getBaseSharePreference().saveUserInfoParams(s);
                sendCode(phone, true);
                return;

            }

        }

        // The request body carries userid, id ("1" for criteria, "2" for profile) and str, which
        // holds the answers as a JSON string.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        String s = JSONObject.toJSONString(generationParams());
        stringStringHashMap.put("userid", MyApplication.getInstance().getBaseSharePreference().readUserId());
        stringStringHashMap.put("id", isMarry ? "1" : "2");
        stringStringHashMap.put("str", s);
        OkHttpUtils.post().url("http://test.example/index.php?controller=ymapi&action=ymextendup")
                .params(stringStringHashMap)
                .build().execute(new StrCallback() {
            @Override
            public void onResponse(String response, int id) {
                String s = JSONObject.parseObject(response).getString("return_code");
                if (s.equals("success")) {
                    // After criteria are saved, the heart test opens only when the stored XL state
                    // is "0". This screen closes either way.
                    if (isMarry) {
                        if (MyApplication.getInstance().getBaseSharePreference().readXLState().equals("0")) {
                            Intent i = new Intent(EditUserInfoActivity.this, HeartTestActivity.class);
                            EditUserInfoActivity.this.startActivity(i);
                        }

                        finish();
                    } else {
                        // After the profile is saved, a new instance opens in criteria mode, so
                        // the two questionnaires run one after the other.
                        Intent intent = new Intent(EditUserInfoActivity.this, EditUserInfoActivity.class);
                        intent.putExtra("isMarry", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // On failure, the server's "data" field is shown as the toast text.
                    ToastUtils.showShort(JSONObject.parseObject(response).getString("data"));
                }
            }
        });
    }

    /**
     * Maps each attribute's field name to its current selection. For example, fields "a" and "b"
     * with selections "1" and "2" give {"a":"1","b":"2"}, which complete serializes to JSON. If
     * two attributes share a field name, the later one wins because put overwrites.
     */
    public HashMap<String, String> generationParams() {
        if (model_attr == null) return null;
        HashMap<String, String> maps = new HashMap<>();
        for (int i = 0; i < model_attr.size(); i++) {
            maps.put(model_attr.get(i).getField_name(), model_attr.get(i).getCurrentSelect());
        }

        return maps;
    }

    /**
     * Asks for this mode's attribute definitions ("id" is 1 for criteria, 2 for profile; "search"
     * is 1 when unregistered). The response replaces model_attr and installs a new adapter built
     * from it.
     */
    public void getTjInfo() {
        OkHttpUtils.get().url("http://test.example/index.php?controller=ymapi&action=ymkz")
                .addParams("userid", MyApplication.getInstance().getBaseSharePreference().readUserId())
                .addParams("id", isMarry ? "1" : "2")
                .addParams("search", isReg ? "1" : "0")
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        PropInfoEntity propInfoEntity = JSONObject.parseObject(response, PropInfoEntity.class);
                        model_attr = propInfoEntity.getData().getModel_attr();
                        editUserInfoAdapter = new EditUserInfoAdapter(getSupportFragmentManager(), model_attr, isMarry);
                        vViewPager.setAdapter(editUserInfoAdapter);
                        String s = isMarry ? "择偶条件" : "完善资料";
                        // The first counter uses model_attr.size() + 1 as the total, so 4
                        // attributes show "(1/5)".
                        vActionBar.getCenterTextView().setText(s + "(1/" + (model_attr.size() + 1) + ")");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    public void setPagePosition(int pagePosition) {
        vViewPager.setCurrentItem(pagePosition);
    }

    /**
     * Moves forward one page, or submits through complete when already on the last index. With 5
     * pages, index 4 submits and indexes 0 to 3 advance. This needs the adapter to be set.
     */
    public void addPage() {
        int currentItem = vViewPager.getCurrentItem();
        if (currentItem == vViewPager.getAdapter().getCount() - 1) {
            complete();
        } else vViewPager.setCurrentItem(currentItem + 1);

    }

    private void systemTypeGet(final String userId) {

        Map<String, String> params = new LinkedHashMap<>();

        // Sends the stored cookie with an empty parameter map. The request is tagged with this
        // activity.
        OkHttpUtils.get().url("http://test.example/index.php?controller=theapi&action=userinfo")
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

                            String status = obj.getString("return_code");
                            // Only a "success" code with a non-empty "isshop" in data counts as
                            // logged in. A missing "isshop" is treated as empty, and a malformed
                            // response lands in the catch below.
                            if (TextUtils.equals(status, "success")) { // 成功
                                obj = obj.getJSONObject("data");
                                String isshop = obj.getString("isshop");
                                if (isshop == null) {
                                    isshop = "";
                                }
                                if (TextUtils.isEmpty(isshop)) {  // 成功无结果

                                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");

                                } else {  // 成功有结果
                                    // The stored shop flag is what decides which main screen opens
                                    // next.
                                    MyApplication.getInstance().getBaseSharePreference().saveSystemTypeIsShop(isshop);
                                    com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast(getResources().getString(R.string.login_success));
                                    loginSuccessJumpMain(isshop);
                                }
                            } else { // 失败
                                com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录失败");
                            }
                        } catch (Exception e) {
                            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("登录异常");
                        }
                    }
                });
    }

    private void loginSuccessJumpMain(String isshop) {
        // "1" selects MainActivity_g, and any other value selects MainActivity.
        Intent mainIntent = new Intent(EditUserInfoActivity.this, isshop.equals("1") ? MainActivity_g.class : MainActivity.class);
        mainIntent.putExtra("caller", "login");
        // setFlags replaces all flags before the additions. NEW_TASK with CLEAR_TASK leaves the
        // main screen alone in a fresh task, so Back cannot return here.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        EditUserInfoActivity.this.startActivity(mainIntent);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (isMarry) {
            systemTypeGet(MyApplication.getInstance().getBaseSharePreference().readUserId());
        }
    }

    private void sendCode(String mobile, boolean isReg) {
        // Without READ_SMS permission, no code is sent. A toast explains why and the permission is
        // requested, and the user has to trigger complete again.
        if (PermissionUtil.permissionWhetherAllowed(this, Manifest.permission.READ_SMS)) {
            // The dialog shown here is dismissed in the response handler after the success check.
            LoadDialog.show(this);
            OkHttpUtils.get()
                    .url("http://test.example/index.php?controller=simple&action=_sendMobileCode")
                    .addParams("mobile", mobile)
                    .build()
                    .execute(new StrCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            // The server's message is toasted whether or not the code was sent.
                            // Only "success" moves on to code entry.
                            ToastUtils.showShort(jsonObject.getString("return_message"));
                            if (jsonObject.getString("return_code").equals("success")) {
                                checkSuccess(mobile, isReg);
                            }
                            LoadDialog.dismiss(EditUserInfoActivity.this);
                        }
                    });
        } else {
            com.branelix.yimengzhilian.utils.toast.ToastUtils.showShortToast("为了您的方便，需要获取短信权限");
            PermissionUtil.req(this, Manifest.permission.READ_SMS);
        }
    }

    /**
     * Opens the code-input route with the phone, registration flag and sex. smsEmploy is 1 for
     * registration and 3 otherwise.
     */
    public void checkSuccess(@NotNull String phone, boolean isReg) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putBoolean("isReg", isReg);
        bundle.putInt("smsEmploy", isReg ? 1 : 3);
        bundle.putString("sex", sex);
        EmptyActivity.statrUI(this, "/login/input_code", bundle);
    }
}
