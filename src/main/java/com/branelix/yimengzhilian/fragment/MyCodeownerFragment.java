/*
 * Shows one of two paged lists in a pull-to-refresh RecyclerView, chosen by the "status" argument.
 * With "0" it fetches the goods-code list, sending the user id; with any other value it fetches
 * the profit log. initData reads the argument first and then builds the views, because the
 * adapter, the URL and the response parsing all branch on pageStatus. First load, pull-to-refresh
 * and load-more all go through getData and share the page counter and the adapter. Every response
 * or error ends by turning refresh and load-more back on.
 */
package com.branelix.yimengzhilian.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MyCodeownerGoodscodeAdapter;
import com.branelix.yimengzhilian.adapter.MyCodeownerProfitAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.MyCodeownerGoodscodeListBean;
import com.branelix.yimengzhilian.bean.MyCodeownerProfitListBean;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCodeownerFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;
    /**
     * One-based page number. Load-more raises it before the request, and it is lowered again when
     * a page comes back empty.
     */
    private int page = 1;
    private VaryViewHelper helper;
    private BaseQuickAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Any value other than "0" selects the profit mode, in both the adapter choice and the
     * request.
     */
    private String pageStatus;    //0：码主数 1:收益

    public static MyCodeownerFragment newInstance() {
        MyCodeownerFragment fragment = new MyCodeownerFragment();
        return fragment;
    }
    @Override
    public int getStatusBarColor() {
        return 0;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_codeowner;
    }
    @Override
    protected void initData() {
        super.initData();
        // Kept for the layout manager built in initView2.
        context = getActivity();

        initData2();    //先判断再做初始化
        initView2();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void initView2() {
        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // The helper swaps the refresh layout's content between the loading, error and data views.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //按页面类型选择adapter
        if (pageStatus.equals("0")) {
            adapter = new MyCodeownerGoodscodeAdapter();
        } else {
            adapter = new MyCodeownerProfitAdapter();
        }
        // The load-more footer is supplied by BaseFragment, and this fragment is the listener that
        // fetches the next page.
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        page = 1;
        // Passing -1 puts the loading view over the list for the very first page.
        getData(-1);
    }
    //初始化数据
    private void initData2() {
        Bundle arguments = getArguments();
        // Reads the key "status" with no null check, so the fragment must be created with
        // arguments.
        pageStatus = arguments.getString("status");
    }
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is locked while a page loads, so a refresh cannot reset page in the
        // middle of a load-more.
        mSwipeRefreshLayout.setEnabled(false);
        // The list is taken as already complete if it holds fewer than 10 items; for example, 7
        // items shows the end footer at once and sends no request.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // page goes up first, so the request asks for the next page. Passing -2 keeps the
            // current list on screen with no loading view.
            page++;
            getData(-2);
        }
    }
    /**
     * 首次加载、下拉刷新和加载更多
     *
     * @param isFirst -1 时显示加载视图
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        // The page number is sent as a string query parameter, for example "page=3".
        hashMap.put("page", page + "");
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // Only the goods-code mode sends user_id; the profit request carries just the page.
        if (pageStatus.equals("0")) {
            hashMap.put("user_id", userId);
        }
        String url;
        if (pageStatus.equals("0")) {
            url = "http://api.example/index.php?controller=theapi&action=codemaster_list";
        } else {
            url = "http://api.example/index.php?controller=theapi&action=mazhu_log";
        }
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the error view offers a retry. The retry reloads the current
                        // page value with the loading view shown.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(-1);    //点击重新加载
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown before parsing, so it stays up even if the body
                        // turns out to be invalid.
                        helper.showDataView();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String returnCode = jsonObject.getString("return_code");
                            if (TextUtils.equals(returnCode, "success")) {
                                if (pageStatus.equals("0")) {
                                    MyCodeownerGoodscodeListBean itemsBean = new Gson().fromJson(response, MyCodeownerGoodscodeListBean.class);
                                    List<MyCodeownerGoodscodeListBean.DataBean> objList = itemsBean.getData();
                                    // A missing "data" list is handled the same as an empty page.
                                    if (objList == null) {
                                        objList = new ArrayList<>();
                                    }
                                    if (objList.size() > 0) {
                                        // New rows are appended to what is already shown;
                                        // loadMoreComplete lets the footer ask for the next page.
                                        adapter.addData(objList);
                                        adapter.loadMoreComplete();
                                    } else {
                                        // An empty page undoes the increment. For example, page 3
                                        // empty gives page 2 and the end footer. An empty first
                                        // page gives 0 and no footer, and the next load-more
                                        // raises it back to 1.
                                        page--;
                                        if (page != 0) {
                                            adapter.loadMoreEnd(false);
                                        }

                                    }
                                } else {
                                    MyCodeownerProfitListBean itemsBean = new Gson().fromJson(response, MyCodeownerProfitListBean.class);
                                    List<MyCodeownerProfitListBean.DataBean> objList = itemsBean.getData();
                                    if (objList == null) {
                                        objList = new ArrayList<>();
                                    }
                                    if (objList.size() > 0) {
                                        adapter.addData(objList);
                                        adapter.loadMoreComplete();
                                    } else {
                                        page--;
                                        if (page != 0) {
                                            adapter.loadMoreEnd(false);
                                        }
                                    }
                                }
                            } else {
                                if (pageStatus.equals("0")) {
                                    showToast("数据获取失败");
                                } else {
                                    // In profit mode the server puts its message in "data". A
                                    // message containing 無 is treated as "no more data", like an
                                    // empty page; any other message is shown as a toast.
                                    String msg = jsonObject.getString("data");
                                    if (TextUtils.isEmpty(msg)) msg = "数据获取失败";
                                    if (msg.contains("无")) {
                                        page--;
                                        if (page != 0) {
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        showToast(msg);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON, or that has no return_code, only
                            // shows a toast; the list stays as it was.
                            showToast("数据获取异常");
                        }
                        // These reset steps run after every handled response, including failures,
                        // so refresh and load-more are always turned back on.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }
    /**
     * Clears the list and restarts at page 1. The request uses -2, so only the swipe spinner
     * shows, not the loading view. Refresh and load-more stay off until the response turns them
     * back on.
     */
    private void refreshListData() {
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getData(-2);
    }

    private void initHeadView() {
    }
}
