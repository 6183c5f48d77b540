/*
 * Shows shop goods in a two-column grid, fetched page by page from the getShopHomePage endpoint
 * with the two ids passed at creation, and lets the user tick goods for a batch change in the host
 * ShopBatchSynActivity. initData wires the views and loads page 1. Scrolling to the end calls
 * onLoadMoreRequested, which advances page and fetches again, and pull-to-refresh clears the list
 * and restarts at page 1. The shared page counter moves forward before a request and is stepped
 * back in getData's callbacks when a later page fails or comes back empty. Both callbacks
 * re-enable the refresh and load-more that the triggers switched off.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopBatchSynActivity;
import com.branelix.yimengzhilian.adapter.shop.ShopBatchSynGoodsRvAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//商城批量变更  已同步商品   未同步商品
public class ShopBatchSynFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ShopBatchSynGoodsRvAdapter madapter;
    private int page = 1;
    /**
     * Sent unchanged as the search parameter of every page request.
     */
    private String keyWord;//搜索关键字
    private VaryViewHelper helper;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String theId;//已同步 未同步id 还是 未上架id
    private String typeId;//同步id

    public ShopBatchSynFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 under ARG_PARAM1 and param2 under ARG_PARAM2; getArgumentData copies them back
     * into theId and typeId, which every page request sends.
     */
    public static ShopBatchSynFragment newInstance(String param1, String param2) {
        ShopBatchSynFragment fragment = new ShopBatchSynFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.shop_fragment_batch_syn;
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        // Without arguments, theId and typeId stay null and are passed as null into the request
        // parameters.
        if (getArguments() != null) {
            theId = getArguments().getString(ARG_PARAM1);
            typeId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper switches the refresh layout between loading, error, empty and data views.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //防止刷新的时候加载更多
                mSwipeRefreshLayout.setEnabled(false);
                // Refresh and load-more both stay off until one of getData's callbacks turns them
                // back on, so a refresh and a page fetch never overlap.
                madapter.setEnableLoadMore(false);
                // Clearing the list and resetting page before notifying makes the following
                // request fetch page 1 into an empty list.
                madapter.getData().clear();
                page = 1;
                madapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.addItemDecoration(new MyItemDecoration());
        madapter = new ShopBatchSynGoodsRvAdapter();
        madapter.setLoadMoreView(getLoadMoreView());
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the end of the
        // list scrolls into view.
        madapter.setOnLoadMoreListener(this, mRecyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only goods whose goods_pull_status is "1" can be ticked, and taps on other goods
                // do nothing. A tap flips the bean's check flag, redraws just that row and asks
                // the host activity to recount the ticked goods, so the host must be a
                // ShopBatchSynActivity or the cast fails.
                if (TextUtils.equals("1", madapter.getData().get(position).getGoods_pull_status())){
                    madapter.getData().get(position).setCheck(!madapter.getData().get(position).isCheck());
                    madapter.notifyItemChanged(position);
                    ((ShopBatchSynActivity) getActivity()).getAllCheckGoodsNumberAndCreateUi();
                }
            }
        });

        // Passing -1 marks the first load, so getData shows the full-screen loading view.
        getData(-1);
    }

    /**
     * Lets the host read the beans together with their check flags; before initData builds the
     * adapter it returns a fresh empty list.
     */
    public List<ShopDetailsBean.GoodsListBean> getMyData() {
        return madapter != null ? madapter.getData() : new ArrayList<>();
    }

    //获取商城首页数据
    private void getData(int isFirst) {
        // Only the first load (-1) shows the loading view; refresh and load-more pass -2 and rely
        // on the swipe spinner or the load-more footer instead.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=shopapi&action=getShopHomePage")
                .tag(this)
                .params(S_RequestParams.shopMainDetails(theId, typeId, keyWord, String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed later page steps page back, so the next load-more retries the
                        // same page, and the footer shows its failure state. A failed first page
                        // shows an error view whose click reloads with -2.
                        if (page > 1) {
                            page--;
                            madapter.loadMoreFail();
                        } else {
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(-2);
                                }
                            });
                        }
                        // Runs after every failure to undo what onRefresh or onLoadMoreRequested
                        // switched off.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        madapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.e("=============", s);
                        // The data view is shown for any response, even when error_code is not "0"
                        // or the body fails to parse.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                // Goods are read from data.goodsList, and each non-empty page is
                                // appended after the rows already shown.
                                List<ShopDetailsBean.GoodsListBean> objList = FastJsonUtils.getObjectsList(obj.getJSONObject("data").
                                        getString("goodsList"), ShopDetailsBean.GoodsListBean.class);
                                if (objList != null && objList.size() > 0) {
                                    helper.showDataView();
                                    madapter.addData(objList);
                                    madapter.loadMoreComplete();
                                } else {
                                    // An empty page steps page back. An empty page 1 gives 0 and
                                    // shows the empty view, whose click restores page to 1 and
                                    // reloads with the loading view. An empty page 3 gives 2, so
                                    // page stays on the last page that had goods, and loadMoreEnd
                                    // ends paging.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                page = 1;
                                                madapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        madapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // On a non-zero error_code the server's msg is shown and the list
                                // is left as it is.
                                showToast(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure on a later page rolls page back as onError does; on
                            // page 1 nothing more is shown.
                            if (page > 1) {
                                page--;
                                madapter.loadMoreFail();
                            }
                        }

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        madapter.setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded goods is taken to mean there is no further page, so paging ends at
        // once without a request. For example, 7 goods after the first load end paging, while 10
        // or more advance page to 2 and fetch it.
        if (madapter.getData().size() < 10) {
            //防止第一次进入界面时上滑加载更多
            madapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //设置底部的间距
            outRect.bottom = UIUtils.dp2px(10);
            //设置条目左右的距离
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = UIUtils.dp2px(10);
                outRect.right = UIUtils.dp2px(5);
            } else {
                outRect.left = UIUtils.dp2px(5);
                outRect.right = UIUtils.dp2px(10);
            }
        }
    }
}
