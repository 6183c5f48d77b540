/*
 * Lists a user's goods trade orders in a paged, pull-to-refresh list fetched by POST. onCreate
 * reads the user id from the Intent, then initData wires the adapter, the refresh and click
 * handlers, and requests page 1. getData sends the user id and current page. Its callback appends
 * results, rolls the page counter back on empty, rejected or unparsable replies, and switches the
 * helper between loading, data, empty and error views. The refresh listener, onLoadMoreRequested
 * and the callbacks share page, the adapter data and the enabled state of swipe and load-more.
 */
package com.branelix.yimengzhilian.activity;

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
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.DealRecodeAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.OrderListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品交易记录
 */
public class GoodsDealRecodeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.RefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;

    private String userId;
    private DealRecodeAdapter mAdapter;
    /**
     * Number of the last requested page, starting at 1; it is bumped before a load-more request
     * and decremented when that page comes back empty or fails, so it stays on the last page that
     * loaded.
     */
    private int page = 1;
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_deal_recode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("商品来往");

        userId = getIntent().getStringExtra("userId");

        initData();
    }

    protected void initData() {
        helper = new VaryViewHelper(helperLayout);
        mAdapter = new DealRecodeAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more are switched off while the refresh request runs; the
                // response and error callbacks switch them back on.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                // The data is cleared and page reset to 1 before fetching, so the reply replaces
                // the list instead of being appended to it.
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                // Passing -2 skips the full-screen loading view, since the swipe spinner already
                // shows progress.
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GoodsDealRecodeActivity.this, MyOrderDetailsActivity.class);
                // Opens the order detail screen with the tapped row's id as the "id" extra.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view click in a row copies that row's order number; the adapter decides
                // which child views report clicks.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mAdapter.getData().get(position).getOrder_no());
                showToast("已复制到剪切板！");
            }
        });

        mAdapter.getData().clear();
        page = 1;
        getData(-1);
    }

    /**
     * Only first == -1 shows the full-screen loading view; refresh, load-more and the onError
     * retry pass -2 and keep the current content on screen.
     */
    private void getData(final int first) {
        if (-1 == first) {
            helper.showLoadingView();
        }
        OkHttpUtils.post()
                .url("http://orders.example/index.php?controller=memberapi&action=getComeGoOrderGoodsData")
                .tag(this)
                .params(S_RequestParams.getGoodsTrade(userId, page + ""))
                .build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Any network failure shows the error view, even during load-more; tapping it
                // refetches the current page without the loading view.
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData(-2);
                    }
                });
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                mAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----数据----", response);
                helper.showDataView();
                try {
                    JSONObject obj = new JSONObject(response);
                    // error_code is read with getString, so "0" matches whether the server sends
                    // it as a number or as text.
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        List<OrderListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), OrderListBean.class);
                        if (objList != null && objList.size() > 0) {
                            helper.showDataView();
                            mAdapter.addData(objList);
                            mAdapter.loadMoreComplete();
                        } else {
                            // An empty page undoes its increment. If page 1 is empty, page becomes
                            // 0, meaning the user has no orders, and the empty view shows. If page
                            // 3 is empty, page becomes 2 and load-more is marked finished.
                            page--;
                            if (page == 0) {
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Retrying from the empty view restores page to 1 and
                                        // clears the data before reloading with the loading view.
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
                        // A rejected first page leaves page at 1. A rejected later page rolls back
                        // and lets the load-more footer offer a retry.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    } else {
                        // An unparsable first page falls back to the error view, whose retry
                        // reloads with the loading view.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(-1);
                            }
                        });
                    }
                }
                // Swipe and load-more are re-enabled after every reply, undoing the disabling done
                // by refresh and onLoadMoreRequested.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                mAdapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded rows means the first page was not full, so no further page is
        // requested. For example, 7 rows ends the list, while 10 or more moves page from 1 to 2
        // and fetches it.
        if (mAdapter.getData().size() < 10) {
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }



}
