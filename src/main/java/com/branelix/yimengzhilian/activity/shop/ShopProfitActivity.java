/*
 * Shows a shop's revenue summary and a list of revenue entries fetched from the server. onCreate
 * binds the views with ButterKnife, then initData sets up the list and VaryViewHelper and requests
 * page 1 through getData. Each response fills the four summary fields and appends entries to the
 * adapter, while VaryViewHelper switches the helper layout between loading, data, empty and error
 * states. The empty and error states offer a retry that resets to page 1 and fetches again. A tap
 * on the "look more" row opens MoreProfitActivity.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.shop.ShopProfitRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.ShopProfitListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.recyclerView.RecyclerSpace;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopProfitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.helper_layout)
    NestedScrollView helperLayout;
    @BindView(R.id.income_money)
    TextView incomeMoney;
    @BindView(R.id.income_today)
    TextView incomeToday;
    @BindView(R.id.income_wait)
    TextView incomeWait;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.look_more_layout)
    LinearLayout lookMoreLayout;

    /**
     * Page number sent with each request; initData and every retry set it back to 1.
     */
    private int page;
    /**
     * Switches helperLayout between its loading, data, empty and error views.
     */
    private VaryViewHelper helper;
    private ShopProfitRvAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_profit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is used, since ButterKnife assigns the @BindView fields
        // here.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("店铺收益");
        initData();

        lookMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MoreProfitActivity.class);
            }
        });
    }

    private void initData() {
        helper = new VaryViewHelper(helperLayout);
        mAdapter = new ShopProfitRvAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 5 dp white gap between rows.
        mRecyclerView.addItemDecoration(new RecyclerSpace(UIUtils.dp2px(5), getResources().getColor(R.color.white)));
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
            }
        });

        // Clearing the adapter and resetting the page before the first request keeps stale rows
        // out of the list.
        mAdapter.getData().clear();
        page = 1;
        getData();
    }

    @Override
    public void onClick(View v) {

    }

    private void getData() {
        // The loading view stays until the callback swaps it; a network failure shows an error
        // view with no retry action.
        helper.showLoadingView();
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("http://api.example/index.php?controller=shopapi&action=getShopOrderRevenue")
                .tag(this);
        postFormBuilder.params(S_RequestParams.getData(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        // The data view is shown before parsing, so a later failure replaces it
                        // with the error view.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The "data" object holds both the summary figures and the entry list;
                            // a missing field or a null bean throws and lands in the catch below.
                            ShopProfitListBean bean = FastJsonUtils.parseObject(obj.getString("data"), ShopProfitListBean.class);
                            incomeMoney.setText(bean.getTotalMoeny());
                            incomeToday.setText(bean.getTodayTotalMoeny());
                            incomeWait.setText(bean.getWaitMoeny());
                            orderNumber.setText(bean.getOrderNum());
                            List<ShopProfitListBean.ListBean> objList = bean.getList();
                            // Entries are appended rather than replaced, so each call adds to what
                            // earlier calls loaded. An empty list shows the empty view even though
                            // the summary fields were already filled.
                            if (objList != null && objList.size() > 0) {
                                mAdapter.addData(objList);
                            } else {
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 1;
                                        mAdapter.getData().clear();
                                        getData();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page = 1;
                                    mAdapter.getData().clear();
                                    getData();
                                }
                            });
                        }
                    }
                });
    }
}
