/*
 * Shows one tab of the home live-room list: a paged, pull-to-refresh RecyclerView whose rows come
 * from the live_zstatus endpoint, with a z_status chosen by tabCheckItemIndex. initView wires the
 * refresh listener, adapter and header, then starts the first load. getData requests one page and
 * onLoadMoreRequested advances page, while the response callback steps page back when a request
 * yields nothing or fails. For tab 0, a header holding a second list of followed rooms is filled
 * by getFollowLiveListData. Tapping a row checks login and the room's fields, then opens
 * LiveTestActivity with the room's ids as extras.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveTestActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.adapter.ShopmallHomeGuessloveAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveLiveListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more listener: the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class HomeChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView_child)
    RecyclerView mRecyclerView_child;
    @BindView(R.id.mSwipe_refresh_layout_child)
    SwipeRefreshLayout mSwipeRefreshLayout_child;
    /**
     * Spacer that getData shows only when tab 3's two-column grid is on screen and hides for every
     * other tab.
     */
    @BindView(R.id.v_yuleLivelistSeizeseat_child)
    View v_yuleLivelistSeizeseat_child;
    private ShopmallHomeGuessloveAdapter adapter;
    private VaryViewHelper helper;

    /**
     * Page number last requested. It is set to 1 on every reset and raised before each load-more
     * request. It is lowered again when that page comes back empty or failed, so it can reach 0 if
     * the first page is empty.
     */
    private int page;
    /**
     * Header inflated by initHeadView. It is attached above the list on the first page of every
     * tab except 3, where it is removed.
     */
    View headView = null;
    View ll_followTabpageTop;
    TextView tv_followDescribe;
    RecyclerView rv_followLive;

    /**
     * Selects the tab's z_status: 0 is recommends plus the followed-rooms header, 1 recommend, 2
     * voice, 3 is_yule shown as a grid, and 4 hot. Any other value sends an empty z_status.
     */
    private int tabCheckItemIndex = 0;

    public HomeChildFragment() {
    }

    /**
     * Stores the tab index in a field; the no-argument constructor leaves it at 0.
     */
    @SuppressLint("ValidFragment")
    public HomeChildFragment(int tabCheckItemIndex) {
        this.tabCheckItemIndex = tabCheckItemIndex;
    }

    public static HomeChildFragment newInstance(int tabCheckItemIndex) {
        HomeChildFragment instance = new HomeChildFragment(tabCheckItemIndex);
        return instance;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {
        super.initView();

        // The helper switches the refresh layout between its loading, error and content views.
        helper = new VaryViewHelper(mSwipeRefreshLayout_child);

        mSwipeRefreshLayout_child.setColorSchemeResources(R.color.background_main);
        // A pull empties the list and reloads page 1. Refresh and load-more stay disabled until
        // getData's callback turns them back on, so a load-more cannot start while the reload
        // runs.
        mSwipeRefreshLayout_child.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新不可用
                mSwipeRefreshLayout_child.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();

                // -2 reloads behind the current content instead of showing the loading screen.
                getData(-2);

                // Only tab 0 shows the followed-rooms header, so only tab 0 refetches that list.
                if (tabCheckItemIndex == 0) {
                    getFollowLiveListData();
                }
            }
        });

        mRecyclerView_child.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopmallHomeGuessloveAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView_child);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView_child.setAdapter(adapter);
        // Must run before tabClickHandle below, which reads ll_followTabpageTop from the inflated
        // header.
        initHeadView();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A user with no stored user id is sent to login before any of the room checks.
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                    return;
                }

                LiveLiveListBean liveLiveListBean = adapter.getData().get(i);

                String status = adapter.getData().get(i).getStatus();
                // A missing status becomes an empty string, so the equals check below rejects the
                // row instead of throwing.
                if (TextUtils.isEmpty(status)) status = "";

                if (!status.equals("1")) {
                    showToast("该直播间未开播");
                    return;
                }

                String anchorUserId = adapter.getData().get(i).getUser_id();
                if (TextUtils.isEmpty(anchorUserId)) {
                    showToast("直播间相关信息不存在无法进入");
                    return;
                }

                String is_type = adapter.getData().get(i).getIs_type();
                if (TextUtils.isEmpty(is_type)) {
                    showToast("直播间相关信息不存在无法进入");
                    return;
                }

                // A user cannot enter their own room: an anchor id equal to the stored user id is
                // refused.
                if (anchorUserId.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    showToast("不可以观看自己的直播间");
                    return;
                }

                String live_id = adapter.getData().get(i).getId();
                if (TextUtils.isEmpty(live_id)) {
                    showToast("直播间相关信息不存在无法进入");
                    return;
                }

                String is_yule = adapter.getData().get(i).getIs_yule();
                if (TextUtils.isEmpty(is_yule)) is_yule = "";

                Intent intent = new Intent(getActivity(), LiveTestActivity.class);
                // An is_type of "0" opens the room as video; any other non-empty value opens it as
                // voice. roomId and anchorUserId both carry the anchor's user id.
                intent.putExtra("isVoice", !is_type.equals("0"));
                intent.putExtra("roomId", anchorUserId);
                intent.putExtra("live_id", live_id);
                intent.putExtra("anchorUserId", anchorUserId);
                intent.putExtra("targetUserId", liveLiveListBean.getUser_id());
                intent.putExtra("isPush", adapter.getData().get(i).isPushStream());
                intent.putExtra("roleCode", 1);
                // The isYule extra is added only when is_yule is "1" and is left out otherwise.
                if (is_yule.equals("1")) {
                    intent.putExtra("isYule", true);
                }

                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {

                }
            }
        });

        // Tab 0 loads page 1 with the full-screen loading view and also loads the followed list.
        // Other tabs go through tabClickHandle, which resets paging and loads without the loading
        // view.
        if (tabCheckItemIndex == 0) {
            page = 1;
            getData(-1);

            getFollowLiveListData();
        } else {
            tabClickHandle(tabCheckItemIndex);
        }
    }

    /**
     * 初始化 头部布局
     */
    private void initHeadView() {
        headView = View.inflate(getActivity(), R.layout.fragment_home_headview, null);
        ll_followTabpageTop = headView.findViewById(R.id.ll_followTabpageTop);
        tv_followDescribe = (TextView) headView.findViewById(R.id.tv_followDescribe);
        rv_followLive = (RecyclerView) headView.findViewById(R.id.rv_followLive);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout_child.setEnabled(false);
        // The check uses the total item count, so only a first page under 10 rows ends paging
        // here. For example, 7 rows ends paging at once, while 10 rows requests page 2. From then
        // on, paging stops only when a page comes back empty.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout_child.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * isFirst -1首次进来加载stateView -2 不是首次进来
     */
    private void getData(int isFirst) {
        // Any value other than -1 behaves like -2.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> map = new HashMap<>();

        // params
        map.put("siteid", "1");
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

        // An unknown tab index falls through with an empty z_status.
        String z_status = "";
        if (tabCheckItemIndex == 0) {
            z_status = "recommends";
        } else if (tabCheckItemIndex == 1) {
            z_status = "recommend";
        } else if (tabCheckItemIndex == 2) {
            z_status = "voice";
        } else if (tabCheckItemIndex == 3) {
            z_status = "is_yule";
        } else if (tabCheckItemIndex == 4) {
            z_status = "hot";
        }
        map.put("z_status", z_status);
        map.put("page", page + "");

        // Adds the live token to the same parameter map before the request is sent.
        Method.mapAddLiveToken(map);

        OkHttpUtils
                .get()
                .url("https://api.example/index.php?controller=live&action=live_zstatus")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error view's retry reloads the current page number without the
                        // loading screen. page is not changed on error.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-2);
                            }
                        });
                        if (null != mSwipeRefreshLayout_child) {
                            mSwipeRefreshLayout_child.setRefreshing(false);
                            mSwipeRefreshLayout_child.setEnabled(true);
                        }

                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("===首页===", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                List<LiveLiveListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), LiveLiveListBean.class);

                                if (null != objList && objList.size() > 0) {
                                    // Layout and header are set only on the first page, so later
                                    // pages are appended without rebuilding the list.
                                    if (page <= 1) {
                                        if (tabCheckItemIndex == 3) {
                                            v_yuleLivelistSeizeseat_child.setVisibility(View.VISIBLE);
                                            // Tab 3 shows a two-column grid and has no header.
                                            mRecyclerView_child.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                            adapter.setListDoubleList(true);
                                            // getParent() is null when the header was never
                                            // attached. The exception that follows is swallowed,
                                            // along with any exception from removeHeaderView.
                                            try {
                                                ((ViewGroup) headView.getParent()).removeView(headView);
                                                adapter.removeHeaderView(headView);
                                            } catch (Exception ex) {
                                            }
                                        } else {
                                            v_yuleLivelistSeizeseat_child.setVisibility(View.GONE);
                                            mRecyclerView_child.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            adapter.setListDoubleList(false);

                                            try {
                                                // Places the header at position 0, and falls back to
                                                // addHeaderView if that call throws.
                                                adapter.setHeaderView(headView, 0);
                                            } catch (Exception ex) {
                                                adapter.addHeaderView(headView);
                                            }
                                        }


                                    }

                                    helper.showDataView();

                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. If page 1 is empty, page
                                    // becomes 0 and the empty list is shown. If page 3 is empty,
                                    // page becomes 2 and load-more is ended.
                                    page--;
                                    if (page == 0) {
                                        helper.showDataView();
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A non-success code steps back one page when page is above 1, so
                                // the next load-more asks for the same page again. For example, if
                                // page 3 fails, page is left at 2 and the next request is page 3
                                // again.
                                if (page > 1) page--;
                                helper.showDataView();
                                adapter.loadMoreFail();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (page > 1) page--;
                            helper.showDataView();
                            adapter.loadMoreFail();
                        }

                        // Runs after every parsed or failed response, ending the spinner and
                        // re-allowing refresh and load-more.
                        if (null != mSwipeRefreshLayout_child) {
                            mSwipeRefreshLayout_child.setRefreshing(false);
                            mSwipeRefreshLayout_child.setEnabled(true);
                        }

                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void tabClickHandle(int checkIndex) {

        // The followed-rooms section of the header is visible only on tab 0, and tab 4 rows get
        // the adapter's middle label.
        ll_followTabpageTop.setVisibility(checkIndex == 0 ? View.VISIBLE : View.GONE);
        adapter.setHaveMiddleLabel(checkIndex == 4);

        //刷新不可用
        mSwipeRefreshLayout_child.setEnabled(false);
        // Same reset as a pull-to-refresh: clear the rows, return to page 1 and load without the
        // loading view.
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();

        getData(-2);

        if (checkIndex == 0) {
            getFollowLiveListData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载：关注
     */
    private void getFollowLiveListData() {
        HashMap<String, String> map = new HashMap<>();
        // params
        map.put("siteid", "1");
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        // A z_status of "0" asks the same endpoint for the followed rooms instead of a tab's list.
        map.put("z_status", "0");

        Method.mapAddLiveToken(map);

        OkHttpUtils
                .get()
                .url("https://api.example/index.php?controller=live&action=live_zstatus")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, and the header keeps whatever it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The result is dropped unless this fragment is tab 0, the only tab whose
                        // header shows the followed list.
                        if (tabCheckItemIndex != 0) {
                            return;
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<LiveLiveListBean> dataBeans = FastJsonUtils.getObjectsList(obj.getString("data"), LiveLiveListBean.class);
                                // A null parse result counts as empty, which shows the description
                                // text in place of rows.
                                if (dataBeans == null) dataBeans = new ArrayList<>();

                                if (dataBeans.size() == 0) {
                                    tv_followDescribe.setVisibility(View.VISIBLE);
                                } else {
                                    tv_followDescribe.setVisibility(View.GONE);
                                }

                                rv_followLive.setLayoutManager(new LinearLayoutManager(getActivity()));
                                // A new adapter is built on each load, replacing the previous one
                                // along with its click listener.
                                final ShopmallHomeGuessloveAdapter guessloveAdapter = new ShopmallHomeGuessloveAdapter();
                                guessloveAdapter.addData(dataBeans);
                                rv_followLive.setAdapter(guessloveAdapter);

                                guessloveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                                            startActivity(LoginActivity.class);
                                            return;
                                        }

                                        String status = guessloveAdapter.getData().get(i).getStatus();
                                        if (TextUtils.isEmpty(status)) status = "";

                                        if (!status.equals("1")) {
                                            showToast("该直播间未开播");
                                            return;
                                        }

                                        String anchorUserId = guessloveAdapter.getData().get(i).getUser_id();
                                        if (TextUtils.isEmpty(anchorUserId)) {
                                            showToast("直播间相关信息不存在无法进入");
                                            return;
                                        }

                                        String is_type = guessloveAdapter.getData().get(i).getIs_type();
                                        if (TextUtils.isEmpty(is_type)) {
                                            showToast("直播间相关信息不存在无法进入");
                                            return;
                                        }

                                        if (anchorUserId.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                                            showToast("不可以观看自己的直播间");
                                            return;
                                        }

                                        String live_id = guessloveAdapter.getData().get(i).getId();
                                        if (TextUtils.isEmpty(live_id)) {
                                            showToast("直播间相关信息不存在无法进入");
                                            return;
                                        }

                                        String is_yule = guessloveAdapter.getData().get(i).getIs_yule();
                                        if (TextUtils.isEmpty(is_yule)) is_yule = "";

                                        // Unlike the main list's click handler, this one sends no
                                        // targetUserId or isPush extras.
                                        Intent intent = new Intent(getActivity(), LiveTestActivity.class);
                                        intent.putExtra("isVoice", !is_type.equals("0"));
                                        intent.putExtra("roomId", anchorUserId);
                                        intent.putExtra("live_id", live_id);
                                        intent.putExtra("anchorUserId", anchorUserId);
                                        intent.putExtra("roleCode", 1);
                                        if (is_yule.equals("1")) {
                                            intent.putExtra("isYule", true);
                                        }

                                        startActivity(intent);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
