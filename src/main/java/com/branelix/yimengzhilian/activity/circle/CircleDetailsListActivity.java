/*
 * Shows one circle detail screen whose title, header counts, tabs and endpoint depend on the
 * integer pageType extra (1, 2 or 3). onCreate binds the views, initData reads pageType, and
 * initView wires the clicks and the swipe-refresh list, then starts the detail request in
 * getData(). That response is turned into row beans and handed to one RecyclerView per panel: fans
 * detail, day, week and month profit. tab1Check and tab2Check only switch which panels are
 * visible. A second, paged request, getData(int), is driven by pull-to-refresh and load-more and
 * shares the page counter with onLoadMoreRequested.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.branelix.yimengzhilian.adapter.circle.CircleDetailsAdapter;
import com.branelix.yimengzhilian.adapter.circle.CircleDetailsFansdetailedAdapter;
import com.branelix.yimengzhilian.adapter.circle.CircleDetailsMonthprofitAdapter;
import com.branelix.yimengzhilian.adapter.circle.CircleDetailsWeekprofitAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.ShopmallHomeGuessloveListBean;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsDayprofitBean;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsFansdetailedBean;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsGdsBean;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsMonthprofitBean;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsPllmsBean;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsPpsBean;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsWeekprofitBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子，具体信息list页面，3种身份都用这里
 */
