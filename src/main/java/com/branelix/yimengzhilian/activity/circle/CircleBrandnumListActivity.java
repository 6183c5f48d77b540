/*
 * Shows a list of brand-count rows fetched from the server, with pull-to-refresh and load-more.
 * onCreate binds the views and calls initView, which wires the refresh listener, the paging
 * adapter and VaryViewHelper before it sends the first request; getData has to run after that
 * setup because its callbacks use helper, adapter and the swipe layout. The fields page, adapter
 * and helper are shared by the refresh handler, onLoadMoreRequested and the response callbacks.
 * Refresh and load-more each switch off the other gesture while a request runs, and both callbacks
 * switch both back on.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.circle.CircleBrandnumAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.circle.CirclePllmsBrandnumListBean;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子--品牌数量列表页面
 */
public class CircleBrandnumListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Created in initView after the refresh listener is registered; the listener only reads it
     * when a refresh fires, and by then it is set.
     */
    private CircleBrandnumAdapter adapter;
    private Context context;
    /**
     * One-based page counter, reset to 1 on refresh, raised by load-more and lowered again when a
     * response adds no rows, so it reaches 0 only after an empty first page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which initView dereferences right after; ButterKnife throws
        // here if a required id is missing from the layout.
        ButterKnife.bind(this);
        context = this;

        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {

        titleBar.setTitle("品牌数量");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Switching off swipe and load-more stops a second request from starting;
                // onResponse or onError turns both back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                // The list is cleared and page reset before the call, so the reload starts from an
                // empty list instead of appending the first page again.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleBrandnumAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        initHeadView();
        page = 1;
        // -1 marks the first load, the only case that shows the full-screen loading view; refresh
        // and load-more pass -2 and keep the current content on screen.
        getData(-1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_brandnum_list;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 rows, load-more ends without a request, e.g. 7 rows go straight to
        // loadMoreEnd; swipe is re-enabled here because no callback will run.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Raised before the call; the response lowers it again if nothing new arrives.
            page++;
            getData(-2);
        }
    }


    /**
     * Wraps the swipe layout to swap it for the loading, error, empty or data view; it has to
     * exist before the first getData.
     */
    private VaryViewHelper helper;

    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        // The map is sent empty, so page never reaches the request and every call gets the same
        // list.
        HashMap<String, String> params = new HashMap<>();

        OkHttpUtils
                .get()
                .url("http://test.app.example/index.php?controller=theapi&action=partf_ppsylist")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reloads with -1 so the loading view replaces the error
                                // view; page keeps its value.
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("CircleBrandnumListA", "getData.response=" + response);
                        // Switches to the data view before parsing, so an empty result further
                        // down can still replace it with the empty view.
                        helper.showDataView();
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // getString throws JSONException when return_code is absent, and the
                            // catch below then shows the exception toast.
                            String return_code = responseObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                CirclePllmsBrandnumListBean circlePllmsBrandnumListBean = new Gson().fromJson(response, CirclePllmsBrandnumListBean.class);
                                List<CirclePllmsBrandnumListBean.DataBean> objList = circlePllmsBrandnumListBean.getData();

                                // Pages after the first are treated as empty. With 12 rows on page
                                // 1, scrolling to the end sets page to 2, the rows are dropped
                                // here, page falls back to 1 and loadMoreEnd runs.
                                if(CircleBrandnumListActivity.this.page > 1){
                                    objList = null;//分页无效
                                }

                                if (objList == null || objList.size() <= 0) {
                                    CircleBrandnumListActivity.this.page--;
                                    // Page is 0 only when page 1 came back empty, so only an empty
                                    // first load shows the empty view; later empty pages just end
                                    // load-more.
                                    if (CircleBrandnumListActivity.this.page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                showToast("请求失败");
                            }
                        } catch (JSONException e) {
                            showToast("请求异常");
                            e.printStackTrace();
                        }
                        // Runs at the end of onResponse, after success, a failed return_code and a
                        // caught JSONException, and matches the reset in onError.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }


    private void initHeadView() {
    }
}
