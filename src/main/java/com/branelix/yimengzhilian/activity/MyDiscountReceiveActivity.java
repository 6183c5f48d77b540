/*
 * Lists coupons that can be claimed with points, ten per page, and lets the user claim one from
 * its row button. initView wires the title bar, pull-to-refresh, adapter and child-click listener,
 * then loads page 1. Refresh and load-more adjust the shared page field and call getData.
 * getData's callback appends items, rolls page back on empty or failed pages, and re-enables swipe
 * and load-more. A row's receive view calls receiveCoupon, which sends the coupon id to the same
 * endpoint while a progress dialog is shown and reports the outcome in a toast.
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
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MyDiscountReceiveAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyDiscountReceiveBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br>
 * 积分领取优惠券.
 */

public class MyDiscountReceiveActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
        EaseTitleBar titleBar;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private MyDiscountReceiveAdapter adapter;
    private VaryViewHelper helper;
    private Context context;

    /**
     * One-based page sent together with a fixed pagesize of 10. getData lowers it again when a
     * load-more page is empty or fails.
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
        titleBar.setTitle("积分领取优惠券");
        titleBar.leftBack(this);
        titleBar.setRightText("规则");
        titleBar.setRightTextColor(R.color.color_ea4241);
        // The right-hand title text opens the rules screen with a centred fade transition.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //规则
                startActivity(new Intent(context, MyCouponRuleActivity.class));
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
            }
        });


        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // The helper wraps the swipe layout, so the loading, empty and error views swap in place
        // of the list.
        helper =new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more are switched off before clearing, so no load-more response
                // lands in the list being reset. The backing list is cleared directly, so
                // notifyDataSetChanged is needed. Unlike load-more, this reload passes -1, so the
                // full-screen loading view appears.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-1);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyDiscountReceiveAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        mRecyclerView.setAdapter(adapter);

        // Only clicks on the textview_receive child start a claim, passing that row's id to
        // receiveCoupon.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.textview_receive:
                        receiveCoupon(((MyDiscountReceiveBean)adapter.getItem(position)).getId());
                        break;
                }
            }
        });

        // The first load of page 1, with the loading view, runs last because getData's callbacks
        // use both helper and adapter.
        page = 1;
        getData(-1);
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_discount_receive;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // A list shorter than the page size of 10 is taken as complete. For example, with 7 items
        // load-more ends at once and no request is sent.
        if(adapter.getData().size() < 10){
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        }else{
            page++;
            getData(-2);
        }
    }

    private void getData(final int isFirst) {
        // -1 shows the full-screen loading view. -2 marks a load-more, which below also selects
        // the page rollback and loadMoreFail on errors.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page+"");
        hashMap.put("pagesize","10");
        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=theapi&action=ticket")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure the error view is shown with a retry at the current
                        // page. page is not rolled back on this path.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重新加载数据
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
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<MyDiscountReceiveBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), MyDiscountReceiveBean.class);
                                if(null != objList && objList.size()>0){
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }else {
                                    // Example: if page 2 comes back empty, page returns to 1 and
                                    // the end of data is marked. If the first page is empty, page
                                    // becomes 0 and the empty view is shown.
                                    page--;
                                    if(page==0){
                                        helper.showEmptyView(null);
                                    }else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }else{
                                // A rejection shows the "message" field. For a load-more, the page
                                // increment is undone and the adapter shows its failure footer.
                                // For a first load, the data view already shown stays in place.
                                showToast(obj.getString("message"));
                                if (-2 == isFirst) {
                                    page--;
                                    adapter.loadMoreFail();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse error, a load-more undoes its increment and marks the
                            // load as failed. Any other load shows the error view with a retry.
                            if (-2 == isFirst) {
                                page--;
                                adapter.loadMoreFail();
                            } else {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //重新加载数据
                                        getData(-1);
                                    }
                                });
                            }
                        }

                        // Runs on every response path, so swipe and load-more are always reopened
                        // once a reply arrives.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void receiveCoupon(String id){
        // An empty or null id stops the claim with a toast, and no request is sent.
        if(TextUtils.isEmpty(id)){
            showToast("优惠券的相关信息不存在无法领取");
        }else{
            // The progress dialog opens before the request. Each callback hides it only if it is
            // still showing.
            CustomProgress.show(context, "领取中...", true, null);
            HashMap<String, String> hashMap = new HashMap<>();
            // The claim goes to the same action URL as the list, but carries only ticket_id and no
            // page parameters.
            hashMap.put("ticket_id", id);
            OkHttpUtils.get()
                    .url("https://test.example/index.php?controller=theapi&action=ticket")
                    .tag(this)
                    .params(hashMap)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                            showToast("领取异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                            try {
                                JSONObject obj = new JSONObject(response);
                                if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                    showToast("领取成功");
                                }else{
                                    // A rejection shows the server's "data" text, or a fixed
                                    // fallback message when that text is empty. A missing "data"
                                    // field throws and reaches the catch, which shows the same
                                    // fallback.
                                    String data = obj.getString("data");
                                    if(TextUtils.isEmpty(data))data = "领取异常";
                                    showToast(data);
                                }
                            } catch (JSONException e) {
                                showToast("领取异常");
                            }
                        }
                    });
        }
    }

}
