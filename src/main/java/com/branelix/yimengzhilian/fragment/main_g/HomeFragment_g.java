package com.branelix.yimengzhilian.fragment.main_g;

import android.content.Context;
import android.content.Intent;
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
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.FlashSaleActivity;
import com.branelix.yimengzhilian.activity.GoodsClassifyActivity;
import com.branelix.yimengzhilian.activity.GoodsClassifyGoodsListActivity;
import com.branelix.yimengzhilian.activity.GoodsDetailsH5Activity;
import com.branelix.yimengzhilian.activity.GoodsSkuActivity;
import com.branelix.yimengzhilian.activity.GroupBookingActivity;
import com.branelix.yimengzhilian.activity.IntegralCashActivity;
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
import com.branelix.yimengzhilian.adapter.ShopmallHomeGuessloveAdapter_g;
import com.branelix.yimengzhilian.adapter.ShopmallHomeNewgoodsAdapter;
import com.branelix.yimengzhilian.adapter.ShopmallHomePintuanAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;
import com.branelix.yimengzhilian.bean.GridItem;
import com.branelix.yimengzhilian.bean.ShopmallHomeFlashsaleListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomeGuessloveListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomeNewgoodsListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomePintuanListBean;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.event.RefreshEvent;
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

public class HomeFragment_g extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnDynamicClickListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mSwipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private VaryViewHelper helper;
    private ShopmallHomeGuessloveAdapter_g adapter;

    private List<LocalMedia> selectList;

    private ViewPager menuViewPager;
    private List<View> menuViewList;
    private ImageView[] imageViews;
    private GridView menu_pointGv;
    private DisplayMetrics dm;
    private MenuPointAdapter menuPointAdapter;
    private int menuCurrentPosition = 0;

    private int[] menuImageRes2 = {R.drawable.shopmall_home_menu1, R.drawable.shopmall_home_menu2,
            R.drawable.shopmall_home_menu3, R.drawable.shopmall_home_menu4,
            R.drawable.shopmall_home_menu5, R.drawable.shopmall_home_menu6,
            R.drawable.shopmall_home_menu7, R.drawable.shopmall_home_menu8,
            R.drawable.shopmall_home_menu9, R.drawable.shopmall_home_menu10,
            R.drawable.shopmall_home_menu11, R.drawable.shopmall_home_menu12};

    private ArrayList<GridItem> menu2List;
    private int menu2PageSize = 5;
    private int[] menu2ImageId;
    private int menu2TotalPage;
    private ViewPager menu2ViewPager;
    private CircleIndicator menu2Indicator;
    private Menu2ViewPagerAdapter menu2ViewPagerAdapter;
    private List<View> menu2ViewPagerList;
    private int page;
    TextView textview_flashsale_hour;
    TextView textview_flashsale_minute;
    TextView textview_flashsale_second;
    TextView textview_groupbuy_hour;
    TextView textview_groupbuy_minute;
    TextView textview_groupbuy_second;
    ImageView iv_newgoods_ad;

    @BindView(R.id.textview_msgNoreadNumber)
    TextView textview_msgNoreadNumber;

    private long[] countdownMilliseconds = new long[]{0, 0};

    private Handler handler_countdown = new Handler() {//倒计时
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdownMilliseconds[msg.what] = countdownMilliseconds[msg.what] - 1000;
            if (!countdownUiCreate(msg.what)) {
                return;
            }
            handler_countdown.sendEmptyMessageDelayed(msg.what, 1000);
        }
    };

    private Handler handler_msgNoreadNumGet = new Handler() {//获取消息未读数量
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_msgNoreadNumGet_handle();
        }
    };

    public static HomeFragment_g newInstance() {
        HomeFragment_g instance = new HomeFragment_g();
        return instance;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_g;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle("商城");
        titleBar.setLeftImageResource(R.drawable.shopmall_home_class);
        titleBar.setRightImageResource(R.drawable.icon_msg);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//跳转到消息中心
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MessageCenterActivity.class);
            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到商品分类
                Intent intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                startActivity(intent);
            }
        });

        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setEnabled(false);
                adapter.setEnableLoadMore(false);
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData(-2);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopmallHomeGuessloveAdapter_g();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);

        selectList = new ArrayList<>();
        initHeadView();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), GoodsDetailsH5Activity.class);
                intent.putExtra("id", HomeFragment_g.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.textview_promptlyBuy) {
                    if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), GoodsSkuActivity.class);
                    intent.putExtra("id", HomeFragment_g.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);//GoodsSkuActivity页面入栈动画
                }
            }
        });

        page = 1;
        getData(-1);

        msgNoreadNumGet_entrance();
    }

    private void initHeadView() {
        View headView = View.inflate(getActivity(), R.layout.fragment_home_headview_g, null);

        RelativeLayout layout = (RelativeLayout) headView.findViewById(R.id.search_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//搜索跳转
                startActivity(SearchActivity.class);
            }
        });

        getBannerListData((Banner) headView.findViewById(R.id.banner), 0);

        createMenu2(headView);

        textview_flashsale_hour = (TextView) headView.findViewById(R.id.textview_flashsale_hour);
        textview_flashsale_minute = (TextView) headView.findViewById(R.id.textview_flashsale_minute);
        textview_flashsale_second = (TextView) headView.findViewById(R.id.textview_flashsale_second);
        textview_groupbuy_hour = (TextView) headView.findViewById(R.id.textview_groupbuy_hour);
        textview_groupbuy_minute = (TextView) headView.findViewById(R.id.textview_groupbuy_minute);
        textview_groupbuy_second = (TextView) headView.findViewById(R.id.textview_groupbuy_second);
        headView.findViewById(R.id.linear_flashsale_module).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//秒杀模块 --》 秒杀模块
                startActivity(new Intent(getActivity(), FlashSaleActivity.class));
            }
        });
        flashSaleGoodsListDataGet(headView);
        headView.findViewById(R.id.linear_pinGroupSeeAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拼团查看全部 --> 拼团列表
                startActivity(new Intent(getActivity(), GroupBookingActivity.class));

            }
        });
        groupBuyGoodsListDataGet(headView);//拼团商品列表数据获取
        newGoodsListDataGet((RecyclerView) headView.findViewById(R.id.rv_newGoods));//新品上市数据获取
        headView.findViewById(R.id.linear_newGoodsSeeAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//新品上市查看全部 --> 新品上市
                Intent intent = new Intent(getActivity(), NewGoodsListActivity.class);
                startActivity(intent);
            }
        });


        adapter.addHeaderView(headView);

        iv_newgoods_ad = (ImageView) headView.findViewById(R.id.iv_newgoods_ad);
        getBannerListData((Banner) headView.findViewById(R.id.banner_guessYoulove), 1);//猜你喜欢Banner图
    }


    @Subscribe
    public void onEventMainThread(DynamicEvent event) {
        adapter.getData().clear();
        page = 1;
        getData(-2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            handler_msgNoreadNumGet.removeMessages(0);//结束handler
        } catch (Exception e) {

        }
        handler_countdown.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        if (adapter.getData().size() < 100) {
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("pagesize", "100");

        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi&action=like_goods_list")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-2);
                            }
                        });
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        adapter.setEnableLoadMore(true);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("===首页===", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                List<ShopmallHomeGuessloveListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), ShopmallHomeGuessloveListBean.class);
                                if (objList == null || objList.size() <= 0) {
                                    page--;
                                    if (page == 0) {
                                        helper.showDataView();
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    helper.showDataView();
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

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
        String url = "";

        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
            intent.putExtra("videoUrl", url);
            startActivity(intent);
        } else {
            selectList.clear();
            for (int i = 0; i < 0; i++) {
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

    private void getBannerListData(final Banner banner, final int type) {
        Map<String, String> parameters = new LinkedHashMap<>();

        String action = "";
        if (type == 0) {
            action = "商城轮播";
        } else {
            action = "商城页广告";
        }
        parameters.put("position", action);

        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi&action=ad")
                .tag(this)
                .params(parameters)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment", "getBannerListData.response=" + response);

                        try {
                            JSONObject json_response = new JSONObject(response);
                            String return_code = json_response.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                AdvertisementListBean shopmallHomeBannerListBean = gson.fromJson(response, AdvertisementListBean.class);
                                List<AdvertisementListBean.DataBean> dataBeans = shopmallHomeBannerListBean.getData();
                                if (dataBeans == null) {
                                    dataBeans = new ArrayList<>();
                                }

                                if (type == 1) {
                                    if (dataBeans.size() > 2) {
                                        String newGoodsAdImgUrl = dataBeans.get(2).getContent();
                                        Log.e("debug666", TextUtils.isEmpty(newGoodsAdImgUrl) ? "" : newGoodsAdImgUrl);
                                        if (!TextUtils.isEmpty(newGoodsAdImgUrl)) {
                                            Glide.with(getActivity()).load(newGoodsAdImgUrl).into(iv_newgoods_ad);
                                        }
                                        if (!TextUtils.isEmpty(newGoodsAdImgUrl)) {
                                            iv_newgoods_ad.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {//跳转到茗茶分类
                                                    appBannerJumpEntrance(4, getActivity());
                                                }
                                            });
                                        }
                                    }

                                    LogUtils.e("HomeFragment", "getBannerListData,获取猜你喜欢广告");
                                    AdvertisementListBean.DataBean dataBean = dataBeans.size() > 1 ? dataBeans.get(1) : null;
                                    dataBeans.clear();
                                    if (dataBean != null) dataBeans.add(dataBean);
                                }

                                createBanner(banner, dataBeans, type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void createBanner(Banner banner, final List<AdvertisementListBean.DataBean> dataBeans, final int type2) {
        //轮播图
        int bannerSize = dataBeans.size();

        if (bannerSize == 0) {
            return;
        }

        ArrayList<String> list_path = new ArrayList<>();

        //设置图片网址或地址的集合
        for (int i = 0; i < bannerSize; i++) {
            String img = dataBeans.get(i).getContent();
            if (TextUtils.isEmpty(img)) {
                img = "";
            }

            String type = dataBeans.get(i).getType();
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            if (!type.equals("1")) {
                img = "";
            }

            if (!TextUtils.isEmpty(img)) {
                img = img.replace("http://test.shop.example/", "");
                if (!img.startsWith("http")) {
                    img = "http://test.shop.example/" + img;
                }
            }

            list_path.add(img);
        }

        //设置banner样式:圆形指示器
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String img = (String) path;
                if (!TextUtils.isEmpty(img)) {
                    Glide.with(context).load(img).into(imageView);
                }
            }
        });
        //设置图片网址或地址的集合
        banner.setImages(list_path);
        //设置轮播的动画效果,内含多种特效,可点入方法内查找后内逐一体验
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置,小点点,居中显示
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (type2 == 0) {
                    if (position >= 3) {
                        return;
                    }
                    int code = position == 0 ? 5 : position == 1 ? 6 : 7;
                    appBannerJumpEntrance(code, getActivity());
                } else if (type2 == 1) {
                    if (position >= 1) {
                        return;
                    }
                    int code = 8;
                    appBannerJumpEntrance(code, getActivity());
                }
            }
        })
                .start();
    }

    //首页上九宫格
    public void createMenu(View headView) {
        menuViewPager = (ViewPager) headView.findViewById(R.id.menu_viewpager);

        getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(getActivity());

        menuViewList = new ArrayList<>();
        for (int i = 0; i < IndexFragment_g.menuItemName.length; i += 5) { //每5项创建一个页面
            LinearLayout ll = (LinearLayout) lf.inflate(R.layout.shopmall_homemenu_ninebox, null);
            GridView view = ll.findViewById(R.id.myGridView);
            menuViewList.add(ll);
            List<String> itemNameList = new ArrayList<>();
            List<Integer> imageResList2 = new ArrayList<>();
            for (int j = i; j < i + 5; j++) {
                if (j > (IndexFragment_g.menuItemName.length - 1)) {
                    break;
                }
                itemNameList.add(IndexFragment_g.menuItemName[j]);
                imageResList2.add(menuImageRes2[j]);
            }
            String[] itemName_private = itemNameList.toArray(new String[itemNameList.size()]);
            Integer[] imageRes_private2 = imageResList2.toArray(new Integer[imageResList2.size()]);
            menuSetGvAdapter(view, itemName_private, imageRes_private2);
        }

        //处理多余的一项,添加空白
        LinearLayout ll_outreach = (LinearLayout) lf.inflate(R.layout.shopmall_homemenu_ninebox, null);
        menuViewList.add(ll_outreach);

        menuViewPager.setAdapter(new MenuPagerAdapter(menuViewList));
        menuViewPager.setOnPageChangeListener(new menuOnPageChangeListener());

        imageViews = new ImageView[menuViewList.size() - 1];
        menu_pointGv = (GridView) headView.findViewById(R.id.menu_pointGv);

        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int size = menuViewList.size() - 1;
        int length = 12;
        float density = dm.density;

        int gridviewWidth = (int) ((length + 4) * size * density);
        int itemWidth = (int) (length * density);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        menu_pointGv.setLayoutParams(params);
        menu_pointGv.setColumnWidth(itemWidth); //设置列表项宽
        menu_pointGv.setHorizontalSpacing(0);
        menu_pointGv.setStretchMode(GridView.NO_STRETCH);
        menu_pointGv.setNumColumns(size);
        menuPointAdapter = new MenuPointAdapter();
        menu_pointGv.setAdapter(menuPointAdapter); // 设置适配器
    }

    //首页上九宫格item的gridview点击监听
    private void menuSetGvAdapter(GridView mGridView, final String[] itemName, Integer[] imageRes) {
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (int i = 0, length = itemName.length; i < length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImageView", imageRes[i]);
            map.put("ItemTextView", itemName[i]);
            data.add(map);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), data,
                R.layout.shopmall_homemenu_ninebox_item,
                new String[]{"ItemImageView", "ItemTextView"},
                new int[]{R.id.ItemImageView, R.id.itemTextView});

        mGridView.setAdapter(simpleAdapter);

        simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                if (view instanceof ImageView && data instanceof Integer) {
                    Glide.with(getActivity()).load(data).into((ImageView) view);
                    return true;
                }
                return false;
            }
        });

        //setOnItemClickListener
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                if (itemName[position].equals(IndexFragment_g.menuItemName[0])) {//跳转到会员专区
                    startActivity(new Intent(getActivity(), VipAreaActivity.class));
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[1])) {//跳转到积分换现
                    intent = new Intent(getActivity(), IntegralCashActivity.class);
                    intent.putExtra("pageType", 1);//1积分专区
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[2])) {//跳转到积分现金专区
                    intent = new Intent(getActivity(), IntegralCashActivity.class);
                    intent.putExtra("pageType", 0);//0积分现金专区
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[3])) {//跳转到新品上市
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[4])) {//跳转到拼团列表
                    intent = new Intent(getActivity(), GroupBookingActivity.class);
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[5])) {//跳转到秒杀模块
                    intent = new Intent(getActivity(), FlashSaleActivity.class);
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[6])) {//跳转到多天签到
                    intent = new Intent(getActivity(), SigninActivity.class);
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[7])) {//跳转到全部分类
                    intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[8])) {//跳转到掌柜推荐
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 1);//1掌柜推荐
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[9])) {//爆款新品
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 2);//2爆款新品
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[10])) {//持续热销
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 3);//3持续热销
                } else if (itemName[position].equals(IndexFragment_g.menuItemName[11])) {//最爱榜单
                    intent = new Intent(getActivity(), NewGoodsListActivity.class);
                    intent.putExtra("pageType", 4);//4最爱榜单
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    //本Fragment的九宫格
    protected void createMenu2(View headview) {
        menu2ViewPager = (ViewPager) headview.findViewById(R.id.menu2_viewPager);
        menu2Indicator = (CircleIndicator) headview.findViewById(R.id.menu2_indicator);

        menu2List = new ArrayList<GridItem>();
        menu2ImageId = new int[]{R.drawable.shopmall_home_menu1,
                R.drawable.shopmall_home_menu2,
                R.drawable.shopmall_home_menu3,
                R.drawable.shopmall_home_menu4, R.drawable.shopmall_home_menu5,
                R.drawable.shopmall_home_menu6, R.drawable.shopmall_home_menu7,
                R.drawable.shopmall_home_menu8, R.drawable.shopmall_home_menu9,
                R.drawable.shopmall_home_menu10, R.drawable.shopmall_home_menu11,
                R.drawable.shopmall_home_menu12};

        //将图片和文字保存到GridItem中
        for (int i = 0; i < menu2ImageId.length; i++) {
            menu2List.add(new GridItem(menu2ImageId[i], IndexFragment_g.menuItemName[i]));
        }

        //计算显示需要的页数
        menu2TotalPage = (int) Math.ceil(menu2List.size() * 1.0 / menu2PageSize);
        menu2ViewPagerList = new ArrayList<>();
        for (int pageIndex = 0; pageIndex < menu2TotalPage; pageIndex++) {
            GridView gridView = (GridView) View.inflate(getActivity(), R.layout.grid_item, null);
            //每一个GridView作为一个View对象添加到ViewPager集合中
            gridView.setAdapter(new GridViewAdapter(getActivity(), menu2List, pageIndex, menu2PageSize));
            menu2ViewPagerList.add(gridView);
        }

        //设置ViewPager适配器
        menu2ViewPagerAdapter = new Menu2ViewPagerAdapter(getActivity(), menu2ViewPagerList);
        menu2ViewPager.setAdapter(menu2ViewPagerAdapter);
        menu2Indicator.setViewPager(menu2ViewPager);
    }

    private void countdownEntrance(String formatTime, int type) {
        if (TextUtils.isEmpty(formatTime)) {
            return;
        }
        LogUtils.e("HomeFragment", "countdownEntrance formatTime=" + formatTime + " type=" + type);

        if (formatTime.length() != "yyyy-MM-dd hh:mm:ss".length()) {
            return;
        }

        if (formatTime.equals("0000-00-00 00:00:00")) {
            return;
        }

        long formatTimeLong = paseDateTomillise(formatTime);
        if (formatTimeLong == -1) {
            return;
        }

        long currentTimeLong = new Date().getTime();
        long countdownMillisecond = formatTimeLong - currentTimeLong;
        if (countdownMillisecond <= 0) {
            return;
        }

        countdownMilliseconds[type] = countdownMillisecond;
        if (!countdownUiCreate(type)) {
            return;
        }
        handler_countdown.sendEmptyMessageDelayed(type, 1000);
    }

    private boolean countdownUiCreate(int type) {
        long countdownMillisecond = countdownMilliseconds[type];
        String formatCountdown = formatTime_countdown(countdownMillisecond);
        String formatCountdowns[] = formatCountdown.split("_");
        String hour = formatCountdowns[0];
        String minute = formatCountdowns[1];
        String second = formatCountdowns[2];

        if (type == 0) {
            textview_flashsale_hour.setText((hour.length() <= 1 ? "0" + hour : hour) + "");
            textview_flashsale_minute.setText((minute.length() <= 1 ? "0" + minute : minute) + "");
            textview_flashsale_second.setText((second.length() <= 1 ? "0" + second : second) + "");
        } else {
            textview_groupbuy_hour.setText((hour.length() <= 1 ? "0" + hour : hour) + "");
            textview_groupbuy_minute.setText((minute.length() <= 1 ? "0" + minute : minute) + "");
            textview_groupbuy_second.setText((second.length() <= 1 ? "0" + second : second) + "");
        }

        return !formatCountdown.equals("0_0_0");
    }

    private long paseDateTomillise(String strDate) {
        try {
            String hms = "";
            if (strDate.contains(" ") && !strDate.endsWith(" ")) {
                String[] s = strDate.split(" ");
                hms = s[1];
            }

            String getYear[] = strDate.split("-");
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

            String day;
            if (getYear[2].contains(" ")) {
                day = getYear[2].split(" ")[0];
            } else {
                day = getYear[2];
            }

            String datees = day + "-" + month + "-" + year + " " + hms;

            Date datee = new Date(datees);
            return datee.getTime();
        } catch (Exception e) {
            return -1;
        }

    }

    //格式化为 时_分_秒,小时数不按天折算
    private String formatTime_countdown(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;

        Long hour = ms / hh;
        Long minute = (ms - hour * hh) / mi;
        Long second = (ms - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        if (hour >= 0) {
            sb.append(hour + "_");
        }
        if (minute >= 0) {
            sb.append(minute + "_");
        }
        if (second >= 0) {
            sb.append(second + "");
        }

        return sb.toString();
    }

    private void newGoodsListDataGet(final RecyclerView rv_newGoods) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("limit", "4");
        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi&action=new_goods")
                .tag(this)
                .params(parameters)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment", "newGoodsListDataGet.response=" + response);

                        try {
                            JSONObject json_response = new JSONObject(response);
                            String return_code = json_response.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                ShopmallHomeNewgoodsListBean bean = gson.fromJson(response, ShopmallHomeNewgoodsListBean.class);
                                List<ShopmallHomeNewgoodsListBean.DataBean> dataBeans = bean.getData();
                                if (dataBeans == null) {
                                    dataBeans = new ArrayList<>();
                                }

                                rv_newGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                final ShopmallHomeNewgoodsAdapter shopmallHomeNewgoodsAdapter = new ShopmallHomeNewgoodsAdapter();
                                shopmallHomeNewgoodsAdapter.addData(dataBeans);
                                rv_newGoods.setAdapter(shopmallHomeNewgoodsAdapter);

                                shopmallHomeNewgoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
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

    private void groupBuyGoodsListDataGet(View headView) {
        final RecyclerView rv_pinTuan = (RecyclerView) headView.findViewById(R.id.rv_pinTuan);
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("page", "1");
        parameters.put("pagesize", "3");
        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi3&action=assembleGoods")
                .tag(this)
                .params(parameters)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment", "groupBuyGoodsListDataGet.response=" + response);

                        try {
                            JSONObject json_response = new JSONObject(response);
                            String return_code = json_response.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                ShopmallHomePintuanListBean bean = gson.fromJson(response, ShopmallHomePintuanListBean.class);
                                List<ShopmallHomePintuanListBean.DataBean> dataBeans = bean.getData();
                                if (dataBeans == null) {
                                    dataBeans = new ArrayList<>();
                                }

                                rv_pinTuan.setLayoutManager(new LinearLayoutManager(getActivity()));
                                final ShopmallHomePintuanAdapter shopmallHomePintuanAdapter = new ShopmallHomePintuanAdapter();
                                shopmallHomePintuanAdapter.addData(dataBeans);
                                rv_pinTuan.setAdapter(shopmallHomePintuanAdapter);

                                shopmallHomePintuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                                            startActivity(LoginActivity.class);
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), GoodsDetailsH5Activity.class);
                                        intent.putExtra("id", shopmallHomePintuanAdapter.getData().get(position).getGid());
                                        intent.putExtra("pageType", 2);
                                        startActivity(intent);
                                    }
                                });

                                if (dataBeans.size() > 0) {
                                    //拼团结束时间
                                    countdownEntrance(dataBeans.get(0).getLast_time(), 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void flashSaleGoodsListDataGet(View headView) {
        final ImageView image_flashsale_goodsPics[] = new ImageView[]{
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic1),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic2),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic3),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic4),
                (ImageView) headView.findViewById(R.id.image_flashsale_goodsPic5),
        };
        final TextView textview_flashsale_goodsNames[] = new TextView[]{
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName1),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName2),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName3),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsName4),
        };
        final TextView textview_flashsale_goodsPrices[] = new TextView[]{
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice1),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice2),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice3),
                (TextView) headView.findViewById(R.id.textview_flashsale_goodsPrice4),
        };
        Map<String, String> parameters = new LinkedHashMap<>();
        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi&action=qianggoods")
                .tag(this)
                .params(parameters)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("HomeFragment", "flashSaleGoodsListDataGet.response=" + response);

                        try {
                            JSONObject json_response = new JSONObject(response);
                            String return_code = json_response.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                ShopmallHomeFlashsaleListBean bean = gson.fromJson(response, ShopmallHomeFlashsaleListBean.class);
                                List<ShopmallHomeFlashsaleListBean.DataBean> dataBeans = bean.getData();
                                if (dataBeans == null) {
                                    dataBeans = new ArrayList<>();
                                }

                                if (dataBeans.size() == 0) {
                                    return;
                                }

                                //设置商品图片
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    ShopmallHomeFlashsaleListBean.DataBean dataBean = dataBeans.get(i);

                                    String img = dataBean.getG_img();
                                    if (TextUtils.isEmpty(img)) {
                                        image_flashsale_goodsPics[i].setVisibility(View.INVISIBLE);
                                    } else {
                                        image_flashsale_goodsPics[i].setVisibility(View.VISIBLE);
                                        Glide.with(getActivity()).load(img).into(image_flashsale_goodsPics[i]);
                                    }

                                    if (i > 0) {
                                        String name = dataBean.getG_name();
                                        if (TextUtils.isEmpty(name)) {
                                            name = "";
                                        }
                                        textview_flashsale_goodsNames[i - 1].setText(name);
                                        textview_flashsale_goodsPrices[i - 1].setText("低至" + dataBean.getAward_value() + "元");
                                    }

                                    if (i >= 4) {
                                        break;
                                    }
                                }

                                if (dataBeans.size() > 0) {
                                    //秒杀结束时间
                                    countdownEntrance(dataBeans.get(0).getEnd_time(), 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public class Menu2ViewPagerAdapter extends PagerAdapter {
        Context mContext;
        List<View> mViewList;

        public Menu2ViewPagerAdapter(Context context, List<View> viewList) {
            this.mContext = context;
            this.mViewList = viewList;
        }

        @Override
        public int getCount() {
            if (mViewList != null && mViewList.size() > 0) {
                return mViewList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    class menuOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            /**
             * 选中最后的空白页时跳回第一页
             */
            if (position == (menuViewList.size() - 1)) {
                menuViewPager.setCurrentItem(0);
                menuCurrentPosition = 0;
                menuPointAdapter.notifyDataSetChanged();
            } else {
                menuCurrentPosition = position;
                menuPointAdapter.notifyDataSetChanged();
            }
        }
    }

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
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        //container是ViewPager父View，position为List中的某值，object就是instantiateItem中返回值
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(menuViewList.get(position));
        }

        @Override
        //container是ViewPager父View，position为List中的某值
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(menuViewList.get(position));
            return menuViewList.get(position); //最后一个页面显示空白
        }
    }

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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getActivity(), R.layout.shopmall_homemenu_point_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv);

            imageViews[position] = imageView;

            // 判断,当前滑动的item是第几个，就点亮第几个灰色的图标
            if (menuCurrentPosition == position) {
                // 点亮当前项
                imageViews[menuCurrentPosition].setEnabled(true);
            } else {
                imageViews[position].setEnabled(false);
            }

            return view;
        }
    }

    private void msgNoreadNumGet_entrance() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
    }

    private void msgNoreadNumGet() {
        int num = MyApplication.getInstance().getBaseSharePreference().readMsgNoreadNum();

        if (num <= 0) {
            textview_msgNoreadNumber.setVisibility(View.GONE);
        } else {
            textview_msgNoreadNumber.setVisibility(View.VISIBLE);
            textview_msgNoreadNumber.setText("" + num);
        }
    }

    private void handler_msgNoreadNumGet_handle() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0, 1000);
    }

    private static final boolean appBannerJumpIsIntercept = false;
    public static final int appBannerJumpCode21 = 21;
    public static final int appBannerJumpCode1 = 1 ; //会员中心
    public static final int appBannerJumpCode2 = 2; //手机通讯分类
    public static final int appBannerJumpCode3 = 3; //热门商品
    public static final int appBannerJumpCode4 = 4; //茗茶分类
    public static final int appBannerJumpCode5 = 5; //新品列表,持续热销
    public static final int appBannerJumpCode6 = 6; //新品列表,爆款新品
    public static final int appBannerJumpCode7 = 7; //海产干货分类
    public static final int appBannerJumpCode8 = 8; //猜你喜欢广告区 --》新品上市
    public static final int appBannerJumpCode9 = 9; //手机通讯分类

    public static final int appBannerJumpCode10 = 10; //休闲食品
    public static final int appBannerJumpCode11 = 11; //护肤品
    public static final int appBannerJumpCode12 = 12; //彩妆
    public static final int appBannerJumpCode13 = 13; //休闲食品
    public static final int appBannerJumpCode14 = 14; //生活日用
    public static final int appBannerJumpCode15 = 15; //会员专区

    public static final int appBannerJumpCode16 = 16;
    public static final int appBannerJumpCode17 = 17;
    public static final int appBannerJumpCode18 = 18;
    public static final int appBannerJumpCode19 = 19;
    public static final int appBannerJumpCode20 = 20;


    public static void appBannerJumpEntrance(int code, Context context) {
        Log.e("HomeFragment", "appBannerJumpEntrance.code=" + code);

        if (appBannerJumpCode1 == code) {
            context.startActivity(new Intent(context, MyMemberCenterActivity.class));
        } else if (appBannerJumpCode2 == code) {
            appBannerJumpGoodsClassifyGoodsList(context, "117", "手机通讯");
        } else if (appBannerJumpCode3 == code) {
            context.startActivity(new Intent(context, PopularGoodsListActivity.class));
        } else if (appBannerJumpCode4 == code) {//茗茶
            appBannerJumpGoodsClassifyGoodsList(context, "90", "茗茶");
        } else if (appBannerJumpCode5 == code) {//新品列表
            Intent intent = new Intent(context, NewGoodsListActivity.class);
            intent.putExtra("pageType", 3);//3持续热销
            context.startActivity(intent);
        } else if (appBannerJumpCode6 == code) {//新品列表
            Intent intent = new Intent(context, NewGoodsListActivity.class);
            intent.putExtra("pageType", 2);//2爆款新品
            context.startActivity(intent);
        } else if (appBannerJumpCode7 == code) {//海产干货
            appBannerJumpGoodsClassifyGoodsList(context, "92", "海产干货");
        } else if (appBannerJumpCode8 == code) {//猜你喜欢广告区 --》新品上市
            context.startActivity(new Intent(context, NewGoodsListActivity.class));
        } else if (appBannerJumpCode9 == code) {//手机通讯
            appBannerJumpGoodsClassifyGoodsList(context, "117", "手机通讯");
        } else if (appBannerJumpCode10 == code) {//休闲食品
            appBannerJumpGoodsClassifyGoodsList(context, "86", "休闲食品");
        } else if (appBannerJumpCode11 == code) {//护肤品
            appBannerJumpGoodsClassifyGoodsList(context, "21", "护肤品");
        } else if (appBannerJumpCode12 == code) {//彩妆
            appBannerJumpGoodsClassifyGoodsList(context, "28", "彩妆");
        } else if (appBannerJumpCode13 == code) {//休闲食品
            appBannerJumpGoodsClassifyGoodsList(context, "86", "休闲食品");
        } else if (appBannerJumpCode14 == code) {//生活日用
            appBannerJumpGoodsClassifyGoodsList(context, "35", "生活日用");
        } else if (appBannerJumpCode15 == code) {//会员专区
            context.startActivity(new Intent(context, VipAreaActivity.class));
        }
    }

    private static void appBannerJumpGoodsClassifyGoodsList(Context context, String cid, String cname) {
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

}
