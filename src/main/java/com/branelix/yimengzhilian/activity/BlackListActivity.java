/*
 * Shows a paged list of blocked users fetched from the server, with pull-to-refresh and load-more,
 * and lets a tap on a row's child view send an unblock request for that user. The shared page
 * field drives every fetch: onCreate and the refresh listener reset it to 1, onLoadMoreRequested
 * advances it, and getData steps it back when a page comes back empty or fails. VaryViewHelper
 * swaps the refresh layout between loading, error, empty and data views as responses arrive.
 * handleFriend removes the row locally only after the server reports success.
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
import com.branelix.yimengzhilian.adapter.BlackListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.CareCommonBean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter calls onLoadMoreRequested when the list scrolls to its end, because this activity is
 * registered as its load-more listener.
 */
public class BlackListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private VaryViewHelper helper;

    private BlackListAdapter adapter;

    /**
     * One-based page number sent with each fetch; it should point at the last page that loaded, so
     * failures and empty replies step it back.
     */
    private int page=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("黑名单");
        titleBar.leftBack(this);
        // The helper wraps the refresh layout, so its loading, error and empty views replace the
        // list area.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        adapter=new BlackListAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more are switched off until getData's callback turns them back
                // on, so two fetches cannot overlap. getData(-2) skips the full loading view
                // because the refresh spinner is already showing.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page=1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remove the user from the black list
                handleFriend(position,
                        BlackListActivity.this.adapter.getData().get(position).getId(),
                        "is_black", "0");
            }
        });
        // The first fetch passes -1, the only value that makes getData show the full-screen
        // loading view.
        adapter.getData().clear();
        page=1;
        getData(-1);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Pages hold 20 items, so a total below 20 means the first page was short and nothing more
        // exists. With 13 rows this ends load-more at once. With 25 rows it still asks for page 3,
        // which comes back empty and ends load-more in onResponse.
        if (adapter.getData().size()<20){
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
            return;
        }
        page++;
        getData(-2);
    }

    private void getData(int isFirst) {

        // -1 shows the loading view; any other value keeps the current view while the request
        // runs.
        if (-1==isFirst){
            helper.showLoadingView();
        }
        final String url ="http://api.example/index.php?controller=memberapi&action=getBlackList";
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(this);
        // The page number goes to the request as a string through S_RequestParams.getData, which
        // builds the form parameters.
        builder.params(S_RequestParams.getData(String.valueOf(page)))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The retry handler reuses the current page value, so a failed load-more is
                // retried for the same page.
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(-2);
                    }
                });
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("=============",response);
                helper.showDataView();
                JSONObject obj;
                try {
                    obj=new JSONObject(response);
                    // Only error_code "0" counts as success; the data field is then parsed as a
                    // list of CareCommonBean.
                    if (TextUtils.equals(obj.getString("error_code"),"0")){
                        List<CareCommonBean> objList= FastJsonUtils.getObjectsList(obj.getString("data"),CareCommonBean.class);
                        if (objList==null||objList.size()<=0){
                            // An empty or null page is stepped back first. If that brings page to
                            // 0, the very first page was empty, so the empty view is shown, and
                            // its retry resets page to 1. Otherwise, for example when page 3 is
                            // empty, page becomes 2 and load-more ends.
                            page--;
                            if (page==0) {
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page=1;
                                        adapter.getData().clear();
                                        getData(-1);
                                    }
                                });
                            }else {
                                adapter.loadMoreEnd(false);
                            }
                        }else {
                            helper.showDataView();
                            adapter.addData(objList);
                            adapter.loadMoreComplete();
                        }
                    }else {
                        showToast(obj.getString("message"));
                        // page is stepped back only above 1, so it never falls below 1 on a server
                        // error. loadMoreFail lets the user tap to retry.
                        if (page>1) page--;
                        adapter.loadMoreFail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page>1) page--;
                    adapter.loadMoreFail();
                }
                // Whatever the outcome, the refresh spinner stops and both refresh and load-more
                // are re-enabled.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                adapter.setEnableLoadMore(true);
            }
        });


    }


    /**
     * 本人关注，关注，拉黑，取消关注（参数；关注id ,操作类型，操作值
     */
    private void handleFriend(final int position, String userId,String key,String value) {
        // A progress dialog covers the list while the request runs. Both callbacks hide it, and so
        // does the check below. The LinkedHashMap keeps the parameters in the order follow_id,
        // op_type, op_value.
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("follow_id", userId);
        paramMap.put("op_type", key);
        paramMap.put("op_value",value);
        String url = "http://api.example/index.php?controller=memberapi&action=setFollowOtherItems";
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .params(paramMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only a toast appears; the row stays in the list.
                        showToast("网络请求超时");
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // optString returns an empty string when the key is missing, which is
                            // treated as failure, not success.
                            if (TextUtils.equals("0", object.optString("error_code"))) {
                                // position is the index captured when the row was tapped. If the
                                // list is now empty, the empty view (with no retry handler)
                                // replaces it; otherwise the adapter is told to redraw.
                                adapter.getData().remove(position);
                                if (adapter.getData().size()==0){
                                    helper.showEmptyView(null);
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                                // Posts a SearchEvent with an empty string and 1 on the default
                                // EventBus, so any SearchEvent subscriber is notified of the
                                // change.
                                EventBus.getDefault().post(new SearchEvent("",1));
                            }else {
                                showToast(object.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