public class CircleDetailsListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Activity captured in onCreate so the anonymous click listeners below can build Intents from
     * it.
     */
    private Context context;
    /**
     * Disabled while a paged request is running and re-enabled in both callbacks of getData(int),
     * so a pull cannot start a request on top of a load-more.
     */
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Main list: holds the field adapter and reports scroll-to-end for load-more.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    //——————————————————————————————————————————————————粉丝详情
    // view
    @BindView(R.id.rl_fansDetailed)
    View rl_fansDetailed;//粉丝详情
    /**
     * Filled only for pageType 1, through createFansdetailedRv.
     */
    @BindView(R.id.rv_fansDetailed)
    RecyclerView rv_fansDetailed;
    // data
    //总收益（伊梦），商品总数量（品牌商），品牌总数量（品类联盟商）
    @BindView(R.id.tv_totalRevenue)
    TextView tv_totalRevenue;//伊梦商
    /**
     * Made visible only for pageType 3, whose total is written to tv_totalRevenue2.
     */
    @BindView(R.id.ll_totalRevenue2)
    View ll_totalRevenue2;//品类联盟商
    @BindView(R.id.tv_totalRevenue2)
    TextView tv_totalRevenue2;
    //粉丝数量
    // 伊梦，品牌商
    @BindView(R.id.ll_fansnumColumn1)
    View ll_fansnumColumn1;
    //品类联盟商
    @BindView(R.id.ll_fansnumColumn2)
    View ll_fansnumColumn2;

    /**
     * Written for pageTypes 1 and 2; made clickable only for pageType 2.
     */
    @BindView(R.id.tv_fansnum)
    TextView tv_fansnum;//伊梦商，品牌商
    /**
     * Written and made clickable only for pageType 3.
     */
    @BindView(R.id.tv_fansnum2)
    TextView tv_fansnum2;//品类联盟商
    // 品牌商
    @BindView(R.id.ll_goodsznum)
    View ll_goodsznum;
    /**
     * Goods count label for pageType 2; its row opens the goods list.
     */
    @BindView(R.id.tv_goodsznum)
    TextView tv_goodsznum;
    //品类联盟商
    @BindView(R.id.tv_brandnum)
    TextView tv_brandnum;
    //——————————————————————————————————————————————————tab1
    @BindView(R.id.textview_tab1_1)
    TextView textview_tab1_1;
    @BindView(R.id.textview_tab1_2)
    TextView textview_tab1_2;
    /**
     * Hidden for pageTypes 2 and 3, so those users reach only the profit panels.
     */
    @BindView(R.id.ll_tab1)
    View ll_tab1;
    //——————————————————————————————————————————————————tab2
    @BindView(R.id.ll_tab2)
    View ll_tab2;
    /**
     * Each of the three tab cells pairs with a text view that tab2Check recolours and an underline
     * view whose visibility it toggles.
     */
    @BindView(R.id.ll_tab2_1) // 日收益
    View ll_tab2_1;
    @BindView(R.id.tv_tab2_1)
    TextView tv_tab2_1;
    @BindView(R.id.v_tab2_1)
    View v_tab2_1;
    @BindView(R.id.ll_tab2_2)// 周收益
    View ll_tab2_2;
    @BindView(R.id.tv_tab2_2)
    TextView tv_tab2_2;
    @BindView(R.id.v_tab2_2)
    View v_tab2_2;
    @BindView(R.id.ll_tab2_3)// 月收益
    View ll_tab2_3;
    @BindView(R.id.tv_tab2_3)
    TextView tv_tab2_3;
    @BindView(R.id.v_tab2_3)
    View v_tab2_3;
    /**
     * Visibility is set by both tab1Check and tab2Check; the same holds for the week and month
     * containers.
     */
    @BindView(R.id.rl_dayProfit)
    View rl_dayProfit;
    @BindView(R.id.rv_dayProfit)
    RecyclerView rv_dayProfit;
    @BindView(R.id.rl_weekProfit)
    View rl_weekProfit;
    @BindView(R.id.rv_weekProfit)
    RecyclerView rv_weekProfit;
    @BindView(R.id.rl_monthProfit)
    View rl_monthProfit;
    @BindView(R.id.rv_monthProfit)
    RecyclerView rv_monthProfit;
    /**
     * Switches the swipe layout between loading, error, empty and data views for the paged
     * request.
     */
    private VaryViewHelper helper;
    /**
     * Adapter of the main list; the locals named adapter in the create*Rv methods shadow it and
     * never touch it.
     */
    private CircleDetailsAdapter adapter;
    /**
     * One-based page number sent to the paged request; raised before a load-more and lowered again
     * when that page comes back empty.
     */
    private int page = 1;
    /**
     * Read from the Intent; any value other than 1 to 3, including the default 0, leaves the title
     * empty and the detail URL empty.
     */
    private int pageType;// 1 伊梦，2 品牌商，3 品类联盟商  0 默认

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which dereferences the @BindView fields that this call fills.
        ButterKnife.bind(this);
        context = this;
        // Runs before initView because initView branches on pageType.
        initData();
        initView();
    }

    /**
     * Sets the title and listeners, builds the paged list, starts the detail request, then shows
     * or hides header and tab views for pageType.
     */
    private void initView() {
        String pageTitle = "";
        if (pageType == 1) {
            pageTitle = "伊梦商";
        } else if (pageType == 2) {
            pageTitle = "品牌商";
        } else if (pageType == 3) {
            pageTitle = "品类联盟商";
        }
        titleBar.setTitle(pageTitle);
        titleBar.leftBack(this);

        textview_tab1_1.setOnClickListener(this);
        textview_tab1_2.setOnClickListener(this);
        ll_tab2_1.setOnClickListener(this);
        ll_tab2_2.setOnClickListener(this);
        ll_tab2_3.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        // The listener runs only after initView returns, so the adapter assigned below is set by
        // then. It clears the rows and resets page to 1, then requests with -2 so the swipe
        // spinner, not the loading view, shows progress.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turning off both refresh and load-more keeps a single paged request running;
                // getData(int) turns them back on when it answers.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new CircleDetailsAdapter();
        // Load-more calls onLoadMoreRequested when mRecyclerView scrolls to its end.
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        initHeadView();

        // Starts paging from the first page regardless of earlier state.
        page = 1;

        // Starts the detail request for the chosen pageType; the views it writes to are already
        // bound.
        getData();
        if (pageType != 1) {// 品牌商，品类联盟商，只显示收益
            // Selecting the profit tab also selects the day panel through tab2Check(0), before the
            // tab row itself is hidden.
            tab1Check(1);
            ll_tab1.setVisibility(View.GONE);

            if (pageType == 2) {
                // Only pageType 2 shows the goods count row, and a tap on it opens the goods list.
                ll_goodsznum.setVisibility(View.VISIBLE);
                ll_goodsznum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CircleGoodsznumListActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (pageType == 3) {
                ll_totalRevenue2.setVisibility(View.VISIBLE);
            }
        }
        if (pageType == 3) {//品类联盟商，粉丝数量，跟伊梦，品牌商，有区别
            // The two fans-count columns are exclusive: pageType 3 uses the second, the other
            // types the first.
            ll_fansnumColumn1.setVisibility(View.GONE);
            ll_fansnumColumn2.setVisibility(View.VISIBLE);

            tv_brandnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //品牌数量
                    Intent intent = new Intent(context, CircleBrandnumListActivity.class);
                    startActivity(intent);
                }
            });
            tv_fansnum2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //粉丝数量
                    Intent intent = new Intent(context, CircleFansnumListActivity.class);
                    startActivity(intent);
                }
            });

        } else {
            ll_fansnumColumn1.setVisibility(View.VISIBLE);
            ll_fansnumColumn2.setVisibility(View.GONE);

            if (pageType == 2) {//品牌商粉丝数量，跳转
                tv_fansnum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //粉丝数量
                        Intent intent = new Intent(context, CircleFansnumList2Activity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra yields 0.
        pageType = intent.getIntExtra("pageType", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_details_list;
    }


    @Override
    public void onClick(View v) {
        // Top tabs map to indexes 0 (fans detail) and 1 (profit); the second row maps to 0, 1 and
        // 2 (day, week, month).
        switch (v.getId()) {
            case R.id.textview_tab1_1:// 粉丝详情
                tab1Check(0);
                break;
            case R.id.textview_tab1_2:// 收益
                tab1Check(1);
                break;
            case R.id.ll_tab2_1:// 日收益
                tab2Check(0);
                break;
            case R.id.ll_tab2_2:// 周收益
                tab2Check(1);
                break;
            case R.id.ll_tab2_3:// 月收益
                tab2Check(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With fewer than 10 rows, fewer than one full page of 10 is loaded, so load-more ends
        // without a request (for example at 7 rows). Otherwise page goes from 1 to 2 and
        // getData(-2) fetches the next page. Swipe stays off until this short path or a request
        // callback turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * @param isFirst -2:不显示自带加载，-1:显示自定义加载
     */
    private void getData(final int isFirst) {
        // -1 (first load or retry) shows the full loading view; -2 (refresh or load-more) shows
        // none, because the spinner or load-more footer already does.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        HashMap<String, String> map = new HashMap<>();
        // Page size 10 matches the threshold in onLoadMoreRequested; both values go as strings.
        map.put("page", page + "");
        map.put("pagesize", 10 + "");
        // The request is tagged with this activity so it can be matched by tag in OkHttpUtils.
        OkHttpUtils
                .get()
                .url("http://api.shop.example/index.php?controller=theapi&action=like_goods_list")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Retry keeps the current page and passes -1, so the loading view comes
                        // back during the retry.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        // Undoes what refresh and load-more switched off before the request.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Replaces any loading or error view before parsing, so it goes away even
                        // if parsing then fails.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Any other return_code leaves paging state as it is; only the
                            // controls below are reset.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<ShopmallHomeGuessloveListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), ShopmallHomeGuessloveListBean.class);
                                if (objList != null && objList.size() > 0) {
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment. First page: 1 becomes 0
                                    // and the empty view shows. Page 3 empty: it becomes 2 and
                                    // load-more ends, so page again names the last page that had
                                    // rows.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after both a successful and a failed parse, because the
                        // JSONException is caught above.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);

                    }
                });
    }

    private void initHeadView() {
    }

    /**
     * Detail request with no parameters; the endpoint is chosen by pageType, and the response
     * fills the header counts and every panel list.
     */
    private void getData() {
        Map<String, String> params = new LinkedHashMap<>();
        String url = "";
        if (pageType == 1) {// 伊梦
            url = "http://api.shop.example/index.php?controller=theapi&action=partf_gdslist";
        } else if (pageType == 2) {// 品牌商
            url = "http://api.shop.example/index.php?controller=theapi&action=partf_ppslist";
        } else if (pageType == 3) {// 品类联盟商
            url = "http://api.shop.example/index.php?controller=theapi&action=partf_pplmslist";
        }
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure only shows a toast; panels keep whatever they showed
                        // before.
                        showToast("err");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("CircleDetailsListActivity", "getFansDetailedListdata.response=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            // The body is read twice: org.json checks return_code, then Gson maps
                            // the whole body into the bean for the current pageType.
                            if (TextUtils.equals(return_code, "success")) {
                                //伊梦商数据（需要单独处理）
                                //需处理的数据：粉丝详情、日收益列表、周收益列表、月收益列表
                                if (pageType == 1) {
                                    CircleDetailsGdsBean bean = new Gson().fromJson(response, CircleDetailsGdsBean.class);
                                    CircleDetailsGdsBean.DataBean dataBean = bean.getData();
                                    // A missing data object shows a toast and returns before any
                                    // view is changed.
                                    if (dataBean == null) {
                                        showToast("请求数据异常");
                                        return;
                                    }
                                    String fssl = dataBean.getFssl();
                                    String zsy = dataBean.getZsy();
                                    tv_fansnum.setText("粉丝数量：" + fssl + "人");
                                    tv_totalRevenue.setText("总收益：" + zsy + "元");

                                    List<CircleDetailsGdsBean.DataBean.FsslListBean> fssl_list = dataBean.getFssl_list();
                                    List<CircleDetailsGdsBean.DataBean.RsyBean> rsy = dataBean.getRsy();
                                    List<CircleDetailsGdsBean.DataBean.ZzsyBean> zzsy = dataBean.getZzsy();
                                    List<CircleDetailsGdsBean.DataBean.YsyBean> ysy = dataBean.getYsy();

                                    // Each source list is copied field by field into the panel's
                                    // own bean type, keeping order; two entries in rsy give two
                                    // day rows. Every source list must be present, since the
                                    // for-each loops dereference them.
                                    List<CircleDetailsFansdetailedBean> list1 = new ArrayList<>();
                                    List<CircleDetailsDayprofitBean> list2 = new ArrayList<>();
                                    List<CircleDetailsWeekprofitBean> list3 = new ArrayList<>();
                                    List<CircleDetailsMonthprofitBean> list4 = new ArrayList<>();
                                    for (CircleDetailsGdsBean.DataBean.FsslListBean bean1 : fssl_list) {
                                        CircleDetailsFansdetailedBean bean2 = new CircleDetailsFansdetailedBean();
                                        bean2.setCreate_time(bean1.getCreate_time());
                                        bean2.setName(bean1.getName());
                                        bean2.setR_id(bean1.getR_id());
                                        bean2.setRelationship_id(bean1.getRelationship_id());
                                        list1.add(bean2);
                                    }
                                    for (CircleDetailsGdsBean.DataBean.RsyBean bean1 : rsy) {
                                        CircleDetailsDayprofitBean bean2 = new CircleDetailsDayprofitBean();
                                        bean2.setCreate_time(bean1.getCreate_time());
                                        bean2.setName(bean1.getName());
                                        bean2.setR_id(bean1.getR_id());
                                        bean2.setRelationship_id(bean1.getRelationship_id());
                                        // Profit rows also carry sy, which fans rows lack.
                                        bean2.setSy(bean1.getSy());
                                        list2.add(bean2);
                                    }
                                    for (CircleDetailsGdsBean.DataBean.ZzsyBean bean1 : zzsy) {
                                        CircleDetailsWeekprofitBean bean2 = new CircleDetailsWeekprofitBean();
                                        bean2.setCreate_time(bean1.getCreate_time());
                                        bean2.setName(bean1.getName());
                                        bean2.setR_id(bean1.getR_id());
                                        bean2.setRelationship_id(bean1.getRelationship_id());
                                        bean2.setSy(bean1.getSy());
                                        list3.add(bean2);
                                    }
                                    for (CircleDetailsGdsBean.DataBean.YsyBean bean1 : ysy) {
                                        CircleDetailsMonthprofitBean bean2 = new CircleDetailsMonthprofitBean();
                                        bean2.setCreate_time(bean1.getCreate_time());
                                        bean2.setName(bean1.getName());
                                        bean2.setR_id(bean1.getR_id());
                                        bean2.setRelationship_id(bean1.getRelationship_id());
                                        bean2.setSy(bean1.getSy());
                                        list4.add(bean2);
                                    }

                                    // Each create call installs a fresh adapter, so a later
                                    // response replaces a panel's rows instead of appending to
                                    // them.
                                    createFansdetailedRv(list1);
                                    createDayprofitRv(list2);
                                    createWeekprofitRv(list3);
                                    createMonthprofitRv(list4);
                                } else {
                                    // getDataOKHandle acts only on pageTypes 2 and 3; other values
                                    // pass through it with no change.
                                    getDataOKHandle(response);
                                }

                            } else {
                                // A non-success return_code shows the same toast as a network
                                // error.
                                showToast("err");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is reported the same way; the panels stay as they
                            // were.
                            showToast("err");
                        }
                    }
                });
    }

    /**
     * Builds the header counts and the three profit panels for pageTypes 2 and 3 from beans shaped
     * like the type 1 data, but without a fans detail list.
     */
    private void getDataOKHandle(String response) {
        // 品牌商
        if (pageType == 2) {
            CircleDetailsPpsBean bean = new Gson().fromJson(response, CircleDetailsPpsBean.class);
            CircleDetailsPpsBean.DataBean dataBean = bean.getData();
            if (dataBean == null) {
                showToast("请求数据异常");
                return;
            }
            String fssl = dataBean.getFssl();
            String zsy = dataBean.getZsy();
            String goods_count = dataBean.getGoods_count();
            // TextUtils.isEmpty is true for null too, so a missing count ends the label with
            // nothing instead of the text "null".
            if (TextUtils.isEmpty(goods_count)) {
                goods_count = "";
            }
            // pageType 2 writes to the first-column views that initView left visible for it.
            tv_fansnum.setText("粉丝数量：" + fssl + "人");
            tv_totalRevenue.setText("总收益：" + zsy + "元");
            tv_goodsznum.setText("商品总数量：" + goods_count);

            List<CircleDetailsPpsBean.DataBean.RsyBean> rsy = dataBean.getRsy();
            List<CircleDetailsPpsBean.DataBean.ZzsyBean> zzsy = dataBean.getZzsy();
            List<CircleDetailsPpsBean.DataBean.YsyBean> ysy = dataBean.getYsy();

            List<CircleDetailsDayprofitBean> list2 = new ArrayList<>();
            List<CircleDetailsWeekprofitBean> list3 = new ArrayList<>();
            List<CircleDetailsMonthprofitBean> list4 = new ArrayList<>();
            for (CircleDetailsPpsBean.DataBean.RsyBean bean1 : rsy) {
                CircleDetailsDayprofitBean bean2 = new CircleDetailsDayprofitBean();
                bean2.setCreate_time(bean1.getCreate_time());
                bean2.setName(bean1.getName());
                bean2.setR_id(bean1.getR_id());
                bean2.setRelationship_id(bean1.getRelationship_id());
                bean2.setSy(bean1.getSy());
                list2.add(bean2);
            }
            for (CircleDetailsPpsBean.DataBean.ZzsyBean bean1 : zzsy) {
                CircleDetailsWeekprofitBean bean2 = new CircleDetailsWeekprofitBean();
                bean2.setCreate_time(bean1.getCreate_time());
                bean2.setName(bean1.getName());
                bean2.setR_id(bean1.getR_id());
                bean2.setRelationship_id(bean1.getRelationship_id());
                bean2.setSy(bean1.getSy());
                list3.add(bean2);
            }
            for (CircleDetailsPpsBean.DataBean.YsyBean bean1 : ysy) {
                CircleDetailsMonthprofitBean bean2 = new CircleDetailsMonthprofitBean();
                bean2.setCreate_time(bean1.getCreate_time());
                bean2.setName(bean1.getName());
                bean2.setR_id(bean1.getR_id());
                bean2.setRelationship_id(bean1.getRelationship_id());
                bean2.setSy(bean1.getSy());
                list4.add(bean2);
            }

            // No fans panel is built for pageType 2, whose tab row initView hides.
            createDayprofitRv(list2);
            createWeekprofitRv(list3);
            createMonthprofitRv(list4);

        }
        // 品类联盟商
        else if (pageType == 3) {
            CircleDetailsPllmsBean bean = new Gson().fromJson(response, CircleDetailsPllmsBean.class);
            CircleDetailsPllmsBean.DataBean dataBean = bean.getData();
            if (dataBean == null) {
                showToast("请求数据异常");
                return;
            }
            String fssl = dataBean.getFssl();
            String zsy = dataBean.getZsy();
            String pp_count = dataBean.getPp_count();
            // Same null guard as the goods count, applied to the brand count.
            if (TextUtils.isEmpty(pp_count)) {
                pp_count = "";
            }
            // pageType 3 writes to the second-column views and tv_totalRevenue2, which initView
            // made visible for it.
            tv_fansnum2.setText("粉丝数量：" + fssl + "人");
            tv_totalRevenue2.setText("总收益：" + zsy + "元");
            tv_brandnum.setText("品牌数量：" + pp_count);

            List<CircleDetailsPllmsBean.DataBean.RsyBean> rsy = dataBean.getRsy();
            List<CircleDetailsPllmsBean.DataBean.ZzsyBean> zzsy = dataBean.getZzsy();
            List<CircleDetailsPllmsBean.DataBean.YsyBean> ysy = dataBean.getYsy();

            List<CircleDetailsDayprofitBean> list2 = new ArrayList<>();
            List<CircleDetailsWeekprofitBean> list3 = new ArrayList<>();
            List<CircleDetailsMonthprofitBean> list4 = new ArrayList<>();
            for (CircleDetailsPllmsBean.DataBean.RsyBean bean1 : rsy) {
                CircleDetailsDayprofitBean bean2 = new CircleDetailsDayprofitBean();
                bean2.setCreate_time(bean1.getCreate_time());
                bean2.setName(bean1.getName());
                bean2.setR_id(bean1.getR_id());
                bean2.setRelationship_id(bean1.getRelationship_id());
                bean2.setSy(bean1.getSy());
                list2.add(bean2);
            }
            for (CircleDetailsPllmsBean.DataBean.ZzsyBean bean1 : zzsy) {
                CircleDetailsWeekprofitBean bean2 = new CircleDetailsWeekprofitBean();
                bean2.setCreate_time(bean1.getCreate_time());
                bean2.setName(bean1.getName());
                bean2.setR_id(bean1.getR_id());
                bean2.setRelationship_id(bean1.getRelationship_id());
                bean2.setSy(bean1.getSy());
                list3.add(bean2);
            }
            for (CircleDetailsPllmsBean.DataBean.YsyBean bean1 : ysy) {
                CircleDetailsMonthprofitBean bean2 = new CircleDetailsMonthprofitBean();
                bean2.setCreate_time(bean1.getCreate_time());
                bean2.setName(bean1.getName());
                bean2.setR_id(bean1.getR_id());
                bean2.setRelationship_id(bean1.getRelationship_id());
                bean2.setSy(bean1.getSy());
                list4.add(bean2);
            }
            // The three profit panels are filled in the same way as for the other page types.
            createDayprofitRv(list2);
            createWeekprofitRv(list3);
            createMonthprofitRv(list4);
        }
    }

    // 粉丝详情
    private void createFansdetailedRv(List<CircleDetailsFansdetailedBean> objList) {
        // A new layout manager and adapter on each call; the local adapter shadows the field, so
        // the paged list is left as it is.
        rv_fansDetailed.setLayoutManager(new LinearLayoutManager(context));
        CircleDetailsFansdetailedAdapter adapter = new CircleDetailsFansdetailedAdapter();
        adapter.addData(objList);
        rv_fansDetailed.setAdapter(adapter);
    }

    // 日收益
    private void createDayprofitRv(List<CircleDetailsDayprofitBean> objList) {
        rv_dayProfit.setLayoutManager(new LinearLayoutManager(context));
        // Same adapter class as the main list but a separate instance, so paging and refresh on
        // the main list do not reach these rows.
        CircleDetailsAdapter adapter = new CircleDetailsAdapter();
        adapter.addData(objList);
        rv_dayProfit.setAdapter(adapter);
    }

    // 周收益
    private void createWeekprofitRv(List<CircleDetailsWeekprofitBean> objList) {
        rv_weekProfit.setLayoutManager(new LinearLayoutManager(context));
        // Week rows use their own adapter type, one instance per call.
        CircleDetailsWeekprofitAdapter adapter = new CircleDetailsWeekprofitAdapter();
        adapter.addData(objList);
        rv_weekProfit.setAdapter(adapter);
    }

    // 月收益
    private void createMonthprofitRv(List<CircleDetailsMonthprofitBean> objList) {
        rv_monthProfit.setLayoutManager(new LinearLayoutManager(context));
        // Month rows use their own adapter type, one instance per call.
        CircleDetailsMonthprofitAdapter adapter = new CircleDetailsMonthprofitAdapter();
        adapter.addData(objList);
        rv_monthProfit.setAdapter(adapter);
    }

    /**
     * @param tab1CheckitemIndex 0 粉丝详情，1 收益
     */
    private void tab1Check(int tab1CheckitemIndex) {
        // The selected tab gets white text on black, the other dark text on white. Backgrounds
        // take the colour resource id directly, while text colours need the value resolved through
        // getResources().getColor.
        int checkTabBgcolor = R.color.black;
        int nocheckTabBgcolor = R.color.white;
        int chekcTabTextColor = getResources().getColor(R.color.white);
        int nochekcTabTextColor = getResources().getColor(R.color.color_111111);
        textview_tab1_1.setBackgroundResource(tab1CheckitemIndex == 0 ? checkTabBgcolor : nocheckTabBgcolor);
        textview_tab1_2.setBackgroundResource(tab1CheckitemIndex == 1 ? checkTabBgcolor : nocheckTabBgcolor);
        textview_tab1_1.setTextColor(tab1CheckitemIndex == 0 ? chekcTabTextColor : nochekcTabTextColor);
        textview_tab1_2.setTextColor(tab1CheckitemIndex == 1 ? chekcTabTextColor : nochekcTabTextColor);

        // Any index other than 0 counts as the profit tab.
        if (tab1CheckitemIndex == 0) {
            rl_fansDetailed.setVisibility(View.VISIBLE);
            ll_tab2.setVisibility(View.GONE);
            rl_dayProfit.setVisibility(View.GONE);
            rl_weekProfit.setVisibility(View.GONE);
            rl_monthProfit.setVisibility(View.GONE);
        } else {
            rl_fansDetailed.setVisibility(View.GONE);
            ll_tab2.setVisibility(View.VISIBLE);
            // Entering the profit tab resets it to the day panel each time, whichever sub-tab was
            // chosen before.
            tab2Check(0);
        }

    }

    /**
     * @param tab2CheckitemIndex 0 日收益，1 周收益，2 月收益
     */
    private void tab2Check(int tab2CheckitemIndex) {
        // The selected sub-tab label is black, the others grey.
        int checkTabTextcolor = getResources().getColor(R.color.black);
        int nocheckTabTextcolor = getResources().getColor(R.color.color_999999);
        tv_tab2_1.setTextColor(tab2CheckitemIndex == 0 ? checkTabTextcolor : nocheckTabTextcolor);
        tv_tab2_2.setTextColor(tab2CheckitemIndex == 1 ? checkTabTextcolor : nocheckTabTextcolor);
        tv_tab2_3.setTextColor(tab2CheckitemIndex == 2 ? checkTabTextcolor : nocheckTabTextcolor);
        // INVISIBLE keeps the underline's space, so labels do not shift when the selection moves.
        v_tab2_1.setVisibility(tab2CheckitemIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        v_tab2_2.setVisibility(tab2CheckitemIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        v_tab2_3.setVisibility(tab2CheckitemIndex == 2 ? View.VISIBLE : View.INVISIBLE);

        if (tab2CheckitemIndex == 0) {
            rl_dayProfit.setVisibility(View.VISIBLE);
            rl_weekProfit.setVisibility(View.GONE);
            rl_monthProfit.setVisibility(View.GONE);
        } else if (tab2CheckitemIndex == 1) {
            rl_dayProfit.setVisibility(View.GONE);
            rl_weekProfit.setVisibility(View.VISIBLE);
            rl_monthProfit.setVisibility(View.GONE);
        } else {
            rl_dayProfit.setVisibility(View.GONE);
            rl_weekProfit.setVisibility(View.GONE);
            rl_monthProfit.setVisibility(View.VISIBLE);
        }

    }

}
