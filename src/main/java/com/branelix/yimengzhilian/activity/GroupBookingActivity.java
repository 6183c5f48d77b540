/*
 * Shows a paged list of group-buying goods, with an ad banner added as the list header. onCreate
 * builds the list and header, then starts two independent GET requests: one for the banner ads and
 * one for the first goods page. Pull-to-refresh and the adapter's load-more both go through
 * getData and share the page counter. Each gesture disables the other before it requests, and
 * every handled response turns both back on. Tapping a goods item needs a stored user id; without
 * one the login screen opens instead.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.GroupBookingAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.GroupBookingBean;
import com.branelix.yimengzhilian.fragment.main.HomeFragment;
import com.branelix.yimengzhilian.holder.StringImageHolderView;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's load-more listener, so onLoadMoreRequested is called when the list asks
 * for the next page.
 */
public class GroupBookingActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private GroupBookingAdapter mAdapter;
    /**
     * Switches what the swipe layout area shows through its loading, error, empty and data calls.
     * It is built in initData before any request.
     */
    private VaryViewHelper helper;
    /**
     * Holds the 1-based number of the goods page requested last. Load-more raises it before
     * requesting, and empty or failed responses step it back, so it follows the last page actually
     * added.
     */
    private int page = 1;
    //轮播图
    private ConvenientBanner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("拼团优惠");
        titleBar.leftBack(this);
        // initData must run before initHeadView, because the header is added to the adapter that
        // initData creates. The two requests that follow may finish in either order.
        initData();
        initHeadView();
        getBannerListData();
        getData(-1);
    }

    public void initData() {
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the first page reloads, both gestures are disabled and the list is
                // cleared. Passing -2 skips the full loading view, so the refresh spinner is the
                // only indicator.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupBookingAdapter();
        mAdapter.setLoadMoreView(getLoadMoreView());
        // Registers this activity as the load-more callback for this RecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no stored user id, the tap opens login and the goods detail is not opened.
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(GroupBookingActivity.this, GoodsDetailsH5Activity.class);
                // The detail screen receives the tapped item's gid and a pageType of 2.
                intent.putExtra("id", mAdapter.getData().get(position).getGid());
                intent.putExtra("pageType", 2);
                startActivity(intent);
            }
        });
    }

    private void initHeadView() {
        View headView = View.inflate(this, R.layout.group_booking_head, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.banner);
        mAdapter.addHeaderView(headView);
    }

    @Override
    public void onResume() {
        super.onResume();
        int duration = 3000;
        // Turns the banner every 3000 ms while the screen is visible; onPause stops it.
        banner.startTurning(duration);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();
    }

    /**
     * 轮播图接口请求
     */
    private void getBannerListData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("position", "拼团轮播");
        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi&action=ad")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            // A failed banner request leaves the header banner without pages, and nothing is shown
            // to the user.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("GroupBookingActivity", "getBannerListData.response=" + response);
                try {
                    // Only a return_code of success is parsed. A null data list becomes an empty
                    // list so initBanner can test its size. Any other exception is swallowed.
                    if (TextUtils.equals(new JSONObject(response).getString("return_code"), "success")) {
                        AdvertisementListBean advertisementListBean = new Gson().fromJson(response, AdvertisementListBean.class);
                        List<AdvertisementListBean.DataBean> dataBeans = advertisementListBean.getData();
                        if (null == dataBeans) {
                            dataBeans = new ArrayList<>();
                        }
                        initBanner(dataBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 初始化轮播图
     *
     * @param dataBeans
     */
    private void initBanner(List<AdvertisementListBean.DataBean> dataBeans) {

        // With no ads, the banner is never given pages or a click handler.
        if (dataBeans.size() == 0) return;


        // Adds one path per ad, in order, so banner positions match data positions even for
        // entries that have no image.
        ArrayList<String> list_path = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            String img = dataBeans.get(i).getContent();
            if (TextUtils.isEmpty(img)) {
                img = "";
            }
            String type = dataBeans.get(i).getType();
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            //type == 1 为图片
            if (!type.equals("1")) {
                img = "";
            }

            if (!TextUtils.isEmpty(img)) {
                // Stripping the shop host and then re-adding it makes relative and absolute paths
                // agree. For example, "upload/a.jpg" and the host followed by "upload/a.jpg" both
                // end up as the host plus "upload/a.jpg". An address on any other http host is
                // kept as it is.
                img = img.replace("http://test.shop.example/", "");
                if (!img.startsWith("http")) {
                    img = "http://test.shop.example/" + img;
                }
            }
            list_path.add(img);
        }

        banner.setPages(
                new CBViewHolderCreator<StringImageHolderView>() {
                    @Override
                    public StringImageHolderView createHolder() {
                        return new StringImageHolderView();
                    }
                }, list_path)
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only the first two pages react to clicks: page 0 passes 9 and page 1
                        // passes 10 to HomeFragment's jump handler. Later pages do nothing.
                        if (position < 2) {
                            HomeFragment.appBannerJumpEntrance(position == 0 ? 9 : 10, GroupBookingActivity.this);
                        }
                    }
                });

    }

    /**
     * getData
     * -1----首次加载显示加载中视图
     * -2----加载更多不需要显示加载视图，只需使能开关
     */
    private void getData(int isFirst) {
        // Only the initial load shows the full loading view. Refresh and load-more rely on their
        // own spinner or footer.
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi3&action=assembleGoods")
                .tag(this)
                .params(S_RequestParams.getData(String.valueOf(page)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry in the error view calls getData(-1) with page left at its
                        // current value.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                        // Turns back on the gestures that refresh and load-more disabled before
                        // requesting.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                //解析数据
                                List<GroupBookingBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), GroupBookingBean.class);
                                // A non-empty page is appended, and the footer is reset so the
                                // next load can start.
                                if (objList != null && objList.size() > 0) {
                                    mAdapter.addData(objList);
                                    //请求成功就直接调用加载完毕
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the earlier increment. For example, an
                                    // empty page 1 drops page to 0 and shows the empty view. An
                                    // empty page 3 returns page to 2 and marks the list as ended
                                    // with loadMoreEnd(false).
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("return_message"));
                                // On a non-success code, the server message is shown as a toast.
                                // Only a load-more page (above 1) is rolled back, and its footer
                                // is switched to the failed state.
                                if (page > 1) {
                                    page--;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON gets the same rollback as a non-success code.
                            if (page > 1) {
                                page--;
                                mAdapter.loadMoreFail();
                            }
                        }
                        // Runs after every handled response, so both gestures are enabled again
                        // whatever the outcome.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }
                });

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // The check counts every item loaded so far, not just the last page. At 10 or more, page
        // is raised before getData, which rolls it back if that page comes back empty or fails.
        if (mAdapter.getData().size() < 10) {//数据不足一页，不需要加载更多
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

}
