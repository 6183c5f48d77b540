/*
 * Shows the paged list of after-sale requests fetched from the refunds_list endpoint. getData
 * loads the current page and appends it to the adapter. Pull-to-refresh and the "order"
 * RefreshEvent clear the list and restart at page 1, while load-more advances the shared page
 * counter and steps it back when a page comes back empty. Tapping a row opens
 * AfterSaleDetailActivity with that row's bean and pay status, and tapping a row's child view
 * copies its order number.
 */
package com.branelix.yimengzhilian.activity;

import android.content.ClipboardManager;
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
import com.branelix.yimengzhilian.adapter.AfterSaleAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.AfterSaleBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后申请
 */

public class AfterSaleActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_income_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_income_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AfterSaleAdapter mAdapter;
    /**
     * Swaps the area of the refresh layout between loading, data, empty and error views.
     */
    private VaryViewHelper helper;

    /**
     * Page number sent with each request. It starts at 1, rises before a load-more request, and
     * drops again when that page returns no rows.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("售后申请");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh and load-more stay disabled until getData's response or error
                // re-enables them, so the two loaders never overlap.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                // The list is emptied and page reset before requesting. Passing -2 shows the
                // progress dialog instead of the full-screen loading view.
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AfterSaleAdapter();
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        page = 1;
        // The first load passes -1, which shows the full-screen loading view.
        getData(-1);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the order number of the row whose child view was tapped. Which child
                // views trigger this is set inside the adapter.
                cm.setText(mAdapter.getData().get(position).getOrder_no());
                showToast("已复制到剪切板！");

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null or empty pay status becomes "", so the detail screen always receives a
                // non-null order_type.
                String statuStr = mAdapter.getData().get(position).getPay_status();
                if (TextUtils.isEmpty(statuStr)){
                    statuStr = "";
                }
                Intent intent = new Intent(AfterSaleActivity.this, AfterSaleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean",mAdapter.getData().get(position));
                bundle.putString("order_type",statuStr);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // The check uses the total number of loaded rows. With fewer than 10, for example 7,
        // load-more ends without a request, and with 10 or more the next page is fetched.
        if (mAdapter.getData().size() < 10) {
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page += 1;
            getData(-2);
        }
    }

    /**
     *
     * @param isFirst 第一次进入页面时显示加载提示
     */
    private void getData(final int isFirst) {
        // -1 (first entry or retry) shows the full-screen loading view. Any other value, -2 from
        // refresh and load-more, shows the progress dialog unless one is already showing.
        if (-1 == isFirst){
            helper.showLoadingView();
        } else{
            if(!(CustomProgress.dialogIshowing())) {
                CustomProgress.show(this, "加载中...", true, null);
            }
        }

        // S_RequestParams.getData builds the query from the current page, and tag(this) labels the
        // call with this activity.
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=theapi&action=refunds_list")
                .tag(this)
                .params(S_RequestParams.getData(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        // The retry button reloads with -1 at the same page value.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is restored on any response, including a non-success code.
                        helper.showDataView();
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            String returnCode = obj.getString("return_code");
                            if (TextUtils.equals(returnCode, "success")) {
                                List<AfterSaleBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), AfterSaleBean.class);
                                // A non-empty page is appended, and the adapter's current
                                // load-more is marked finished.
                                if (null != objList && objList.size() > 0) {
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. For example, a first
                                    // load at page 1 drops to 0 and shows the empty view, while an
                                    // empty load-more at page 3 drops to 2 and ends load-more.
                                    page --;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A non-success code shows the server's return_message and leaves
                                // the list as it was.
                                showToast(obj.getString("return_message"));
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
                        // Success, failure and parse errors all reach this point and re-enable
                        // swipe refresh and load-more.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * 页面刷新
     * @param myInformEvent
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent myInformEvent) {
        String msg = myInformEvent.getMsg();
        // "order" is posted by the detail screen after a cancel; the list reloads from page 1 with
        // the full loading view, the adapter told the list emptied.
        if (msg.equals("order")) {
            // The list is cleared before the reload, so rows are not duplicated when the first
            // page is appended again.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            page = 1;
            getData(-1);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the screen is destroyed.
        EventBus.getDefault().unregister(this); // 注销
    }
}
