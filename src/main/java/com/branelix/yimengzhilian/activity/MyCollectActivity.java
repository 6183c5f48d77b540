/*
 * Lists the stored user's collected goods (MyCollectBean) with pull-to-refresh and load-more, and
 * lets the user select rows and delete them through a second GET endpoint. A title-bar button
 * toggles flag, which switches the adapter between browse mode and edit mode. In browse mode a row
 * tap opens a detail or login screen; in edit mode a tap toggles the row's selection. Selected
 * goods ids are kept in list, in step with each bean's select flag, the all-select control and the
 * delete button. goDelete sends those ids joined by commas, then removes the selected rows locally
 * and posts a RefreshEvent. getData pages the list and moves helper between its loading, data,
 * empty and error views.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MyCollectAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyCollectBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Descrition 我的--我的收藏
 */

public class MyCollectActivity extends BaseActivity implements View.OnClickListener ,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.all_select)
    LinearLayout allSelect;
    @BindView(R.id.delete_text)
    TextView deleteText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_helper)
    LinearLayout layoutHelper;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * A 1-based page number sent with each list request. It is decremented on an empty result, so
     * 0 means the first page was empty.
     */
    private int page = 1;
    private VaryViewHelper helper;

    private MyCollectAdapter adapter;
    /**
     * True while in edit mode. Only the title bar's right text toggles it.
     */
    private boolean flag;
    /**
     * The comma-joined ids of the selected goods. The delete click sets it just before goDelete
     * reads it.
     */
    private String carids;
    private String userId;
    /**
     * The goods ids of the selected rows, kept in step with each item's isSelect flag. Its size
     * compared with the adapter's row count drives the all-select state.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Any non-empty value from the intent turns off item clicks entirely.
     */
    private String message = null;

    @Override
    public int getLayoutId() {
        return R.layout.my_collect_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        helper = new VaryViewHelper(layoutHelper);
        allSelect.setOnClickListener(this);
        // setOnClickListener also makes deleteText clickable from the start. That is why the
        // delete branch of onClick checks for an empty selection itself.
        deleteText.setOnClickListener(this);
        userId = getIntent().getStringExtra("userId");
        message = getIntent().getStringExtra("message");

        titleBar.setTitle("收藏商品");
        titleBar.leftBack(this);
        titleBar.setRightText("管理");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the bottom bar. Leaving it hides the bar but leaves
                // list and each row's select flag as they were.
                if(flag == false){
                    adapter.setEdit(true);
                    titleBar.setRightText("完成");
                    layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    adapter.setEdit(false);
                    titleBar.setRightText("管理");
                    layoutBottom.setVisibility(View.GONE);
                }
                flag = !flag;
            }
        });

        // The adapter is created before the refresh listener and the item click listener, which
        // both use it.
        adapter = new MyCollectAdapter();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh also drops the selection, because list and the all-select state would
                // otherwise refer to rows that are no longer shown.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                list.clear();
                allSelect.setSelected(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In browse mode a tap needs a stored user id. Without one, the tap opens
                // LoginActivity instead of the goods detail page.
                if (TextUtils.isEmpty(message)){ //message为null时点击跳转页面
                    if(flag == false){
                        if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                            startActivity(LoginActivity.class);
                        } else {
                            Intent intent = new Intent(MyCollectActivity.this,GoodsDetailsH5Activity.class);
                            intent.putExtra("id",MyCollectActivity.this.adapter.getData().get(position).getGoods_id());
                            startActivity(intent);
                        }
                    } else {
                        // Both branches keep list and the bean flag in step. list.remove takes the
                        // id as an Object, so it removes one matching id rather than an index.
                        if(MyCollectActivity.this.adapter.getItem(position).isSelect()){
                            MyCollectActivity.this.adapter.getItem(position).setSelect(false);
                            list.remove(MyCollectActivity.this.adapter.getItem(position).getGoods_id());
                        } else {
                            MyCollectActivity.this.adapter.getItem(position).setSelect(true);
                            list.add(MyCollectActivity.this.adapter.getItem(position).getGoods_id());
                        }

                        // All-select lights up only when every loaded row is selected; for
                        // example, 3 of 3 sets it and 2 of 3 clears it. The delete button stays
                        // clickable only while at least one id is held.
                        if(list.size() == MyCollectActivity.this.adapter.getData().size()){
                            allSelect.setSelected(true);
                        }else {
                            allSelect.setSelected(false);
                        }
                        if(list.size()>0){
                            deleteText.setClickable(true);
                        }else {
                            deleteText.setClickable(false);
                        }
                        // Only the tapped row is redrawn.
                        MyCollectActivity.this.adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        getData(-1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all_select:
                // The branch is chosen by the control's own selected state. When it is set, every
                // flag and the id list are cleared. Otherwise list is rebuilt from scratch with
                // every loaded row's id, so no id is added twice.
                if(allSelect.isSelected()){
                    list.clear();
                    for(int a = 0;a<adapter.getData().size();a++){
                        adapter.getItem(a).setSelect(false);
                    }
                    allSelect.setSelected(false);
                    deleteText.setClickable(false);
                }else {
                    list.clear();
                    for(int a = 0;a<adapter.getData().size();a++){
                        adapter.getItem(a).setSelect(true);
                        list.add(adapter.getItem(a).getGoods_id());
                    }
                    allSelect.setSelected(true);
                    deleteText.setClickable(true);
                }
                // All rows are redrawn, since any row's select flag may have changed.
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_text:

                // Ids are joined with a trailing comma, which the substring then cuts off. For
                // example, ids 5 and 9 build "5,9," and carids becomes "5,9". An empty list gives
                // an empty string and only a toast.
                StringBuilder builder = new StringBuilder();
                for(int a = 0;a<list.size();a++){
                    builder.append(list.get(a) + ",");
                }
                 String string = builder.toString();
                if(TextUtils.isEmpty(string)){
                    showToast("请选择");
                }else {
                    carids = string.substring(0,string.length()-1);
                    goDelete();
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Load-more is only attempted once 1000 or more rows are loaded. Below that, for example
        // with 20 rows, it ends at once and refresh is re-enabled.
        if (adapter.getData().size() < 1000) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    public void goDelete(){
        // Both callbacks below hide this progress dialog if it is still showing.
        CustomProgress.show(this,"加载中",true,null);

        Map<String,String> params = new LinkedHashMap<>();
        // gid carries the comma-joined ids from carids; uid carries the stored user id.
        params.put("gid",carids);
        params.put("uid", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils.get()
        .url("http://api.example/index.php?controller=theapi&action=refuse_favourite")
        .tag(this)
        .params(params)
        .build()
        .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求网络失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                // The response body is not read. Every row flagged as selected is removed from the
                // adapter. Walking backwards keeps the remaining indexes valid, because each
                // remove shifts later rows down.
                for(int a = adapter.getData().size() - 1 ;a >= 0; a--){
                    if( adapter.getData().get(a).isSelect() == true){
                        adapter.remove(a);
                    }
                }
                // The selection state is reset because the selected rows are gone.
                list.clear();
                allSelect.setSelected(false);

                // When no rows are left, the empty view's retry resets page to 1, clears the data
                // and reloads with the loading view.
                if(adapter.getData().size() == 0){
                    helper.showEmptyView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page = 1;
                            adapter.getData().clear();
                            getData(-1);
                        }
                    });
                }

                // A RefreshEvent tagged "pay" is posted to the default EventBus after each delete
                // response.
                EventBus.getDefault().post(new RefreshEvent("pay"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests that goDelete and getData tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    private void getData(int i) {
        // The first load and the empty-view and error-view retries pass -1 and get the loading
        // view. Refresh and load-more pass -2.
        if (-1 == i)
            helper.showLoadingView();
        Map<String,String> params = new HashMap<>();
        // The list is the stored user's, as in goDelete, one page at a time.
        params.put("uid", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("page", page + "");

        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=favourite_list")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Load-more is re-enabled and then marked as failed. The error view's
                        // retry reloads with the loading view without resetting page.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=========收藏=======",response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String returnCode = obj.getString("return_code");
                            if (TextUtils.equals(returnCode, "success")) {
                                List<MyCollectBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), MyCollectBean.class);
                                // A non-empty page shows the data view and appends its rows. An
                                // empty page moves page back: page 3 empty becomes 2 and load-more
                                // ends, while page 1 empty becomes 0 and the empty view appears.
                                if (objList != null && objList.size() > 0) {
                                    helper.showDataView();
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                page = 1;
                                                adapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // Any other return_code shows the server's msg. A missing msg
                                // throws, and control lands in the catch below.
                                showToast(obj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // "data" may be a plain message instead of a list when nothing is found
                            try {
                                // The response is parsed again. If data contains 没有, it is handled
                                // like an empty list with the same page logic; any other text
                                // leaves the views unchanged. If data cannot be read at all, the
                                // error view is shown.
                                JSONObject o = new JSONObject(response);
                                String data = o.getString("data");
                                if(TextUtils.isEmpty(data))
                                    data = "";
                                if (data.contains("没有")) {
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                page = 1;
                                                adapter.getData().clear();
                                                getData(-1);
                                            }
                                        });
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } catch (Exception ee) {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-1);
                                    }
                                });
                            }
                        }
                        // Reached after each handled path, including both catch blocks, so refresh
                        // and load-more are switched back on once the response is dealt with.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }
}
