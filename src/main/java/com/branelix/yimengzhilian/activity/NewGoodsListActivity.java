/*
 * Shows a two-column, paged goods grid with a banner header. Page type 0 is the new-goods feed,
 * with keyword search. Page types 1-4 are category feeds selected by category id. onCreate reads
 * pageType from the intent, then initView builds the adapter, attaches the header and loads page
 * 1; pull-to-refresh and search reset the list through refreshListData, and load-more increments
 * page. getData and getData2 share page, keyword and the adapter, and every callback re-enables
 * refresh and load-more. The banner loads separately in getBannerListData and is rendered by
 * createBanner; item taps open login when no user id is stored, otherwise the detail page.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.ClassGoodsListAdapter;
import com.branelix.yimengzhilian.adapter.NewGoodsListAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.AdvertisementListBean;
import com.branelix.yimengzhilian.bean.GoodsListBean;
import com.branelix.yimengzhilian.bean.ShopmallHomeNewgoodsListBean;
import com.branelix.yimengzhilian.fragment.main.HomeFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing RequestLoadMoreListener lets the adapter call onLoadMoreRequested when the grid
 * scrolls to its end; the View.OnClickListener method is empty.
 */
public class NewGoodsListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Holds a NewGoodsListAdapter for pageType 0 and a ClassGoodsListAdapter otherwise; the item
     * click handler casts by pageType, so pageType must not change after initView.
     */
    private BaseQuickAdapter adapter;
    /**
     * 1-based page counter. getData turns it into a limit of page*10, while getData2 sends it as
     * is. It is rolled back when a page comes back empty or fails to parse.
     */
    private int page=1;
    private VaryViewHelper helper;
    private Context context;
    /**
     * Sent only by the new-goods request; it starts empty and changes only from the header search
     * box, which exists only for pageType 0.
     */
    private String keyword="";

    /**
     * pageTitles, bannerInterfacePositionParamValues and cids are all indexed by pageType, so
     * pageType must lie in 0-4; any other value throws in initView when the title is set.
     */
    private String pageTitles[]={"新品尝鲜","护肤系列","中秋钜惠","美食系列","家居用品"};
    private String[] bannerInterfacePositionParamValues={"新品尝鲜","特享专区","特享专区","特享专区","特享专区"};//0-4
    /**
     * Index 0 is never read, because getData2 runs only when pageType is not 0.
     */
    private String cids[]={"","80","81","82","83"};
    private int pageType;//0新品尝鲜，1-4运营分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData and initView use them, and initData must run first
        // because initView reads pageType for the title, adapter and header.
        ButterKnife.bind(this);
        context=this;

        initData();
        initView();
    }

    private void initView() {
        titleBar.setTitle(pageTitles[pageType]);
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
        // The helper swaps the refresh layout's content between loading, error and data views
        // during requests.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // The adapter must exist before initHeadView, which attaches the header to it.
        if(pageType==0) adapter=new NewGoodsListAdapter();
        else adapter=new ClassGoodsListAdapter();
        // Load-more is tied to mRecyclerView, so scrolling near the end triggers
        // onLoadMoreRequested.
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //在跳转详情页之前，需要判断用户是否登录。未登录就跳转登录页面
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){   //判断用户ID为空，说明没有登录，跳转登录界面。
                    startActivity(LoginActivity.class);
                }else{  //用户已经登录，跳转详情页面。
                    // The id comes from a different field per adapter: goods_id for new goods, id
                    // for category goods.
                    Intent intent=new Intent(context, GoodsDetailsH5Activity.class);
                    if(pageType==0) intent.putExtra("id",((NewGoodsListAdapter)adapter).getData().get(position).getGoods_id());
                    else intent.putExtra("id",((ClassGoodsListAdapter)adapter).getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        initHeadView();

        page=1;
        // -1 marks the first load, which shows the full-screen loading view; refresh and load-more
        // pass -2 and keep the current content visible.
        getData(-1);
    }


    private void initData() {
        // Defaults to 0, the new-goods page, when the caller sets no extra.
        pageType=getIntent().getIntExtra("pageType",0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newgoods_list;
    }


    @Override
    public void onClick(View view) {
    }


    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while the next page loads, so a pull cannot clear the list and reset
        // page mid-request; the callbacks re-enable it.
        mSwipeRefreshLayout.setEnabled(false);
        // A first load with fewer than 10 items cannot have another page. For example, 7 items
        // ends loading here without a request; past that, the end is detected by an empty
        // response.
        if(adapter.getData().size()<10){
            adapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        }else{
            page++;
            getData(-2);
        }
    }




    /**
     * Category pages (pageType 1-4) go to getData2 instead. An isFirst of -1 shows the loading
     * view before the request.
     */
    private void getData(final int isFirst){
        if(pageType!=0) {
            getData2(isFirst);
            return;
        }

        if(-1 == isFirst){
            helper.showLoadingView();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The server returns the first limit items, so page 3 sends limit=30, and onResponse keeps
        // only items 20-29.
        hashMap.put("limit",""+(page*10));
        hashMap.put("keyword",keyword);
        OkHttpUtils.get()
                .url("http://api.shop.example/index.php?controller=theapi&action=new_goods")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The retry button reloads the same page with the loading view.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        // Undoes the load-more disable set by refreshListData.
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown even when the return code is not success, and the
                        // message is toasted instead.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                ShopmallHomeNewgoodsListBean bean=new Gson().fromJson(response, ShopmallHomeNewgoodsListBean.class);
                                List<ShopmallHomeNewgoodsListBean.DataBean> objList = bean.getData();

                                //接口按limit返回前page*10条，这里只取当前页的数据
                                if(objList==null) objList=new ArrayList<>();
                                List<ShopmallHomeNewgoodsListBean.DataBean> objList2=new ArrayList<>();
                                for(int i=0;i<objList.size();i++){
                                    // Skips the (page-1)*10 items already shown. With page 2 and
                                    // 20 items returned, indices 10-19 are appended.
                                    if(i>=(page-1)*10) objList2.add(objList.get(i));
                                }
                                objList=objList2;

                                if(objList!=null && objList.size()>0){
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }else {
                                    // An empty result undoes the page increment. On the first
                                    // page, page drops to 0 and loadMoreEnd is skipped; any later
                                    // empty page shows the end state.
                                    page--;
                                    if(page!=0)
                                        adapter.loadMoreEnd(false);
                                }
                            }else{
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The page is rolled back only above 1, and loadMoreFail lets the
                            // adapter offer a retry of the same page.
                            if(page>1) page--;
                            adapter.loadMoreFail();
                        }
                        // Runs on both success and failure so the refresh spinner stops and both
                        // gestures work again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }


    /**
     * Category feed: the server pages itself from page, a fixed pagesize of 10 and the pageType's
     * cid, so no slicing is needed. Otherwise the loading, error and end handling mirrors getData.
     */
    private void getData2(final int isFirst){
        if(-1 == isFirst){
            helper.showLoadingView();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page",""+page);
        hashMap.put("pagesize","10");
        hashMap.put("cid",cids[pageType]);
        OkHttpUtils.get()
                .url("http://api.shop.example/index.php?controller=theapi&action=goods_list")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData2(-1);
                            }
                        });
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                // The data field is parsed as a list of GoodsListBean.
                                List<GoodsListBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), GoodsListBean.class);
                                if(objList!=null && objList.size()>0){
                                    adapter.addData(objList);
                                    adapter.loadMoreComplete();
                                }else {
                                    page--;
                                    if(page!=0)
                                        adapter.loadMoreEnd(false);
                                }
                            }else{
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(page>1) page--;
                            adapter.loadMoreFail();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        adapter.setEnableLoadMore(true);
                    }
                });
    }




    /**
     * Resets to page 1 for pull-to-refresh and search. Both gestures stay disabled until the
     * request's callback re-enables them.
     */
    private void refreshListData(){
        mSwipeRefreshLayout.setEnabled(false);
        adapter.setEnableLoadMore(false);
        // Clears the adapter's backing list directly, so notifyDataSetChanged is needed to update
        // the grid.
        adapter.getData().clear();
        page=1;
        adapter.notifyDataSetChanged();
        // Passes -2, so the loading view is not shown over the cleared list.
        getData(-2);
    }


    //region 列表头部布局
    private void initHeadView() {
        View headView = View.inflate(context, R.layout.newgoods_list_headview, null);

        //region Banner
        final Banner banner = headView.findViewById(R.id.banner);
        // The banner request is asynchronous; the header is attached right away and the banner
        // fills in when the response arrives.
        getBannerListData(banner);
        //endregion

        //region 搜索框
        if(pageType==0){
            final EditText edittext_search = headView.findViewById(R.id.edittext_search);
            headView.findViewById(R.id.image_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keyword=edittext_search.getText().toString().trim();
                    refreshListData();
                }
            });
            edittext_search.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Checking ACTION_DOWN runs the search once per Enter press rather than on
                    // both key down and key up; returning true consumes the key.
                    if(KeyEvent.KEYCODE_ENTER==keyCode && KeyEvent.ACTION_DOWN==keyEvent.getAction()){
                        keyword=edittext_search.getText().toString().trim();
                        refreshListData();
                        return true;
                    }
                    return false;
                }
            });
        }else{
            headView.findViewById(R.id.linear_search).setVisibility(View.GONE);
        }
        //endregion

        adapter.addHeaderView(headView);
    }
    //endregion


    //region 顶部banner轮播图数据获取
    private void getBannerListData(final Banner banner){
        // The position parameter for the ad request is chosen by pageType.
        String position=bannerInterfacePositionParamValues[pageType];
        // An empty position uses a single built-in image for pageType 1-4 and an empty list for
        // pageType 0, which createBanner ignores.
        if(TextUtils.isEmpty(position)){
            List<AdvertisementListBean.DataBean> dataBeans=new ArrayList<>();
            if(pageType==0){
            }else if(pageType==4){
                AdvertisementListBean.DataBean dataBean=new AdvertisementListBean.DataBean();
                dataBean.setContent("http://img.shop.example/upload/ad/20190402073026176.png");
                dataBean.setType("1");
                dataBeans.add(dataBean);
            }else{//1-3
                AdvertisementListBean.DataBean dataBean=new AdvertisementListBean.DataBean();
                dataBean.setContent("http://img.shop.example/upload/ad/20190402073555219.jpg");
                dataBean.setType("1");
                dataBeans.add(dataBean);
            }
            createBanner(dataBeans,banner);
            return;
        }

        LogUtils.e("NewGoodsListActivity","getBannerListData.net");

        Map<String,String> params=new LinkedHashMap<>();
        params.put("position",position);

        OkHttpUtils.get()
                .url("http://api.shop.example/index.php?controller=theapi&action=ad")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Network errors are ignored, leaving the banner without images.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("NewGoodsListActivity","getBannerListData.response="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                AdvertisementListBean advertisementListBean =new Gson().fromJson(response, AdvertisementListBean.class);
                                List<AdvertisementListBean.DataBean> dataBeans = advertisementListBean.getData();

                                if(dataBeans==null) dataBeans=new ArrayList<>();
                                // Category pages all send the same position, so only the ad at
                                // index pageType-1 is kept. For example, pageType 3 keeps index 2.
                                // A shorter list throws, and the generic catch below drops the
                                // banner.
                                if(pageType>=1&&pageType<=4){//1-4
                                    AdvertisementListBean.DataBean dataBean=dataBeans.get(pageType-1);
                                    dataBeans.clear();
                                    dataBeans.add(dataBean);
                                }

                                createBanner(dataBeans,banner);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                        }
                    }
                });
    }

    private void createBanner(List<AdvertisementListBean.DataBean> dataBeans, final Banner banner) {
        // Nothing is configured or started for an empty list.
        if(dataBeans.size()==0) return;
        ArrayList<String> list_path = new ArrayList<>();// 数据源
        for (int i = 0; i < dataBeans.size(); i++) {
            String img = dataBeans.get(i).getContent();
            if(TextUtils.isEmpty(img)) img="";
            String type=dataBeans.get(i).getType();if(TextUtils.isEmpty(type)) type="";
            // Entries whose type is not "1" still add an empty path, so they keep a slot in the
            // carousel but load no image.
            if(!type.equals("1")) img="";//只显示type为1的广告图片

            if(!TextUtils.isEmpty(img)){
                img=img.replace("http://api.shop.example/","");
                if(!img.startsWith("http")) img="http://api.shop.example/"+img;
            }
            list_path.add(img);
        }

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);// 设置banner样式
        banner.setImageLoader(new ImageLoader() {// 设置图片加载类
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String img=(String)path;
                // Empty paths skip Glide, leaving the ImageView untouched.
                if(!TextUtils.isEmpty(img)) {
                    Glide.with(context)
                            .load(img)
                            .into(imageView);
                }
            }

        });
        banner.setImages(list_path);// 设置图片集合
        banner.setBannerAnimation(Transformer.Default);// 设置banner动画效果
        banner.setDelayTime(3000);// 设置轮播时间
        banner.isAutoPlay(true);// 设置自动轮播
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(new OnBannerListener() {// 设置点击事件
            @Override
            public void OnBannerClick(int position) {
                // Only the first banner (position 0) navigates, passing entrance code 3 for
                // pageType 0 and 11-14 for pageTypes 1-4; other positions do nothing.
                if(position<1){
                    if(pageType==0) HomeFragment.appBannerJumpEntrance(3,context);
                    else if(pageType==1) HomeFragment.appBannerJumpEntrance(11,context);
                    else if(pageType==2) HomeFragment.appBannerJumpEntrance(12,context);
                    else if(pageType==3) HomeFragment.appBannerJumpEntrance(13,context);
                    else if(pageType==4) HomeFragment.appBannerJumpEntrance(14,context);

                }
            }
        }).start();
    }
    //endregion
}
