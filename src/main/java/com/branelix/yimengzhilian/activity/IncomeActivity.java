/*
 * Shows a paged list of wallet account records, fetching each page from a server and appending it
 * to an IncomeAdapter inside a pull-to-refresh RecyclerView. onCreate builds the views and
 * requests page 1. Pull-to-refresh clears the list and restarts at page 1, and the adapter's
 * load-more callback advances the page. Every request goes through getData, whose callback parses
 * the JSON, adds rows or rolls the page back, and then re-enables both refreshing and load-more.
 * The page field is the state these paths share, and VaryViewHelper switches between loading,
 * error, empty and data views around the list.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.IncomeAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.PayBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收支明细
 */
public class IncomeActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_income_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_income_rv)
    RecyclerView mRecyclerView;
    private TextView tv_income;
    private Button charge_now, get_money;
    private String money;
    private IncomeAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; it is raised before a load-more request and
     * lowered again when that page comes back empty or fails.
     */
    private int page = 1;
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("钱包明细");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // Wrapping the refresh layout lets the helper swap the whole list area for loading, error
        // or empty views.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more are both switched off while the list is cleared and
                // reloaded, and the callback turns them back on; the adapter is created further
                // down, but this listener only runs after onCreate has finished.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        page = 1;
        getData(-1);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 rows loaded in total is taken to mean no further page exists, so 7 rows
        // ends the list without a request; with 10 or more rows, the next page is fetched.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * An isFirst of -1 marks an initial load, which shows the full-screen loading view; refresh
     * and load-more pass -2 and rely on the list's own indicators.
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        OkHttpUtils
                .get()
                .url("http://account.example/index.php?controller=memberapi&action=accountLog")
                .tag(this)
                .params(S_RequestParams.getData(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry button repeats the request for the current page value with the
                        // loading view.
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
                        LogUtils.e("====收支明细====", response);
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // An error_code of "0" means success; any other code shows the
                            // server's message.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                List<PayBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), PayBean.class);
                                if (objList != null && objList.size() > 0) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. If page 1 was empty,
                                    // page drops to 0 and the empty view is shown; if page 3 was
                                    // empty, page returns to 2 and the list is marked as ended.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("message"));
                                // On a failed response page is only lowered while above 1, so a
                                // retry still asks for page 1 or later.
                                if (page > 1) {
                                    page--;
                                }
                            }
                        } catch (JSONException e) {
                            if (page > 1) {
                                page--;
                            }
                            e.printStackTrace();
                        }
                        // Reached after every parsed or unparsable response, so the controls
                        // switched off by refresh or load-more are restored.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

}
