/*
 * Shows a pull-to-refresh, load-more list of fans, fetched from one GET endpoint into a
 * CircleFansnumAdapter. onCreate binds the views, and initView wires the refresh listener and the
 * adapter, then starts the first fetch. Refresh and load-more both fetch through getData. The page
 * field is shared by those paths and the response callback. VaryViewHelper switches the refresh
 * layout between loading, error, empty and data views.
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
import com.branelix.yimengzhilian.adapter.circle.CircleFansnumAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.circle.CirclePllmsFansnumListBean;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleFansnumListActivity extends BaseActivity implements
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private CircleFansnumAdapter adapter;
    private VaryViewHelper helper;

    /**
     * One-based page number. initView and refresh set it to 1, and load-more raises it. An empty
     * response lowers it, and 0 means the first page had no rows.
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
        titleBar.setTitle("粉丝数量");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more stay disabled until a response callback re-enables them, so
                // a refresh and a load-more do not overlap.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);

                // The adapter's list is cleared in place, then notified, so the screen is empty
                // before page 1 is fetched again.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();

                // -2 leaves the full-screen loading view hidden, because the swipe spinner already
                // shows progress.
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleFansnumAdapter();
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
        return R.layout.activity_circle_fansnum_list;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);

        // With fewer than 10 rows, load-more ends locally without a request. For example, 7 rows
        // ends it at once, while 10 or more rows raises page and fetches.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);

            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * isFirst only decides whether the loading view covers the list; the GET itself is the same
     * for every caller and sends an empty parameter map.
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=partf_pplist")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry button on the error view calls getData(-1), which shows the
                        // loading view again and reuses the current page value.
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
                        Log.e("CircleFansnumListA", "getData.response=" + response);
                        helper.showDataView();

                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a return_code of "success" parses the body with Gson; any other
                            // code shows a toast and leaves the list unchanged. A missing
                            // return_code throws JSONException, which lands in the catch.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                CirclePllmsFansnumListBean bean = new Gson().fromJson(response, CirclePllmsFansnumListBean.class);

                                List<CirclePllmsFansnumListBean.DataBean> objList = bean.getData();

                                // Trace: on the first load or a refresh, page is 1 and the rows
                                // are added. On a load-more, page is 2, objList becomes null, page
                                // drops back to 1 and load-more is ended.
                                if (page > 1) {
                                    // 第一页之后不再追加数据
                                    objList = null;
                                }

                                if ((objList != null) && (objList.size() > 0)) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // Undoes the page increment. Reaching 0 means page 1 was
                                    // empty, so the empty view replaces the list.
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

                        // Runs after success, a failure code or a JSON error alike. It stops the
                        // spinner and re-enables both gestures.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initHeadView() {
    }
}
