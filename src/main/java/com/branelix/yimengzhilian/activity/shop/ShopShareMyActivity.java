/*
 * Lists the share records for one goods item, whose id comes from the "goodId" intent extra, in a
 * swipe-refresh RecyclerView with load-more paging. Three paths lead into getData: a pull-down
 * refresh, the first load posted from onCreate, and onLoadMoreRequested. getData posts a form
 * request and appends the parsed ShareMyBean rows to the adapter. These paths share the page
 * counter, the adapter's data, and the enabled state of the refresh layout and load-more. Each
 * path turns off the competing gesture before it sends a request, and the response and error
 * handlers turn both back on. Tapping a row opens the reception screen for that row's seller.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.shop.ShopShareMyRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShareMyBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享我的
 */
public class ShopShareMyActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * Starts at 1. onLoadMoreRequested raises it and an empty response lowers it again, so a value
     * of 0 means the first page came back empty.
     */
    private int page = 1;                   //页码
    /**
     * Built around the swipe layout in onCreate. getData switches it between its loading, error,
     * empty and data views.
     */
    private VaryViewHelper helper;          //加载框
    private ShopShareMyRvAdapter adapter;   //适配器
    /**
     * Read once in onCreate and passed to the request params on every call. It is null when the
     * launching intent has no "goodId" extra.
     */
    private String goodId;                  //商品id

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_share_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any of the annotated view fields are used below.
        ButterKnife.bind(this);
        goodId = getIntent().getStringExtra("goodId");
        titleBar.setTitle("分享我的");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        helper.setContext(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh turns off both itself and load-more so that no second request starts
                // while this one runs. The clear and the page reset make the response rebuild the
                // list from page 1.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        // Posted so it runs after onCreate returns, by which point the adapter below exists. It
        // shows the spinner and does the first load the same way a pull-down refresh does.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // Passing -2 skips the full-screen loading view, because the spinner already shows
                // progress.
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ShopShareMyActivity.this));
        adapter = new ShopShareMyRvAdapter();
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent  = new Intent(ShopShareMyActivity.this, ShopReceptionActivity.class);
                // The listener's own adapter parameter shadows the field, so the field is named
                // explicitly to read the seller id of the tapped ShareMyBean.
                intent.putExtra("shopId", ShopShareMyActivity.this.adapter.getData().get(position).getSeller_id());
                startActivity(intent);
            }
        });
    }

    /**
     * isFrist decides how progress and failure are shown. With -1 (a retry from the error or empty
     * view), the loading view appears first and a parse failure shows the error view. With -2
     * (refresh or load-more), the spinner or the load-more footer is relied on instead.
     */
    private void getData(final int isFrist) {
        if (-1 == isFrist) {
            helper.showLoadingView();
        }
        PostFormBuilder builder = OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=shopapi&action=getGoodsShareList")
                .tag(this);
        builder.params(S_RequestParams.getShareMy(goodId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error shows the retry view whatever isFrist is. The retry
                        // passes -1, so the loading view appears while it runs.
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
                        LogUtils.e("======分享我的=====", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only "0" in error_code counts as success. Any other code just shows
                            // the server message and leaves the list unchanged.
                            if ("0".equals(obj.getString("error_code"))){
                                List<ShareMyBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), ShareMyBean.class);
                                if (objList == null || objList.size() <= 0){
                                    // Undoes the increment from onLoadMoreRequested. Example: an
                                    // empty first load at page 1 drops to 0 and shows the empty
                                    // view, while an empty load at page 2 drops back to 1 and ends
                                    // paging.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView("暂无记录", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A retry from the empty view starts again at page 1
                                                // with a cleared list.
                                                page = 1;
                                                adapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    }else {
                                        // Marks paging as finished, so the adapter stops asking
                                        // for more pages.
                                        adapter.loadMoreEnd(false);
                                    }
                                }else{
                                    helper.showDataView();
                                    // Rows are appended, so a refresh depends on the earlier clear
                                    // to avoid duplicates.
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }
                            }else {
                                showToast(obj.getString("message"));
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            if (-1 == isFrist) {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-1);
                                    }
                                });
                            }
                        }
                        // Runs after success, an empty result, a server error code, or a parse
                        // failure. In every one of these cases the spinner stops and both gestures
                        // are turned back on.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);

                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded rows is read as a short first page with nothing more to fetch, so
        // paging ends without a request. Example: 7 rows stop here, while 10 rows raise page to 2
        // and fetch again.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            ++page;
            getData(-2);
        }
    }
}
