/*
 * Shows a paged, pull-to-refresh list of withdrawal records fetched from the server, and lets the
 * user cancel one by long-pressing it. onCreate wires the swipe layout, adapter and long-press
 * dialog, then loads page 1. getData fetches the current `page` and appends it to the adapter;
 * refresh and load-more both change `page` before calling it. handleData posts a cancel for one
 * record and updates that row. Swipe and load-more are disabled while a list request runs and
 * re-enabled in its callbacks, so requests for different pages do not overlap.
 */
package com.branelix.yimengzhilian.activity;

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
import com.branelix.yimengzhilian.adapter.DepositListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.PayBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener; the click listener it also implements does nothing.
 */
public class DepositListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.activity_income_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_income_rv)
    RecyclerView mRecyclerView;

    /**
     * One-based page number sent with each list request. It is incremented before a load-more and
     * decremented again when that page comes back empty or unparseable, so it stays on the last
     * page that held data.
     */
    private int page = 1;
    /**
     * Swaps the swipe layout for loading, error or empty views and back to the data view.
     */
    private VaryViewHelper helper;

    private DepositListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("提现记录");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);

        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh turns off swipe and load-more, drops all rows and resets to page 1
                // before fetching. The -2 argument skips the full-screen loading view because the
                // swipe spinner is already showing.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DepositListAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The cancel dialog is offered only for rows whose is_del is "0". A successful
                // cancel sets it to "1", so the same row will not offer it again.
                if (DepositListActivity.this.adapter.getData().get(position).getIs_del().equals("0")) {
                    DialogUtil.showCustomDialog(DepositListActivity.this, "确定取消提现么?",
                            "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                                @Override
                                public void ok() {
                                    // The position captured at press time is used for both the
                                    // record id and the later row update.
                                    handleData(DepositListActivity.this.adapter.getData().get(position).getId(), position);
                                }

                                @Override
                                public void no() {

                                }
                            });
                }
                // Returning true consumes the long press even when no dialog is shown.
                return true;
            }
        });

        // The first load uses -1 so the full loading view covers the screen until data arrives.
        page = 1;
        getData(-1);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 rows loaded, no further page is assumed and no request is sent. For
        // example, 7 rows after page 1 end the list right away, and swipe is turned back on
        // because no callback will do it.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
            return;
        }

        // The page is advanced before the request; the response handler undoes this if nothing
        // comes back.
        page++;
        getData(-2);
    }

    /**
     * @param isFirst -1 shows the loading view before requesting, -2 requests silently
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        // The page number is passed to S_RequestParams.getData, and the request is tagged with
        // this activity.
        OkHttpUtils.get().url("https://service.example/index.php?controller=memberapi&action=getWithdrawList")
                .tag(this).params(S_RequestParams.getData(String.valueOf(page))).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows an error view whose click retries with the
                        // loading view. It then restores the swipe and load-more state so the user
                        // is not left locked out.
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
                        LogUtils.e("====提现记录====", response);
                        // The data view is shown before parsing, so the existing list stays
                        // visible even if the result is empty or an error code.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // An error_code of "0" means success. The "data" string is then parsed
                            // into PayBean rows and appended.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                List<PayBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), PayBean.class);
                                if (objList != null && objList.size() > 0) {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. Reaching 0 means page 1
                                    // itself was empty, so the empty view is shown. Otherwise the
                                    // list has ended: for example, an empty page 3 sets page back
                                    // to 2 and calls loadMoreEnd.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                // A non-zero error_code only shows the server message; page and
                                // rows are left as they were.
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure on a later page rolls page back and marks load-more
                            // as failed so it can be retried. On page 1 it shows the error view
                            // with a retry.
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            } else {
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-1);
                                    }
                                });
                            }
                        }
                        // Runs after every parsed or unparsed response, re-enabling swipe and
                        // load-more that the caller turned off.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * Posts the record id to the cancel endpoint under a progress dialog that is hidden on both
     * outcomes. On success it sets that row's is_del to "1" and redraws only that row; a network
     * error shows nothing further.
     */
    private void handleData(String payId, final int position) {
        CustomProgress.show(DepositListActivity.this, "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", payId);
        OkHttpUtils.post().url("https://service.example/index.php?controller=memberapi&action=cancelWithdraw")
                .tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        adapter.getData().get(position).setIs_del("1");
                        adapter.notifyItemChanged(position);
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
