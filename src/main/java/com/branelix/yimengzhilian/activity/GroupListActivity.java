/*
 * Shows a paged list of group-buy entries for one goods id and opens the SKU screen for a tapped
 * entry. onCreate reads goodId, sets up pull-to-refresh, the adapter and load-more, then loads
 * page 1. getData requests the page held in the shared page field. Its callback appends results,
 * moves page back when a request brings nothing or fails, and turns the refresh and load-more
 * controls back on. Refresh resets page to 1 and clears the list, while load-more raises page
 * before calling getData; getData gets -1 for a first load and -2 for a next page.
 */
package com.branelix.yimengzhilian.activity;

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
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.GroupListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.GroupBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupListActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_income_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_income_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private GroupListAdapter adapter;
    /**
     * Page number sent with the next request; it is raised before a load-more and lowered again
     * when that page brings nothing, an error reply or unparsable JSON.
     */
    private int page = 1;
    private VaryViewHelper helper;
    private String goodId;
    @Override
    public int getLayoutId() {
        // The income screen layout is reused here, and the ids bound below come from it.
        return R.layout.activity_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; titleBar, the list and the refresh layout are null until
        // this call, so it must come before any use of them.
        ButterKnife.bind(this);
        titleBar.setTitle("团购");
        titleBar.leftBack(this);
        goodId = getIntent().getStringExtra("goodId");
        // A missing or empty extra falls back to goodId "48", so every request carries some goods
        // id.
        if(TextUtils.isEmpty(goodId)){
            goodId = "48";
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        helper =  new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more are both switched off while the list is rebuilt, so
                // neither can start a second request; getData's callback switches them back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                // The list is cleared before the request, so the new first page goes into an empty
                // list instead of after the old items.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-1);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The refresh listener above reads adapter only when a refresh fires, and that happens
        // after this line has assigned it.
        adapter = new GroupListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        page = 1;
        getData(-1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GroupListActivity.this,GoodsSkuActivity.class);
                // Passes the tapped entry's id as groupId and the current goodId as id to
                // GoodsSkuActivity.
                intent.putExtra("groupId",GroupListActivity.this.adapter.getData().get(position).getId());
                intent.putExtra("id",goodId);
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 items loaded, loading ends without a request and the footer stays
        // visible in its ended state; for example, 7 items stop here, while 10 or more move on to
        // the next page.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }

    }

    private void getData(final int isFirst) {
        // -1 marks a first load or retry and shows the full-screen loading view; -2 marks a
        // load-more, which keeps the list on screen.
        if(-1==isFirst){
            helper.showLoadingView();
        }
        GetBuilder getBuilder = OkHttpUtils.get().url("http://test.shop.example/index.php?controller=theapi3&action=getAssembles");
        getBuilder.params(S_RequestParams.getGroupData(goodId,String.valueOf(page))).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error view's retry reloads with -1, which shows the loading view again and
                // requests the current page value.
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
                helper.showDataView();
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only a return_code of success is read as data; any other value shows
                    // return_message as a toast.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        List<GroupBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), GroupBean.class);
                        if (objList != null && objList.size() > 0) {
                            adapter.addData(objList);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty page is undone: if page 1 is empty, page drops to 0 and the
                            // empty view shows; if page 3 is empty, page drops to 2 and the list
                            // is marked as ended.
                            page--;
                            if (page == 0) {
                                helper.showEmptyView(null);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        }


                    } else {
                        showToast(obj.getString("return_message"));
                        // Only a load-more moves page back, because only a load-more raised it
                        // before the request.
                        if (-2 == isFirst) {
                            page--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (-2 == isFirst) {
                        page--;
                    }
                }
                // Runs after every response, whether it parsed or not, so the refresh spinner
                // stops and refresh and load-more can be used again.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
        });
    }
}
