/*
 * Shows one page after another of shop orders for the order status passed in the "type" argument.
 * initData wires up pull-to-refresh, load-more, a tap on a row that opens the order details, and a
 * copy button, then loads page 1. getData posts the status and the shared page counter, then
 * appends whatever comes back. When a load-more request fails or returns nothing, the counter is
 * stepped back, so the next attempt asks for the same page again. A RefreshEvent whose message is
 * "order" reloads the list from page 1.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopOrderDetailsActivity;
import com.branelix.yimengzhilian.adapter.shop.ShopOrderRvAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.OrderListBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own adapter's load-more listener, so scrolling to the footer calls
 * onLoadMoreRequested, which advances page.
 */
public class ShopOrderListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.RefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Order filter sent with every request; it stays null when the fragment has no arguments
     * bundle.
     */
    private String status;
    /**
     * 1-based page number of the request in flight. It is raised before a load-more and lowered
     * again when that page fails or comes back empty, so it ends up on the last page that returned
     * rows.
     */
    private int page = 1;
    private VaryViewHelper helper;
    private ShopOrderRvAdapter mAdapter;

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.shop_fragment_goods_manage;
    }
    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("type");
        }
    }
    @Override
    protected void initData() {
        super.initData();

        // helper swaps helperLayout between the loading, empty, error and data views.
        helper = new VaryViewHelper(helperLayout);
        mAdapter = new ShopOrderRvAdapter();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more are both turned off so the two cannot run together. Each
                // getData callback turns them back on at its end.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                // The rows are cleared and page reset so that page 1 replaces the old list instead
                // of being appended to it.
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                // -2 skips the full-screen loading view, because the swipe spinner already shows
                // progress.
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setLoadMoreView(getLoadMoreView());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the footer
        // scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ShopOrderDetailsActivity.class);
                intent.putExtra("id",mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_copy:
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the tapped row's order number on the clipboard.
                        cm.setText(mAdapter.getData().get(position).getOrder_no());
                        showToast("已复制到剪切板！");
                        break;
                }
            }
        });

        // First load: empty list, page 1, and -1 so the loading view covers the screen.
        mAdapter.getData().clear();
        page = 1;
        getData(-1);
    }

    //获取订单列表
    private void getData(final int first) {
        // Only -1, used for a first load or an empty-view retry, shows the loading view. Refresh,
        // retry and load-more pass -2.
        if (-1 == first){
            helper.showLoadingView();
        }

        OkHttpUtils.post().url("https://api.example/index.php?controller=shopapi&action=getMyOrderList").params(S_RequestParams.shopOrderList(status,String.valueOf(page))).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(-2);
                    }
                });
                // A failed load-more steps the page back. Example: page 3 fails, page becomes 2,
                // and the next scroll raises it to 3 again, so the same page is retried.
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }

                // Turns load-more back on, since the refresh listener turned it off.
                mAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----数据----", response);
                // Hides the loading view before parsing, so it also goes away when the body holds
                // a server error.
                helper.showDataView();
                // 获取订单列表
                try {
                    JSONObject obj=new JSONObject(response);
                    // Success is the string "0" in error_code. Anything else shows the server's
                    // "message".
                    if (TextUtils.equals(obj.getString("error_code"),"0")){
                        List<OrderListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), OrderListBean.class);

                        if (objList != null && objList.size() > 0) {
                            helper.showDataView();
                            mAdapter.addData(objList);
                            mAdapter.loadMoreComplete();
                        } else {
                            // Empty page: undo the increment. Example: a first load at page 1
                            // becomes 0, is reset to 1 and shows the empty view. A load-more at
                            // page 3 becomes 2 and ends paging.
                            page --;
                            if (page <= 0){
                                page = 1;
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mAdapter.getData().clear();
                                        getData(-1);
                                    }
                                });
                            }
                            else {
                                // false keeps the "no more data" footer visible rather than hiding
                                // it.
                                mAdapter.loadMoreEnd(false);
                            }
                        }

                    }
                    else {
                        // A server-side error during load-more rolls back the page the same way a
                        // network failure does.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after every response, including unparsable ones, so the refresh spinner
                // always stops.
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                mAdapter.setEnableLoadMore(true);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Load-more runs only while the swipe layout is bound. Swipe is turned off so a refresh
        // cannot clear rows mid-request.
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setEnabled(false);
            // Checks the total row count, not the last page. Example: 7 orders means no request
            // and the end footer. 12 orders after two pages still asks for page 3.
            if (mAdapter.getData().size() < 10) {
                mAdapter.loadMoreEnd(false);
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                page++;
                getData(-2);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "order" message reloads. It restarts from page 1 with the loading view.
        if (event.getMsg().equals("order")){
            mAdapter.getData().clear();
            page = 1;
            getData(-1);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RefreshEvent delivery to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
