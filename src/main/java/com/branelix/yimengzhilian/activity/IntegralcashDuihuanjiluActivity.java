/*
 * Shows a paged list of exchange records fetched over HTTP, with pull-to-refresh and load-more.
 * onCreate binds the views, then initView sets up the title bar, refresh layout, adapter and state
 * helper and starts the first request. Refresh and load-more both lead into getData, which works
 * with the shared page counter, appends reversed results to the adapter and switches the helper
 * among loading, data, empty and error views. Refresh and load-more are switched off while a
 * request runs, and every response or error callback switches them back on.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.IntegralcashDuihuanjiluAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.IntegralcashDuihuanjiluListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralcashDuihuanjiluActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * One-based page counter shared by refresh, load-more and the response handler: load-more
     * raises it and an empty response lowers it, so reaching 0 marks an empty first page.
     */
    private int page = 1;
    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private IntegralcashDuihuanjiluAdapter adapter;
    private VaryViewHelper helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views bound here are used by initView, so binding has to come before it.
        ButterKnife.bind(this);
        context = this;

        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("兑换记录");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // getData's callbacks call this helper's show methods to switch what the refresh layout
        // area displays.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more stay off until a callback turns them back on, so a second
                // request cannot start over this one. The list is emptied and page reset to 1
                // before refetching, and -2 skips the full loading view because the refresh
                // spinner is already showing.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //绑定和设置适配器
        adapter = new IntegralcashDuihuanjiluAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        initHeadView();

        page = 1;
        // The first load passes -1 so getData shows the loading view.
        getData(-1);


    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integralcash_duihuanjilu;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 rows loaded, no further page is requested. For example, 7 rows ends
        // load-more at once, while 10 rows moves page from 1 to 2 and fetches again.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private void getData(int isFirst) {
        // Only -1 (first load or retry) shows the full loading view; -2 keeps the current list
        // visible.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        OkHttpUtils
                .get()
                .url("http://test.api.example/index.php?controller=theapi&action=userPointExchange")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Tapping the error view reruns the request as a first load, with the
                        // loading view.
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
                        // The data view is shown before parsing, so with a non-success code it
                        // stays up and only the catch below replaces it.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<IntegralcashDuihuanjiluListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), IntegralcashDuihuanjiluListBean.class);
                                if (null == objList || objList.size() <= 0) {
                                    // An empty result undoes the page step. On the first page, 1
                                    // becomes 0 and the empty view is shown; on page 3, it drops
                                    // back to 2 and load-more is ended.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }

                                } else {

                                    //倒序排列
                                    List<IntegralcashDuihuanjiluListBean> objList2 = new ArrayList<>();
                                    // Each page is reversed on its own before being appended, e.g.
                                    // [a, b, c] becomes [c, b, a] and follows the rows already
                                    // shown.
                                    for (int i = objList.size() - 1; i >= 0; i--) {
                                        objList2.add(objList.get(i));
                                    }
                                    objList = objList2;


                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // A non-success code leaves the page and the list unchanged and
                                // only shows the server's message.
                                showToast(obj.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(-1);
                                }
                            });
                        }

                        // Whatever the outcome, the spinner stops and refresh and load-more are
                        // switched back on for the next request.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initHeadView() {
    }


}
