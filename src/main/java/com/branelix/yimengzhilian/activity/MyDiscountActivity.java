/*
 * Shows the user's coupons in a paged, pull-to-refresh list, and a tap on a coupon can hand it
 * back to the calling screen. onResume clears the list and requests page 1. Scrolling to the end
 * advances page and requests the next one. getData's callback appends the results and turns the
 * swipe and load-more switches back on. Each fetched coupon is marked available or not from its
 * end time, its is_close flag and the optional "money" extra, and only available, unused items
 * return a result.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.DiscountCoupon2Adapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.DiscountBean;
import com.branelix.yimengzhilian.utils.DateMethod;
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

/**
 * 优惠券
 */

public class MyDiscountActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private TextView discount_money;
    private TextView used_money;
    private TextView timeout_money;
    private DiscountCoupon2Adapter adapter;
    private VaryViewHelper helper;
    /**
     * One-based page number sent as the "page" parameter. refreshListData resets it to 1,
     * onLoadMoreRequested raises it, and getData lowers it again when a page returns no data.
     */
    private int page = 1;
    /**
     * Amount from the "money" intent extra. -1, which is also the default when the extra is
     * absent, means no amount, so coupons are not filtered by their start price.
     */
    private float money = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_discount;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("优惠券");
        titleBar.leftBack(this);

        money = getIntent().getFloatExtra("money", -1);
        helper = new VaryViewHelper(helperLayout);

        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        // Pull-down runs the same full reset as onResume.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountCoupon2Adapter();
        adapter.setLoadMoreView(getLoadMoreView());
        // Binding the listener to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        // initHeadView adds its header through adapter, so it must run after the adapter is
        // created above.
        initHeadView();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Coupons whose is_userd is "1" are ignored. Among the rest, only those getData
                // marked available are returned, with the coupon value passed as the "title"
                // extra.
                String is_used = adapter.getItem(position).getIs_userd();
                if (!TextUtils.equals("1", is_used)) {
                    if (adapter.getItem(position).isAvailable()) {
                        setResultForBalance(adapter.getItem(position).getId(), adapter.getItem(position).getValue());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt from page 1 each time the activity comes to the foreground,
        // including the first time after onCreate, so no separate initial load is made.
        refreshListData();
    }

    private void initHeadView() {
        // The view is inflated without a parent and added as the adapter's header row, so it
        // scrolls with the list above the coupon items.
        View view = LayoutInflater.from(this).inflate(R.layout.discount_head_layout, null);
        discount_money = view.findViewById(R.id.discount_money);
        used_money = view.findViewById(R.id.used_money);
        timeout_money = view.findViewById(R.id.timeout_money);
        adapter.addHeaderView(view);
    }

    /**
     * Returns the coupon id and title with result code 666 and closes, so the caller must check
     * for 666 rather than RESULT_OK.
     */
    public void setResultForBalance(String id, String title) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        setResult(666, intent);
        finish();
    }

    /**
     * An isFirst of -1 shows the full-screen loading view before the request. -2, used by refresh
     * and load-more here, leaves the current content visible. The retry buttons on the error view
     * call this with -1.
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        OkHttpUtils.get()
                .url("https://test.example/index.php?controller=theapi&action=my_ticket")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure the error view replaces the list, with a retry that
                        // reloads the current page. page itself is left unchanged.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //重新加载数据
                                getData(-1);
                            }
                        });
                        // Re-enables the swipe and load-more that refreshListData or
                        // onLoadMoreRequested switched off; without this the list would stay
                        // locked after a failure.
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
                                // The "data" field is parsed as a JSON array of DiscountBean. A
                                // missing "return_code" or "data" field ends in the JSONException
                                // branch.
                                List<DiscountBean> data = FastJsonUtils.getObjectsList(obj.getString("data"), DiscountBean.class);
                                if (null != data && data.size() > 0) {
                                    for (DiscountBean bean : data) {
                                        // end_time is read with the pattern "yyyy-MM-dd HH:mm:ss"
                                        // and compared with the current time in seconds. A coupon
                                        // ending at or before now is made unavailable and has its
                                        // is_close set to "2", and the money check is skipped for
                                        // it.
                                        long time = Long.parseLong(DateMethod.getDateToTimestamp(bean.getEnd_time(), "yyyy-MM-dd HH:mm:ss"));
                                        if (time <= System.currentTimeMillis() / 1000) {
                                            bean.setAvailable(false);
                                            bean.setIs_close("2");
                                            continue;
                                        }

                                        String is_close = bean.getIs_close();
                                        // A null or empty is_close becomes "", so the equals calls
                                        // below never see null and such coupons count as not
                                        // closed.
                                        if (TextUtils.isEmpty(is_close)) is_close = "";

                                        // Example: with money 50, a coupon whose start_price is
                                        // "100" is unavailable. One whose start_price is "30" is
                                        // available unless its is_close is "2". Without money,
                                        // only is_close decides.
                                        if (money != -1) {
                                            if (money >= Float.parseFloat(bean.getStart_price())) {
                                                if (!is_close.equals("2")) {
                                                    bean.setAvailable(true);
                                                } else {
                                                    bean.setAvailable(false);
                                                }
                                            } else {
                                                bean.setAvailable(false);
                                            }
                                        } else {
                                            if (!is_close.equals("2")) {
                                                bean.setAvailable(true);
                                            } else {
                                                bean.setAvailable(false);
                                            }
                                        }
                                    }

                                    // addData appends to the rows already shown. loadMoreComplete
                                    // lets the adapter ask for another page when the end is
                                    // reached again.
                                    adapter.addData(data);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. If page 1 returns
                                    // nothing, page drops to 0 and the empty view is shown. If
                                    // page 3 returns nothing, page goes back to 2 and the end of
                                    // data is marked so no further requests are made.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A rejected request shows "return_message" in a toast, and the
                                // list and page stay as they were.
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //重新加载数据
                                    getData(-1);
                                }
                            });
                        }

                        // These run after success, rejection and parse failure alike, reopening
                        // swipe and load-more.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    private void topModuleMoneyUiCreate(List<DiscountBean> data) {
        double totalAvailableAmount = 0;
        double totalUsageAmount = 0;
        double totalOverdueAmount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIs_close().equals("1") || data.get(i).getIs_close().equals("2")) {
                if (data.get(i).getIs_close().equals("1")) {
                    totalUsageAmount += Double.valueOf(data.get(i).getValue());
                } else if (data.get(i).getIs_close().equals("2")) {
                    totalOverdueAmount += Double.valueOf(data.get(i).getValue());
                }
            } else {
                totalAvailableAmount += Double.valueOf(data.get(i).getValue());
            }
        }

        discount_money.setText("" + (page > 1 ? (Double.valueOf(discount_money.getText().toString()) + totalAvailableAmount) : totalAvailableAmount));
        used_money.setText("" + (page > 1 ? (Double.valueOf(used_money.getText().toString()) + totalUsageAmount) : totalUsageAmount));
        timeout_money.setText("" + (page > 1 ? (Double.valueOf(timeout_money.getText().toString()) + totalOverdueAmount) : totalOverdueAmount));
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off while the next page loads, so a refresh cannot clear the list
        // mid-request. getData's callbacks turn it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // A list holding fewer than 20 items is treated as having no further page. For example,
        // with 13 items loading ends at once and no request is sent.
        if (adapter.getData().size() < 20) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    //刷新列表
    private void refreshListData() {
        // Load-more and swipe are switched off before clearing, so a load-more response cannot
        // append to the list being reset. notifyDataSetChanged is needed because the backing list
        // is cleared directly rather than through an adapter method that notifies.
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        adapter.getData().clear();
        page = 1;
        adapter.notifyDataSetChanged();
        // Passing -2 means no full-screen loading view covers the screen on resume or pull-down.
        getData(-2);
    }

}
