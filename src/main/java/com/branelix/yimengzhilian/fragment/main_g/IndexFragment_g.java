package com.branelix.yimengzhilian.fragment.main_g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.GoodsClassifyActivity;
import com.branelix.yimengzhilian.activity.GoodsDetailsH5Activity;
import com.branelix.yimengzhilian.activity.GoodsSkuActivity;
import com.branelix.yimengzhilian.activity.IndexGoodsActivity_g;
import com.branelix.yimengzhilian.activity.IndexGoodscontentActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.activity.MessageCenterActivity;
import com.branelix.yimengzhilian.activity.PopularGoodsListActivity;
import com.branelix.yimengzhilian.activity.SearchActivity;
import com.branelix.yimengzhilian.adapter.GridViewAdapter;
import com.branelix.yimengzhilian.adapter.SwipeCardAdapter_g;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.GridItem;
import com.branelix.yimengzhilian.bean.SwipeCardBean_g;
import com.branelix.yimengzhilian.interfaces.DialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class IndexFragment_g  extends BaseFragment implements PlatformActionListener, SharePopupWindow.ShapePopupLisenter {
    public static String[] menuItemName = new String[]{"VIP专区", "伊梦商城", "伊梦+现金",
            "新品尝鲜", "拼团抢购", "限时抢购",
            "签到领伊梦", "分类专区", "护肤系列",
            "中秋钜惠", "美食系列", "家居用品"};
    private int[] imageId;
    private int mTotalPage;
    private int mPageSize = 5;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private List<View> mViewPagerList;
    private MyViewPagerAdapter mViewPagerAdapter;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.layout_all)
    LinearLayout layoutAll;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SwipeCardAdapter_g swipeCardAdapter;
    private List<SwipeCardBean_g> list;

    public static IndexFragment_g newInstance() {
        IndexFragment_g fragment = new IndexFragment_g();
        return  fragment;
    }

    private ArrayList<GridItem> mList;

    private MyDialogFragment dialogFragment;

    @BindView(R.id.textview_msgNoreadNumber)
    TextView textview_msgNoreadNumber;

    private SharePopupWindow sharePopupWindow;
    private String shareGoodsId;
    private int shareGoodsIndex;

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_index_g;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setTitle("伊梦之恋");
        titleBar.setLeftImageResource(R.drawable.icon_classify);
        titleBar.setRightImageResource(R.drawable.icon_msg);

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);

                }else{
                    startActivity(MessageCenterActivity.class);

                }
            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), GoodsClassifyActivity.class);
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
                startActivity(SearchActivity.class);
            }
        });

        sharePopupWindow=new SharePopupWindow(getActivity(),this,this);//分享弹框



        initLocalData();
        getData();
        initPayDialog();
        msgNoreadNumGet_entrance();
    }



    private void initPayDialog() {
        if (dialogFragment == null) {
            dialogFragment = new MyDialogFragment();
        }
        dialogFragment.setCallback(new DialogFragmentDataCallback() {
            @Override
            public void onClickOptions(String position) {
                switch (position) {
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
                R.drawable.shopmall_home_menu12,

        };
        for (int i = 0; i < imageId.length; i++) {
            mList.add(new GridItem(imageId[i], menuItemName[i]));
        }
    }


    private void initLocalData() {
        mTotalPage = (int) Math.ceil(mList.size() * 1.0 / mPageSize);
        mViewPagerList = new ArrayList<>();
        for (int i = 0; i < mTotalPage; i++) {
            GridView gridView = (GridView) View.inflate(getActivity(), R.layout.grid_item, null);
            gridView.setAdapter(new GridViewAdapter(getActivity(), mList, i, mPageSize));
            mViewPagerList.add(gridView);
        }
        mViewPagerAdapter = new MyViewPagerAdapter(getActivity(), mViewPagerList);
        mViewPager.setAdapter(mViewPagerAdapter);
        indicator.setViewPager(mViewPager);
    }

    private void getData() {

        OkHttpUtils.get()
                .url("http://api.shop.example/index.php?controller=theapi&action=getCommendHot")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============",response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("success")) {
                                List<SwipeCardBean_g> data = FastJsonUtils.getObjectsList(object.optString("data"), SwipeCardBean_g.class);
                                setCardListData(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                });
    }

    private void setCardListData(List<SwipeCardBean_g> data) {
        list=new ArrayList<>();
        list.clear();
        list.addAll(data);
        Collections.reverse(data);
        Collections.reverse(list);
        swipeCardAdapter = new SwipeCardAdapter_g();
        recyclerView.setLayoutManager(new OverLayCardLayoutManager(getActivity()));
        recyclerView.setAdapter(swipeCardAdapter);
        swipeCardAdapter.addData(data);
        swipeCardAdapter.notifyDataSetChanged();
        RenRenCallback callback = new RenRenCallback();
        callback.setSwipeListener(new RenRenCallback.OnSwipeListener() {
            @Override
            public void onSwiped(int adapterPosition, int direction) {
                if (swipeCardAdapter.getData().size() >= 1) {
                    swipeCardAdapter.remove(adapterPosition);
                }
                if (swipeCardAdapter.getData().size() <= 0) {
                    swipeCardAdapter.addData(list);
                }
                swipeCardAdapter.notifyDataSetChanged();
            }
            @Override
            public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float offset) {

            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        swipeCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_cart://加入购物车
                        if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                            startActivity(LoginActivity.class);
                            return;
                        }

                        Intent intent = new Intent(getActivity(), GoodsSkuActivity.class);
                        intent.putExtra("id", swipeCardAdapter.getData().get(position).getId());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_bottom_in,R.anim.push_bottom_out);
                        break;
                    case R.id.look_detail://查看详情
                        if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                            startActivity(LoginActivity.class);
                            return;
                        }

                        Intent intent1 = new Intent(getActivity(), GoodsDetailsH5Activity.class);
                        intent1.putExtra("id", swipeCardAdapter.getData().get(position).getId());
                        startActivity(intent1);
                        break;
                    case R.id.tv_store://收藏
                        if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                            startActivity(LoginActivity.class);
                            return;
                        }
                        if (swipeCardAdapter.getData().get(position).getIs_favorite() == 1) {
                            goHandleStore(swipeCardAdapter.getData().get(position).getId(),position,false);

                        }else{
                            goHandleStore(swipeCardAdapter.getData().get(position).getId(),position,true);
                        }
                        break;
                    case R.id.num_share://分享逻辑处理
                        if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                            startActivity(LoginActivity.class);
                            return;
                        }

                        shareGoodsId=swipeCardAdapter.getData().get(position).getId();
                        shareGoodsIndex=position;
                        String img=swipeCardAdapter.getData().get(position).getImg();
                        String name=swipeCardAdapter.getData().get(position).getName();
                        showShare(img,name);
                        break;
                    case R.id.layout_parent:
                        goodsClickHandle(position,view);
                        break;
                }
            }
        });
    }




    void transitionTo(Intent i, View viewStart) {
        //使用开始的view和共享元素名初始化ActivityOptions对象
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(), new Pair<View, String>(viewStart, "jack"));
        startActivity(i, options.toBundle());
    }



    private Bitmap takeScreenShot(Activity activity) {

        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取屏幕长和高
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 去掉状态栏
        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        return b;
    }




    public class MyViewPagerAdapter extends PagerAdapter {
        List<View> mViewList;
        Context mContext;

        public MyViewPagerAdapter(Context context, List<View> list) {
            mContext = context;
            mViewList = list;

        }

        @Override
        public int getCount() {
            if (mViewList == null || mViewList.size() <= 0) {
                return 0;
            } else {
                return mViewList.size();
            }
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



    private void goHandleStore(final String goodsId, final int position, final boolean flag) {
        //加载数据
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(getActivity(), "加载中", true, null);
        }
        OkHttpUtils.get()
                .url(flag?"http://api.shop.example/index.php?controller=theapi&action=favourite_add":"http://api.shop.example/index.php?controller=theapi&action=refuse_favourite")
                .tag(this)
                .addParams("gid", goodsId)
                .addParams("uid", MyApplication.getInstance().getBaseSharePreference().readUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //数据加载失败
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============",response);
                        //数据加载成功
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("success")) {
                                    if (flag) {
                                        IndexFragment_g.this.showToast("已收藏");
                                        swipeCardAdapter.getData().get(position).setIs_favorite(1);
                                        list.get(position).setIs_favorite(1);
                                    } else {
                                        IndexFragment_g.this.showToast("已取消收藏");
                                        swipeCardAdapter.getData().get(position).setIs_favorite(0);
                                        list.get(position).setIs_favorite(0);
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
     * 商品分享接口回调
     *
     * @param gid
     */
    private void goodsAddShareNumber(String gid) {

        if(TextUtils.isEmpty(gid)){
            return;
        }

        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gid", gid);
        params.put("user_id", userId);
        OkHttpUtils
                .get()
                .url("http://api.shop.example/index.php?controller=theapi&action=share_add")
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


    private void goodsUiAddShareNumber_local(){
        long addNum = 1L;
        String share=swipeCardAdapter.getData().get(shareGoodsIndex).getShare();
        long shareNum=0L;
        try{
            shareNum = Long.valueOf(share);
            if(shareNum<0){
                shareNum=0;
            }
        }catch (Exception e){

        }
        long shareTargetNum = shareNum + addNum;
        swipeCardAdapter.getData().get(shareGoodsIndex).setShare(shareTargetNum+"");
        swipeCardAdapter.notifyDataSetChanged();

    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        goodsShareInterfaceExe(shareGoodsId);//商品分享接口回调
        goodsUiAddShareNumber_local();//本地分享数量改变
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }








    /**
     * 弹框是否确定接口回调
     */
    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }

    private void showShare(String goods_img,String goods_name) {
        if(TextUtils.isEmpty(goods_img)){
            goods_img="";
        }
        if(TextUtils.isEmpty(goods_name)){
            goods_name="商品分享";
        }

        if(TextUtils.isEmpty(shareGoodsId)){
            showToast("商品相关信息不存在无法分享");
            return;
        }

        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String nickName= MyApplication.getInstance().getBaseSharePreference().readRealname();
        String shareUrl = "http://share.shop.example/#/ProductDetails?id=" +shareGoodsId+
                "&shareId=" + userId+
                "&shareName=" + nickName+
                "&isShare=" + "1";
        String imgurl=goods_img;
        String title=goods_name;
        String description=goods_name;
        sharePopupWindow.setShareData(shareUrl,title,description, BaseContent.getCompleteImageUrl(imgurl));
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(getActivity(), sharePopupWindow);
    }






    private void  msgNoreadNumGet_entrance(){
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0,1000);
    }


    private void msgNoreadNumGet() {
        int num = MyApplication.getInstance().getBaseSharePreference().readMsgNoreadNum();
        if(num<=0) {
           textview_msgNoreadNumber.setVisibility(View.GONE);
        }else{
            textview_msgNoreadNumber.setVisibility(View.VISIBLE);
            textview_msgNoreadNumber.setText(""+num);
        }
    }
    private Handler handler_msgNoreadNumGet =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_msgNoreadNumGet_handle();
        }
    };
    private void handler_msgNoreadNumGet_handle() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0,1000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            handler_msgNoreadNumGet.removeMessages(0);
        }catch (Exception e){

        }
    }



    private long goodsClickTimeLong=0;
    private boolean isInterceptGoodsSimpleclickExe=false;
    private void goodsClickHandle(final int position, final View view) {
        long currentTimeLong=new Date().getTime();
        if(currentTimeLong - goodsClickTimeLong <500){
            //双击
            isInterceptGoodsSimpleclickExe=true;
            if(TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                startActivity(LoginActivity.class);
                return;
            }

            boolean isGotoForeignService=true;

            if (isGotoForeignService) {
                Intent intent = new Intent(getActivity(), IndexGoodscontentActivity.class);
                intent.putExtra("id", swipeCardAdapter.getData().get(position).getId());
                transitionTo(intent, view);

            } else {
                Intent intent1 = new Intent(getActivity(), GoodsDetailsH5Activity.class);
                intent1.putExtra("id", swipeCardAdapter.getData().get(position).getId());
                startActivity(intent1);
            }


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isInterceptGoodsSimpleclickExe=false;
                }
            },500);

        }else{
            //普通点击
            final int clickPosition=position;
            final View clickView=view;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isInterceptGoodsSimpleclickExe){
                        //点击被拦截，说明已按下第二次，执行的是双击

                    }else{
                        //点击没有被拦截，说明没有双击，所以，执行普通点击
                        Intent intent2 = new Intent(getActivity(), IndexGoodsActivity_g.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean", (Parcelable) swipeCardAdapter.getData().get(clickPosition));
                        intent2.putExtras(bundle);
                        transitionTo(intent2, clickView);
                    }
                                             }
            },500);
        }

        goodsClickTimeLong=currentTimeLong;

    }
}
