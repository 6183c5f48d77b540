/*
 * Shows a paged list of followed users, with pull-to-refresh, load-more, a per-row follow toggle
 * and a tap that opens a user's posts. getData fetches one page for the current page counter and
 * appends it to the adapter. onRefresh resets the counter to 1 and onLoadMoreRequested advances
 * it, while empty or failed responses step it back. Swipe refresh and load-more are switched off
 * while a list request runs and switched back on in its callback, so only one list fetch is driven
 * at a time. careData sends a follow-toggle request for one row and removes that row when the
 * server answers with code 2.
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
import com.branelix.yimengzhilian.adapter.CareListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.CareBean;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：我的关注
 */
public class CareListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener
{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_income_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_income_rv)
    RecyclerView mRecyclerView;

    /**
     * Swaps the swipe layout's content between loading, data, empty and error views.
     */
    private VaryViewHelper helper;
    /**
     * 1-based page number sent with each list request; it is advanced before a load-more fetch and
     * stepped back when that page fails or comes back empty, so it tracks the last page that
     * produced rows.
     */
    private int page = 1;
    private CareListAdapter adapter;


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("我的关注");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // A refresh discards every loaded row and restarts from page 1; swipe and
                // load-more stay disabled until getData's callback re-enables them, which keeps a
                // paging request from running alongside the refresh.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // -2 skips the full-screen loading view because the refresh spinner is already
                // showing.
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CareListAdapter();
        // 设置加载更多的界面
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // 设置加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // 设置适配器
        mRecyclerView.setAdapter(adapter);
        page = 1;
        // The first load passes -1 so getData covers the screen with the loading view.
        getData(-1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // A tap on a child view of a row toggles the follow for that row's user; the
                // position is passed on so the row can be removed on success.
                careData(CareListActivity.this.adapter.getItem(position).getFauser_id(),position);

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Intent intent=new Intent(CareListActivity.this, MyFabuActivity.class);
                intent.putExtra("userId",CareListActivity.this.adapter.getItem(position).getFauser_id());
                // The name extra falls back to "ta" when the row has no true_name.
                intent.putExtra("userName",TextUtils.isEmpty(CareListActivity.this.adapter.getItem(position).getTrue_name())?"ta":CareListActivity.this.adapter.getItem(position).getTrue_name());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onLoadMoreRequested()
    {
        // Swipe refresh is turned off while paging so a refresh cannot reset page in the middle of
        // a request.
        mSwipeRefreshLayout.setEnabled(false);
        // 通过这个接口可以手动控制没有更多的状态
        if (adapter.getData().size() < 10)
        {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else
        {
                page++;
                getData(-2);

        }
    }

    /**
     * isFirst is -1 for a first load or a retry, which shows the loading view, and -2 for refresh
     * or load-more, which does not; the request is tagged with this activity and sends page
     * through S_RequestParams.getData.
     */
    private void getData(final int isFirst)
    {
        if (-1 == isFirst)
        {
            helper.showLoadingView();
        }
        OkHttpUtils
                .get()
                .url("http://test.service.example/index.php?controller=conpeopleapi&action=favoritelist")
                .params(S_RequestParams.getData(String.valueOf(page)))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        onLoadFailed();
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        // The loading view is replaced before parsing, so each branch below starts
                        // from the data view and may then switch to the empty or error view.
                        helper.showDataView();
                        try
                        {
                            JSONObject obj = new JSONObject(response);
                            // Only return_code "1" is treated as success; any other code shows
                            // return_message as a toast.
                            if (TextUtils.equals(obj.getString("return_code"), "1"))
                            {
                                List<CareBean> objList=FastJsonUtils.getObjectsList(obj.getString("data"), CareBean.class);
                                if (objList != null && objList.size() > 0)
                                {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }else
                                {
                                    // An empty page undoes the increment: page 1 empty drops to 0
                                    // and shows the empty view, while e.g. page 3 empty drops back
                                    // to 2 and marks the end of paging.
                                    page--;
                                    if (page == 0)
                                    {
                                        helper.showEmptyView(null);
                                    } else
                                        adapter.loadMoreEnd(false);
                                }
                            }else
                            {
                                showToast(obj.getString("return_message"));
                                // On page 1 the counter stays at 1 and nothing is marked failed;
                                // on a later page the increment is undone so the next load-more
                                // asks for the same page again.
                                if (page > 1)
                                {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                            // Unparseable JSON is handled the same way as a network error.
                            onLoadFailed();
                        }
                        // Reached after a parsed or unparseable response alike, so refresh and
                        // load-more are re-enabled whatever the outcome.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * A failed later page is rolled back and shown as a load-more failure inside the list, while a
     * failed first page replaces the screen with an error view whose retry reloads the current
     * page with the loading view.
     */
    private void onLoadFailed()
    {
        if (page > 1)
        {
            page--;
            adapter.loadMoreFail();
        } else
        {
            helper.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    getData(-1);
                }
            });
        }
    }

    /**
     * str is the row user's fauser_id; a modal progress dialog covers the screen until the request
     * ends.
     */
    private void careData(String str,final int position)
    {
        CustomProgress.show(this, "请求中...", true, null);
       OkHttpUtils.post().url("http://test.service.example/index.php?controller=conpeopleapi&action=favorite")
               .tag(this)
               .params(S_RequestParams.careUserShop(str,""))
               .build()
               .execute(new StringCallback()
                        {
                            @Override
                            public void onError(Call call, Exception e, int id)
                            {
                                // The dialog is hidden on a network error too, but the row is left
                                // in place.
                                if (CustomProgress.dialogIshowing())
                                {
                                    CustomProgress.hideProgress();
                                }
                            }

                            @Override
                            public void onResponse(String response, int id)
                            {
                                if (CustomProgress.dialogIshowing())
                                {
                                    CustomProgress.hideProgress();
                                }
                                try
                                {
                                    JSONObject object = new JSONObject(response);
                                    // Return code "2" is handled as success: the row at position
                                    // is dropped, the empty view is shown once no rows remain, and
                                    // a DynamicEvent is posted over EventBus for any subscribed
                                    // screen.
                                    if (object.optString("return_code").equals("2"))
                                    {
                                        adapter.remove(position);
                                        adapter.notifyItemChanged(position);
                                        if(adapter.getData().size()==0)
                                        {
                                            helper.showEmptyView(null);
                                        }
                                        EventBus.getDefault().post(new DynamicEvent(""));
                                    } else
                                    {
                                        showToast( object.optString("return_message"));
                                    }
                                }catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
               );
    }


}
