/*
 * Drives the home tab: a paged grid of twelve menu shortcuts, a title bar whose unread-message
 * badge is re-read from shared preferences every second, and a swipeable deck of recommended user
 * cards. Once a user id is stored, getData_single fetches a batch of cards and
 * setCardListData_single prepends it to swipeCardAdapter. That method asks for more while five or
 * fewer cards remain and stops after a run of failed fetches. Swiped or skipped cards go onto an
 * undo stack shown through rl_switch_withdraw, and a deck that runs empty is refilled from the
 * list field. Card buttons open chat, gift, authentication and profile screens; chat and gift
 * first fetch the target user's avatar.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSONArray;
import com.baidu.aip.fp.FaceOnlineVerifyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.GoodsClassifyActivity;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.activity.LiveGiftListActivity;
import com.branelix.yimengzhilian.activity.LiveHomeGestureTipActivity;
import com.branelix.yimengzhilian.activity.LiveTuijianAuthenticationActivity;
import com.branelix.yimengzhilian.activity.LiveUserSearchconditionActivity;
import com.branelix.yimengzhilian.activity.LiveUserViewpointListActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.activity.MessageCenterActivity;
import com.branelix.yimengzhilian.activity.MyFabuActivity;
import com.branelix.yimengzhilian.activity.PopularGoodsListActivity;
import com.branelix.yimengzhilian.adapter.GridViewAdapter;
import com.branelix.yimengzhilian.adapter.SwipeCardAdapter;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.GridItem;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.bean.SwipeCardBean;
import com.branelix.yimengzhilian.event.SearchSucEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.interfaces.DialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.MyDialogFragment;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.flingswipe.OverLayCardLayoutManager;
import com.branelix.yimengzhilian.view.flingswipe.RenRenCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the ShareSDK PlatformActionListener and the share popup's listener; of those
 * callbacks only onComplete does any work.
 */
