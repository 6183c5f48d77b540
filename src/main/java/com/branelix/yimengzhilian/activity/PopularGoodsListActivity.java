/*
 * Shows a paged, pull-to-refresh list of goods loaded from the server ten at a time. initView
 * wires the swipe layout and the adapter with its load-more listener, then requests page 1 through
 * getData. Refresh and load-more also go through getData and share the page counter. The callback
 * appends parsed GoodsListBean items to the adapter and moves page back when a page comes back
 * empty or fails. It then re-enables refresh and load-more. Tapping an item opens the detail
 * screen with the item's id, or the login screen when no user id is stored.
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
import com.branelix.yimengzhilian.adapter.PopularGoodsListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.GoodsListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//热门商品list列表
public class PopularGoodsListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private Context context;

    /**
     * 1-based page number sent with every request. onLoadMoreRequested raises it before fetching,
     * and getData's callback lowers it again when that page brings nothing, so it tracks the last
     * page that actually loaded.
     */
    private int page = 1;
    private PopularGoodsListAdapter adapter;
    /**
     * Swaps the swipe layout's content between the loading, error, empty and data views.
     */
    private VaryViewHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context=this;

        // initData is empty. initView must run after ButterKnife.bind because it touches the bound
        // views.
        initData();
        initView();
    }

    private void initData() {

    }

    private void initView() {
        titleBar.setTitle("热门商品");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        helper= new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh turns off the swipe gesture and load-more so no second request can
                // overlap this one. It clears the list and resets page to 1 before calling
                // getData(-2), which skips the full-screen loading view because the swipe spinner
                // already shows progress. The adapter is assigned further down in initView, and
                // this listener only dereferences it once a refresh actually happens.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopularGoodsListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty stored user id counts as logged out, so the tap goes to login instead
                // of the detail screen.
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);
                }else{
                    //商品详情
                    Intent intent=new Intent(context, GoodsDetailsH5Activity.class);
                    // The adapter holds GoodsListBean entries, so the cast picks out the tapped
                    // item's id for the detail screen.
                    intent.putExtra("id", ((GoodsListBean)adapter.getData().get(position)).getId());
                    startActivity(intent);
                }

            }
        });

        initHeadView();

        //异步获取数据
        page = 1;
        // -1 makes getData show the full-screen loading view for the first load.
        getData(-1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_populargoods_list;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // The page size is 10, so fewer than 10 items in total means the first page was not full
        // and there is nothing more to fetch. In that case loadMoreEnd stops paging, and refresh
        // is re-enabled because no request follows. Example: with 7 items paging ends; with 10
        // items page becomes 2 and getData(-2) fetches it.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);//加载下一页数据
        }
    }

    /**
     * 获取数据
     * @param type
     */
    private void getData(int type){
        //显示等待布局
        if (-1==type){
            // type -1 (first load and error retries) shows the full-screen loading view. -2
            // (refresh and load-more) relies on their own indicators instead.
            helper.showLoadingView();
        }
        HashMap<String, String> params=new HashMap<>();
        // The page number is sent as text with a fixed page size of 10, which the size check in
        // onLoadMoreRequested depends on.
        params.put("page", page+"");
        params.put("pagesize", "10");
        params.put("rand", "1");
        OkHttpUtils.get().url("http://shop.example/index.php?controller=theapi&action=goods_list").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the error view's retry calls getData(-1). That shows the
                // loading view again but keeps the current page value.
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(-1);
                    }
                });
                // The failure path also stops the spinner and turns back on the refresh and
                // load-more that onRefresh or onLoadMoreRequested switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                helper.showDataView();
                try {
                    JSONObject obj=new JSONObject(response);
                    // Only a return_code of "success" is treated as data. Anything else shows the
                    // server's message as a toast.
                    if(TextUtils.equals(obj.getString("return_code"), "success")){
                        List<GoodsListBean> objList= FastJsonUtils.getObjectsList(obj.getString("data"), GoodsListBean.class);
                        if(objList!=null && objList.size()>0){
                            adapter.addData(objList);
                            adapter.loadMoreComplete();
                        }else{
                            // An empty page undoes the increment. If page 1 is empty, page drops
                            // to 0 and the empty view appears. A later empty page, e.g. page 3,
                            // drops to 2 and load-more is marked as finished.
                            page--;
                            if(page==0){
                                helper.showEmptyView(null);
                            }else{
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }else{
                        // A failed later page restores the previous page number and marks
                        // load-more as failed so it can be tried again. A failed first page only
                        // shows the toast.
                        if(page>1){
                            page--;
                            adapter.loadMoreFail();
                        }
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON shows the error view with a retry.
                    helper.showErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(-1);
                        }
                    });
                }
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
        });
    }

    /**
     * 初始化头部
     */
    private void initHeadView(){

    }

}
