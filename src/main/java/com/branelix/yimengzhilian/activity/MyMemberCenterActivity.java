/*
 * Shows the membership screen: the user's name and avatar, whether they hold a membership and
 * until when, and a list of membership groups with an open button that leads to
 * MyMembercenterPayActivity. onCreate binds the views and requests the user profile once. Every
 * onResume requests the user's current group and then, after 0 ms the first time and 1000 ms on
 * later resumes, the group list. The two answers may arrive in either order, so they share
 * membersDataList_user, which stays empty until the group answer succeeds, and the
 * groupListWaitingForUser flag, which makes the list request repeat after a late group answer. A
 * failed profile request sends the user to LoginActivity after two seconds.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MembercenterMemberzuAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyMembercenterMembersListBean;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type My member center activity.
 */
public class MyMemberCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The Context.
     */
    private Context context;
    /**
     * The Title bar.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * The Textview user name.
     */
    @BindView(R.id.textview_userName)
    TextView textview_userName;
    /**
     * The Textview open.
     */
    @BindView(R.id.textview_open)
    View textview_open;

    /**
     * The Textview user name bottom text.
     */
    @BindView(R.id.textview_userNameBottomText)
    TextView textview_userNameBottomText;

    /**
     * The Textview immediately open sellprice.
     */
    @BindView(R.id.textview_immediatelyOpenSellprice)
    TextView textview_immediatelyOpenSellprice;

    /**
     * The Textview immediately open originalprice.
     */
    @BindView(R.id.textview_immediatelyOpenOriginalprice)
    TextView textview_immediatelyOpenOriginalprice;

    /**
     * The Rv member group.
     */
    @BindView(R.id.rv_memberGroup)
    RecyclerView rv_memberGroup;

    /**
     * The Textview member group rv bottom text.
     */
    @BindView(R.id.textview_memberGroupRvBottomText)
    TextView textview_memberGroupRvBottomText;
    /**
     * Filled by Glide from the profile's head_ico only when that URL is non-empty; otherwise it
     * keeps whatever the layout shows.
     */
    @BindView(R.id.iv_userHeadicon)
    ImageView iv_userHeadicon;
    /**
     * Greeting text, switched by getUserCurrentMemberinfo between the non-member and member
     * wording.
     */
    @BindView(R.id.tv_dearUsers)
    TextView tv_dearUsers;
    /**
     * Label inside the open button, set from the first group's computed sell price and its
     * rewritten period.
     */
    @BindView(R.id.textview_open_text)
    TextView textview_open_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("VIP会员首页");
        titleBar.leftBack(this);
        initView();
    }

    /**
     * Disables scrolling on the group list's layout manager, starts the one-time profile request
     * and makes the status bar transparent; the group data itself is loaded from onResume, not
     * here.
     */
    private void initView() {
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(context);
        noScrollLinearLayoutManager.setScrollEnabled(false);
        rv_memberGroup.setLayoutManager(noScrollLinearLayoutManager);

        //获取用户信息
        getUserInfo();
        newlayoutAloneInit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_member_center;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * Post net request template method.
     */
    private void postNetRequestTemplateMethod() {
        OkHttpUtils
                .post()
                .url("")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.getString("xx");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the profile once per screen creation. A network error, a return_code other than
     * success, bad JSON or any other exception while parsing all show the same toast and schedule
     * the jump to login. A successful response whose data is null changes nothing on screen.
     */
    private void getUserInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=userinfo")//
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("登录失效请重新登录");
                        loginInvalidDelayedJumpLogin();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyFragment", "getUserInfo.response=" + response);
                        try {
                            JSONObject jso = new JSONObject(response);
                            // return_code is checked with org.json first, and only then is the
                            // whole body mapped with Gson into MyUserInfoBean.
                            if (TextUtils.equals("success", jso.getString("return_code"))) {
                                MyUserInfoBean userInfoBean = new Gson().fromJson(response, MyUserInfoBean.class);
                                MyUserInfoBean.DataBean data = userInfoBean.getData();
                                if (data != null) {
                                    //用户名
                                    String true_name = data.getTrue_name();
                                    if (TextUtils.isEmpty(true_name)) {
                                        true_name = "";
                                    }
                                    textview_userName.setText(true_name);

                                    //头像
                                    String head_ico = data.getHead_ico();
                                    if (TextUtils.isEmpty(head_ico)) {
                                        head_ico = "";
                                    }
                                    //头像的网址是可以用的
                                    if (!TextUtils.isEmpty(head_ico)) {
                                        Glide.with(context).load(head_ico).into(iv_userHeadicon);
                                    }
                                }
                            } else {
                                showToast("登录失效请重新登录");
                                loginInvalidDelayedJumpLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("登录失效请重新登录");
                            loginInvalidDelayedJumpLogin();
                        } catch (Exception e) {
                            showToast("登录失效请重新登录");
                            loginInvalidDelayedJumpLogin();
                        }
                    }
                });
    }

    /**
     * Waits 2000 ms on a new Handler, then opens LoginActivity and finishes this activity so it
     * leaves the back stack. Each call posts its own jump, and nothing here cancels one already
     * posted.
     */
    private void loginInvalidDelayedJumpLogin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000L);

    }

    /**
     * Counts onResume calls for the life of this activity instance; only the first call gets a
     * zero delay for the group list request.
     */
    private int onResumeExenum = 0;

    @Override
    protected void onResume() {
        super.onResume();
        onResumeExenum++;
        // The user's group is requested before the list is scheduled, but the two callbacks can
        // still complete in either order, and memberGroupListGet handles the case where the list
        // arrives first.
        getUserCurrentMemberinfo();

        long delayMillis = 0L;
        // Example: on the first resume the counter is 1 and the list request is posted with 0 ms;
        // after returning from the pay screen the counter is 2 and it is posted with 1000 ms. On
        // these later resumes membersDataList_user still holds the previous group answer, so a
        // list that arrives first is checked against that older data.
        if (onResumeExenum <= 1) {
            delayMillis = 0L;
        } else {
            delayMillis = 1000L;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                memberGroupListGet();
            }
        }, delayMillis);
    }

    /**
     * 会员组列表获取
     * --需要用到rv_memberGroup
     */
    private void memberGroupListGet() {
        // Each successful call builds a fresh adapter from the response and replaces the previous
        // one on rv_memberGroup. Only the first entry drives the open button and its label; other
        // entries are reached only by tapping rows, which goes through
        // appMemberGroupItemClickResponse.
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=user_group_list")//
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    // Network errors are ignored, so the list and the open button keep whatever
                    // the last successful call left.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyMemberCenterActivity", "memberGroupListGet.response=" + response);
                        try {
                            JSONObject jso = new JSONObject(response);
                            if (TextUtils.equals("success", jso.getString("return_code"))) {
                                MyMembercenterMembersListBean bean = new Gson().fromJson(response, MyMembercenterMembersListBean.class);
                                List<MyMembercenterMembersListBean.DataBean> membersDataList_app = bean.getData();
                                // A missing data array is treated as an empty list: an empty
                                // adapter is still installed, but the first-entry pricing below is
                                // skipped.
                                if (membersDataList_app == null) {
                                    membersDataList_app = new ArrayList<>();
                                }
                                MembercenterMemberzuAdapter membercenterMemberzuAdapter = new MembercenterMemberzuAdapter();
                                membercenterMemberzuAdapter.addData(membersDataList_app);
                                rv_memberGroup.setAdapter(membercenterMemberzuAdapter);
                                // The open button is hidden first and shown again further down
                                // only when the user's group is known and has no id; a member, or
                                // a user whose group answer has not arrived, sees it hidden.
                                textview_open.setVisibility(View.GONE);
                                // The list passed to addData is captured for click handling, where
                                // its isCheck flags are rewritten before notifyDataSetChanged.
                                final List<MyMembercenterMembersListBean.DataBean> finalMembersDataList_app = membersDataList_app;
                                membercenterMemberzuAdapter.setOnItemClickListener(new MembercenterMemberzuAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClickResponse(int position, String sell_price) {
                                        appMemberGroupItemClickResponse(position, sell_price, membercenterMemberzuAdapter, finalMembersDataList_app);
                                    }
                                });
                                if (membersDataList_app.size() > 0) {
                                    String group_id_app = membersDataList_app.get(0).getId();
                                    String discount_app = membersDataList_app.get(0).getDiscount();
                                    String time_app = membersDataList_app.get(0).getTime();
                                    String price_app = membersDataList_app.get(0).getPrice();

                                    String discount = discount_app;
                                    String time = time_app;
                                    String originalprice = price_app;

                                    // A missing discount becomes an empty string and a missing
                                    // price becomes "-"; either one makes Double.valueOf throw
                                    // below, which leaves sellprice as "-".
                                    if (TextUtils.isEmpty(discount)) {
                                        discount = "";
                                    }
                                    if (TextUtils.isEmpty(time)) {
                                        time = "";
                                    }

                                    if (TextUtils.isEmpty(originalprice)) {
                                        originalprice = "-";
                                    }
                                    // sellprice is discount / 100 times price. Example: discount
                                    // 50 and price 200 give 0.5 * 200 = 100.0, stored as the
                                    // string "100.0"; if either value is missing or not a number
                                    // the exception is swallowed and "-" remains.
                                    String sellprice = "-";
                                    try {
                                        sellprice = "" + ((Double.valueOf(discount) / 100d) * Double.valueOf(originalprice));
                                    } catch (Exception e) {

                                    }


                                    // The order of replacements matters: spaces are removed before
                                    // the "1年" and "年1day" patterns can match. Example: "1 year +
                                    // 1 day" becomes "1 年 + 1 day", then "1年1day", then "年1day",
                                    // then "年"; "6 month" becomes "6month" and then "6月".
                                    time = time.replace("year", "年").replace("+", "").replace(" ", "").replace("1年", "年").replace("年1day","年").replace("month", "月");

                                    // Builds the label as the currency sign, the sell price, a
                                    // slash and the period, e.g. price "100.0" and period "年" give
                                    // "立即开通￥100.0/年".
                                    String activateNowText = "立即开通￥" + sellprice + "/" + time;
                                    textview_open_text.setText(activateNowText);
                                    // Empty means myGroup has not answered yet, so the whole list
                                    // request is sent again once a successful myGroup response
                                    // arrives. That response always leaves at least one entry.
                                    if (membersDataList_user.size() == 0) {
                                        groupListWaitingForUser = true;
                                    } else {
                                        // The first user entry decides. An empty id means no
                                        // current membership, so the open button is shown and
                                        // wired to pay for the first listed group; a non-empty id
                                        // leaves it hidden.
                                        String group_id_userCheck = membersDataList_user.get(0).getId();
                                        if (TextUtils.isEmpty(group_id_userCheck)) {
                                            textview_open.setVisibility(View.VISIBLE);
                                            final String finalSellprice = sellprice;
                                            textview_open.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // group_id_app and finalSellprice come from this
                                                    // response and are checked at click time; a "-"
                                                    // price means the price could not be computed.
                                                    if (TextUtils.isEmpty(group_id_app)) {
                                                        showToast("相关数据获取异常,无法执行");
                                                        return;
                                                    }
                                                    if (finalSellprice.equals("-")) {
                                                        showToast("相关数据获取异常,无法执行");
                                                    } else {
                                                        Intent intent = new Intent(context, MyMembercenterPayActivity.class);
                                                        // finalSellprice is the string form of a double
                                                        // whenever it is not "-", so parseDouble here gets
                                                        // back the computed value.
                                                        intent.putExtra("money", Double.parseDouble(finalSellprice));
                                                        intent.putExtra("group_id", group_id_app);
                                                        intent.putExtra("isXufei", false);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 会员组无布局参数
     *
     * @param membersDataList_app
     */
    private void appMemberGroupUiNoRvCreate(List<MyMembercenterMembersListBean.DataBean> membersDataList_app) {
    }

    /**
     * 有布局:根据点击情况变更业务数据
     *
     * @param position                  position当前点击的Item position
     * @param membercenterMemberzuAdapter membercenterMemberzuAdapter
     * @param finalMembersDataList_app  finalMembersDataList_app
     */
    private void appMemberGroupItemClickResponse(int position, String sell_price, MembercenterMemberzuAdapter membercenterMemberzuAdapter, List<MyMembercenterMembersListBean.DataBean> finalMembersDataList_app) {
        //选中情况:
        for (int i = 0; i < finalMembersDataList_app.size(); i++) {
            // Exactly one row ends up with isCheck 1: all rows are cleared, then the tapped
            // position is set, and notifyDataSetChanged redraws the list. position must be a valid
            // index into this list.
            finalMembersDataList_app.get(i).setIsCheck(0);
        }
        finalMembersDataList_app.get(position).setIsCheck(1);
        membercenterMemberzuAdapter.notifyDataSetChanged();

        //我的会员组信息
        Log.e("=========", membersDataList_user.size() + "size");
        if (membersDataList_user.size() == 0) {//如果我的会员组信息没有返回过来,返回过来以后会有更新
            textview_open.setVisibility(View.GONE);
            return;
        }

        String group_id = membersDataList_user.get(0).getId();
        String group_name = membersDataList_user.get(0).getGroup_name();
        String discount = membersDataList_user.get(0).getDiscount();
        String time = membersDataList_user.get(0).getTime();
        String originalprice = membersDataList_user.get(0).getPrice();
        String end_time = membersDataList_user.get(0).getEnd_time();

        if (TextUtils.isEmpty(group_name)) {
            group_name = "-";
        }
        if (TextUtils.isEmpty(discount)) {
            discount = "";
        }
        if (TextUtils.isEmpty(time)) {
            time = "";
        }

        if (TextUtils.isEmpty(originalprice)) {
            originalprice = "-";
        }


        if (TextUtils.isEmpty(end_time)) {
            end_time = "-";
        }


        // This is the id of the tapped group, not the user's; it is the id sent to the pay screen.
        String group_id_userCheck = finalMembersDataList_app.get(position).getId();


        // A user without a group id goes straight to the pay screen for the tapped group; a member
        // gets a toast instead. A sell_price of "-" is treated as still loading. Example: tapping
        // a row whose sell_price is "100.0" while the user's id is empty opens
        // MyMembercenterPayActivity with money 100.0 and that row's id.
        if (TextUtils.isEmpty(group_id)) {
            if (TextUtils.isEmpty(group_id_userCheck)) {
                showToast("相关数据获取异常,无法执行");
                return;
            }
            if (sell_price.equals("-")) {
                showToast("数据加载中");
                return;
            }
            double sell_price_double = Double.parseDouble(sell_price);
            Intent intent = new Intent(context, MyMembercenterPayActivity.class);
            intent.putExtra("money", sell_price_double);
            intent.putExtra("group_id", group_id_userCheck);
            intent.putExtra("isXufei", false);
            startActivity(intent);
        } else {
            showToast("您已经是会员 !");
        }


        // Reached only when none of the early returns fired. The open button's listener is
        // replaced, so later taps on it pay for the last tapped group instead of the first group
        // wired in memberGroupListGet; its visibility is not changed here.
        textview_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(group_id_userCheck)) {
                    showToast("相关数据获取异常,无法执行");
                    return;
                }
                if (sell_price.equals("-")) {
                    showToast("数据加载中");
                } else {
                    double sell_price_double = Double.parseDouble(sell_price);
                    Intent intent = new Intent(context, MyMembercenterPayActivity.class);
                    intent.putExtra("money", sell_price_double);
                    intent.putExtra("group_id", group_id_userCheck);
                    intent.putExtra("isXufei", false);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Result of the myGroup request. It starts empty and is reassigned on each successful answer,
     * which always leaves at least one entry, so index 0 can be read whenever the list is
     * non-empty.
     */
    private List<MyMembercenterMembersListBean.DataBean> membersDataList_user = new ArrayList<>();

    /**
     * Set when the group list answered before myGroup, so the list is requested again after it.
     */
    private boolean groupListWaitingForUser = false;

    /**
     * 获取用户所在组信息
     */
    private void getUserCurrentMemberinfo() {
        // Called on every resume. Network errors and unsuccessful return codes change nothing, so
        // the previous group data and texts remain.
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=myGroup")//
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyMemberCenterActivity", "getUserCurrentMemberinfo.response=" + response);
                        try {
                            JSONObject jso = new JSONObject(response);
                            if (TextUtils.equals("success", jso.getString("return_code"))) {
                                MyMembercenterMembersListBean bean = new Gson().fromJson(response, MyMembercenterMembersListBean.class);
                                membersDataList_user = bean.getData();
                                if (membersDataList_user == null) {
                                    membersDataList_user = new ArrayList<>();
                                }
                                // A blank DataBean is added so index 0 is always readable and the
                                // list is no longer empty, which tells the list response and row
                                // clicks that this answer has arrived.
                                if (membersDataList_user.size() == 0) {
                                    membersDataList_user.add(new MyMembercenterMembersListBean.DataBean());
                                }
                                // If the list answered first, it skipped wiring the open button,
                                // so it is requested again now. The flag is cleared before the
                                // call, and because the user list is no longer empty the repeated
                                // request cannot set it again.
                                if (groupListWaitingForUser) {
                                    groupListWaitingForUser = false;
                                    memberGroupListGet();
                                }
                                String group_id = membersDataList_user.get(0).getId();
                                String group_name = membersDataList_user.get(0).getGroup_name();
                                String discount = membersDataList_user.get(0).getDiscount();
                                String time = membersDataList_user.get(0).getTime();
                                String originalprice = membersDataList_user.get(0).getPrice();
                                String end_time = membersDataList_user.get(0).getEnd_time();

                                if (TextUtils.isEmpty(group_name)) {
                                    group_name = "-";
                                }
                                if (TextUtils.isEmpty(discount)) {
                                    discount = "";
                                }
                                if (TextUtils.isEmpty(time)) {
                                    time = "";
                                }

                                if (TextUtils.isEmpty(originalprice)) {
                                    originalprice = "-";
                                }

                                if (TextUtils.isEmpty(end_time)) {
                                    end_time = "--";
                                }

                                textview_userNameBottomText.setVisibility(View.VISIBLE);
                                // An empty group id marks a non-member. The status text, the hint
                                // under the group list and the greeting all switch between the two
                                // states here.
                                if (TextUtils.isEmpty(group_id)) {
                                    //未激活
                                    textview_userNameBottomText.setText("未激活");
                                    textview_memberGroupRvBottomText.setVisibility(View.VISIBLE);
                                    tv_dearUsers.setText("尊敬的伊梦用户");
                                } else {
                                    try {
                                        //只保留日期
                                        if (!end_time.equals("--")) {
                                            end_time = end_time.split(" ")[0];
                                        }
                                    } catch (Exception e) {

                                    }
                                    textview_userNameBottomText.setText(end_time + "到期");
                                    textview_memberGroupRvBottomText.setVisibility(View.GONE);
                                    tv_dearUsers.setText("尊敬的伊梦VIP用户");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 适配新旧版本,让上方状态栏为透明色
     */
    private void newlayoutAloneInit() {
        // After fullScreen, the same two layout flags are applied on every API level, so on API 19
        // and 20 the layout also extends under the translucent status bar. Any other system UI
        // visibility flags are replaced by exactly these two.
        fullScreen(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 状态栏透明,布局延伸到状态栏下
     *
     * @param activity the activity
     */
    private void fullScreen(Activity activity) {
        // Below API 19 nothing changes. From API 21 the window draws the status bar itself in a
        // transparent color, with content laid out beneath it. On API 19 and 20 the
        // translucent-status flag is OR-ed into the existing window flags, which keeps the ones
        // already set.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                //21表示5.0
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //19表示4.4
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }


}
