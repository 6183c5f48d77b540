/*
 * Shows the current user's share records as a paged list with pull-to-refresh and load-more. A
 * single page counter is shared by refresh, load-more and getData. Refresh resets it to 1,
 * load-more increments it, and getData rolls it back when a page comes back empty or fails. While
 * a request runs, swipe-refresh and load-more are switched off, and every callback switches them
 * back on so the two never overlap. VaryViewHelper swaps the list area between loading, error,
 * empty and data views.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MyGoodsSharerecordAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyGoodsSharerecordListBean;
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

/**
 * 我的 商品分享列表
 */
public class MyGoodsShareRecordActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private MyGoodsSharerecordAdapter adapter;
    private VaryViewHelper helper;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One-based page number of the last page requested; it is sent as the "page" query parameter.
     */
    private int page = 1;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        context = this;

        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle("分享列表");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // Wraps the swipe layout so the whole list area can be replaced by loading, error or empty
        // views.
        helper = new VaryViewHelper(this.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the list and restarts at page 1. It passes -2 so the swipe
                // spinner shows instead of the full loading view. The adapter is created further
                // down, but this only runs on a user gesture after initView, so it is set by then.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGoodsSharerecordAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opening a record needs a logged-in user id; without one the login screen opens
                // instead.
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(context, GoodsDetailsH5Activity.class);
                // The clicked record's id is handed to the detail screen under the "id" extra.
                intent.putExtra("id", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        initHeadView();

        page = 1;
        // First load uses -1, the only value that shows the full-screen loading view.
        getData(-1);
    }

    private void initHeadView() {
    }

    private void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_goods_sharerecord;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // This checks the total list size, not the last page. Seven items mean the first page was
        // short, so loading ends with no request. Ten or more items request the next page.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * 获取我的分享列表信息
     *
     * @param isFirst -1 时显示加载中视图
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        // The user id comes from saved preferences and may be empty if nobody is logged in.
        hashMap.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils.get().url("http://staging.example/index.php?controller=theapi&action=share_list").tag(this)
                .params(hashMap).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry button reloads with the current page value and the loading
                        // view; swipe and load-more are re-enabled so the user can also retry by
                        // gesture.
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
                        // The data view is restored for any reply before parsing, so an earlier
                        // loading or error view never stays up.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<MyGoodsSharerecordListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), MyGoodsSharerecordListBean.class);
                                // A non-empty page is appended, and loadMoreComplete lets the
                                // adapter ask for the next page.
                                if (null != objList && objList.size() > 0) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. If the counter falls to
                                    // 0, page 1 was empty and the empty view is shown. Otherwise
                                    // the list has ended, for example an empty page 3 sets page
                                    // back to 2 and calls loadMoreEnd.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // On a failure code a later page is rolled back so the next
                                // load-more asks for it again; page 1 is never taken below 1.
                                if (page > 1) {
                                    page--;
                                }
                                showToast("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求异常");
                        }
                        // These run after every reply, including JSON errors, so swipe and
                        // load-more are never left switched off.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * 商品数据按 id 去重
     */
    private void goodsDataRepeatFilter() {
        // Rebuilds the list keeping the first record for each non-empty id, in original order.
        // Records with an empty id are all kept. The map counts repeats, so ids [a, b, a, "", ""]
        // give [a, b, "", ""] with a counted as 2.
        List<MyGoodsSharerecordListBean> goodsSharerecordDatas = adapter.getData();
        List<MyGoodsSharerecordListBean> goodsSharerecordDatas2 = new ArrayList<>();
        HashMap<String, Integer> myGoodsShareNumberMap = new HashMap<>();
        for (int i = 0; i < goodsSharerecordDatas.size(); i++) {
            String goods_id = goodsSharerecordDatas.get(i).getId();
            if (TextUtils.isEmpty(goods_id)) {
                goodsSharerecordDatas2.add(goodsSharerecordDatas.get(i));
            } else {
                if (!myGoodsShareNumberMap.containsKey(goods_id)) {
                    myGoodsShareNumberMap.put(goods_id, 1);
                    goodsSharerecordDatas2.add(goodsSharerecordDatas.get(i));
                } else {
                    int show_number = myGoodsShareNumberMap.get(goods_id);
                    myGoodsShareNumberMap.put(goods_id, ++show_number);
                }
            }
        }
        for (int i = 0; i < goodsSharerecordDatas2.size(); i++) {
            String goods_id = goodsSharerecordDatas2.get(i).getId();
            if (TextUtils.isEmpty(goods_id)) {
                ;// 无数据 不处理
            }
        }
        // Replaces the adapter's contents with the filtered list in place and signals that loading
        // may continue.
        adapter.getData().clear();
        adapter.addData(goodsSharerecordDatas2);
        adapter.loadMoreComplete();
    }
}
