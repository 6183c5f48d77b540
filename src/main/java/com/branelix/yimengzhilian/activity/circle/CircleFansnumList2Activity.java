/*
 * Shows the channel fans screen, where two tabs switch between the zijian channel list and a
 * pull-to-refresh list, both filled from one server response. initView wires the tab clicks, the
 * refresh listener, the paging adapter and VaryViewHelper, then sends the first request; getData's
 * callbacks need all of these in place. On the first page, the response fills the zijian list from
 * zt_list and the paged list from bd_list; later pages add nothing. page, adapter and helper are
 * shared by the refresh handler, onLoadMoreRequested and the callbacks, which switch refresh and
 * load-more back on at every exit.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.circle.CircleFansnum2Adapter;
import com.branelix.yimengzhilian.adapter.circle.CircleFansnum2BuyAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.circle.CirclePpsFansnumListBean;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子---粉丝数量＞渠道粉丝列表页面
 */
public class CircleFansnumList2Activity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * Tab labels; onClick passes them to tabClickResponse as index 0 and 1.
     */
    @BindView(R.id.textview_tab1)
    TextView textview_tab1;
    @BindView(R.id.textview_tab2)
    TextView textview_tab2;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_zijianChannel)//自建渠道视图
            View rl_zijianChannel;
    @BindView(R.id.rv_zijianChannel)
    RecyclerView rv_zijianChannel;


    /**
     * Paging adapter for the swipe list; createZijianChannelRv builds its own local adapter, so
     * this field is never the one set on rv_zijianChannel.
     */
    private CircleFansnum2Adapter adapter;
    private Context context;
    /**
     * One-based page counter, reset on refresh, raised by load-more and lowered when a response
     * adds no rows; it reaches 0 only after an empty first page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences every bound view.
        ButterKnife.bind(this);
        context = this;

        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {

        titleBar.setTitle("粉丝数量");
        titleBar.leftBack(this);

        textview_tab1.setOnClickListener(this);
        textview_tab2.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Switching off swipe and load-more stops a second request from starting; the
                // callbacks turn both back on.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                // The list is cleared and page reset before the call, so the refreshed first page
                // replaces the rows instead of being appended.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CircleFansnum2Adapter();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        initHeadView();
        page = 1;
        // -1 is the only argument that shows the full-screen loading view; refresh and load-more
        // pass -2.
        getData(-1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_fansnum_list2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_tab1:
                tabClickResponse(0);
                break;
            case R.id.textview_tab2:
                tabClickResponse(1);
                break;
        }
    }

    /**
     * The chosen tab gets the black background and white text, the other one white and
     * color_111111. With index 1, tab2 turns black, tab1 turns white, the swipe list becomes
     * visible and the zijian view is set to GONE.
     */
    private void tabClickResponse(int tabCheckitemIndex) {
        int checkTabBgcolor = R.color.black;
        int nocheckTabBgcolor = R.color.white;

        // Resolved to color ints because setTextColor takes a color value, while
        // setBackgroundResource takes the resource ids above.
        int chekcTabTextColor = getResources().getColor(R.color.white);
        int nochekcTabTextColor = getResources().getColor(R.color.color_111111);

        textview_tab1.setBackgroundResource(tabCheckitemIndex == 0 ? checkTabBgcolor : nocheckTabBgcolor);
        textview_tab2.setBackgroundResource(tabCheckitemIndex == 1 ? checkTabBgcolor : nocheckTabBgcolor);

        textview_tab1.setTextColor(tabCheckitemIndex == 0 ? chekcTabTextColor : nochekcTabTextColor);
        textview_tab2.setTextColor(tabCheckitemIndex == 1 ? chekcTabTextColor : nochekcTabTextColor);

        if (tabCheckitemIndex == 0) {
            rl_zijianChannel.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            rl_zijianChannel.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 rows, load-more ends without a request; swipe is re-enabled here
        // because no callback will run.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Raised before the call; the response lowers it when no rows are added.
            page++;
            getData(-2);
        }
    }


    private VaryViewHelper helper;

    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        // Sent empty, so page never reaches the request and every call gets the same data.
        HashMap<String, String> params = new HashMap<>();

        OkHttpUtils
                .get()
                .url("http://test.app.example/index.php?controller=theapi&action=pgbs_fs")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reloads with -1 so the loading view replaces the error
                                // view; page keeps its value.
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("CircleFansnumList2A", "getData.response=" + response);
                        // Switches to the data view before parsing, so an empty result below can
                        // still replace it with the empty view.
                        helper.showDataView();
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // A missing return_code throws JSONException, which the catch below
                            // turns into the exception toast.
                            String return_code = responseObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                //bd_list
                                CirclePpsFansnumListBean circlePpsFansnumListBean = new Gson().fromJson(response, CirclePpsFansnumListBean.class);
                                CirclePpsFansnumListBean.DataBean dataBean = circlePpsFansnumListBean.getData();
                                // Returning here skips the reset at the end of this method, so the
                                // refresh and load-more reset is done here first.
                                if(dataBean == null){
                                    showToast("请求数据异常");
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mSwipeRefreshLayout.setEnabled(true);
                                    adapter.setEnableLoadMore(true);
                                    return;
                                }
                                List<CirclePpsFansnumListBean.DataBean.BdListBean> objList = dataBean.getBd_list();

                                // Rows on later pages are dropped. With 12 rows on page 1,
                                // load-more sets page to 2, the list is nulled here, page falls
                                // back to 1 and loadMoreEnd runs.
                                if (CircleFansnumList2Activity.this.page > 1) {
                                    objList = null;//分页无效
                                }
                                // Only the first page rebuilds the zijian list, so load-more
                                // leaves it alone, while a refresh resets page to 1 and rebuilds
                                // it.
                                if (CircleFansnumList2Activity.this.page <= 1) {
                                    List<CirclePpsFansnumListBean.DataBean.ZtListBean> zt_list = dataBean.getZt_list();
                                    createZijianChannelRv(zt_list);
                                }

                                if (objList == null || objList.size() <= 0) {
                                    CircleFansnumList2Activity.this.page--;
                                    // Page is 0 only when the first bd_list is empty; the empty
                                    // view then covers the swipe layout, and the zijian list built
                                    // just before keeps its rows.
                                    if (CircleFansnumList2Activity.this.page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                showToast("请求失败");
                            }
                        } catch (JSONException e) {
                            showToast("请求异常");
                            e.printStackTrace();
                        }
                        // This runs after success, after a failed return_code and after a JSON
                        // error. The null-data return above does the same reset itself.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }


    private void initHeadView() {
    }


    /**
     * A null list becomes an empty one, so the view still gets an adapter; each call sets a new
     * layout manager and adapter, which replaces earlier rows instead of adding to them.
     */
    private void createZijianChannelRv(List<CirclePpsFansnumListBean.DataBean.ZtListBean> ztListBeans) {
        if (ztListBeans == null) {
            ztListBeans = new ArrayList<>();
        }

        rv_zijianChannel.setLayoutManager(new LinearLayoutManager(this));
        // This local shadows the adapter field, so the paging list is left untouched.
        CircleFansnum2BuyAdapter adapter = new CircleFansnum2BuyAdapter();
        adapter.addData(ztListBeans);
        rv_zijianChannel.setAdapter(adapter);
    }

}
