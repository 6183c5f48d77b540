/*
 * Shows a refreshable list of viewpoint entries for the user whose id arrives in the
 * "targetUserId" intent extra. onCreate binds views and reads the extra, then wires the swipe
 * layout, adapter and load-more listener, and issues the first GET. Pull-to-refresh and load-more
 * both set the shared page counter and reuse getData. The swipe gesture and adapter load-more are
 * turned off while a request is pending. Both the error and the response callbacks turn them back
 * on.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveUserViewpointAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveUserViewpointListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserViewpointListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private VaryViewHelper helper;
    private LiveUserViewpointAdapter adapter;
    /**
     * A 1-based page counter shared by refresh, load-more and the response handler. The handler
     * decrements it when a request returns nothing, so a value of 0 means the first page came back
     * empty.
     */
    private int page = 1;
    /**
     * Read once from the intent in initData and sent as user_id on every request. It stays null if
     * the extra is missing.
     */
    private String targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // initData must run before initView, because initView ends with a getData call that sends
        // targetUserId.
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("心灵视界");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // The helper swaps the swipe layout's content between the loading, error, empty and data
        // views used in getData.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gesture and load-more stay off until getData's callback turns them back on.
                // The list is cleared and the counter reset to 1 so the reload starts fresh.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // Passing -2 skips the full-screen loading view, since the swipe spinner already
                // shows progress.
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveUserViewpointAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        initHeadView();

        page = 1;
        // The first load passes -1, so getData covers the list with the loading view.
        getData(-1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_userviewpoint_list;
    }

    private void initData() {
        targetUserId = getIntent().getStringExtra("targetUserId");
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 rows loaded, the list is treated as complete and no request is made.
        // For example, 7 rows ends load-more at once, while 10 or more advances page to 2 and
        // fetches again.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * isFirst is only compared with -1. That value shows the loading view and any other value
     * skips it.
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", targetUserId);
        params.put("status", "1");
        // Adds the live token entries to the same map before it becomes the query string.
        Method.mapAddLiveToken(params);
        GetBuilder params1 = OkHttpUtils.get()
                .url("http://api.example/index.php?controller=viewpoint&action=query_viewpoint")
                .tag(this)
                .params(params);
        params1.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry from the error view always passes -1, so it reloads behind
                                // the loading view using the current page value.
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown before parsing, so the empty view set further
                        // down replaces it when needed.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                List<LiveUserViewpointListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), LiveUserViewpointListBean.class);

                                if (page > 1) {
                                    objList = null;
                                }
                                if (objList == null || objList.size() <= 0) {
                                    // An empty list undoes the page advance. From page 1 it drops
                                    // to 0 and shows the empty view; from page 3 it returns to 2
                                    // and only ends load-more.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Any return_code other than "success" shows the empty view,
                                // whatever the page.
                                helper.showEmptyView(null);
                            }
                        } catch (JSONException e) {
                            showToast("请求异常");
                            e.printStackTrace();
                        }
                        // Runs after success, empty and parse failure alike, and restores the
                        // controls turned off before the request.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initHeadView() {
    }
}
