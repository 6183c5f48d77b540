/*
 * Fetches the in-sale goods total and the goods list from one GET endpoint. The total goes into a
 * header TextView and the goods into a CircleGoodsznumAdapter, with pull-to-refresh and load-more.
 * onCreate binds the views, and initView wires the refresh listener and the adapter, then starts
 * the first fetch. Every later fetch goes through getData. The page field is shared by refresh,
 * load-more and the response callback. VaryViewHelper swaps the refresh layout among loading,
 * error, empty and data views.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.circle.CircleGoodsznumAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.circle.CirclePpsGoodsznumListBean;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleGoodsznumListActivity extends BaseActivity implements
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tv_goodsznum)
    TextView tv_goodsznum;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private CircleGoodsznumAdapter adapter;
    private VaryViewHelper helper;

    /**
     * One-based page number. initView and refresh set it to 1, load-more raises it, and an empty
     * response lowers it. A value of 0 means the first page had no goods.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("商品总数量");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both gestures stay off until a response callback turns them back on, so a
                // refresh and a load-more do not run at the same time.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);

                // The list is cleared in place and page is reset before notifying, so the refetch
                // starts from an empty page 1.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();

                // -2 keeps the loading view hidden; the swipe spinner shows progress instead.
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleGoodsznumAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        initHeadView();

        page = 1;
        // -1 marks the first load, the only value that shows the loading view.
        getData(-1);
    }

    private void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_goodsznum_list;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);

        // Under 10 goods, load-more ends locally without a request. For example, 4 goods ends it
        // at once, while 12 goods raises page to 2 and fetches.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);

            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * Shows the loading view only when isFirst is -1, then sends a GET with an empty parameter
     * map. Its callbacks make every UI update below.
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=pgbs_good")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry button on the error view calls getData(-1), which reuses
                        // whatever page value is current.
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
                        Log.e("CircleGoodsznumListA", "getData.response=" + response);
                        helper.showDataView();

                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a "success" return_code is parsed into the bean; any other code
                            // shows a toast. A missing return_code throws JSONException into the
                            // catch.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                CirclePpsGoodsznumListBean bean = new Gson().fromJson(response, CirclePpsGoodsznumListBean.class);

                                CirclePpsGoodsznumListBean.DataBean dataBean = bean.getData();
                                // A null data block shows a toast and returns early. The three
                                // reset lines are repeated here because the shared ones at the end
                                // are skipped; without them the spinner would keep spinning and
                                // both gestures would stay off.
                                if (dataBean == null) {
                                    showToast("请求数据异常");
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mSwipeRefreshLayout.setEnabled(true);
                                    adapter.setEnableLoadMore(true);
                                    return;
                                }

                                // A null or empty count becomes an empty string, so the header
                                // shows the label with no number instead of the text null.
                                String goods_count = dataBean.getGoods_count();
                                if (TextUtils.isEmpty(goods_count)) {
                                    goods_count = "";
                                }
                                tv_goodsznum.setText("商品总数量：" + goods_count + "(在售)");

                                List<CirclePpsGoodsznumListBean.DataBean.GoodsListBean> objList = dataBean.getGoods_list();

                                // Trace: on page 1 the goods are added. On a load-more, page is 2,
                                // the list is nulled, page falls back to 1 and load-more is ended.
                                if (page > 1) {
                                    // 第一页之后不再追加数据
                                    objList = null;
                                }

                                if ((objList != null) && (objList.size() > 0)) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // Undoes the page increment. Reaching 0 means the first page
                                    // held no goods, so the empty view replaces the list.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast("请求失败");
                            }
                        } catch (JSONException e) {
                            showToast("请求异常");
                            e.printStackTrace();
                        }

                        // Runs after success, a failure code or a JSON error. It stops the spinner
                        // and re-enables both gestures.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initHeadView() {
    }
}
