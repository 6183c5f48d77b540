/*
 * Screen showing the user's invitations under two tabs: one shows pending and earned commission
 * totals above a reward list, the other a pull-to-refresh, paged friend list. onCreate binds the
 * views, then initView wires the title bar, tabs and list, and fires two GET requests: getData for
 * the friend list and myCommission for the totals. The refresh, load-more and response callbacks
 * share the page counter. They also switch the swipe gesture and the adapter's load-more off while
 * a fetch is pending and back on when it answers. The title bar's right text sends a withdrawal
 * request and toasts the server's reply.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.InvitemingxiFriendmingxiAdapter;
import com.branelix.yimengzhilian.adapter.InvitemingxiInviterewardAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.InvitemingxiFriendmingxiListBean;
import com.branelix.yimengzhilian.bean.MyCommissionBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 邀请明细
 */
public class MyInviteDetailedActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_inviteRewardBottomModule)
    View ll_inviteRewardBottomModule;
    @BindView(R.id.textview_tab1)
    TextView textview_tab1;
    @BindView(R.id.textview_tab2)
    TextView textview_tab2;
    @BindView(R.id.textview_onTheWay_money)
    TextView textview_onTheWay_money;
    @BindView(R.id.textview_earned_money)
    TextView textview_earned_money;
    @BindView(R.id.rv_inviteReward)
    RecyclerView rv_inviteReward;

    /**
     * Friend-list adapter, created in initView; the refresh and load-more callbacks dereference
     * it, so they depend on initView having run.
     */
    private InvitemingxiFriendmingxiAdapter adapter;
    private Context context;
    private VaryViewHelper helper;
    /**
     * 1-based page number of the friend list: incremented on load-more, reset to 1 on refresh,
     * decremented when a response brings no rows.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences every bound view.
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("我的邀请明细");
        titleBar.leftBack(this);
        titleBar.setRightText("提现");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyToBank();
            }
        });

        textview_tab1.setOnClickListener(this);
        textview_tab2.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Switches off the swipe gesture and load-more, empties the list and resets page
                // before refetching; the response callbacks switch both back on. Passing -2 skips
                // the full-screen loading view.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitemingxiFriendmingxiAdapter();
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        initHeadView();

        // 请求
        page = 1;
        // -1 marks the first load, which shows VaryViewHelper's loading view over the list.
        getData(-1);

        // 请求
        myCommission();

    }

    private void moneyToBank() {
        // Sends the stored login cookie as a header, whereas getData identifies the user with a
        // user_id parameter instead.
        OkHttpUtils.get().url("http://test.example/index.php?controller=ucenter&action=recommend_withdraw_act")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast("提现失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.e("moneyToBank =============",response);
                            // Reads msg from the reply as a Gson JsonObject; a missing msg or a
                            // non-JSON body throws, and the catch shows a generic toast instead.
                            String msg = new Gson().fromJson(response, JsonObject.class).get("msg").getAsString();
                            ToastUtils.showShortToast(msg);
                        }catch (Exception e){
                            e.printStackTrace();
                            showToast("请求异常");
                        }
                    }
                });
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite_detailed;
    }

    @Override
    public void onClick(View v) {
        // Only the two tab views register this listener; each maps to a tab index for
        // tabClickResponse.
        switch (v.getId()){
            case R.id.textview_tab1: {
                tabClickResponse(0);
            } break;

            case R.id.textview_tab2: {
                tabClickResponse(1);
            } break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 loaded rows counts as a single short page, so load-more ends without a
        // request: 7 rows ends it, while 10 rows advance page to 2 and fetch. The swipe gesture
        // stays off until a fetch callback switches it back on.
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * isFirst is -1 for the initial load or a retry, which shows the loading view, and -2 for
     * refresh and load-more.
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> params = new HashMap<>();
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        params.put("user_id", userId);
        LogUtils.e("MyInviteDetailedActivity", "getData.userId="+userId);
        OkHttpUtils.get().url("http://test.example/index.php?controller=theapi&action=invite_list")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error view's retry reuses the first-load path, so the loading view
                        // reappears; the spinner, swipe gesture and load-more are reset as well,
                        // so a pull also retries.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        helper.showDataView();
                        LogUtils.e("MyInviteDetailedActivity", "getData.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a return_code of success is read as data; otherwise the
                            // server's message is toasted. A JSONException from a missing field is
                            // only logged, and the cleanup below still runs.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<InvitemingxiFriendmingxiListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), InvitemingxiFriendmingxiListBean.class);

                                if (page > 1) {
                                    objList = null;
                                }

                                if (null != objList && 0 < objList.size()) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty result rolls page back: a refresh at page 1 with no
                                    // rows leaves page 0 and skips loadMoreEnd, while an empty
                                    // load-more at page 2 returns page to 1 and ends load-more.
                                    page--;
                                    if (0 != page) {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs after both success and a JSON parse failure, so neither leaves the
                        // swipe gesture or load-more switched off.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initHeadView() {

    }

    /**
     * Index 0 highlights tab1 and shows the reward summary module while hiding the friend list;
     * index 1 does the reverse. Backgrounds take resource ids, whereas text colours need resolved
     * colour ints.
     */
    private void tabClickResponse(int tabCheckitemIndex) {
        int checkTabBgcolor = R.color.color_2A2A32;
        int nocheckTabBgcolor = R.color.white;
        int chekcTabTextColor = getResources().getColor(R.color.white);
        int nochekcTabTextColor = getResources().getColor(R.color.color_616161);

        textview_tab1.setBackgroundResource(tabCheckitemIndex == 0 ? checkTabBgcolor : nocheckTabBgcolor);
        textview_tab2.setBackgroundResource(tabCheckitemIndex == 1 ? checkTabBgcolor : nocheckTabBgcolor);
        textview_tab1.setTextColor(tabCheckitemIndex == 0 ? chekcTabTextColor : nochekcTabTextColor);
        textview_tab2.setTextColor(tabCheckitemIndex == 1 ? chekcTabTextColor : nochekcTabTextColor);

        if(tabCheckitemIndex == 0) {
            ll_inviteRewardBottomModule.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            ll_inviteRewardBottomModule.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 我的推广
     */
    private void myCommission() {
        // Sends an empty parameter map and adds no cookie header.
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get().url("http://test.example/index.php?controller=ucenter&action=recommend_commission")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyInviteDetailedActivity", "myCommission.response="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // Parses the same body a second time, with Gson into
                                // MyCommissionBean, once the return code is success.
                                MyCommissionBean bean = new Gson().fromJson(response,MyCommissionBean.class);

                                String apply_amount = bean.getData().getGetOrderCommissionTotal().getPending_amount();
                                String finish_amount = bean.getData().getGetOrderCommissionTotal().getFinish_amount();
                                // A null or empty amount shows as --元 rather than a bare unit.
                                if(TextUtils.isEmpty(apply_amount)) {
                                    apply_amount = "--";
                                }
                                if(TextUtils.isEmpty(finish_amount)) {
                                    finish_amount = "--";
                                }
                                textview_onTheWay_money.setText(apply_amount+"元");
                                textview_earned_money.setText(finish_amount+"元");

                                createInviteRewardRv(bean.getData().getCommissionList());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void createInviteRewardRv(List<MyCommissionBean.DataBean.CommissionListBean> commissionListBeans) {
        // A null list becomes an empty one, so an adapter is still installed; each call replaces
        // the layout manager and adapter with new ones.
        List<MyCommissionBean.DataBean.CommissionListBean> datas = commissionListBeans == null ? (new ArrayList<>()) : commissionListBeans;

        rv_inviteReward.setLayoutManager(new LinearLayoutManager(this));
        InvitemingxiInviterewardAdapter adapter = new InvitemingxiInviterewardAdapter();
        adapter.addData(datas);
        rv_inviteReward.setAdapter(adapter);
    }
}
