/*
 * Lists one goods-management tab, filtered by the status and pull values and the search keyword
 * passed in its arguments, and fetches pages from getShopGoodsList into a vertical list. A row tap
 * opens the goods details, and the row buttons open sharing, change the goods' listing status,
 * delete the goods or open the supplier's shop. getData holds the paging rules:
 * onLoadMoreRequested advances the shared page counter, refresh and SearchEvent reset it, and it
 * steps back when a later page fails or comes back empty. After a successful change, handleData
 * posts a SearchEvent of type 2, and onEventMainThread answers by reloading from page 1 so the
 * list reflects the change.
 */
package com.branelix.yimengzhilian.fragment.shop;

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
import com.branelix.yimengzhilian.activity.GoodDetailsActivity;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;
import com.branelix.yimengzhilian.activity.shop.ShopShareMyActivity;
import com.branelix.yimengzhilian.adapter.shop.ShopGoodsManageRvAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.ShopGoodsManageListBean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.recyclerView.RecyclerSpace;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品管理下面的  有库存 无库存 已下架
 */
public class ShopGoodsManageFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private ShopGoodsManageRvAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.RefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    private int page = 1;
    private VaryViewHelper helper;
    /**
     * Sent with every page request and replaced by a SearchEvent of type 1.
     */
    private String search;//搜索关键字
    private String status;//1/有货 2/无货
    private String pull;//0正常 1进货未上架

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
        // Without arguments all three stay null and are passed as null to the adapter and to the
        // page requests.
        Bundle bundle = getArguments();
        if (bundle != null) {
            search = bundle.getString("search");//搜索关键字
            status = bundle.getString("status");//1/有货 2/无货
            pull = bundle.getString("pull");    //0正常 1进货未上架
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper switches helperLayout, not the swipe layout, between loading, error, empty
        // and data views.
        helper = new VaryViewHelper(helperLayout);
        mAdapter = new ShopGoodsManageRvAdapter();
        // The adapter receives the same status and pull values that filter the request.
        mAdapter.setFlag(status, pull);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //防止刷新的时候加载更多
                mSwipeRefreshLayout.setEnabled(false);
                // Refresh and load-more stay off until getData's callbacks re-enable them, so the
                // two cannot run at once. Clearing the list and resetting page makes the next
                // request fetch page 1 into an empty list.
                mAdapter.setEnableLoadMore(false);
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts 5dp of white spacing between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(UIUtils.dp2px(5), getResources().getColor(R.color.white)));
        mAdapter.setLoadMoreView(getLoadMoreView());
        // Binding to mRecyclerView makes the adapter call onLoadMoreRequested when the end of the
        // list scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item进入商品详情
                if (pull.equals("1") && status.equals("2")) {
                    // Pulled-in goods that are out of stock (pull "1" with status "2") only get a
                    // toast; on every other tab the tap opens GoodDetailsActivity with the row's
                    // id.
                    showToast("该商品商品已下架");
                } else {
                    Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                    intent.putExtra("goodId", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button acts on the row at position. The shangJia and xiaJia buttons send
                // is_del "0" and "2" to modifyGoodsStatus, and the delete button passes null so
                // handleData calls delGoods instead.
                switch (view.getId()) {
                    case R.id.ll_shareMy://分享自购
                        Intent i = new Intent(getActivity(), ShopShareMyActivity.class);
                        i.putExtra("goodId", mAdapter.getData().get(position).getId());
                        startActivity(i);
                        break;
                    case R.id.ll_shangJia://上架
                        handleData(mAdapter.getData().get(position).getId(), "0");
                        break;
                    case R.id.ll_xiaJia://下架
                        handleData(mAdapter.getData().get(position).getId(), "2");
                        break;
                    case R.id.ll_delete://删除
                        handleData(mAdapter.getData().get(position).getId(), null);
                        break;
                    case R.id.ll_seeShop://进入店铺
                        // Rows without pull_seller_info get a toast instead of opening the shop
                        // page.
                        if (mAdapter.getData().get(position).getPull_seller_info() != null) {
                            Intent intent = new Intent(getActivity(), ShopReceptionActivity.class);
                            intent.putExtra("shopId", mAdapter.getData().get(position).getPull_seller_info().getSeller_id());
                            startActivity(intent);
                        } else {
                            showToast("店铺信息暂无法查看!");
                        }
                        break;
                }
            }
        });

        // Starts the first load at page 1 on an empty list, showing the full-screen loading view.
        mAdapter.getData().clear();
        page = 1;
        getData(-1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so SearchEvent posts stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(SearchEvent event) {
        // Type 1 replaces the keyword before reloading, and type 2 reloads with the current
        // keyword; any other type is ignored. Both clear the list, reset page to 1 and pass -2, so
        // the progress dialog shows instead of the loading view.
        if (event != null && event.getType() == 1) {
            //搜索关键字
            search = event.getStr();
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            getData(-2);
        }
        if (event != null && event.getType() == 2) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            getData(-2);
        }
    }


    private void getData(int first) {
        // Passing -1 shows the full-screen loading view. Any other value shows the progress dialog
        // unless one is already open, and both callbacks close it.
        if (-1 == first) {
            helper.showLoadingView();
        } else {
            if (!CustomProgress.dialogIshowing()) {
                CustomProgress.show(getActivity(), "获取中...", true, null);
            }
        }

        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=shopapi&action=getShopGoodsList")
                .tag(this)
                .params(S_RequestParams.shopMainGoodsList(status, pull, search, String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed later page steps page back so the next load-more retries it,
                        // and the footer shows its failure state. A failed first page shows an
                        // error view whose click retries with -2.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        } else {
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(-2);
                                }
                            });
                        }
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        // After every failure, this turns back on the refresh and load-more that
                        // onRefresh or onLoadMoreRequested switched off.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.e("-----数据----", s);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                // Here the goods array is the whole data field, and each non-empty
                                // page is appended to the rows already shown.
                                List<ShopGoodsManageListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), ShopGoodsManageListBean.class);
                                if (objList != null && objList.size() > 0) {
                                    helper.showDataView();
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty page steps page back. An empty first page gives 0,
                                    // so page is set back to 1 and the empty view shows, whose
                                    // click reloads page 1 with the loading view. An empty page 4
                                    // gives 3, so loadMoreEnd stops paging and page stays on the
                                    // last page that had rows.
                                    page--;
                                    if (page <= 0) {
                                        //没数据
                                        page = 1;
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mAdapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A non-zero error_code shows the server's message and leaves the
                                // list and page as they are.
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure on the first page shows an error view with a retry;
                            // on later pages only the stack trace is printed.
                            if (page <= 1) {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-2);
                                    }
                                });
                            }
                        }

                        // Runs after every response, including failed ones, to re-enable what the
                        // refresh or load-more trigger switched off.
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
        // Refresh stays off while the next page loads.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded rows is taken to mean there is no next page, so paging ends without
        // a request. For example, 6 rows end paging at once, while 10 rows advance page to 2 and
        // fetch it.
        if (mAdapter.getData().size() < 10) {
            //防止第一次进入界面时上滑加载更多
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    //处理操作
    private void handleData(String id, String type) {
        // Shows a progress dialog that both callbacks close.
        CustomProgress.show(getActivity(), "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        // An empty or null type means delete, so only id is sent, to delGoods. Otherwise is_del
        // carries the new status to modifyGoodsStatus, for example "2" from the xiaJia button.
        if (!TextUtils.isEmpty(type)) {
            params.put("is_del", type);
        }
        OkHttpUtils.post()
                .url(TextUtils.isEmpty(type) ? "http://api.example/index.php?controller=shopapi&action=delGoods"
                        : "http://api.example/index.php?controller=shopapi&action=modifyGoodsStatus")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request only closes the dialog, and the list is not reloaded.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.e("-----内容----", s);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(s);
                            // On success, a type-2 SearchEvent is posted, so this fragment and any
                            // other SearchEvent subscriber reload from page 1. On failure the
                            // server's message is shown.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                //刷新
                                EventBus.getDefault().post(new SearchEvent("", 2));
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
