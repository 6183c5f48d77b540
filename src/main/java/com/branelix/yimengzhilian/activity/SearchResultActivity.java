/*
 * Lists the goods of one shop that match a keyword, both read from the intent extras "shopId" and
 * "string", in a vertical list with 5dp white spacing. Each page is posted through
 * S_RequestParams.shopMainDetails, and the items in data.goodsList are appended to the adapter.
 * Pull-to-refresh clears the list and starts again at page 1. Load-more moves page forward, and an
 * empty or unreadable later page moves it back. An empty first page shows an empty view, and
 * tapping it reloads from page 1.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.SearchResultAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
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

public class SearchResultActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SearchResultAdapter adapter;
    /**
     * Number of the last page requested, counted from 1; it drops to 0 when the first page comes
     * back empty.
     */
    private int page = 1;

    private String shopId, keyword;

    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        shopId = getIntent().getStringExtra("shopId");
        // The keyword comes from the extra named "string" and is passed to the request as it is,
        // without trimming.
        keyword = getIntent().getStringExtra("string");

        titleBar.setTitle("商品搜索");
        titleBar.leftBack(this);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        helper.setContext(this);

        adapter = new SearchResultAdapter();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the list in place, restarts at page 1 and passes -2, so the
                // loading view is not shown; swiping and load-more stay off until a callback
                // switches them back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // dp2px converts 5dp to pixels for the white gap between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(UIUtils.dp2px(5), getResources().getColor(R.color.white)));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.getData().clear();
        page = 1;
        getData(-1);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than ten items means the first page was not full, so load-more ends without a
        // request.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        // The second argument is null, and page is sent as a string, so page 2 is sent as "2".
        OkHttpUtils.post()
                .url("https://shop-api.example/index.php?controller=shopapi&action=getShopHomePage")
                .tag(this)
                .params(S_RequestParams.shopMainDetails(shopId, null, keyword, String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry passes -2, so no loading view is shown, and it asks again
                                // for the same page.
                                getData(-2);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============", response);
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Success means error_code "0". Any other code only shows the server
                            // message and leaves page unchanged.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                // getJSONObject and getString throw when "data" or "goodsList" is
                                // missing, and that sends the reply to the catch below.
                                List<ShopDetailsBean.GoodsListBean> objList = FastJsonUtils.getObjectsList(obj.getJSONObject("data").getString("goodsList"), ShopDetailsBean.GoodsListBean.class);
                                if (objList != null && objList.size() > 0) {
                                    helper.showDataView();
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // For example, an empty page 1 leaves page at 0 and shows the
                                    // empty view, while an empty page 4 leaves page at 3 and ends
                                    // load-more.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Tapping the empty view resets the list and page,
                                                // then reloads with the loading view.
                                                page = 1;
                                                adapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only a later page is stepped back and marked as failed; an
                            // unreadable first page leaves page at 1.
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        // Load-more is switched back on after every reply, whether or not it
                        // parsed.
                        adapter.setEnableLoadMore(true);
                    }
                });
    }
}
