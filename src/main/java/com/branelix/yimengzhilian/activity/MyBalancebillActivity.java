/*
 * Loads a list of MyBalancebillListBean items from one GET endpoint into a RecyclerView inside a
 * SwipeRefreshLayout, with pull-to-refresh and load-more. onCreate binds the views, then initView
 * builds the adapter and starts the first load. Refresh and load-more both call back into getData,
 * whose callback adds rows, ends paging, or shows the empty or error view. The page field is
 * shared by all these paths: it is moved up before a load-more request and back down when a
 * response brings no rows. While a refresh or load-more request runs, both gestures are switched
 * off, and each response path turns them back on.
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
import com.branelix.yimengzhilian.adapter.MyBanlancebillAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyBalancebillListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBalancebillActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private VaryViewHelper helper;
    private MyBanlancebillAdapter adapter;
    /**
     * A 1-based page counter. The empty-result branch in getData decrements it, so a value of 0
     * means the first page itself came back empty.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which uses titleBar, mSwipeRefreshLayout and
        // mRecyclerView.
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("账单");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        // The listener uses adapter, which is only assigned further down. This works because the
        // listener runs on a user pull, after initView has finished.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more are disabled so that neither can start a second request
                // while this one runs; getData's callbacks turn both back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                // The backing list is cleared and the view notified before page 1 is fetched
                // again. Passing -2 skips the full loading view, because the refresh spinner
                // already shows progress.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBanlancebillAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        initHeadView();
        page = 1;
        // Passing -1 makes getData show the loading view for this first load.
        getData(-1);
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_balancebill;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded rows is taken to mean there is no further page. For example, 7 rows
        // ends load-more at once and re-enables refresh, while 12 rows moves page to 2 and
        // requests again.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private void getData(int i) {
        // Only the first load and the error-view retry pass -1 and get the loading view. Refresh
        // and load-more pass -2.
        if (-1 == i)
            helper.showLoadingView();
        // params stays empty, so the page field is never sent with this request.
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=aclog_list")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry calls getData(-1) again without resetting page.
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
                        // The data view is shown first on every response. The branches below may
                        // then replace it with the empty view.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            String returnCode = obj.getString("return_code");
                            if (TextUtils.equals(returnCode, "success")) {
                                List<MyBalancebillListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), MyBalancebillListBean.class);
                                // Any list that arrives while page is above 1 is dropped. After
                                // load-more moves page to 2, the list is nulled here, the else
                                // branch takes page back to 1 and calls loadMoreEnd. As a result,
                                // only first-page rows are ever added.
                                if (page > 1) {
                                    objList = null;
                                }
                                if (objList != null && objList.size() > 0) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    page--;
                                    // page reaches 0 only when page 1 itself returned nothing, so
                                    // the whole screen shows the empty view. An empty later page
                                    // only ends load-more.
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // This early return skips the re-enabling below, so refresh and
                                // load-more are restored here before returning.
                                if (obj.has("data") && obj.get("data") != null && obj.getString("data").contains("无")) {
                                    showToast("暂无数据");
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mSwipeRefreshLayout.setEnabled(true);
                                    adapter.setEnableLoadMore(true);
                                    return;
                                }
                                showToast("请求失败");
                            }
                        } catch (JSONException e) {
                            // A parse failure shows a toast and then still falls through to the
                            // re-enabling steps below.
                            showToast("请求异常");
                            e.printStackTrace();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initHeadView() {
    }
}
