/*
 * Shows a paged list of shop revenue records fetched from a remote endpoint, with pull-to-refresh
 * and scroll-to-load-more. onCreate binds the views and calls initData, which wires the adapter
 * and listeners and then requests page 1. The refresh, load-more and retry handlers all lead into
 * getData, which posts the current page number and appends the results to the adapter. The page
 * field is shared state: callers advance or reset it before calling getData, and the response
 * handler rolls it back when a page brings nothing or fails. While a request runs, swipe refresh
 * is disabled so it cannot overlap a load-more.
 */
package com.branelix.yimengzhilian.activity.shop;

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
import com.branelix.yimengzhilian.adapter.shop.ShopProfitRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.ShopProfitListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.recyclerView.RecyclerSpace;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreProfitActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * One-based page number sent with each request. It is decremented again after an empty or
     * failed page, so the next load-more asks for the same page.
     */
    private int page;
    private ShopProfitRvAdapter mAdapter;
    /**
     * Switches the swipe layout between the loading, data, empty and error states.
     */
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        // This layout must contain the title_bar, RecyclerView and SwipeRefreshLayout ids that the
        // view bindings look up.
        return R.layout.activity_black_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, which uses all three bound views.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("店铺收益");
        initData();
    }
    @Override
    public void onClick(View v) {
    }
    private void initData() {
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mAdapter = new ShopProfitRvAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //refresh
                mSwipeRefreshLayout.setEnabled(false);
                // Load-more is turned off during a refresh so the two cannot request pages at
                // once; the response or error handler turns it back on.
                mAdapter.setEnableLoadMore(false);
                // Clearing the list and resetting page to 1 makes the refresh reload from the
                // first page instead of appending.
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                // Passing -2 skips the full-screen loading view, since the refresh spinner already
                // shows progress.
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 5dp white gap between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(UIUtils.dp2px(5), getResources().getColor(R.color.white)));
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.getData().clear();
        page = 1;
        // Passing -1 marks the first load, so the loading view covers the list until the response
        // arrives.
        getData(-1);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded items is taken to mean the first page was not full, so no further
        // page is requested; for example, with 7 items the footer goes straight to the no-more
        // state.
        if (mAdapter.getData().size() < 10) {
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // The page is advanced before the request, and the response handler undoes this if
            // that page turns out empty or fails.
            page++;
            getData(-2);
        }
    }

    /**
     * An isFirst value of -1 shows the loading view before posting; any other value, such as -2,
     * posts without it.
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        OkHttpUtils
                .post()
                .url("http://api.example/index.php?controller=shopapi&action=getShopOrderRevenue")
                .tag(this)
                .params(S_RequestParams.getData(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Retry from the error view sends the request again for the current page
                        // value, without the loading view.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-2);
                            }
                        });
                        // A network failure also ends any refresh spinner and restores both
                        // refresh and load-more so the user can try again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============", response);
                        // The data view is shown before parsing so the loading view is dismissed
                        // whatever the outcome; later branches may replace it with the empty or
                        // error view.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only an error_code of "0" is treated as success; any other code
                            // shows the server's message.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                ShopProfitListBean bean = FastJsonUtils.parseObject(obj.getString("data"),
                                        ShopProfitListBean.class);
                                List<ShopProfitListBean.ListBean> objList = bean.getList();
                                // A non-empty list is appended to the rows already shown, and the
                                // load-more footer returns to idle.
                                if (objList!=null && objList.size() > 0) {
                                    helper.showDataView();
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty list rolls the page back. On the first load the
                                    // page goes from 1 to 0, which selects the empty view; on page
                                    // 3 it goes back to 2 and the footer shows the end of the
                                    // list.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The empty view's retry resets to page 1 with an
                                                // empty list, then loads again with the loading
                                                // view.
                                                page = 1;
                                                mAdapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("message"));
                                // On a server error, only a load-more (page above 1) is rolled
                                // back and marked failed; a first-page error leaves just the
                                // toast.
                                if (page > 1) {
                                    page--;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed response during load-more rolls back the page and marks
                            // the footer failed. On the first page it shows the error view
                            // instead, with a retry that restarts from page 1.
                            if (page > 1) {
                                page--;
                                mAdapter.loadMoreFail();
                            } else {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 1;
                                        mAdapter.getData().clear();
                                        getData(-1);
                                    }
                                });
                            }
                        }
                        // Every parsed outcome ends by stopping the refresh spinner and
                        // re-enabling refresh and load-more, undoing the disabling done before the
                        // request.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        mAdapter.setEnableLoadMore(true);
                    }
                });
    }
}
