/*
 * Shows a paged two-column grid of goods from the point-cost endpoint, in one of two modes chosen
 * by the "pageType" intent extra. A header above the grid holds a one-image banner, the user's
 * avatar and point balance, a two-item recommended strip, and category tabs with a four-column
 * category picker. onCreate reads the mode and then builds the grid and header, which starts the
 * banner, recommended, category and first-page requests. onResume fetches user info every time.
 * Refresh, load-more, tab and picker handlers share page, tablayoutCheckItemIndex and
 * goodsClassifyDataList and all lead into getData, where dataRequestSeq lets only the newest
 * request's callback act.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.IntegralCashGoodsAdapter;
import com.branelix.yimengzhilian.adapter.IntegralCashScreenAdapter;
import com.branelix.yimengzhilian.adapter.IntegralShopmallGoodsAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;
import com.branelix.yimengzhilian.bean.IntegralCashGoodsListBean;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralCashActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context context;
    /**
     * Read once in initData, before initView uses it. Any value other than 0 takes the mall
     * branches (use_money=0, mall adapter and header), but the exchange-record link is wired only
     * when it is exactly 1. It also offsets the banner entry index in getBannerListData.
     */
    private int pageType;//0代表现金+积分 1代表商城
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Wraps the swipe layout to swap between loading, error and data views; only a first load or
     * an error retry (isFirst == -1) shows the loading view.
     */
    private VaryViewHelper helper;
    /**
     * Raw-typed because its concrete class depends on pageType; the casts in the item click
     * handler rely on it being built in the same pageType branch.
     */
    private BaseQuickAdapter adapter;
    /**
     * One-based page number sent to the server. Refresh, tab and picker changes reset it to 1,
     * load-more increments it, and an empty page decrements it again.
     */
    private int page = 1;
    /**
     * Bumped by every getData call. Each callback captured its own value, so a response from a
     * superseded request, such as one still pending when the user switches tabs, is dropped
     * instead of landing in the list cleared for the new category.
     */
    private int dataRequestSeq;
    ImageView image_loginuser_headicon;
    /**
     * Item taps read this text and treat exactly "-" as a balance not yet loaded; getUserInfo
     * overwrites it.
     */
    TextView textview_userIntegralNumber;


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must run before initView touches the bound views, and initData must run before
        // initView because initView reads pageType.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the balance shown and passed to the detail
        // screen is refreshed. The first run comes after onCreate has assigned the header views
        // that this request writes to.
        getUserInfo();
    }

    private void initView() {
        titleBar.setTitle(pageType == 0 ? "悦享+现金" : "悦享商城");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);

        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more stay disabled until getData's callback re-enables them, so a
                // load-more append cannot run against the list being cleared.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                // The adapter's own list is cleared in place and page reset so the reload replaces
                // the items rather than appending to them.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // -2 skips the full-screen loading view because the swipe spinner already shows
                // progress.
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        if (pageType == 0) adapter = new IntegralCashGoodsAdapter(false);
        else adapter = new IntegralShopmallGoodsAdapter(false);
        adapter.setLoadMoreView(getLoadMoreView());
        // Load-more fires onLoadMoreRequested as the grid scrolls near its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Taps need a stored user id; without one the login screen opens instead.
                String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                if (TextUtils.isEmpty(userId)) {
                    startActivity(LoginActivity.class);
                    return;
                }

                String integralNum = textview_userIntegralNumber.getText().toString().trim();
                if (integralNum.equals("-")) {
                    showToast("数据加载中");
                    return;
                }

                Intent intent = new Intent(context, GoodsDetailsH5Activity.class);
                // The cast must match the adapter class made above for the same pageType.
                if (pageType == 0)
                    intent.putExtra("id", ((IntegralCashGoodsAdapter) adapter).getData().get(i).getId());
                else
                    intent.putExtra("id", ((IntegralShopmallGoodsAdapter) adapter).getData().get(i).getId());
                // The detail screen gets pageType 3, a value this activity never uses for itself,
                // together with the balance text read above.
                intent.putExtra("pageType", 3);
                intent.putExtra("integralNum", integralNum);
                startActivity(intent);
            }
        });
        // Runs after the adapter exists, because it attaches the header to it, and before the
        // first page request.
        initHeadView();
        page = 1;
        getData(-1);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, the cash-plus-points mode.
        pageType = intent.getIntExtra("pageType", 0);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Swipe is disabled during the load so a refresh cannot clear the list mid-append. Fewer than
     * 10 items overall means the first page was already short, so no request is made: e.g. 7 items
     * gives loadMoreEnd and swipe is re-enabled at once, while 10 items bumps page to 2 and
     * fetches.
     */
    @Override
    public void onLoadMoreRequested() {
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
     * isFirst is -1 for the first load and error retries, which show the loading view, and -2 for
     * silent reloads and load-more.
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) helper.showLoadingView();

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // Page size 10 matches the threshold in onLoadMoreRequested.
        params.put("pagesize", "10");
        params.put("use_money", pageType == 0 ? "1" : "0");
        String cid = "";
        // The index stays -1 until categories load, and index 0 is the synthetic "all" entry, so
        // only indexes above 0 send a cid. For example, tab 2 sends the id of the second visible
        // category.
        if (tablayoutCheckItemIndex > 0) cid = goodsClassifyDataList.get(tablayoutCheckItemIndex).getId();
        if (!TextUtils.isEmpty(cid)) params.put("cid", cid);
        // Captured per call so the callbacks can tell whether a newer request has superseded this
        // one.
        final int seq = ++dataRequestSeq;
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=costpoint")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stale failures are ignored so they cannot cover a newer request's data
                        // with the error view.
                        if (seq != dataRequestSeq) return;
                        // Retry repeats the request with the current page and shows the loading
                        // view again.
                        helper.showErrorView(new View.OnClickListener() {
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        // Error or not, the refresh spinner stops and swipe and load-more are
                        // re-enabled, undoing what refresh, tab change or load-more disabled.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A stale response is dropped before anything is appended.
                        if (seq != dataRequestSeq) return;
                        helper.showDataView();

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String objJson = obj.getString("data");
                                List<IntegralCashGoodsListBean> objList = FastJsonUtils.getObjectsList(objJson, IntegralCashGoodsListBean.class);
                                // An empty page undoes load-more's increment. For example, if page
                                // 3 comes back empty, page returns to 2 and the end footer shows.
                                // An empty first page drops page to 0 and skips loadMoreEnd.
                                if (objList == null || objList.size() <= 0) {//最后一页
                                    page--;
                                    if (page == 0) ;
                                    else adapter.loadMoreEnd(false);
                                } else {
                                    // Appends after existing items; loadMoreComplete resets the
                                    // footer so the next scroll can request another page.
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();//取消正在加载
                                }
                            } else showToast(obj.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs after success, a non-success toast, or a parse failure alike, so
                        // the controls are never left disabled.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * The header layout depends on the mode. The banner, recommended strip and category views are
     * filled later, by callbacks of requests started here.
     */
    private void initHeadView() {
        View headView;
        if (pageType == 0) headView = View.inflate(context, R.layout.integral_cash_headview, null);
        else headView = View.inflate(context, R.layout.integral_shopmall_headview, null);

        Banner banner = headView.findViewById(R.id.banner);
        getBannerListData(banner);

        image_loginuser_headicon = headView.findViewById(R.id.image_loginuser_headicon);
        textview_userIntegralNumber = headView.findViewById(R.id.textview_userIntegralNumber);

        tuijianGoodsListDataGet(headView);
        // Placeholder until categories arrive; createScreenRv replaces this listener with the
        // picker toggle. If the category request fails, the placeholder stays.
        headView.findViewById(R.id.linear_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("数据加载中");
            }
        });
        GoodsClassifyListDataGet(headView);

        // The exchange-record entry is wired only in mall mode.
        if (pageType == 1) {
            headView.findViewById(R.id.linear_exchange_record).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, IntegralcashDuihuanjiluActivity.class));
                }
            });
        }

        // The header becomes the first row of the main grid's adapter, so it scrolls with the
        // goods.
        adapter.addHeaderView(headView);
    }

    /**
     * Fetches two items from the same endpoint as the grid, always page 1 and with no category
     * filter. A failed request or non-success reply leaves the strip empty.
     */
    private void tuijianGoodsListDataGet(View headView) {
        RecyclerView rv_tuijianGoods = headView.findViewById(R.id.rv_tuijianGoods);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "1");
        params.put("pagesize", "2");
        params.put("use_money", pageType == 0 ? "1" : "0");
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=costpoint")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                List<IntegralCashGoodsListBean> dataBeans =
                                        FastJsonUtils.getObjectsList(obj.getString("data"), IntegralCashGoodsListBean.class);
                                // A null list becomes empty so the strip is still built, just with
                                // no items.
                                if (dataBeans == null) dataBeans = new ArrayList<>();

                                rv_tuijianGoods.setLayoutManager(new GridLayoutManager(context, 2));
                                // This local shadows the field, so the strip gets its own adapter;
                                // the listener below reads items through finalAdapter, not the
                                // main grid's adapter.
                                BaseQuickAdapter<IntegralCashGoodsListBean, BaseViewHolder> adapter;
                                if (pageType == 0) adapter = new IntegralCashGoodsAdapter(true);
                                else adapter = new IntegralShopmallGoodsAdapter(true);
                                adapter.addData(dataBeans);
                                rv_tuijianGoods.setAdapter(adapter);
                                BaseQuickAdapter finalAdapter = adapter;
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                                        if (TextUtils.isEmpty(userId)) {
                                            startActivity(LoginActivity.class);
                                            return;
                                        }

                                        // Same login and balance checks as taps on the main grid.
                                        String integralNum = textview_userIntegralNumber.getText().toString().trim();
                                        if (integralNum.equals("-")) {
                                            showToast("数据加载中");
                                            return;
                                        }

                                        Intent intent = new Intent(context, GoodsDetailsH5Activity.class);
                                        if (pageType == 0)
                                            intent.putExtra("id", ((IntegralCashGoodsAdapter) finalAdapter).getData().get(i).getId());
                                        else
                                            intent.putExtra("id", ((IntegralShopmallGoodsAdapter) finalAdapter).getData().get(i).getId());
                                        intent.putExtra("pageType", 3);
                                        intent.putExtra("integralNum", integralNum);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Replaced when the category request succeeds: index 0 is then "all", followed by the visible
     * categories in server order. Tab positions and picker positions both index into this list.
     */
    List<GoodsClassifyListBean.DataBean> goodsClassifyDataList = new ArrayList<>();

    /**
     * Parses with Gson, keeps only categories whose visibility is "1", puts "all" first, then
     * builds tabs and picker from that one list so their indexes line up. No request params are
     * sent, and errors are silent.
     */
    private void GoodsClassifyListDataGet(View headview) {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=categoryList")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                GoodsClassifyListBean bean = new Gson().fromJson(response, GoodsClassifyListBean.class);
                                goodsClassifyDataList = bean.getData();
                                if (goodsClassifyDataList == null) goodsClassifyDataList = new ArrayList<>();
                                //筛选visibility=1的分类
                                List<GoodsClassifyListBean.DataBean> dataBeans2 = new ArrayList<>();
                                for (int i = 0; i < goodsClassifyDataList.size(); i++) {
                                    String visibility = goodsClassifyDataList.get(i).getVisibility();
                                    // A null or empty visibility counts as hidden.
                                    if (TextUtils.isEmpty(visibility)) visibility = "";
                                    if (visibility.equals("1")) dataBeans2.add(goodsClassifyDataList.get(i));
                                }
                                goodsClassifyDataList = dataBeans2;
                                // The synthetic "all" entry's id is never sent, because getData
                                // skips index 0.
                                GoodsClassifyListBean.DataBean dataBean = new GoodsClassifyListBean.DataBean();
                                dataBean.setName("全部");
                                dataBean.setId("-1");
                                dataBean.setVisibility("1");
                                goodsClassifyDataList.add(0, dataBean);
                                createTabLayout(headview);
                                createScreenRv(headview);
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
    }

    /**
     * -1 until categories arrive; getData treats any value of 0 or below as no category filter.
     */
    private int tablayoutCheckItemIndex = -1;

    private void createTabLayout(View headView) {
        // Index 0 matches the first tab, which is added already selected.
        tablayoutCheckItemIndex = 0;
        TabLayout tabLayout = headView.findViewById(R.id.tabLayout);
        int index_num = 0;
        List<String> strings = new ArrayList();
        for (int i = 0; i < goodsClassifyDataList.size(); i++) {
            strings.add(goodsClassifyDataList.get(i).getName());
        }
        for (String title : strings) {
            if (index_num == 0) tabLayout.addTab(tabLayout.newTab().setText(title), true);
            else tabLayout.addTab(tabLayout.newTab().setText(title));
            index_num++;
        }

        // Reads each Tab's private "view" field by reflection and sets a click listener on that
        // view, tagged with its index. If the lookup throws, the stack trace is printed and
        // tapping that tab triggers no reload.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            Class c = tab.getClass();
            try {
                Field field = c.getDeclaredField("view");
                field.setAccessible(true);
                final View view = (View) field.get(tab);
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the index set above, matching the tab's position in
                        // goodsClassifyDataList.
                        tablayoutCheckItemIndex = (int) view.getTag();

                        // Same reset as pull-to-refresh; the tap listener reloads even when the
                        // tab tapped is already selected.
                        mSwipeRefreshLayout.setEnabled(false);
                        adapter.setEnableLoadMore(false);
                        adapter.getData().clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        getData(-2);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a four-column picker over the same category list. Choosing an entry hides the picker,
     * shows the tabs, selects the matching tab and reloads. The header's screen button then
     * switches between picker and tabs.
     */
    private void createScreenRv(View headView) {
        RecyclerView rv_screen = headView.findViewById(R.id.rv_screen);
        TabLayout tabLayout = headView.findViewById(R.id.tabLayout);
        rv_screen.setLayoutManager(new GridLayoutManager(context, 4));
        IntegralCashScreenAdapter integralCashScreenAdapter = new IntegralCashScreenAdapter(0);
        integralCashScreenAdapter.addData(goodsClassifyDataList);
        integralCashScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                rv_screen.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);

                tablayoutCheckItemIndex = i;
                // The tab is selected in code so the tabs match the picked entry; the reload is
                // started below because the tab's click listener only runs on a tap.
                tabLayout.getTabAt(i).select();

                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        rv_screen.setAdapter(integralCashScreenAdapter);

        headView.findViewById(R.id.linear_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rv_screen.getVisibility() == View.GONE) {
                    rv_screen.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    // Passes the current tab index to the picker before showing it, so the picker
                    // reflects the category now loaded.
                    integralCashScreenAdapter.setCheckItemIndex(tablayoutCheckItemIndex);
                    integralCashScreenAdapter.notifyDataSetChanged();
                } else {
                    rv_screen.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends no params. On success it loads the avatar if one is present, writes the point text,
     * and saves the points, using "0" when they are empty. Failures change nothing.
     */
    private void getUserInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=userinfo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyFragment", "getUserInfo.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                MyUserInfoBean userInfoBean = new Gson().fromJson(response, MyUserInfoBean.class);
                                MyUserInfoBean.DataBean dataBean = userInfoBean.getData();
                                // Without data the balance text keeps its previous value, which
                                // may still be "-".
                                if (dataBean == null) return;

                                String head_ico = dataBean.getHead_ico();
                                String point = dataBean.getPoint();
                                // Null values become empty strings.
                                if (TextUtils.isEmpty(head_ico)) head_ico = "";
                                if (TextUtils.isEmpty(point)) point = "";
                                if (!TextUtils.isEmpty(head_ico))
                                    Glide.with(context).load(head_ico).into(image_loginuser_headicon);
                                // An empty point value clears the text, which is not "-", so item
                                // taps go ahead.
                                textview_userIntegralNumber.setText(point);
                                MyApplication.getInstance().getBaseSharePreference().savePoint(TextUtils.isEmpty(point) ? "0" : point);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void getBannerListData(Banner banner) {
        Map<String, String> params = new LinkedHashMap<>();
        // The "position" value selects which ad group the server returns.
        params.put("position", "特享专区");
        OkHttpUtils//
                .get()//
                .url("http://api.example/index.php?controller=theapi&action=ad")//
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("IntegralCash", "getBannerListData.response=" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                AdvertisementListBean advertisementListBean = new Gson().fromJson(response, AdvertisementListBean.class);
                                List<AdvertisementListBean.DataBean> dataBeans = advertisementListBean.getData();
                                if (dataBeans == null) dataBeans = new ArrayList<>();
                                // Keeps one entry at index pageType + 4, e.g. 4 in cash mode and 5
                                // in mall mode. A shorter list makes get throw, the catch-all
                                // below swallows it, and the banner is never started. The entry is
                                // held before clear() because clear empties this same list.
                                AdvertisementListBean.DataBean dataBean = dataBeans.get(pageType + 4);
                                dataBeans.clear();
                                dataBeans.add(dataBean);
                                createBanner(dataBeans, banner);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Turns ad entries into image paths, then configures and starts the banner; an empty list
     * leaves it unstarted.
     */
    private void createBanner(List<AdvertisementListBean.DataBean> dataBeans, Banner banner) {
        if (dataBeans.size() == 0) return;
        ArrayList<String> list_path = new ArrayList<>();
        String img;
        for (int i = 0; i < dataBeans.size(); i++) {
            img = dataBeans.get(i).getContent();
            if (TextUtils.isEmpty(img)) img = "";
            String type = dataBeans.get(i).getType();
            if (TextUtils.isEmpty(type)) type = "";
            // Only entries of type "1" give an image path; any other type adds an empty path,
            // which displayImage skips, leaving that slide blank.
            if (!type.equals("1")) img = "";

            if (!TextUtils.isEmpty(img)) {
                // The API host prefix is stripped, and any path then lacking "http" gets the host
                // prefixed again, so relative paths and paths already on that host both end up as
                // the same absolute address. Other absolute addresses are kept as they are.
                img = img.replace("http://api.example/", "");
                if (!img.startsWith("http")) img = "http://api.example/" + img;
            }
            list_path.add(img);
        }
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String img = (String) path;
                // Empty paths are skipped so Glide is never asked to load them.
                if (!TextUtils.isEmpty(img)) Glide.with(context).load(img).into(imageView);
            }
        });
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播）
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Every banner tap opens the sign-in screen, whatever the slide position.
                startActivity(new Intent(context, SigninActivity.class));
            }
        }).start();
    }
}
