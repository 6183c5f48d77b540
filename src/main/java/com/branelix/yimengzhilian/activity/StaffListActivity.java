/*
 * Lists the company's staff from the server page by page, with pull-to-refresh, load-more paging
 * and a search box that filters by phone number or by name. Every load goes through getStaffData.
 * It numbers each request so that only the latest response changes the screen, and it appends the
 * rows that come back. When a page comes back empty or refused, it steps the page counter back.
 * Refresh and search both clear the list, reset page to 1 and disable refresh and load-more until
 * the response re-enables them. When started with a "type" extra, tapping a row returns that staff
 * member's id and name with result code 666.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.StaffAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OaBean.StaffBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.Oa_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Oa_RefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.search_button)
    Button button;

    private StaffAdapter sAdapter;
    private VaryViewHelper helper;
    /**
     * Replaced by each successful response's rows, so it holds only the latest page; the adapter
     * holds the whole list.
     */
    private List<StaffBean> staffBeanList;
    /**
     * Page number sent to the server, starting at 1. It is moved back by one when a page comes
     * back with no rows, or when a later page is refused by the server.
     */
    private int page = 1;
    /** Number of the latest request; responses to older requests are ignored. */
    private int requestSeq = 0;
    /**
     * The current search filters; at most one of these two is non-null after a search, and both
     * are null before the first search.
     */
    private String staffName = null;
    private String staffPhone = null;
    /** 非空时点击条目将所选员工作为结果返回 */
    private String type = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_staff_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("员工列表");
        titleBar.leftBack(this);
        type = getIntent().getStringExtra("type");
        staffBeanList = new ArrayList<>();
        // Must come before the item listener and the first load, because the adapter is created
        // here; helper likewise must exist before getStaffData uses it.
        initRefreshView();
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        // -1 shows the full loading view for the first load; refresh, search and load-more pass -2
        // and keep the list on screen.
        getStaffData(-1, staffName, staffPhone);
        sAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a type extra, taps do nothing.
                if (type != null) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", sAdapter.getData().get(position).getStaffId());
                    intent.putExtra("userName", sAdapter.getData().get(position).getStaffName());
                    setResult(666, intent);
                    finish();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input in phone-number format searches by phone and drops the name; anything
                // else, including an empty box, searches by name and drops the phone.
                if (Validation.isPhoneNum(editSearch.getText().toString())) {
                    staffPhone = editSearch.getText().toString();
                    staffName = null;
                } else {
                    staffName = editSearch.getText().toString();
                    staffPhone = null;
                }
                mSwipeRefreshLayout.setEnabled(false);
                sAdapter.setEnableLoadMore(false);
                // Old rows are cleared and the list redrawn before the request, so results from
                // the previous search never mix with the new ones.
                sAdapter.getData().clear();
                page = 1;
                sAdapter.notifyDataSetChanged();
                getStaffData(-2, staffName, staffPhone);
            }
        });

    }

    /**
     * The type parameter hides the field of the same name; here it only decides whether the
     * loading view is shown.
     */
    private void getStaffData(int type, String staffName, String staffPhone) {
        if (-1 == type) {
            helper.showLoadingView();
        }
        // Example: a load-more request gets seq 3, then a search starts with seq 4; when the reply
        // to 3 arrives, requestSeq is 4, so that reply is ignored.
        final int seq = ++requestSeq;
        OkHttpUtils
                .post()
                .url("http://wlht.example/index.php?/Staff/getCompanyStaffByPage.do")
                .params(S_RequestParams.getStaffList(String.valueOf(page), staffPhone, staffName, null))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A stale failure changes nothing; the newer request will set the views
                        // and controls itself.
                        if (seq != requestSeq) {
                            return;
                        }
                        showToast(getResources().getString(R.string.net_request_time_out));
                        helper.showErrorView(null);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        sAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // ecode "200" means success; getString throws when ecode, rows or msg
                            // is missing, which lands in the catch below.
                            if (TextUtils.equals("200", jsonObject.getString("ecode"))) {
                                helper.showDataView();
                                staffBeanList = FastJsonUtils.getObjectsList(jsonObject.getString("rows"), StaffBean.class);
                                if (staffBeanList.size() > 0) {
                                    sAdapter.addData(staffBeanList);
                                    sAdapter.loadMoreComplete();
                                } else {
                                    // Example: page 1 empty makes page 0 and shows the empty view.
                                    // Page 3 empty makes page 2 and ends paging, so the next
                                    // load-more would ask for page 3 again.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                page = 1;
                                                sAdapter.getData().clear();
                                                // The retry uses the activity's current filters,
                                                // written with the class prefix because this
                                                // method's parameters hide them.
                                                getStaffData(-1, StaffListActivity.this.staffName, StaffListActivity.this.staffPhone);
                                            }
                                        });
                                    } else {
                                        sAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                                // A refused later page steps back and marks the load-more as
                                // failed, so a retry asks for the same page; a refused first page
                                // shows the error view.
                                if (page > 1) {
                                    page--;
                                    sAdapter.loadMoreFail();
                                } else {
                                    helper.showErrorView(null);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that cannot be parsed is logged, then handled as a refused
                            // page. Refresh and load-more are still turned back on below.
                            e.printStackTrace();
                            if (page > 1) {
                                page--;
                                sAdapter.loadMoreFail();
                            } else {
                                helper.showErrorView(null);
                            }
                        }
                        // Reached after every response to the latest request, parsed or not, so
                        // the controls disabled before the request are always turned back on.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        sAdapter.setEnableLoadMore(true);
                    }
                });
    }

    private void initRefreshView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both controls stay off until the response arrives, so a refresh cannot overlap a
                // load-more or another refresh.
                mSwipeRefreshLayout.setEnabled(false);
                sAdapter.setEnableLoadMore(false);
                sAdapter.getData().clear();
                page = 1;
                sAdapter.notifyDataSetChanged();
                getStaffData(-2, staffName, staffPhone);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sAdapter = new StaffAdapter();
        sAdapter.setLoadMoreView(getLoadMoreView());
        // Load-more is tied to the list, so scrolling to the end calls onLoadMoreRequested.
        sAdapter.setOnLoadMoreListener(this, mRecyclerView);
        sAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(sAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 rows ends paging without a request. Otherwise page advances before the
        // call; for example, 10 rows loaded from page 1 leads to a request for page 2.
        if (sAdapter.getData().size() < 10) {
            sAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getStaffData(-2, staffName, staffPhone);
        }
    }
}
