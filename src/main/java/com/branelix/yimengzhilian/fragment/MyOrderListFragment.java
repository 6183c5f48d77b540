/*
 * Shows one order-status tab as a paged list. The status comes from the "type" argument, and each
 * page is fetched by POST with parameters built from that status and the page number. Tapping a
 * row opens the order details. Child views in a row either open the courier trace screen or copy
 * the order number to the clipboard. First load, pull-to-refresh, load-more and an "order"
 * RefreshEvent all share the page counter and go through getData. The event handler is
 * unregistered from EventBus in onDestroy.
 */
package com.branelix.yimengzhilian.fragment;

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
import com.branelix.yimengzhilian.activity.MyOrderDetailsActivity;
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

public class MyOrderListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener
{

    /**
     * Container handed to VaryViewHelper for the loading, empty and error views.
     */
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;

    private ShopOrderRvAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.RefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private VaryViewHelper helper;
    private int page = 1;
    /**
     * Order status filter from the "type" argument, sent with each order request.
     */
    private String status;
    private int position;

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
        // With no arguments, status stays null and position stays 0.
        if (bundle != null) {
            status = bundle.getString("type");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        helper = new VaryViewHelper(helperLayout);
        mAdapter = new ShopOrderRvAdapter();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh locks both gestures, drops the loaded rows and restarts at page 1 with
                // the loading view. The response handlers turn the gestures back on.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                getData(-1);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                // The tapped row's id and the goods_id of its first goods entry are passed on, so
                // each order needs at least one entry in goods_detail.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.putExtra("goodsId",
                        mAdapter.getData().get(position).getGoods_detail().get(0).getGoods_id());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.trace_info:    //物流信息详情
                        String courier_no = mAdapter.getData().get(position).getCourier_no();
                        String cour_type = mAdapter.getData().get(position).getCour_type();
                        String order_id = mAdapter.getData().get(position).getId();
                        // An empty order id is sent as "". The courier number and courier type are
                        // forwarded exactly as the row holds them.
                        if (TextUtils.isEmpty(order_id)) order_id = "";
                        Intent intent = new Intent(getActivity(), TraceInfoActivity.class);
                        intent.putExtra("courier_no",courier_no);
                        intent.putExtra("cour_type",cour_type);
                        intent.putExtra("order_id",order_id);
                        startActivity(intent);
                        break;
                    case R.id.tv_copy:    //复制
                        // Puts the row's order number on the system clipboard as plain text.
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(mAdapter.getData().get(position).getOrder_no());
                        showToast("已复制到剪切板！");
                        break;
                    default:
                        break;
                }
            }
        });

        // First load starts from an empty list at page 1.
        mAdapter.getData().clear();
        page = 1;
        getData(-1);
    }

    private void getData(final int first) {
        // Passing -1 covers the list with the loading view; -2 leaves the current rows visible.
        if (-1 == first) {
            helper.showLoadingView();
        }
        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=theapi&action=order")
                .tag(this)
                .params(S_RequestParams.shopOrderList(status, String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry uses -2, so the error view stays up until a response arrives
                        // and replaces it.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(-2);
                            }
                        });
                        // The refresh layout is null-checked because a callback can arrive after
                        // its views are gone.
                        if (mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        helper.showDataView();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                // The "data" field is parsed as a list of OrderListBean; a null or
                                // empty result counts as an empty page.
                                List<OrderListBean> objList = FastJsonUtils.getObjectsList(jsonObject.getString("data"), OrderListBean.class);
                                if (objList != null && objList.size() > 0) {
                                    helper.showDataView();
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty page rolls page back. If that takes it to 0 or
                                    // below, the first page was empty: page is set back to 1 and
                                    // the empty view is shown, and tapping it reloads. Otherwise
                                    // the end footer is shown; for example, empty page 4 gives
                                    // page 3 and loadMoreEnd.
                                    page--;
                                    if (page <= 0) {
                                        page = 1;
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mAdapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }

                                }
                            } else {
                                // Any return_code other than success only shows return_message;
                                // the list and page are left as they were.
                                showToast(jsonObject.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that does not parse shows the error view with the same -2
                            // retry as a network failure.
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getData(-2);
                                }
                            });
                        }
                        // Turns refresh and load-more back on after every handled response.
                        if (mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        mAdapter.setEnableLoadMore(true);
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // Nothing happens if the refresh layout is gone. Otherwise, fewer than 10 loaded rows
        // means there is no further page; for example, 6 rows shows the end footer at once.
        if (mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setEnabled(false);
            if (mAdapter.getData().size() < 10) {
                mAdapter.loadMoreEnd(false);
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                page++;
                getData(-2);
            }
        }

    }

    /**
     * Only an event whose message is "order" triggers a reload; other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event.getMsg().equals("order")) {
            // Reloads from page 1 behind the loading view; the adapter is told the list emptied.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            page=1;
            getData(-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment from getting RefreshEvent posts once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