public class IndexFragment extends BaseFragment implements PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    /**
     * Menu labels paired by index with imageId in initView, so both arrays must keep the same
     * length of 12; a longer imageId would read past the end of this array.
     */
    public static String[] menuItemName = {"VIP专区", "伊梦商城", "伊梦+现金", "新品尝鲜", "拼团抢购", "限时抢购", "签到领伊梦", "分类专区", "护肤系列", "中秋钜惠", "美食系列", "家居用品"};
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.search_layout)
    View searchLayout;
    @BindView(R.id.tv_testNetFrameworkInjectionCookir)
    TextView tv_testNetFrameworkInjectionCookir;
    @BindView(R.id.textview_msgNoreadNumber)
    TextView textview_msgNoreadNumber;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pb_ll_live)
    View pb_ll_live;
    @BindView(R.id.rl_switch_withdraw)
    View rl_switch_withdraw;
    @BindView(R.id.tuijian)
    TextView tuijian;
    private int[] imageId;
    /**
     * Menu items filled by initView; initLocalData pages them, so initView must have run first or
     * mList.size() throws.
     */
    private ArrayList<GridItem> mList;
    /**
     * Page count derived in initLocalData: with 12 items and mPageSize 5 it is 3 pages holding 5,
     * 5 and 2 items.
     */
    private int mTotalPage;
    private int mPageSize = 5;
    /**
     * One pre-inflated GridView per page, handed to MyViewPagerAdapter, which only attaches and
     * detaches them.
     */
    private List<View> mViewPagerList;
    private SharePopupWindow sharePopupWindow;
    private int shareGoodsIndex;
    /**
     * Goods id used when a share completes; an empty value makes the share popup refuse to open.
     */
    private String shareGoodsId;
    private MyDialogFragment dialogFragment;
    /**
     * Count of consecutive failed or empty recommendation fetches, kept by getData_single_again;
     * it resets to 0 on success, and once it is above 5 no further fetch starts.
     */
    private int getDataSingleSeriesHaveDatanoNum;
    private MyViewPagerAdapter mViewPagerAdapter;

    public static IndexFragment newInstance() {
        IndexFragment indexFragment = new IndexFragment();
        return indexFragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Wires the title bar and header clicks, then runs start-up in order: the menu pager, the
     * first card fetch, the dialog callback and the badge loop. getData and
     * msgNoreadNumGet_entrance both schedule repeating one-second posts on handler_msgNoreadNumGet
     * that only onDestroy clears.
     */
    @Override
    protected void initData() {
        super.initData();
        titleBar.setTitle("伊梦");
        titleBar.setLeftImageResource(R.drawable.icon_classify);
        titleBar.setRightImageResource(R.drawable.icon_msg);
        // Tapping tuijian opens the online face-verification screen.
        tuijian.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Intent live_tuijian_authentication_intent = new Intent(getActivity(), FaceOnlineVerifyActivity.class);
                IndexFragment.this.startActivity(live_tuijian_authentication_intent);
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user id counts as logged out; the same test gates several card
                // buttons below.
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
                Intent intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                startActivity(intent);
            }
        });
        layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PopularGoodsListActivity.class);
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LiveUserSearchconditionActivity.class);
            }
        });
        // Built once here with this fragment as both share listeners.
        sharePopupWindow = new SharePopupWindow(getActivity(), this, this);
        initLocalData();
        getData();
        initPayDialog();
        msgNoreadNumGet_entrance();
        LiveHomeGestureTipActivity.tipEntrance(getActivity());
        // This label only shows a toast and finishes the host activity.
        tv_testNetFrameworkInjectionCookir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("成功,请重新进入app");
                getActivity().finish();
            }
        });
    }

    private void initPayDialog() {
        if (dialogFragment == null) {
            dialogFragment = new MyDialogFragment();
        }
        dialogFragment.setCallback(new DialogFragmentDataCallback() {
            @Override
            public void onClickOptions(String type) {
                switch (type) {
                    case "0":
                        break;
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Builds the menu items; it must run before initData, whose initLocalData reads mList.
        mList = new ArrayList<>();
        imageId = new int[]{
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
        // The loop is bounded by imageId and reads menuItemName at the same index.
        for (int i = 0; i < imageId.length; i++) {
            mList.add(new GridItem(imageId[i], menuItemName[i]));
        }
    }

    private void initLocalData() {
        // The 1.0 factor forces floating division: 12 * 1.0 / 5 = 2.4, rounded up to 3 pages.
        // Integer 12 / 5 would give 2 and lose the last two items.
        mTotalPage = (int) Math.ceil(mList.size() * 1.0 / mPageSize);
        mViewPagerList = new ArrayList<>();
        for (int i = 0; i < mTotalPage; i++) {
            //每个页面都是inflate出一个新实例
            GridView gridView = (GridView) View.inflate(getActivity(), R.layout.grid_item, null);
            // Each page gets its own adapter over the shared mList with its page index i and
            // mPageSize.
            gridView.setAdapter(new GridViewAdapter(getActivity(), mList, i, mPageSize));
            mViewPagerList.add(gridView);
        }
        mViewPagerAdapter = new MyViewPagerAdapter(getActivity(), mViewPagerList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Attached after the adapter is set, so the indicator can read the page count.
        indicator.setViewPager(mViewPager);
    }

    /**
     * Waits for login by re-posting itself every 1000 ms on handler_msgNoreadNumGet until a user
     * id exists, then fetches the first batch. Because the wait runs on that handler, onDestroy
     * also ends it.
     */
    private void getData() {
        String user_id = MyApplication.getInstance().getBaseSharePreference().readUserId();
        if (TextUtils.isEmpty(user_id)) {
            handler_msgNoreadNumGet.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 1000);
            return;
        }
        getData_single();
    }

    /**
     * 把推荐内容关联到列表
     */
    private List<SwipeCardBean.DataBean> list;
    /**
     * Deck adapter, shared by both card-loading paths and by the undo, chat and gift helpers,
     * which index its data by the clicked position.
     */
    private SwipeCardAdapter swipeCardAdapter;
    /**
     * Touch helper for the single-batch path, created once so repeated batches do not attach more
     * helpers.
     */
    private ItemTouchHelper singleItemTouchHelper;

    /**
     * Rebuilds the deck from a full card list, as delivered by DuplicateCardDataCallback, with a
     * fresh adapter, layout manager and swipe helper. list keeps a copy in the same order so an
     * emptied deck can be refilled.
     */
    final void setCardListData(List<SwipeCardBean.DataBean> data) {
        list = new ArrayList<>();
        list.clear();
        list.addAll(data);
        // The argument and the copy are reversed alike, so adapter and refill pool agree; for
        // example [A,B,C] becomes [C,B,A] in both. The caller's list object changes too.
        Collections.reverse(data);
        Collections.reverse(list);
        swipeCardAdapter = new SwipeCardAdapter();
        // Casts the host to MainActivity to hand its ll_bottom to the adapter, so this fragment
        // must live in MainActivity or a ClassCastException follows.
        swipeCardAdapter.setMainTabV(((MainActivity) getActivity()).ll_bottom);
        recyclerView.setLayoutManager(new OverLayCardLayoutManager(getActivity()));
        recyclerView.setAdapter(swipeCardAdapter);
        swipeCardAdapter.addData(data);
        swipeCardAdapter.notifyDataSetChanged();
        RenRenCallback callback = new RenRenCallback();
        callback.setSwipeListener(new RenRenCallback.OnSwipeListener() {
            @Override
            public void onSwiped(int p, int direction) {
                switch_withdraw_switch_clear(swipeCardAdapter.getData().get(p));
                if (swipeCardAdapter.getData().size() >= 1)
                    swipeCardAdapter.remove(p);
                if (swipeCardAdapter.getData().size() <= 0) {
                    swipeCardAdapter.addData(list);
                }
                swipeCardAdapter.notifyDataSetChanged();
                LiveHomeGestureTipActivity.tipEntrance(getActivity());
            }

            @Override
            public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float offset) {

            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Routes taps on card children by view id; position indexes swipeCardAdapter's current
        // data.
        swipeCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_parent:
                        goodsClickHandle(position, view);
                        break;
                    case R.id.iv_kefu:
                        //客服
                        liveKefu();
                        break;
                    case R.id.iv_next:
                        // Skipping with iv_next repeats the swipe steps: push to the undo stack,
                        // remove, refill if empty.
                        try {
                            switch_withdraw_switch_clear(swipeCardAdapter.getData().get(position));
                            if (swipeCardAdapter.getData().size() >= 1)
                                swipeCardAdapter.remove(position);
                            if (swipeCardAdapter.getData().size() <= 0) {
                                swipeCardAdapter.addData(list);
                            }
                            swipeCardAdapter.notifyDataSetChanged();
                            LiveHomeGestureTipActivity.tipEntrance(getActivity());
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.iv_chat:
                        //私聊
                        liveJumpPriChat(position);
                        break;
                    case R.id.tv_dynamicAll:
                        //动态
                        String targetUserId = swipeCardAdapter.getData().get(position).getUser_id();
                        if (TextUtils.isEmpty(targetUserId)) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        String targetUserName = swipeCardAdapter.getData().get(position).getUser_name();
                        if (TextUtils.isEmpty(targetUserName)) {
                            targetUserName = "用户" + targetUserId;
                        }
                        Intent intent_all_dynamic = new Intent(getActivity(), MyFabuActivity.class);
                        intent_all_dynamic.putExtra("userId", targetUserId);
                        intent_all_dynamic.putExtra("userName", targetUserName);
                        startActivity(intent_all_dynamic);
                        break;
                    case R.id.tv_viewpointAll:
                        //说说
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        Intent live_user_viewpoint_list_intent = new Intent(getActivity(), LiveUserViewpointListActivity.class);
                        live_user_viewpoint_list_intent.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_user_viewpoint_list_intent);
                        break;
                    case R.id.look_detail:
                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case R.id.num_share:
                        //分享
                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case R.id.tv_store:
                        //店铺
                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case R.id.ll_realnameAuthentication:
                        //实名认证
                        Intent live_tuijian_authentication_intent = new Intent(getActivity(), LiveTuijianAuthenticationActivity.class);
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        live_tuijian_authentication_intent.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_tuijian_authentication_intent);
                        break;
                    case R.id.ll_faceAuthentication:
                        //人脸认证
                        Intent live_tuijian_authentication_intent2 = new Intent(getActivity(), LiveTuijianAuthenticationActivity.class);
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        live_tuijian_authentication_intent2.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_tuijian_authentication_intent2);
                        break;
                    case R.id.ll_networkAuthentication:
                        //网络认证
                        Intent live_tuijian_authentication_intent3 = new Intent(getActivity(), LiveTuijianAuthenticationActivity.class);
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        live_tuijian_authentication_intent3.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_tuijian_authentication_intent3);
                        break;
                    case R.id.ll_giveGift:
                        //送礼物
                        liveGiveGift(position);
                        break;
                    case R.id.iv_cart:
                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                            startActivity(LoginActivity.class);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Starts i with a shared-element transition from view, paired by the transition name "jack",
     * which the target screen must give to the matching element.
     */
    void transitionTo(Intent i, View view) {
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(view, "jack"));
        startActivity(i, transitionActivityOptions.toBundle());
    }

    private Bitmap takeScreenShot(Activity activity) {
        // 得到根布局视图
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
// 获得根布局的缓存bitmap
        Bitmap b1 = view.getDrawingCache();
// 应用程序可见区域
        Rect frame = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
// 顶部状态栏的屏幕高度
        int statusBarHeight = frame.top;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

// 获得屏幕的实际宽度和高度
        int width = dm.widthPixels;
        int height = dm.heightPixels;
// 截去状态栏后的Bitmap
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height
                - statusBarHeight);
        view.destroyDrawingCache();
        return b;

    }


    private void goHandleStore(String goodsId, int sIndex, boolean isAdd) {
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(getActivity(), "加载中", true, null);
        }
        OkHttpUtils
                .get()
                .url(isAdd ? "http://backend.example/index.php?controller=theapi&action=favourite_add" : "http://backend.example/index.php?controller=theapi&action=refuse_favourite")
                .tag(this)
                .addParams("gid", goodsId)
                .addParams("uid", MyApplication.getInstance().getBaseSharePreference().readUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============", response);
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("return_code").equals("success")) {
                                if (isAdd) {
                                    showToast("已收藏");
                                } else {
                                    showToast("已取消收藏");
                                }
                                swipeCardAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void goodsShareInterfaceExe(String gid) {
        goodsAddShareNumber(gid);
    }

    /**
     * Reports one share of gid for the stored user id; an empty gid sends nothing, and the
     * response is only logged and parsed.
     */
    private void goodsAddShareNumber(String gid) {
        if (TextUtils.isEmpty(gid)) return;
        String user_id = MyApplication.getInstance().getBaseSharePreference().readUserId();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gid", gid);
        params.put("user_id", user_id);
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php?controller=theapi&action=share_add")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("IndexFragment", "goodsAddShareNumber.response=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            TextUtils.equals(jsonObject.getString("return_code"), "success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void goodsUiAddShareNumber_local() {
    }

    /**
     * ShareSDK calls this when a share succeeds; shareGoodsId is then reported to the server.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        goodsShareInterfaceExe(shareGoodsId);
        goodsUiAddShareNumber_local();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }

    private void showShare(String goods_img, String goods_name) {
        //分享链接的图片
        if (TextUtils.isEmpty(goods_img)) {
            goods_img = "";
        }
        //分享链接的标题和描述
        if (TextUtils.isEmpty(goods_name)) {
            goods_name = "商品分享";
        }
        if (TextUtils.isEmpty(shareGoodsId)) {
            showToast("商品相关信息不存在无法分享");
            return;
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String nickName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        String shareUrl = "http://share.example/#/ProductDetails?id=" + shareGoodsId + "&shareId=" + userId + "&shareName=" + nickName + "&isShare=1";
        sharePopupWindow.setShareData(shareUrl, goods_name, goods_name, BaseContent.getCompleteImageUrl(goods_img));
        //设置分享窗口的位置
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(getActivity(), sharePopupWindow);
    }

    /**
     * Shows the stored count at once, then starts a loop: message 0 after 1 s runs
     * handler_msgNoreadNumGet_handle, which refreshes the badge and posts the next message.
     */
    private void msgNoreadNumGet_entrance() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Reads the count from shared preferences only, with no network call; 0 or a negative value
     * hides the badge, and 3 shows "3".
     */
    private void msgNoreadNumGet() {
        int msgNoreadNum = MyApplication.getInstance().getBaseSharePreference().readMsgNoreadNum();
        if (msgNoreadNum <= 0) {
            textview_msgNoreadNumber.setVisibility(View.GONE);
        } else {
            textview_msgNoreadNumber.setVisibility(View.VISIBLE);
            textview_msgNoreadNumber.setText("" + msgNoreadNum);
        }
    }

    /**
     * Built with the no-argument constructor at field initialisation, so it runs on the Looper of
     * the thread that constructs the fragment. It carries both the badge message loop and
     * getData's login-wait runnables.
     */
    private Handler handler_msgNoreadNumGet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_msgNoreadNumGet_handle();
        }
    };

    /**
     * Each run re-posts message 0, so the loop continues every second until the handler is
     * cleared.
     */
    private void handler_msgNoreadNumGet_handle() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A null token removes every pending message and runnable of this handler, ending the
            // badge loop and any pending getData wait.
            handler_msgNoreadNumGet.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
    }

    /**
     * Time of the previous card tap in ms since the epoch; the initial 0 makes the first tap count
     * as a single tap.
     */
    private long goodsClickTimeLong = 0;
    /**
     * Set for 500 ms after a double tap.
     */
    private boolean isInterceptGoodsSimpleclickExe = false;

    /**
     * Detects a double tap on a card body. Taps at 1000 ms and 1300 ms are 300 ms apart, under
     * 500, and take the first branch. A logged-out double tap opens login and returns before the
     * timestamp is stored, so the next tap is measured from the earlier one.
     */
    private void goodsClickHandle(int index, View clickView) {
        long simpleClickTimeLong = new Date().getTime();
        if (simpleClickTimeLong - goodsClickTimeLong < 500) {
            isInterceptGoodsSimpleclickExe = true;
            String user_id = MyApplication.getInstance().getBaseSharePreference().readUserId();
            if (TextUtils.isEmpty(user_id)) {
                startActivity(LoginActivity.class);
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isInterceptGoodsSimpleclickExe = false;
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);
        }
        goodsClickTimeLong = simpleClickTimeLong;
    }

    private void liveKefu() {
        // Two-step prompt: 是 opens the confirmation dialog of liveKefu2, 否 only closes.
        AlertDialog firstDialog = new AlertDialog.Builder(getActivity()).setTitle("是否联系红娘申请VIP服务").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                liveKefu2();
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
        // Buttons are fetched after show() because an AlertDialog's buttons are only created when
        // it is shown; before that getButton returns null.
        Button positiveButton = firstDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = firstDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.blue));
        negativeButton.setTextColor(getResources().getColor(R.color.blue));
    }

    private void liveKefu2() {
        AlertDialog secondDialog = new AlertDialog.Builder(getActivity()).setTitle("你的申请已收到!红娘老师将及时与你取得联系。").setMessage("门店工作时间：周三至周日").
                setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
        Button positiveButton2 = secondDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton2.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Fetches the card owner's details only to get an avatar. A network error, a non-success code,
     * missing data or a parse exception all still open the chat, with an empty avatar. Only an
     * empty target user id stops before any request.
     */
    private void liveJumpPriChat(int position) {
        String targetUserId = swipeCardAdapter.getData().get(position).getUser_id();
        String targetUserName = swipeCardAdapter.getData().get(position).getUser_name();
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("推荐用户的相关信息不存在无法私聊");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);
        // Method.mapAddLiveToken is applied to params before the request is built, so whatever it
        // adds is sent as well.
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The name comes from the card, not the response, so the chat title is the
                        // same on every path.
                        liveJumpPriChat2(targetUserName, "", targetUserId);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                                LiveLiveUserinfoPopupDetailsBean liveUserinfoPopupDetailsBean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                                LiveLiveUserinfoPopupDetailsBean.DataBean targetUserInfo = liveUserinfoPopupDetailsBean.getData();
                                if (targetUserInfo == null) {
                                    liveJumpPriChat2(targetUserName, "", targetUserId);
                                    return;
                                }
                                String targetUserHeadicon = targetUserInfo.getHead_ico();
                                targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                                liveJumpPriChat2(targetUserName, targetUserHeadicon, targetUserId);
                            } else {
                                liveJumpPriChat2(targetUserName, "", targetUserId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveJumpPriChat2(targetUserName, "", targetUserId);
                        }
                    }
                });
    }

    /**
     * An empty or null name becomes "" so the pageTitle extra is never null.
     */
    private void liveJumpPriChat2(String targetUserName, String targetUserHeadicon, String targetUserId) {
        if (TextUtils.isEmpty(targetUserName)) {
            targetUserName = "";
        }
        Intent live_chat_intent = new Intent(getActivity(), LiveChatActivity.class);
        live_chat_intent.putExtra("targetUserId", targetUserId);
        live_chat_intent.putExtra("targetUserHeadicon", targetUserHeadicon);
        live_chat_intent.putExtra("pageTitle", targetUserName);
        startActivity(live_chat_intent);
    }

    /**
     * Undo stack of cards removed by swipe or skip, newest last; only the undo click pops it.
     */
    private List<SwipeCardBean.DataBean> switch_withdraw_switch_clear_datas = new ArrayList<>();

    /**
     * Pushes data, shows rl_switch_withdraw and reinstalls its click listener. Each undo click
     * appends the newest removed card to the end of the adapter data and pops it, hiding the
     * button when the stack empties. For example, swiping A then B and tapping undo twice restores
     * B, then A.
     */
    private void switch_withdraw_switch_clear(SwipeCardBean.DataBean data) {
        switch_withdraw_switch_clear_datas.add(data);
        if (switch_withdraw_switch_clear_datas.size() > 0) {
            rl_switch_withdraw.setVisibility(View.VISIBLE);
            rl_switch_withdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    swipeCardAdapter.addData(switch_withdraw_switch_clear_datas.get(switch_withdraw_switch_clear_datas.size() - 1));
                    swipeCardAdapter.notifyDataSetChanged();
                    switch_withdraw_switch_clear_datas.remove(switch_withdraw_switch_clear_datas.size() - 1);
                    if (switch_withdraw_switch_clear_datas.size() < 1) {
                        rl_switch_withdraw.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            rl_switch_withdraw.setVisibility(View.GONE);
        }
    }

    /**
     * Same lookup pattern as liveJumpPriChat: every response path opens the gift list, with an
     * empty avatar whenever the details do not supply one.
     */
    private void liveGiveGift(int position) {
        final String targetUserId = swipeCardAdapter.getData().get(position).getUser_id();
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("推荐用户的相关信息不存在无法送礼物");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        liveGiveGif2("", targetUserId);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                                LiveLiveUserinfoPopupDetailsBean liveUserinfoPopupDetailsBean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                                LiveLiveUserinfoPopupDetailsBean.DataBean targetUserInfo = liveUserinfoPopupDetailsBean.getData();
                                if (targetUserInfo == null) {
                                    liveGiveGif2("", targetUserId);
                                    return;
                                }
                                String targetUserHeadicon = targetUserInfo.getHead_ico();
                                targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                                liveGiveGif2(targetUserHeadicon, targetUserId);
                            } else {
                                liveGiveGif2("", targetUserId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveGiveGif2("", targetUserId);
                        }
                    }
                });
    }

    /**
     * userAvatar may be "" when the lookup failed; only targetUserId is certain to be a card's id.
     */
    private void liveGiveGif2(String targetUserHeadicon, String targetUserId) {
        Intent gift_intent = new Intent(getActivity(), LiveGiftListActivity.class);
        gift_intent.putExtra("userAvatar", targetUserHeadicon);
        gift_intent.putExtra("targetUserId", targetUserId);
        startActivity(gift_intent);
    }

    /**
     * Fetches one recommendation batch for the stored user, sending the saved cookie. A success
     * return_code leads, after 1 s, to setCardListData_single(data, false). Any parse exception
     * counts as a failed fetch through getData_single_again(false, false). A network error only
     * hides the progress view and starts no retry.
     */
    private void getData_single() {
        final String user_id = MyApplication.getInstance().getBaseSharePreference().readUserId();
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("user_id", user_id);
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("https://backend.example/theapi/user_recommendation_optimized")
                .tag(this)
                .params(params)
                .addHeader("Cookie",MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pb_ll_live.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============", response);
                        String re = response;
                        // Besides the empty-value rewrites, leading false entries are removed from
                        // vip. The two-false pattern must run first: "vip":[false,false] becomes
                        // "vip":[], whereas the shorter pattern alone would give "vip":[,false].
                        re = re.replace("\"zozl\":[]", "\"zozl\":{}")
                                .replace("\"gd\":[]","\"gd\":{}")
                                .replace("\"xxzl\":[]","\"xxzl\":{}")
                                .replace("\"dynamiccover\":\"\"","\"dynamiccover\":{}")
                                .replace("\"vip\":[false,false","\"vip\":[")
                                .replace("\"vip\":[false","\"vip\":[")
                        ;
                        try {
                            JSONObject jsonObject = new JSONObject(re);
                            if (jsonObject.optString("return_code").equals("success")) {
                                com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSONObject.parseObject(re);
                                JSONArray arr = jsonObj.getJSONArray("data");
                                for(int i=0;i<arr.size();i++){
                                    com.alibaba.fastjson.JSONObject jsonObj2 = arr.getJSONObject(i);
                                        JSONArray arr2 = jsonObj2.getJSONArray("vip");
                                }
                                SwipeCardBean info = new Gson().fromJson(re, SwipeCardBean.class);
                                List<SwipeCardBean.DataBean> data = info.getData();
                                // A null data field becomes an empty list, which
                                // setCardListData_single treats as a failed fetch.
                                if (data == null) {
                                    data = new ArrayList<SwipeCardBean.DataBean>();
                                }
                                final List<SwipeCardBean.DataBean> finalData = data;
                                // The batch is shown 1000 ms later on this thread's Looper, hiding
                                // the progress view at the same moment.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pb_ll_live.setVisibility(View.GONE);
                                        setCardListData_single(finalData,false);
                                    }
                                }, 1000);
                            }
                        } catch (JSONException e) {
                            // Parse failures go through the counted retry, so a run of bad
                            // responses ends after the limit in getData_single_again.
                            getData_single_again(false,false);
                            e.printStackTrace();
                        } catch (Exception e2){
                            e2.printStackTrace();
                            getData_single_again(false,false);
                        }
                    }
                });
    }

    /**
     * Merges one fetched batch into the deck. An empty batch is a failed fetch and triggers a
     * counted retry. Otherwise the batch's first card is prepended to list, so after batches X and
     * Y the pool is [Y1, X1]. The whole batch is then inserted at the front of the adapter.
     */
    private void setCardListData_single(final List<SwipeCardBean.DataBean> data, boolean isSearch) {
        if(list == null){
            list = new ArrayList<>();
        }
        if(data.size() == 0){
            //数据为0时再获取一次
            getData_single_again(false,false);
            return;
        }
            // list is the refill pool swipes fall back on when the deck runs empty.
            list.add(0,data.get(0));
        // Adapter, layout manager and MainActivity hook are set up only on the first batch; later
        // batches reuse them.
        if(swipeCardAdapter == null) {
            swipeCardAdapter = new SwipeCardAdapter();
            swipeCardAdapter.setMainTabV(((MainActivity) getActivity()).ll_bottom);
            recyclerView.setLayoutManager(new OverLayCardLayoutManager(getActivity()));
            recyclerView.setAdapter(swipeCardAdapter);
        }
        // Inserts the batch at position 0 in its own order: deck [a,b] plus batch [c,d] gives
        // [c,d,a,b].
        swipeCardAdapter.addData(0,data);
        RenRenCallback callback = new RenRenCallback();
        // A new callback is built for every batch, but the touch helper below is created only
        // once, so the listener that receives swipes is the one from the first call.
        callback.setSwipeListener(new RenRenCallback.OnSwipeListener() {
            @Override
            public void onSwiped(int p, int direction) {
                switch_withdraw_switch_clear(swipeCardAdapter.getData().get(p));
                if (swipeCardAdapter.getData().size() >= 1)
                    swipeCardAdapter.remove(p);
                if (swipeCardAdapter.getData().size() <= 0) {
                    swipeCardAdapter.addData(list);
                }
                swipeCardAdapter.notifyDataSetChanged();
                LiveHomeGestureTipActivity.tipEntrance(getActivity());
                // A swipe counts as success: the failure counter resets and another batch is
                // fetched once 5 or fewer cards remain.
                getData_single_again(true,false);
            }

            @Override
            public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float offset) {

            }
        });
        if (singleItemTouchHelper == null) {
            singleItemTouchHelper = new ItemTouchHelper(callback);
            singleItemTouchHelper.attachToRecyclerView(recyclerView);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Replaces the child click listener on every batch; positions index the adapter's current
        // data.
        swipeCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_kefu:
                        //客服
                        liveKefu();
                        break;
                    case R.id.iv_next:
                        try {
                            switch_withdraw_switch_clear(swipeCardAdapter.getData().get(position));
                            if (swipeCardAdapter.getData().size() >= 1)
                                swipeCardAdapter.remove(position);
                            if (swipeCardAdapter.getData().size() <= 0) {
                                swipeCardAdapter.addData(list);
                            }
                            swipeCardAdapter.notifyDataSetChanged();
                            LiveHomeGestureTipActivity.tipEntrance(getActivity());
                            // A skip likewise resets the failure counter and tops up a small deck.
                            getData_single_again(true,false);
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.iv_chat:
                        //私聊
                        liveJumpPriChat(position);
                        break;
                    case R.id.tv_dynamicAll:
                        //动态
                        String targetUserId = swipeCardAdapter.getData().get(position).getUser_id();
                        if (TextUtils.isEmpty(targetUserId)) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        String targetUserName = swipeCardAdapter.getData().get(position).getUser_name();
                        if (TextUtils.isEmpty(targetUserName)) {
                            targetUserName = "用户" + targetUserId;
                        }
                        Intent intent_all_dynamic = new Intent(getActivity(), MyFabuActivity.class);
                        intent_all_dynamic.putExtra("userId", targetUserId);
                        intent_all_dynamic.putExtra("userName", targetUserName);
                        startActivity(intent_all_dynamic);
                        break;
                    case R.id.tv_viewpointAll:
                        //说说
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        Intent live_user_viewpoint_list_intent = new Intent(getActivity(), LiveUserViewpointListActivity.class);
                        live_user_viewpoint_list_intent.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_user_viewpoint_list_intent);
                        break;
                    case R.id.ll_realnameAuthentication:
                        //实名认证
                        Intent live_tuijian_authentication_intent = new Intent(getActivity(), LiveTuijianAuthenticationActivity.class);
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        live_tuijian_authentication_intent.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_tuijian_authentication_intent);
                        break;
                    case R.id.ll_faceAuthentication:
                        //人脸认证
                        Intent live_tuijian_authentication_intent2 = new Intent(getActivity(), LiveTuijianAuthenticationActivity.class);
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        live_tuijian_authentication_intent2.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_tuijian_authentication_intent2);
                        break;
                    case R.id.ll_networkAuthentication:
                        //网络认证
                        Intent live_tuijian_authentication_intent3 = new Intent(getActivity(), LiveTuijianAuthenticationActivity.class);
                        if (TextUtils.isEmpty(swipeCardAdapter.getData().get(position).getUser_id())) {
                            showToast("用户相关信息不存在无法查看");
                            return;
                        }
                        live_tuijian_authentication_intent3.putExtra("targetUserId", swipeCardAdapter.getData().get(position).getUser_id());
                        startActivity(live_tuijian_authentication_intent3);
                        break;
                    case R.id.ll_giveGift:
                        //送礼物
                        liveGiveGift(position);
                        break;
                }
            }
        });
        // Counts this batch as success, tops the deck up if it is still small, and reverses the
        // whole deck for a search result.
        getData_single_again(true,isSearch);
    }

    /**
     * Decides whether to fetch again. true resets the failure counter and false increments it;
     * above 5 it returns. After the first request, failures 1 to 5 each start a retry and the 6th
     * stops. A batch is requested only while the adapter holds 5 or fewer cards, counting 0 before
     * the adapter exists, so a 12-card deck fetches nothing.
     */
    private void getData_single_again(boolean isGetDataSingleHaveData,boolean isSearch) {
          if(isGetDataSingleHaveData){
              getDataSingleSeriesHaveDatanoNum = 0;
          }else {
              getDataSingleSeriesHaveDatanoNum++;
          }
          if(getDataSingleSeriesHaveDatanoNum > 5) return;
        int cardSize = 0;
        if(swipeCardAdapter != null){
            cardSize = swipeCardAdapter.getData().size();
        }
        if (cardSize <= 5) {
                getData_single();
            }
        if(isSearch){
            // Only reached from setCardListData_single, after the adapter exists; the adapter's
            // list is reversed in place, then set back as new data.
            List<SwipeCardBean.DataBean> data = swipeCardAdapter.getData();
            Collections.reverse(data);
            swipeCardAdapter.setNewData(data);
        }
    }

    /**
     * Called by EventBus with a SearchSucEvent; the event's id is loaded through the search path.
     */
    @Subscribe
    public void subscribeEvent(SearchSucEvent event) {
        getData_single2(event.getId());
    }

    /**
     * Requests the recommendation endpoint with the searched id as user_id and the logged-in id as
     * user_idA. A success passes the batch straight to setCardListData_single with isSearch true.
     * Network and JSON errors are ignored and do not touch the failure counter.
     */
    private void getData_single2(String uId) {
        final String user_id = MyApplication.getInstance().getBaseSharePreference().readUserId();
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("user_id", uId);
        params.put("user_idA", user_id);
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("https://backend.example/theapi/user_recommendation_optimized")
                .tag(this)
                .params(params)
                .addHeader("Cookie",MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============", response);
                        String re = response;
                        // Only one vip pattern is stripped here: "vip":[false,true] becomes
                        // "vip":[true], while "vip":[false] is left as it is.
                        re = re.replace("\"zozl\":[]", "\"zozl\":{}")
                                .replace("\"gd\":[]","\"gd\":{}")
                                .replace("\"xxzl\":[]","\"xxzl\":{}")
                                .replace("\"dynamiccover\":\"\"","\"dynamiccover\":{}")
                                .replace("\"vip\":[false,","\"vip\":[");
                        try {
                            JSONObject jsonObject = new JSONObject(re);
                            if (jsonObject.optString("return_code").equals("success")) {
                                SwipeCardBean info = new Gson().fromJson(re, SwipeCardBean.class);
                                List<SwipeCardBean.DataBean> data = info.getData();
                                if (data == null) {
                                    data = new ArrayList<SwipeCardBean.DataBean>();
                                }
                                final List<SwipeCardBean.DataBean> finalData = data;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pb_ll_live.setVisibility(View.GONE);
                                        setCardListData_single(finalData,true);
                                    }
                                }, 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Pager adapter over views built ahead of time in initLocalData; pages are only attached to
     * and detached from the container here, and each view serves as its own page key.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        Context mContext;
        List<View> mViewList;

        public MyViewPagerAdapter(Context context, List<View> viewList) {
            this.mContext = context;
            this.mViewList = viewList;
        }

        /**
         * 返回页面数量
         */
        @Override
        public int getCount() {
            // A null or empty view list yields 0 pages rather than an exception.
            if (mViewList != null && mViewList.size() > 0) {
                return mViewList.size();
            }
            return 0;
        }

        /**
         * 判断view是否等于object
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the same view it added.
            return view == object;
        }

        /**
         * 该方法返回要显示的页面
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //给当前要显示的页面添加内容。
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        /**
         * 该方法跟addView对应，是用来移除view的。
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mViewList for reuse when the page returns.
            container.removeView((View) object);
        }
    }
}
