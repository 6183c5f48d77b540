/*
 * Runs the mall home screen. Its main part is a pull-to-refresh RecyclerView of live-room entries.
 * The list's header view holds the banners, a paged icon menu, flash-sale and group-buy blocks
 * with live countdowns, new goods and a followed-live list, and a five-tab strip is kept in step
 * with a ViewPager of child fragments. initView wires the title bar, swipe layout and list
 * adapter, builds the header (whose blocks send their own HTTP requests), then sends the first
 * live-list request and starts the unread-message poll. tabCheckItemIndex and page are the shared
 * state: the tab picks which live category getData asks for and whether the list is one column
 * with the header or two columns without it. Two Handlers tick once a second, one for the sale
 * countdowns and one for the message badge, and onDestroy clears both.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.FlashSaleActivity;
import com.branelix.yimengzhilian.activity.GoodsClassifyActivity;
import com.branelix.yimengzhilian.activity.GoodsClassifyGoodsListActivity;
import com.branelix.yimengzhilian.activity.GoodsDetailsH5Activity;
import com.branelix.yimengzhilian.activity.GoodsSkuActivity;
import com.branelix.yimengzhilian.activity.GroupBookingActivity;
import com.branelix.yimengzhilian.activity.IntegralCashActivity;
import com.branelix.yimengzhilian.activity.LiveBeginLiveActivity;
import com.branelix.yimengzhilian.activity.LiveDouyinActivity;
import com.branelix.yimengzhilian.activity.LiveRankingActivity;
import com.branelix.yimengzhilian.activity.LiveTestActivity;
import com.branelix.yimengzhilian.activity.LiveTestRoleActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.activity.MessageCenterActivity;
import com.branelix.yimengzhilian.activity.MyMemberCenterActivity;
import com.branelix.yimengzhilian.activity.NewGoodsListActivity;
import com.branelix.yimengzhilian.activity.PopularGoodsListActivity;
import com.branelix.yimengzhilian.activity.SearchActivity;
import com.branelix.yimengzhilian.activity.SigninActivity;
import com.branelix.yimengzhilian.activity.VideoDetailActivity;
import com.branelix.yimengzhilian.activity.VipAreaActivity;
import com.branelix.yimengzhilian.adapter.GridViewAdapter;
import com.branelix.yimengzhilian.adapter.ShopmallHomeGuessloveAdapter;
import com.branelix.yimengzhilian.adapter.ShopmallHomeNewgoodsAdapter;
import com.branelix.yimengzhilian.adapter.ShopmallHomePintuanAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;
import com.branelix.yimengzhilian.bean.GridItem;
import com.branelix.yimengzhilian.bean.LiveLiveListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomeFlashsaleListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomeNewgoodsListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomePintuanListBean;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.interfaces.OnDynamicClickListener;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnDynamicClickListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    /**
     * These fields are filled by ButterKnife binding, so they can only be used after the view is
     * bound, as initView does.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mSwipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Adapter for the live-room list. headView is its header, and it also owns the load-more state
     * that getData and onRefresh switch on and off.
     */
    private ShopmallHomeGuessloveAdapter adapter;
    /**
     * Switches the swipe layout between loading, error and data states. getData shows the loading
     * state only when called with -1.
     */
    private VaryViewHelper helper;
    /**
     * Preview list handed to PictureSelector. It is created once in initView and cleared at the
     * start of each picture click.
     */
    private List<LocalMedia> selectList;

    /**
     * Factory with no arguments; the fragment is created without a bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return (R.layout.fragment_home);
    }
   /**
    * Pager for the five HomeChildFragment pages, kept in step with the tab strip through
    * tabClickHandle and its own onPageSelected.
    */
   @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Order matters here. The adapter is created before initHeadView because the header is
     * attached with adapter.addHeaderView. The first getData(-1) runs while tabCheckItemIndex is
     * still 0, before vpAdapterCreate moves the pager.
     */
    @Override
    protected void initView() {
        super.initView();

        titleBar.setTitle("商城");
        titleBar.setLeftImageResource(R.drawable.shopmall_home_class);
        titleBar.setRightImageResource(R.drawable.icon_msg);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank stored user id means nobody is signed in, so the message button sends
                // the user to login instead.
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MessageCenterActivity.class);
                }
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon opens the goods category screen without a login check.
                Intent intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                startActivity(intent);
            }
        });

        // The helper wraps the swipe layout itself, so the loading and error states replace the
        // whole list area.
        helper = new VaryViewHelper(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe and load-more are both turned off while the reload runs. getData's
                // callbacks turn them back on in both the success and the error path, so a second
                // refresh or a load-more cannot overlap this one.
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);

                // The data is cleared and page reset to 1 before the request, so the response
                // takes the first-page branch in getData, which also picks the layout manager for
                // the current tab.
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();

                getData(-2);

                // The followed-live list is fetched again only while tab 0 is selected, the same
                // guard used in onResume and in that request's callback.
                if(tabCheckItemIndex == 0){
                    getFollowLiveListData();
                }
            }
        });

        // The list starts as one column. Once the first page arrives, getData switches it to a
        // two-column grid for tab 3 and back to one column for the other tabs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopmallHomeGuessloveAdapter();
        adapter.setLoadMoreView(getLoadMoreView());
        // Binding load-more to mRecyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        selectList = new ArrayList<>();

        initHeadView();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entering a room needs, in order: a signed-in user, status "1", a non-empty
                // user_id and is_type, a room that is not the viewer's own, and a non-empty id. A
                // missing login opens the login screen; every later failed check shows a toast and
                // launches nothing.
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);
                    return;
                }

                // The callback's parameter named adapter hides the field, so the field is reached
                // through HomeFragment.this.
                String status = HomeFragment.this.adapter.getData().get(position).getStatus();
                // A null status becomes "" so the equals check below cannot throw.
                if(TextUtils.isEmpty(status)) status = "";
                if(!status.equals("1")){
                    showToast("该直播间未开播");
                    return;
                }

                String user_id = HomeFragment.this.adapter.getData().get(position).getUser_id();
                if(TextUtils.isEmpty(user_id)){
                    showToast("直播间相关信息不存在无法进入");
                    return;
                }

                String is_type = HomeFragment.this.adapter.getData().get(position).getIs_type();
                if(TextUtils.isEmpty(is_type)){
                    showToast("直播间相关信息不存在无法进入");
                    return;
                }

                // The stored user id is compared with the room owner's id to block entering your
                // own room.
                if(user_id.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    showToast("不可以观看自己的直播间");
                    return;
                }

                String live_id = HomeFragment.this.adapter.getData().get(position).getId();
                if(TextUtils.isEmpty(live_id)){
                    showToast("直播间相关信息不存在无法进入");
                    return;
                }

                String is_yule = HomeFragment.this.adapter.getData().get(position).getIs_yule();
                if(TextUtils.isEmpty(is_yule)) is_yule = "";

                Intent intent = new Intent(getActivity(), LiveTestActivity.class);
                // isVoice is false only when is_type is "0". Any other non-empty value, such as
                // "1", gives true.
                intent.putExtra("isVoice", !is_type.equals("0"));
                // The anchor's user id is also used as the room id, and roleCode is fixed at 1 for
                // every entry from this list.
                intent.putExtra("roomId", user_id);
                intent.putExtra("live_id", live_id);
                intent.putExtra("anchorUserId", user_id);
                intent.putExtra("roleCode", 1);
                // isYule is added only when is_yule is "1". Otherwise the extra is missing and the
                // receiving screen sees its default.
                if(is_yule.equals("1")){
                    intent.putExtra("isYule", true);
                }
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buy button inside a row is handled; taps on other child views in the
                // row do nothing.
                if(view.getId() == R.id.textview_promptlyBuy){
                    if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                        startActivity(LoginActivity.class);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), GoodsSkuActivity.class);
                    // The row's id is sent as the goods id to the SKU screen, which opens with the
                    // push-bottom animation pair.
                    intent.putExtra("id", HomeFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_bottom_in,R.anim.push_bottom_out);
                }
            }
        });

        // page must be 1 before the first request so the response takes the first-page branch.
        // Passing -1 also shows the loading view.
        page = 1;
        getData(-1);
        // Starts the once-a-second badge poll. It keeps rescheduling itself until onDestroy
        // removes its messages.
        msgNoreadNumGet_entrance();


        btn_liveTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), LiveTestRoleActivity.class);
                startActivity(intent);
            }
        });
        btn_beginlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), LiveBeginLiveActivity.class);
                // is_yule is sent as 1 only when tab index 3 is selected, and as 0 from every
                // other tab.
                intent.putExtra("is_yule", tabCheckItemIndex == 3 ? 1 : 0);
                startActivity(intent);
            }
        });

        iv_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveRankingActivity.class);
                startActivity(intent);
            }
        });
        // Calls MainActivity with a null argument, so this fragment must be hosted by MainActivity
        // or the cast fails.
        iv_myfans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).liveListMyfansShowhideReverse(null);
            }
        });

        // vpAdapterCreate runs last; its setCurrentItem(1) is what moves the pager off page 0.
        tabSetClickListener();
        vpAdapterCreate();
    }

    /**
     * A single header instance is used for the fragment's whole life. getData detaches it for tab
     * 3 and attaches the same object again for the other tabs.
     */
    View headView = null;
    /**
     * Inflates the header, wires its click targets and starts one request per block: the top
     * banner, flash sale, group buy, new goods and the guess-you-like banner. Each request fills
     * its own block when its response comes back, in no fixed order.
     */
    private void initHeadView() {
        headView = View.inflate(getActivity(), R.layout.fragment_home_headview, null);
        RelativeLayout search_layout = (RelativeLayout) headView.findViewById(R.id.search_layout);
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });

        Banner banner = (Banner) headView.findViewById(R.id.banner);
        // Type 0 asks for the top carousel ads.
        getBannerListData(banner, 0);

        createMenu2(headView);

        // The countdown views are kept in fields because countdownUiCreate writes to them on every
        // handler tick.
        textview_flashsale_hour = (TextView) headView.findViewById(R.id.textview_flashsale_hour);
        textview_flashsale_minute = (TextView) headView.findViewById(R.id.textview_flashsale_minute);
        textview_flashsale_second = (TextView) headView.findViewById(R.id.textview_flashsale_second);
        textview_groupbuy_hour = (TextView) headView.findViewById(R.id.textview_groupbuy_hour);
        textview_groupbuy_minute = (TextView) headView.findViewById(R.id.textview_groupbuy_minute);
        textview_groupbuy_second = (TextView) headView.findViewById(R.id.textview_groupbuy_second);

        headView.findViewById(R.id.linear_flashsale_module).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FlashSaleActivity.class));
            }
        });
        flashSaleGoodsListDataGet(headView);

        headView.findViewById(R.id.linear_pinGroupSeeAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GroupBookingActivity.class));
            }
        });
        groupBuyGoodsListDataGet(headView);

        RecyclerView rv_newGoods = (RecyclerView) headView.findViewById(R.id.rv_newGoods);
        newGoodsListDataGet(rv_newGoods);
        headView.findViewById(R.id.linear_newGoodsSeeAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewGoodsListActivity.class);
                startActivity(intent);
            }
        });

        // The header is attached after its blocks are wired. Later, getData may remove this same
        // view and add it back.
        adapter.addHeaderView(headView);

        // Set before the type 1 banner request below, because that response loads the third ad
        // into this view.
        iv_newgoods_ad = (ImageView) headView.findViewById(R.id.iv_newgoods_ad);
        Banner banner_guessYoulove = headView.findViewById(R.id.banner_guessYoulove);
        getBannerListData(banner_guessYoulove, 1);

        // These follow-list views are kept in fields for getFollowLiveListData, which fills them
        // from onResume and onRefresh.
        ll_followTabpageTop = headView.findViewById(R.id.ll_followTabpageTop);
        tv_followDescribe = headView.findViewById(R.id.tv_followDescribe);
        rv_followLive = headView.findViewById(R.id.rv_followLive);

    }

    /**
     * Reloads the first page when a DynamicEvent is posted. Unlike onRefresh, it does not show the
     * loading view, does not turn off swipe or load-more first, and does not notify the adapter
     * before the request.
     */
    @Subscribe
    public void onEventMainThread(DynamicEvent event) {
        adapter.getData().clear();
        page = 1;
        getData(-2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
        // The try guards the removal. Both handlers lose their pending messages here, so their
        // self-rescheduling loops stop along with the fragment.
        try { handler_msgNoreadNumGet.removeMessages(0); } catch (Exception e){}
        handler_countdown.removeCallbacksAndMessages(null);

    }

    /**
     * Current page of the live list, counted from 1. getData lowers it by one when a page comes
     * back empty, so an empty first page leaves it at 0 until the next refresh sets it to 1.
     */
    private int page ;

    /**
     * With fewer than 100 loaded rows, paging ends at once: loadMoreEnd(false) shows the end
     * footer and swipe is turned back on. With 100 or more rows, page goes up by one and
     * getData(-2) fetches without the loading view, and swipe stays off until that request's
     * callback turns it on. For example, 37 rows end paging, while 100 rows request page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 100) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page += 1;
            getData(-2);
        }
    }

    /**
     * Fetches live rooms for the selected tab. isFirst -1 shows the full loading view; any other
     * value (-2 at every call here) loads quietly. The query carries the site id, the stored user
     * id, the tab's z_status filter and the live token, and the request is tagged with this
     * fragment.
     */
    private void getData(int isFirst) {
        if(-1 == isFirst){ helper.showLoadingView();  }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("siteid", "1");
        hashMap.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        String z_status = "";
        // Maps the tab index to the z_status filter: 0 recommends, 1 recommend, 2 voice, 3
        // is_yule, 4 hot. Any other index sends an empty string.
        if(tabCheckItemIndex == 0){
            z_status = "recommends";
        } else if(tabCheckItemIndex == 1){
            z_status = "recommend";
        } else if(tabCheckItemIndex == 2){
            z_status = "voice";
        }
        else if(tabCheckItemIndex == 3){
            z_status = "is_yule";
        }else if(tabCheckItemIndex == 4){
            z_status = "hot";
        }
        hashMap.put("z_status", z_status);

        Method.mapAddLiveToken(hashMap);
        OkHttpUtils
                .get()
                .url("https://test.shop.example/index.php?controller=live&action=live_zstatus")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, the error view offers a retry that reloads quietly with -2
                        // and keeps the current page value.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-2);
                            }
                        });

                        // The null check covers a callback that arrives after the views are gone.
                        // Swipe and load-more are turned back on so the user can try again.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("===首页===",response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                // FastJsonUtils turns the data field into beans; a null result
                                // goes to the empty branch below.
                                List<LiveLiveListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), LiveLiveListBean.class);
                                // Any page above 1 is treated as empty. A load-more request
                                // therefore ends in the else branch below, where page steps back
                                // and load-more ends.
                                if(page > 1) objList = null;
                                if (objList != null && objList.size() > 0) {
                                    // The layout is chosen only on the first page. Tab 3 uses a
                                    // two-column grid, shows the spacer view and removes the
                                    // header; every other tab uses one column and puts the header
                                    // back at index 0.
                                    if(page <= 1){
                                        if(tabCheckItemIndex == 3){
                                            v_yuleLivelistSeizeseat.setVisibility(View.VISIBLE);
                                            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                            adapter.setListDoubleList(true);
                                            try {
                                                ((ViewGroup)headView.getParent()).removeView(headView);
                                                adapter.removeHeaderView(headView);
                                            } catch (Exception e){}
                                        }else{
                                            v_yuleLivelistSeizeseat.setVisibility(View.GONE);
                                            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            adapter.setListDoubleList(false);
                                            // setHeaderView replaces the header at index 0; if
                                            // that throws, addHeaderView adds it instead.
                                            try { adapter.setHeaderView(headView, 0); } catch (Exception e){ adapter.addHeaderView(headView); }
                                        }
                                    }

                                    helper.showDataView();
                                    // Rows are appended, so whoever starts a first-page load must
                                    // clear the data first, as onRefresh and the DynamicEvent
                                    // handler do.
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty or null page rolls page back. Going from 1 to 0, it
                                    // just shows the data view over an empty list; from a higher
                                    // page it ends load-more. For example, page 2 with no rows
                                    // becomes 1 and shows the end footer.
                                    page--;
                                    if(page == 0){
                                        helper.showDataView();
                                    }else{
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                        // A response that is not "success", or that fails to parse, adds nothing
                        // but still reaches this point, which turns swipe and load-more back on.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        adapter.setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public void onPictureClick(int position, int index) {
        String video = "";
        if(!TextUtils.isEmpty(video)){
            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
            intent.putExtra("videoUrl", video);
            startActivity(intent);
        }else {
            selectList.clear();
            int picCount = 0;
            for (int i = 0; i < picCount; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("");
                selectList.add(localMedia);
            }
            PictureSelector.create(getActivity())
                    .themeStyle(R.style.picture_black_style)
                    .openExternalPreview(index, selectList);
        }

    }
    @Override
    public void onTextClick(int position) {

    }

    /**
     * The share callbacks only report the result with a toast; the platform, action code and
     * result map are not used.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        showToast("取消分享");
    }

    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshThread(RefreshEvent event) {
    }

    /**
     * The live action buttons bound here get their listeners in initView.
     */
    @BindView(R.id.btn_beginlive) View btn_beginlive;
    @BindView(R.id.btn_liveTest) View btn_liveTest;
    @BindView(R.id.iv_myfans) View iv_myfans;
    @BindView(R.id.iv_ranking) View iv_ranking;

    /**
     * Target for the third in-page ad. It gets a click listener only when that ad has an image
     * address.
     */
    ImageView iv_newgoods_ad;

    /**
     * Asks for the ads of one slot: type 0 gets the top carousel, and any other type gets the
     * in-page ads, chosen by the position parameter text. Errors and parse failures are swallowed
     * and leave the banner as it was.
     */
    private void getBannerListData(final Banner banner, final int type) {
        Map<String, String> params = new LinkedHashMap<>();
        String position = "";
        if(type == 0){
            position = "商城轮播";
        }else {
            position = "商城页广告";
        }
        params.put("position", position);
        OkHttpUtils
                .get()
                .url("http://test.shop.example/index.php?controller=theapi&action=ad")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment","getBannerListData.response="+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(TextUtils.equals(jsonObject.getString("return_code"),"success")){
                                // After the return_code check, Gson parses the whole response
                                // again; a null data list is replaced by an empty one.
                                Gson gson = new Gson();
                                AdvertisementListBean shopmallHomeBannerListBean = gson.fromJson(response, AdvertisementListBean.class);
                                List<AdvertisementListBean.DataBean> dataBeans = shopmallHomeBannerListBean.getData();
                                if(dataBeans == null) dataBeans = new ArrayList<>();

                                // For type 1 the list is split. Entry 2 becomes the new-goods ad
                                // image (a click jumps with code 4), and only entry 1 is kept for
                                // the guess-you-like banner. For example, with entries A, B and C
                                // the ad view shows C and the banner shows only B. With one entry
                                // or none, the banner list is cleared and createBanner returns
                                // without building.
                                if(type == 1){
                                    if(dataBeans.size()>2){
                                        String newGoodsAdImgUrl = dataBeans.get(2).getContent();
                                        Log.e("debug666",TextUtils.isEmpty(newGoodsAdImgUrl)?"":newGoodsAdImgUrl);
                                        // Both the Glide load and the click listener run only when
                                        // the address is not empty.
                                        if(!TextUtils.isEmpty(newGoodsAdImgUrl)) Glide.with(getActivity()).load(newGoodsAdImgUrl).into(iv_newgoods_ad);
                                        if(!TextUtils.isEmpty(newGoodsAdImgUrl))
                                            iv_newgoods_ad.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    appBannerJumpEntrance(4, getActivity());
                                                }
                                            });
                                    }

                                    LogUtils.e("HomeFragment","getBannerListData,获取猜你喜欢广告");
                                    if(dataBeans.size()>1){
                                        AdvertisementListBean.DataBean dataBean1 = dataBeans.get(1);
                                        dataBeans.clear();
                                        dataBeans.add(dataBean1);
                                    }else {
                                        dataBeans.clear();
                                    }
                                }

                                createBanner(banner, dataBeans, type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e){

                        }

                    }
                });

    }

    /**
     * Builds and starts a banner from the ad list; an empty list returns before any banner setup.
     * Every entry gives one slide, even when its image was blanked, so slide positions stay equal
     * to list positions for the click mapping below.
     */
    private void createBanner(Banner banner, List<AdvertisementListBean.DataBean> dataBeans, final int type2) {
        if(dataBeans.size() == 0) return;

        //加载图片
        ArrayList<String> list_path = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            String img = dataBeans.get(i).getContent();
            if(TextUtils.isEmpty(img)) img = "";
            String type = dataBeans.get(i).getType();
            if(TextUtils.isEmpty(type)) type = "";

            // Only ads of type "1" keep their image. For any other type, the slot is left blank
            // and the loader skips it.
            if(!type.equals("1")) {
                img = ""; //广告类型_1图片
            }

            // Normalises the image address. The site's own prefix is stripped, then anything not
            // starting with http gets that prefix back. A relative path and a full address on this
            // site both end up as the same full address, while full addresses on other hosts pass
            // through unchanged.
            if(!TextUtils.isEmpty(img)){
                img = img.replace("http://test.shop.example/", "");
                if(!img.startsWith("http")) img = "http://test.shop.example/"+img;
            }


            list_path.add(img);
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The loader gets each path as a String and skips empty ones, leaving that slide's
                // ImageView unset.
                String img = (String) path;
                if(!TextUtils.isEmpty(img)) Glide.with(context).load(img).into(imageView);
            }
        });
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // Auto-play moves to the next slide every 3000 ms.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Carousel (type 0) slides 0, 1 and 2 map to jump codes 5, 6 and 7, and later
                // slides do nothing. The in-page banner (type 1) maps only slide 0, to code 8.
                if(type2 == 0){
                    if (position<3){
                        appBannerJumpEntrance((position==0?5:(position==1?6:7)),getActivity());
                    }
                }else if(type2 == 1){
                    if (position<1) appBannerJumpEntrance(8,getActivity());
                }
            }
        }).start();
    }




    /**
     * State for the menu built by createMenu. menuViewList holds one page per five items plus a
     * trailing empty page, and menuCurrentPosition marks the highlighted dot.
     */
    private List<View> menuViewList;
    private ImageView[] imageViews;
    private DisplayMetrics dm;
    private ViewPager menuViewPager;
    private int menuCurrentPosition = 0;
    private GridView menu_pointGv;
    private MenuPointAdapter menuPointAdapter;

    /**
     * Drawables for the menu cells, indexed in step with IndexFragment.menuItemName. It must have
     * at least as many entries as that array has names, or createMenu reads past its end.
     */
    private int[] menuImageRes2 = {
            R.drawable.shopmall_home_menu1,
            R.drawable.shopmall_home_menu2,
            R.drawable.shopmall_home_menu3,
            R.drawable.shopmall_home_menu4,
            R.drawable.shopmall_home_menu5,
            R.drawable.shopmall_home_menu6,
            R.drawable.shopmall_home_menu7,
            R.drawable.shopmall_home_menu8,
            R.drawable.shopmall_home_menu9,
            R.drawable.shopmall_home_menu10,
            R.drawable.shopmall_home_menu11,
            R.drawable.shopmall_home_menu12,
    };

    /**
     * Splits IndexFragment.menuItemName into pages of five, each a GridView with its own
     * SimpleAdapter, then adds one empty page at the end. Reaching that last page snaps the pager
     * back to page 0 (see menuOnPageChangeListener), so the extra page works as a wrap-around. The
     * dot strip below shows one dot per real page.
     */
    public void createMenu(View headView){
        menuViewPager = (ViewPager) headView.findViewById(R.id.menu_viewpager);
        // The inflater from getLayoutInflater is replaced by one built from the activity, and only
        // the second one is used.
        LayoutInflater lf = getLayoutInflater();
        lf = LayoutInflater.from(getActivity());
        menuViewList = new ArrayList<View>();
        for (int i = 0; i < IndexFragment.menuItemName.length; i += 5) {
            LinearLayout ll = (LinearLayout) lf.inflate(R.layout.shopmall_homemenu_ninebox, null);
            GridView view = (GridView) ll.findViewById(R.id.myGridView);
            menuViewList.add(ll);

            List<String> itemNameList = new ArrayList<>();
            List<Integer> imageResList2 = new ArrayList<>();
            // The inner loop stops at the end of the name array, so the last page may hold fewer
            // than five items. For example, 12 names give pages of 5, 5 and 2.
            for (int j = i; j < i + 5; j++) {
                if (j > IndexFragment.menuItemName.length - 1) {
                    break;
                }
                itemNameList.add(IndexFragment.menuItemName[j]);
                imageResList2.add(menuImageRes2[j]);
            }

            String[] itemName_private = itemNameList.toArray(new String[itemNameList.size()]);
            Integer[] imageRes_private2 = imageResList2.toArray(new Integer[imageResList2.size()]);

            menuSetGvAdapter(view, itemName_private, imageRes_private2);
        }

        // This extra page gets no adapter and is only the wrap-around target.
        LinearLayout ll_outreach = (LinearLayout) lf.inflate(R.layout.shopmall_homemenu_ninebox, null);
        menuViewList.add(ll_outreach);

        menuViewPager.setAdapter(new MenuPagerAdapter(menuViewList));
        menuViewPager.setOnPageChangeListener(new menuOnPageChangeListener());

        // point
        imageViews = new ImageView[menuViewList.size() - 1];
        menu_pointGv = (GridView) headView.findViewById(R.id.menu_pointGv);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int size = menuViewList.size() - 1;
        int pingpointImageViewWidthDp = 12;
        int pingpointImageViewMarginDp = 4;
        // The strip width is (12 dp dot + 4 dp margin) per dot, times the density. With 3 dots on
        // a density-2 screen that is 16 × 3 × 2 = 96 px, and each column is 12 × 2 = 24 px.
        int pxPointWidth = (int)((pingpointImageViewWidthDp+pingpointImageViewMarginDp)*size*dm.density);  // dp转成像素
        int pxItemWidth = (int)(pingpointImageViewWidthDp*dm.density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pxPointWidth, ViewPager.LayoutParams.MATCH_PARENT);
        menu_pointGv.setLayoutParams(params);
        menu_pointGv.setColumnWidth(pxItemWidth); // 设置columnWidth为每一个point点的宽度
        menu_pointGv.setHorizontalSpacing(0);
        // NO_STRETCH with zero spacing keeps each column exactly one dot wide instead of filling
        // the strip.
        menu_pointGv.setStretchMode(GridView.NO_STRETCH);
        menu_pointGv.setNumColumns(size);
        menuPointAdapter = new MenuPointAdapter();
        menu_pointGv.setAdapter(menuPointAdapter);
    }

    /**
     * Binds one page of names and drawable ids to a GridView. Each row is a map whose two keys
     * SimpleAdapter maps to the image view and the text view. The ViewBinder takes the Integer
     * drawable for the ImageView and loads it with Glide; for everything else it returns false, so
     * SimpleAdapter sets the text itself.
     */
    private void menuSetGvAdapter(GridView mGridView, final String[] itemName, Integer[] imageRes) {
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (int i = 0, length = itemName.length; i < length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImageView", imageRes[i]);
            map.put("ItemTextView", itemName[i]);
            data.add(map);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), data, R.layout.shopmall_homemenu_ninebox_item, new String[]{"ItemImageView", "ItemTextView"}, new int[]{R.id.ItemImageView, R.id.itemTextView});
        mGridView.setAdapter(simpleAdapter);

        simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                if ((view instanceof ImageView) && (data instanceof Integer)) {
                    ImageView imageView = (ImageView) view;
                    Integer imageRes = (Integer) data;
                    Glide.with(getActivity()).load(imageRes).into(imageView);
                    return true;
                }
                return false;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The destination is chosen by comparing the tapped name with the entries of
                // IndexFragment.menuItemName, so those names must be distinct, and this chain
                // covers indexes 0 to 11. Entry 0 starts its screen directly and leaves intent
                // null. The others build an intent, some with a pageType extra (1 or 0 for the
                // points screen, 1 to 4 for the goods list). A name that matches none of them does
                // nothing.
                Intent intent = null;
                if (itemName[position].equals(IndexFragment.menuItemName[0])) {
                    startActivity(new Intent(getActivity(), VipAreaActivity.class));

                } else if (itemName[position].equals(IndexFragment.menuItemName[1])) {
                    intent = new Intent(getActivity(), IntegralCashActivity.class);
                    intent.putExtra("pageType", 1);
                } else if (itemName[position].equals(IndexFragment.menuItemName[2])) {
                    intent = new Intent(getActivity(), IntegralCashActivity.class);
                    intent.putExtra("pageType", 0);
                } else if (itemName[position].equals(IndexFragment.menuItemName[3])) {
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                } else if (itemName[position].equals(IndexFragment.menuItemName[4])) {
                    intent = new Intent(getActivity(), GroupBookingActivity.class);
                } else if (itemName[position].equals(IndexFragment.menuItemName[5])) {
                    intent = new Intent(getActivity(), FlashSaleActivity.class);
                } else if (itemName[position].equals(IndexFragment.menuItemName[6])) {
                    intent = new Intent(getActivity(), SigninActivity.class);
                } else if (itemName[position].equals(IndexFragment.menuItemName[7])) {
                    intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                } else if (itemName[position].equals(IndexFragment.menuItemName[8])) {
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 1);
                } else if (itemName[position].equals(IndexFragment.menuItemName[9])) {
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 2);
                } else if (itemName[position].equals(IndexFragment.menuItemName[10])) {
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 3);
                } else if (itemName[position].equals(IndexFragment.menuItemName[11])) {
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 4);
                }

                if(intent != null){
                    startActivity(intent);
                }

            }
        });
    }

    //menuViewpager的页码监听
    class menuOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Selecting the trailing empty page jumps back to page 0 and highlights the first dot; any
         * other page becomes the highlighted one. The dot adapter is refreshed in both cases so
         * getView redraws the enabled state.
         */
        @Override
        public void onPageSelected(int arg0) {
            if (arg0 == menuViewList.size() - 1) {
                menuViewPager.setCurrentItem(0);
                menuCurrentPosition = 0;
                menuPointAdapter.notifyDataSetChanged();
                return;
            }

            menuCurrentPosition = arg0;
            menuPointAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Serves the pages that were built in advance. A page is its own key, so isViewFromObject
     * compares identity and instantiateItem returns the view it added.
     */
    class MenuPagerAdapter extends PagerAdapter {
        List<View> menuViewList;

        public MenuPagerAdapter(List<View> menuViewList) {
            this.menuViewList = menuViewList;
        }

        @Override
        public int getCount() {
            return menuViewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(menuViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(menuViewList.get(position));
            return menuViewList.get(position);
        }
    }

    /**
     * One dot per real page: the list size minus the trailing empty page. getView inflates a new
     * dot on every call, stores its ImageView in imageViews and enables only the dot at
     * menuCurrentPosition. With four views (three real pages plus the empty one), dots 0 to 2 are
     * drawn.
     */
    private class MenuPointAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuViewList.size() - 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getActivity(), R.layout.shopmall_homemenu_point_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv);
            imageViews[position] = imageView;
            if (menuCurrentPosition == position) {
                imageViews[menuCurrentPosition].setEnabled(true);
            } else {
                imageViews[position].setEnabled(false);
            }
            return view;
        }

    }

    /**
     * State for createMenu2, the menu that initHeadView builds into the header: twelve GridItems
     * split into pages of menu2PageSize.
     */
    private int[] menu2ImageId;
    private ArrayList<GridItem> menu2List ;
    private ViewPager menu2ViewPager;
    private CircleIndicator menu2Indicator;
    private List<View> menu2ViewPagerList;
    private Menu2ViewPagerAdapter menu2ViewPagerAdapter;
    private int menu2TotalPage, menu2PageSize=5;
    /**
     * Pairs each of the twelve drawables with the name at the same index of
     * IndexFragment.menuItemName, so that array needs at least twelve names. The page count is the
     * ceiling of items over page size: ceil(12 / 5) = 3. Each page is a newly inflated GridView
     * whose GridViewAdapter gets the whole list along with its page index and the page size. The
     * CircleIndicator tracks the pager's pages.
     */
    protected void createMenu2(View headview) {
        menu2ViewPager = (ViewPager) headview.findViewById(R.id.menu2_viewPager);
        menu2Indicator = (CircleIndicator) headview.findViewById(R.id.menu2_indicator);

        menu2List = new ArrayList<GridItem>();
        menu2ImageId = new int[]{
                R.drawable.shopmall_home_menu1,
                R.drawable.shopmall_home_menu2,
                R.drawable.shopmall_home_menu3,
                R.drawable.shopmall_home_menu4,
                R.drawable.shopmall_home_menu5,
                R.drawable.shopmall_home_menu6,
                R.drawable.shopmall_home_menu7,
                R.drawable.shopmall_home_menu8,
                R.drawable.shopmall_home_menu9,
                R.drawable.shopmall_home_menu10,
                R.drawable.shopmall_home_menu11,
                R.drawable.shopmall_home_menu12
                };
        for(int i=0; i<menu2ImageId.length; i++){
            menu2List.add(new GridItem(menu2ImageId[i], IndexFragment.menuItemName[i]));
        }
        menu2TotalPage = (int)Math.ceil(menu2List.size()*1.0/menu2PageSize);

        menu2ViewPagerList = new ArrayList<View>();
        for (int i = 0; i < menu2TotalPage; i++) {
            //每个页面都是inflate出一个新实例
            GridView gridView = (GridView) View.inflate(getActivity(), R.layout.grid_item, null);
            gridView.setAdapter(new GridViewAdapter(getActivity(), menu2List, i, menu2PageSize));
            menu2ViewPagerList.add(gridView);
        }
        menu2ViewPagerAdapter = new Menu2ViewPagerAdapter(getActivity(), menu2ViewPagerList);
        menu2ViewPager.setAdapter(menu2ViewPagerAdapter);
        menu2Indicator.setViewPager(menu2ViewPager);
    }

    /**
     * Countdown digit views written by countdownUiCreate: the first row for type 0, the second for
     * type 1.
     */
    TextView textview_flashsale_hour, textview_flashsale_minute, textview_flashsale_second;
    TextView textview_groupbuy_hour, textview_groupbuy_minute, textview_groupbuy_second;
    /**
     * Remaining time for each countdown, indexed by type: 0 for flash sale, 1 for group buy. The
     * same index is used as the Handler message's what, so each countdown runs its own message
     * loop.
     */
    private long[] countdownMilliseconds = new long[]{0,0}; //毫秒
    /**
     * Each tick takes one second off the countdown named by msg.what, redraws it, and schedules
     * itself again one second later unless the display has reached 0_0_0. onDestroy clears all of
     * this handler's messages.
     */
    private Handler handler_countdown = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdownMilliseconds[msg.what] -= 1000;
            if(!countdownUiCreate(msg.what)) return;
            handler_countdown.sendEmptyMessageDelayed(msg.what, 1000);
        }
    };

    /**
     * Starts one countdown from an end-time string. Nothing starts when the string is empty, not
     * exactly as long as the 19-character pattern it is checked against, all zeros, unparseable,
     * or already in the past. Otherwise it stores the remaining milliseconds, draws them at once
     * and queues the first tick one second later. For example, an end time 90 s ahead stores 90000
     * and shows 00 01 30; the next tick shows 00 01 29.
     */
    private void countdownEntrance(String formatTime, int type) {
        if(TextUtils.isEmpty(formatTime)) return;

        LogUtils.e("HomeFragment", "countdownEntrance formatTime="+formatTime+" type="+type);

        // string转化为毫秒
        if(formatTime.length() != "yyyy-MM-dd hh:mm:ss".length()) return;
        if(formatTime.equals("0000-00-00 00:00:00")) return;

        long formatTimeLong = paseDateTomillise(formatTime); //结束时间-毫秒
        if (formatTimeLong == -1) {
            return;
        }
        long currentTimeLong = new Date().getTime(); //当前时间-毫秒
        long countdownMillisecond = formatTimeLong - currentTimeLong;
        if (countdownMillisecond <= 0) {
            return;
        }
        countdownMilliseconds[type] = countdownMillisecond;

        // If the first draw already reads 0_0_0 (less than one second left), no tick is queued.
        if(!countdownUiCreate(type)) return;
        handler_countdown.sendEmptyMessageDelayed(type, 1000);
    }

    /**
     * Formats the stored milliseconds as hour_minute_second, pads each part to two digits and
     * writes it to the row for the type (0 for flash sale, any other value for group buy). Returns
     * false once the text is 0_0_0, which ends the tick loop. Hours do not wrap at 24, so 90000000
     * ms shows 25 00 00. Any remainder under a second is dropped, so 1500 ms shows 00 00 01 and
     * 500 ms already stops the loop.
     */
    private boolean countdownUiCreate(int type) {
        long countdownMillisecond = countdownMilliseconds[type];
        String formatCountdown = formatTime_countdown(countdownMillisecond);
        String[] formatCountdowns = formatCountdown.split("_");
        String hour = formatCountdowns[0];
        String minute = formatCountdowns[1];
        String second = formatCountdowns[2];

        if(type == 0){
            textview_flashsale_hour.setText((hour.length()<=1?"0"+hour:hour)+"");
            textview_flashsale_minute.setText((minute.length()<=1?"0"+minute:minute)+"");
            textview_flashsale_second.setText((second.length()<=1?"0"+second:second)+"");
        }else {
            textview_groupbuy_hour.setText((hour.length()<=1?"0"+hour:hour)+"");
            textview_groupbuy_minute.setText((minute.length()<=1?"0"+minute:minute)+"");
            textview_groupbuy_second.setText((second.length()<=1?"0"+second:second)+"");
        }


        return !formatCountdown.equals("0_0_0");
    }

    /**
     * 时间转毫秒
     */
    private long paseDateTomillise(String strDate) {
        // Rebuilds a yyyy-MM-dd time as day-MON-yy followed by the time part, then hands it to the
        // Date(String) constructor, which reads it in the device's local time zone. The year keeps
        // only its last two digits, and month numbers with or without a leading zero map to
        // English abbreviations. Any exception, such as a string with fewer than two dashes or a
        // year shorter than four characters, returns -1, which the caller treats as unparseable.
        try {
            String hms = "";
            // hms stays empty when there is no space or the string ends with one; in that case the
            // rebuilt string has no time part.
            if (strDate.contains(" ") && !strDate.endsWith(" ")) {
                String[] s = strDate.split(" ");
                hms = s[1];
            }
            // 2017-06-09 12:00:00 转为 09-JUN-17 12:00:00
            String[] getYear = strDate.split("-");
            String year = getYear[0].substring(2, 4);
            String month = getYear[1];
            if ("1".equalsIgnoreCase(month) || "01".equalsIgnoreCase(month)) {
                month = "JAN";
            } else if ("2".equalsIgnoreCase(month) || "02".equalsIgnoreCase(month)) {
                month = "FEB";
            } else if ("3".equalsIgnoreCase(month) || "03".equalsIgnoreCase(month)) {
                month = "MAR";
            } else if ("4".equalsIgnoreCase(month) || "04".equalsIgnoreCase(month)) {
                month = "APR";
            } else if ("5".equalsIgnoreCase(month) || "05".equalsIgnoreCase(month)) {
                month = "MAY";
            } else if ("6".equalsIgnoreCase(month) || "06".equalsIgnoreCase(month)) {
                month = "JUN";
            } else if ("7".equalsIgnoreCase(month) || "07".equalsIgnoreCase(month)) {
                month = "JUL";
            } else if ("8".equalsIgnoreCase(month) || "08".equalsIgnoreCase(month)) {
                month = "AUG";
            } else if ("9".equalsIgnoreCase(month) || "09".equalsIgnoreCase(month)) {
                month = "SEPT";
            } else if ("10".equalsIgnoreCase(month)) {
                month = "OCT";
            } else if ("11".equalsIgnoreCase(month)) {
                month = "NOV";
            } else if ("12".equalsIgnoreCase(month)) {
                month = "DEC";
            }
            String day = "";
            // The day is the third dash-separated piece, with the time part cut off at its first
            // space.
            if (getYear[2].contains(" ")) {
                day = getYear[2].split(" ")[0];
            } else {
                day = getYear[2];
            }
            String datees = day + "-" + month + "-" + year+ " "+hms;
            Date datee = new Date(datees);
            return datee.getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 毫秒转化
     */
    private String formatTime_countdown(Long ms) {
        // Splits milliseconds into whole hours, minutes and seconds by successive division and
        // joins them with underscores, with no padding and no rollover into days. For example,
        // 3723000 ms gives 1 hour, then (3723000 - 3600000) / 60000 = 2 minutes, then 3000 / 1000
        // = 3 seconds, so the result is 1_2_3. countdownUiCreate splits on the underscore and adds
        // the padding.
        String dateTime = "";
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long hour = ms / hh;
        Long minute = (ms - hour * hh) / mi;
        Long second = (ms - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - hour * hh - minute * mi - second
                * ss;

        StringBuffer sb = new StringBuffer();
        if (hour >= 0) {
            sb.append(hour + "_");
        }
        if (minute >= 0) {
            sb.append(minute + "_");
        }
        if (second >= 0) {
            sb.append(second );
        }

        dateTime = sb.toString();

        return dateTime;
    }

    /**
     * Fetches up to four new goods (limit 4) for the header grid. On success it installs a new
     * two-column adapter each time it runs; failures and parse errors leave the grid as it was.
     * Tapping an item needs a signed-in user and opens the goods detail page with that item's
     * goods_id.
     */
    private void newGoodsListDataGet(final RecyclerView rv_newGoods) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("limit", "4");
        OkHttpUtils
                .get()
                .url("http://test.shop.example/index.php?controller=theapi&action=new_goods")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment","newGoodsListDataGet.response="+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(TextUtils.equals(jsonObject.getString("return_code"),"success")){
                                Gson gson = new Gson();
                                ShopmallHomeNewgoodsListBean bean = gson.fromJson(response, ShopmallHomeNewgoodsListBean.class);
                                List<ShopmallHomeNewgoodsListBean.DataBean> dataBeans = bean.getData();
                                if(dataBeans == null) dataBeans = new ArrayList<>();

                                // The layout manager and adapter are set only inside the success
                                // branch, so the grid stays empty until a good response arrives.
                                rv_newGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                final ShopmallHomeNewgoodsAdapter shopmallHomeNewgoodsAdapter = new ShopmallHomeNewgoodsAdapter();
                                shopmallHomeNewgoodsAdapter.addData(dataBeans);
                                rv_newGoods.setAdapter(shopmallHomeNewgoodsAdapter);
                                shopmallHomeNewgoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                                            startActivity(LoginActivity.class);
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), GoodsDetailsH5Activity.class);
                                        intent.putExtra("id", shopmallHomeNewgoodsAdapter.getData().get(position).getGoods_id());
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
     * Fetches the first page of three group-buy goods into a one-column list in the header.
     * Tapping an item needs a signed-in user and opens the goods detail page with the item's gid
     * and pageType 2. The first item's last_time starts countdown type 1, so the group-buy timer
     * follows that item only; an empty list starts no timer.
     */
    private void groupBuyGoodsListDataGet(View headView) {
        final RecyclerView rv_pinTuan = (RecyclerView) headView.findViewById(R.id.rv_pinTuan);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "1");
        params.put("pagesize", "3");
        OkHttpUtils
                .get()
                .url("http://test.shop.example/index.php?controller=theapi3&action=assembleGoods")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment","groupBuyGoodsListDataGet.response="+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(TextUtils.equals(jsonObject.getString("return_code"),"success")){
                                Gson gson = new Gson();
                                ShopmallHomePintuanListBean bean = gson.fromJson(response, ShopmallHomePintuanListBean.class);
                                List<ShopmallHomePintuanListBean.DataBean> dataBeans = bean.getData();
                                if(dataBeans == null) dataBeans = new ArrayList<>();

                                rv_pinTuan.setLayoutManager(new LinearLayoutManager(getActivity()));
                                final ShopmallHomePintuanAdapter shopmallHomePintuanAdapter = new ShopmallHomePintuanAdapter();
                                shopmallHomePintuanAdapter.addData(dataBeans);
                                rv_pinTuan.setAdapter(shopmallHomePintuanAdapter);
                                shopmallHomePintuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                                            startActivity(LoginActivity.class);
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), GoodsDetailsH5Activity.class);
                                        intent.putExtra("id", shopmallHomePintuanAdapter.getData().get(position).getGid());
                                        intent.putExtra("pageType", 2);
                                        startActivity(intent);
                                    }
                                });

                                if(dataBeans.size()>0) {
                                    countdownEntrance(dataBeans.get(0).getLast_time(), 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


    }


    /**
     * Fills the flash-sale block. There are five image slots but only four name and price slots,
     * so item 0 gives just an image and items 1 to 4 fill names and prices at index i - 1. The
     * loop breaks after index 4, so seven items, for example, fill slots 0 to 4 and the rest are
     * ignored. With fewer items, the unused slots keep their layout state. An empty list returns
     * before the countdown; otherwise the first item's end_time starts countdown type 0.
     */
    private void flashSaleGoodsListDataGet(View headView) {
        final ImageView image_flashsale_goodsPics[] = {
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic1),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic2),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic3),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic4),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic5)
        };
        final TextView textview_flashsale_goodsNames[] = {
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName1),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName2),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName3),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName4)
        };
        final TextView textview_flashsale_goodsPrices[] = {
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice1),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice2),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice3),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice4)
        };

        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://test.shop.example/index.php?controller=theapi&action=qianggoods")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment","flashSaleGoodsListDataGet.response="+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(TextUtils.equals(jsonObject.getString("return_code"),"success")){
                                Gson gson = new Gson();
                                ShopmallHomeFlashsaleListBean bean = gson.fromJson(response, ShopmallHomeFlashsaleListBean.class);
                                List<ShopmallHomeFlashsaleListBean.DataBean> dataBeans = bean.getData();
                                if(dataBeans == null) dataBeans = new ArrayList<>();

                                if(dataBeans.size() == 0) return;
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    ShopmallHomeFlashsaleListBean.DataBean dataBean = dataBeans.get(i);

                                    String img = dataBean.getG_img();
                                    // An item without an image makes its slot INVISIBLE, so the
                                    // slot still takes up its space in the row.
                                    if(TextUtils.isEmpty(img)){
                                        image_flashsale_goodsPics[i].setVisibility(View.INVISIBLE);
                                    }else {
                                        image_flashsale_goodsPics[i].setVisibility(View.VISIBLE);
                                        Glide.with(getActivity()).load(img).into(image_flashsale_goodsPics[i]);
                                    }

                                    if(i > 0){
                                        String name = dataBean.getG_name();
                                        if(TextUtils.isEmpty(name)) name = "";
                                        textview_flashsale_goodsNames[i-1].setText(name);

                                        // The price text puts award_value as it came from the
                                        // server between the two fixed words, with no number
                                        // formatting.
                                        textview_flashsale_goodsPrices[i-1].setText("低至"+dataBean.getAward_value()+"元");
                                    }

                                    if(i >= 4) break;
                                }

                                if(dataBeans.size()>0) {
                                    countdownEntrance(dataBeans.get(0).getEnd_time(), 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


     }


    /**
     * Selected tab, 0 to 4. It picks the z_status filter in getData, the list layout on the first
     * page, whether the followed-live list is fetched, and the is_yule flag for going live.
     */
    private int tabCheckItemIndex = 0;
    /**
     * Records the new tab, restyles all five tabs (selected: black, 22 sp, underline shown;
     * others: grey, 15 sp, underline gone) and moves the pager to the same index. It does not
     * reload the live list; the new filter applies from the next getData call. When called from
     * onPageSelected the pager is already on that page, and ViewPager does not dispatch selection
     * again for the current item, so the round trip stops there.
     */
    private void tabClickHandle(int tabCheckItemIndex_new) {
        tabCheckItemIndex = tabCheckItemIndex_new;
        int checkTvColor = Color.parseColor("#000000");
        int checknoTvColor = Color.parseColor("#666666");
        float checkTvSize = 22;
        float checknoTvSize = 15;

        tv_tab1.setTextColor(tabCheckItemIndex == 0 ? checkTvColor : checknoTvColor);
        tv_tab2.setTextColor(tabCheckItemIndex == 1 ? checkTvColor : checknoTvColor);
        tv_tab3.setTextColor(tabCheckItemIndex == 2 ? checkTvColor : checknoTvColor);
        tv_tab4.setTextColor(tabCheckItemIndex == 3 ? checkTvColor : checknoTvColor);
        tv_tab5.setTextColor(tabCheckItemIndex == 4 ? checkTvColor : checknoTvColor);

        tv_tab1.setTextSize(tabCheckItemIndex == 0 ? checkTvSize : checknoTvSize);
        tv_tab2.setTextSize(tabCheckItemIndex == 1 ? checkTvSize : checknoTvSize);
        tv_tab3.setTextSize(tabCheckItemIndex == 2 ? checkTvSize : checknoTvSize);
        tv_tab4.setTextSize(tabCheckItemIndex == 3 ? checkTvSize : checknoTvSize);
        tv_tab5.setTextSize(tabCheckItemIndex == 4 ? checkTvSize : checknoTvSize);

        v_tab1.setVisibility(tabCheckItemIndex == 0 ? View.VISIBLE : View.GONE);
        v_tab2.setVisibility(tabCheckItemIndex == 1 ? View.VISIBLE : View.GONE);
        v_tab3.setVisibility(tabCheckItemIndex == 2 ? View.VISIBLE : View.GONE);
        v_tab4.setVisibility(tabCheckItemIndex == 3 ? View.VISIBLE : View.GONE);
        v_tab5.setVisibility(tabCheckItemIndex == 4 ? View.VISIBLE : View.GONE);

        vpCheckFragmentChoice(tabCheckItemIndex);

    }

    /**
     * Converts dp to pixels by the screen density and truncates the result. For example, 10 dp at
     * density 2.75 gives 27 px.
     */
    private int dpConversionPx(int dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Shows the badge at once, then leaves the Handler to repeat the check every second.
     */
    private void msgNoreadNumGet_entrance() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
    }
    /**
     * Reads the unread count from the base preference store, with no network call here. A count of
     * zero or below hides the badge; any positive count is shown as plain text.
     */
    private void msgNoreadNumGet() {
        int num = MyApplication.getInstance().getBaseSharePreference().readMsgNoreadNum();
        if(num <= 0){
            textview_msgNoreadNumber.setVisibility(View.GONE);
        }else {
            textview_msgNoreadNumber.setVisibility(View.VISIBLE);
            textview_msgNoreadNumber.setText(""+num);
        }


    }
    /**
     * Each message redraws the badge and queues the next one a second later, so the poll runs
     * until onDestroy removes message 0.
     */
    private Handler handler_msgNoreadNumGet = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_msgNoreadNumGet_handle();
        }
    };
    private void handler_msgNoreadNumGet_handle() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Jump codes for appBannerJumpEntrance. Within this class, codes 4, 5, 6, 7 and 8 are passed,
     * and codes 16 to 21 have no branch there.
     */
    public static final int appBannerJumpCode1 = 1;
    public static final int appBannerJumpCode2 = 2;//appBannerJumpCode2_phoneChat
    public static final int appBannerJumpCode3 = 3;//appBannerJumpCode3_popular
    public static final int appBannerJumpCode4 = 4;//appBannerJumpCode4_tea
    public static final int appBannerJumpCode5 = 5;
    public static final int appBannerJumpCode6 = 6;
    public static final int appBannerJumpCode7 = 7;//appBannerJumpCode7_dried
    public static final int appBannerJumpCode8 = 8;
    public static final int appBannerJumpCode9 = 9;
    public static final int appBannerJumpCode10 = 10;//appBannerJumpCode10_foodLeisure
    public static final int appBannerJumpCode11 = 11;
    public static final int appBannerJumpCode12 = 12;//appBannerJumpCode12_cosmetics
    public static final int appBannerJumpCode13 = 13;//appBannerJumpCode13_leisure
    public static final int appBannerJumpCode14 = 14;//appBannerJumpCode14_daily
    public static final int appBannerJumpCode15 = 15;//appBannerJumpCode15_activityVip
    public static final int appBannerJumpCode16 = 16;
    public static final int appBannerJumpCode17 = 17;
    public static final int appBannerJumpCode18 = 18;
    public static final int appBannerJumpCode19 = 19;
    public static final int appBannerJumpCode20 = 20;
    public static final int appBannerJumpCode21 = 21;
    /**
     * While this is false, every jump goes through. If it were true, appBannerJumpEntrance would
     * only log and return.
     */
    private static final boolean appBannerJumpIsIntercept = false;
    /**
     * Static, and depends only on its Context argument, so it works without a fragment instance.
     * Codes 1 to 15 each open one screen: some start an activity directly, some open the new-goods
     * list with a pageType, and the category codes go through appBannerJumpGoodsClassifyGoodsList
     * with a fixed category id and name. Codes 2 and 9 lead to the same category, as do 10 and 13.
     * Any other code only logs.
     */
    public static void appBannerJumpEntrance(int code, final Context context){
        Log.e("HomeFragment","appBannerJumpEntrance.code="+code);
        if(appBannerJumpIsIntercept) {
            return;
        }

        if(appBannerJumpCode1 == code){
            context.startActivity(new Intent(context, MyMemberCenterActivity.class));
        }else if(appBannerJumpCode2 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "117", "手机通讯");
        }else if(appBannerJumpCode3 == code){
            context.startActivity(new Intent(context, PopularGoodsListActivity.class));
        }else if(appBannerJumpCode4 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "90", "茗茶");
        }else if(appBannerJumpCode5 == code){
            Intent intent = new Intent(context, NewGoodsListActivity.class);intent.putExtra("pageType", 3);context.startActivity(intent);
        }else if(appBannerJumpCode6 == code){
            Intent intent = new Intent(context, NewGoodsListActivity.class);intent.putExtra("pageType", 2);context.startActivity(intent);
        }else if(appBannerJumpCode7 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "92", "海产干货");
        }else if(appBannerJumpCode8 == code){
            context.startActivity(new Intent(context, NewGoodsListActivity.class));
        }else if(appBannerJumpCode9 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "117", "手机通讯");
        }else if(appBannerJumpCode10 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "86", "休闲食品");
        }else if(appBannerJumpCode11 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "21", "护肤品");
        }else if(appBannerJumpCode12 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "28", "彩妆");
        }else if(appBannerJumpCode13 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "86", "休闲食品");
        }else if(appBannerJumpCode14 == code){
            appBannerJumpGoodsClassifyGoodsList(context, "35", "生活日用");
        }else if(appBannerJumpCode15 == code){
            context.startActivity(new Intent(context, VipAreaActivity.class));
        }
    }
    /**
     * Wraps a single category, with only its id and name set, in a one-element list. It opens the
     * category goods screen with that category selected at index 0, sending the list as a
     * Serializable extra.
     */
    private static void appBannerJumpGoodsClassifyGoodsList(final Context context, String cid, String cname) {
        List<GoodsClassifyListBean.DataBean> dataBeans = new ArrayList<>();
        GoodsClassifyListBean.DataBean dataBean = new GoodsClassifyListBean.DataBean();
        dataBeans.add(dataBean);
        dataBean.setId(cid);
        dataBean.setName(cname);

        Intent intent = new Intent(context, GoodsClassifyGoodsListActivity.class);
        intent.putExtra("goodsClassifyDataList", (Serializable) dataBeans);
        intent.putExtra("goodsClassifyCheckItemIndex", 0);
        context.startActivity(intent);
    }

    @BindView(R.id.textview_msgNoreadNumber) TextView textview_msgNoreadNumber;

    /**
     * The video tab is not one of the five pager tabs; it opens a separate screen.
     */
    @BindView(R.id.tv_tab_video) TextView tv_tab_video;

    /**
     * Serves the menu pages built in advance. A null or empty list gives zero pages, and
     * destroyItem removes the view object that the pager hands back.
     */
    public class Menu2ViewPagerAdapter extends PagerAdapter{

        Context mContext;
        List<View> mViewList;

        public Menu2ViewPagerAdapter(Context context, List<View> viewList){
            this.mContext=context;
            this.mViewList=viewList;
        }

        @Override
        public int getCount() {
            if(mViewList!=null&&mViewList.size()>0){

                return mViewList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0==arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

    }

    /**
     * Header views for the followed-live block, found in initHeadView and filled by
     * getFollowLiveListData.
     */
    View ll_followTabpageTop;
    TextView tv_followDescribe;
    RecyclerView rv_followLive;

    @BindView(R.id.tv_tab1) TextView tv_tab1;
    @BindView(R.id.tv_tab2) TextView tv_tab2;
    @BindView(R.id.tv_tab3) TextView tv_tab3;
    @BindView(R.id.tv_tab4) TextView tv_tab4;
    @BindView(R.id.tv_tab5) TextView tv_tab5;
    @BindView(R.id.v_tab1) View v_tab1;
    @BindView(R.id.v_tab2) View v_tab2;
    @BindView(R.id.v_tab3) View v_tab3;
    @BindView(R.id.v_tab4) View v_tab4;
    @BindView(R.id.v_tab5) View v_tab5;

    /**
     * Spacer shown only for tab 3's two-column layout, where the header is removed.
     */
    @BindView(R.id.v_yuleLivelistSeizeseat) View v_yuleLivelistSeizeseat;


    /**
     * Each of the five tabs passes its own index to tabClickHandle, matching the pager page
     * indexes set up in vpAdapterCreate.
     */
    private void tabSetClickListener() {
        tv_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(0);
            }
        });

        tv_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(1);
            }
        });
        tv_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(2);
            }
        });
        tv_tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(3);
            }
        });
        tv_tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(4);
            }
        });

        tv_tab_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveDouyinActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Fetches the followed-live list again on every resume, but only while tab 0 is selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(tabCheckItemIndex == 0){
            getFollowLiveListData();
        }
    }


    /**
     * Queries the same live endpoint as getData, with z_status 0 and the live token, and rebuilds
     * the followed-live list in the header. Errors are ignored. A response that arrives after the
     * tab has moved away from 0 is dropped, so a late reply cannot overwrite the block. An empty
     * result shows the describe text; a non-empty one hides it.
     */
    private void getFollowLiveListData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("siteid", "1");
        hashMap.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        hashMap.put("z_status", "0");

        Method.mapAddLiveToken(hashMap);
        OkHttpUtils
                .get()
                .url("https://test.shop.example/index.php?controller=live&action=live_zstatus")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(tabCheckItemIndex != 0) return;
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                List<LiveLiveListBean> dataBeans = FastJsonUtils.getObjectsList(obj.getString("data"), LiveLiveListBean.class);
                                if(dataBeans == null) dataBeans = new ArrayList<>();

                                if(dataBeans.size()==0){
                                    tv_followDescribe.setVisibility(View.VISIBLE);
                                }else {
                                    tv_followDescribe.setVisibility(View.GONE);
                                }

                                // A new adapter is built on every call, so the old rows and click
                                // handlers are replaced rather than added to.
                                rv_followLive.setLayoutManager(new LinearLayoutManager(getActivity()));
                                final ShopmallHomeGuessloveAdapter guessloveAdapter = new ShopmallHomeGuessloveAdapter();
                                guessloveAdapter.addData(dataBeans);
                                rv_followLive.setAdapter(guessloveAdapter);

                                // The click checks match the main list's in the same order: login,
                                // live status "1", user_id, is_type, not the viewer's own room,
                                // and live id. The same extras are sent to the live screen.
                                guessloveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                                            startActivity(LoginActivity.class);
                                            return;
                                        }

                                        String status = guessloveAdapter.getData().get(position).getStatus();
                                        if(TextUtils.isEmpty(status)) status = "";
                                        if(!status.equals("1")){
                                            showToast("该直播间未开播");
                                            return;
                                        }

                                        String user_id = guessloveAdapter.getData().get(position).getUser_id();
                                        if(TextUtils.isEmpty(user_id)){
                                            showToast("直播间相关信息不存在无法进入");
                                            return;
                                        }

                                        String is_type = guessloveAdapter.getData().get(position).getIs_type();
                                        if(TextUtils.isEmpty(is_type)){
                                            showToast("直播间相关信息不存在无法进入");
                                            return;
                                        }

                                        if(user_id.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                                            showToast("不可以观看自己的直播间");
                                            return;
                                        }

                                        String live_id = guessloveAdapter.getData().get(position).getId();
                                        if(TextUtils.isEmpty(live_id)){
                                            showToast("直播间相关信息不存在无法进入");
                                            return;
                                        }

                                        String is_yule = guessloveAdapter.getData().get(position).getIs_yule();
                                        if(TextUtils.isEmpty(is_yule)) is_yule = "";

                                        Intent intent = new Intent(getActivity(), LiveTestActivity.class);
                                        intent.putExtra("isVoice", !is_type.equals("0"));
                                        intent.putExtra("roomId", user_id);
                                        intent.putExtra("live_id", live_id);
                                        intent.putExtra("anchorUserId", user_id);
                                        intent.putExtra("roleCode", 1);
                                        if(is_yule.equals("1")){
                                            intent.putExtra("isYule", true);
                                        }
                                        startActivity(intent);
                                    }
                                });


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Five child pages, one per tab index. They are built once in vpAdapterCreate and kept for the
     * fragment's whole life, because the pager adapter never destroys them.
     */
    List<Fragment> homeChildFragments = new ArrayList<>();
    /**
     * Creates the children with indexes 0 to 4 in tab order and gives them to a
     * FragmentPagerAdapter on the child fragment manager, so they belong to this fragment. Swiping
     * keeps the tab strip in step through onPageSelected. The pager then opens on page 1.
     */
    private void vpAdapterCreate() {
        HomeChildFragment homeChildFragment1 = HomeChildFragment.newInstance(0);
        HomeChildFragment homeChildFragment2 = HomeChildFragment.newInstance(1);
        HomeChildFragment homeChildFragment3 = HomeChildFragment.newInstance(2);
        HomeChildFragment homeChildFragment4 = HomeChildFragment.newInstance(3);
        HomeChildFragment homeChildFragment5 = HomeChildFragment.newInstance(4);
        homeChildFragments.add(homeChildFragment1);
        homeChildFragments.add(homeChildFragment2);
        homeChildFragments.add(homeChildFragment3);
        homeChildFragments.add(homeChildFragment4);
        homeChildFragments.add(homeChildFragment5);

        vp.setAdapter(new VpFragmentAdapter(getChildFragmentManager()));
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tabClickHandle(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        vp.setCurrentItem(1);
    }

    private class VpFragmentAdapter extends FragmentPagerAdapter {
        public VpFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return homeChildFragments.get(position);
        }

        @Override
        public int getCount() {
            return homeChildFragments.size();
        }

        /**
         * Because the base call is skipped, pages are never detached, so each child keeps its view
         * once it has been created.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // 不销毁子Fragment
        }
    }

    /**
     * Smooth-scrolls the pager to the page that matches the selected tab.
     */
    private void vpCheckFragmentChoice(int checkFragmentIndex) {
        vp.setCurrentItem(checkFragmentIndex, true);
    }
}
