/*
 * Shows the top half of a goods detail page: an image banner or, when the goods has an mp4 link, a
 * switchable video player, along with price, delivery, sales, description and a favourite toggle.
 * It also drives the spec sheet, which either opens order confirmation or adds the goods to the
 * cart. getArgumentData fills bean, goodId, status and the cart icon location from the arguments,
 * and both initView and initData read bean, so the arguments must carry it before those run.
 * onClick sends taps to tab switching, to the favourite requests or to the spec sheet. A
 * successful cart request flies a shrunken snapshot of the chosen spec picture from mid-screen
 * toward the cart icon and raises the badge count held in the host activity's view.
 */
package com.branelix.yimengzhilian.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obsarix.bdvideoplayer.BDVideoView2;
import com.obsarix.bdvideoplayer.listener.SimpleOnVideoControlListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.ConfirmOrderActivity;
import com.branelix.yimengzhilian.activity.GoodDetailsActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.GoodsDetailBean;
import com.branelix.yimengzhilian.bean.VideoBean;
import com.branelix.yimengzhilian.holder.StringImageHolderView;
import com.branelix.yimengzhilian.utils.Animator.AddToCartAnimation;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.VideoUtils;
import com.branelix.yimengzhilian.utils.dialog.GoodsSkuDialog;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示商品详情图片视频的fragment
 */
public class GoodsTopFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.goods_banner)
    ConvenientBanner goodsBanner;
    @BindView(R.id.delivery_type)
    TextView deliveryType;
    @BindView(R.id.delivery_number)
    TextView deliveryNumber;
    @BindView(R.id.delivery_place)
    TextView deliveryPlace;
    @BindView(R.id.top_type_layout)
    LinearLayout topTypeLayout;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.select_type)
    LinearLayout selectType;
    @BindView(R.id.video_view)
    BDVideoView2 videoView;
    @BindView(R.id.img)
    TextView img;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.store_text)
    TextView store;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.mark_price)
    TextView markPrice;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.text_des)
    TextView textDes;

    private String videoUrl;
    /**
     * Holds the same photo addresses as bannerList, wrapped as LocalMedia in the same order, so
     * the picture preview can be opened at a banner position.
     */
    private List<LocalMedia> selectList;
    private List<String> bannerList;
    private GoodsDetailBean bean;
    private String goodId;
    /**
     * Built on the first showSkuDialog call and reused for every later one.
     */
    private GoodsSkuDialog mDialog;
    private boolean skuFlag;      // the tap that opened the sheet: true buy now, false add to cart
    private TextView tv;
    private ViewGroup.LayoutParams layoutParams;

    private VideoUtils utils;
    private ViewGroup mAnimationMaskLayout;
    /**
     * End point of the add-to-cart animation; replaced by the "location" int array from the
     * fragment arguments.
     */
    private int[] bottomCartLocation = new int[2];

    /**
     * Read from the "flag" argument; when false the cart button only shows a toast saying the shop
     * is missing or expired.
     */
    private boolean status;

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_top;
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        // initView and initData dereference bean, so this fragment needs arguments carrying
        // "bean"; without a bundle every field keeps its default.
        Bundle bundle = getArguments();
        if(bundle!=null) {
            bottomCartLocation = bundle.getIntArray("location");
            bean = bundle.getParcelable("bean");
            goodId = bundle.getString("goodId");
            status = bundle.getBoolean("flag");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        selectList = new ArrayList<>();
        bannerList = new ArrayList<>();
        // The cart badge belongs to the host activity's layout rather than this fragment's, so it
        // is looked up through getActivity(); the animation end handler adds to the number it
        // shows.
        tv = (TextView) getActivity().findViewById(R.id.carts_number);

        // The image/video switch is shown only for a non-empty link ending exactly in ".mp4" or
        // ".MP4"; a link ending in ".Mp4" or ".mov" hides the switch and leaves only the banner.
        if(!TextUtils.isEmpty(bean.getVideo_url()) &&
                (bean.getVideo_url().endsWith(".mp4")||bean.getVideo_url().endsWith(".MP4"))){
            topTypeLayout.setVisibility(View.VISIBLE);
        }else{
            topTypeLayout.setVisibility(View.GONE);
        }

        //默认先显示商品图片
        goodsBanner.setVisibility(View.VISIBLE);
        // Start on the image tab; the selected states of img and video are what initData, onStart
        // and onClick later test to decide whether the video may play.
        videoView.setVisibility(View.GONE);
        img.setSelected(true);
        video.setSelected(false);

        img.setOnClickListener(this);
        video.setOnClickListener(this);
        selectType.setOnClickListener(this);
        store.setOnClickListener(this);

        // Back, retry and full-screen events from the player controls are handled as no-ops in
        // this fragment.
        videoView.setOnVideoControlListener(new SimpleOnVideoControlListener(){
            @Override
            public void onBack() {}

            @Override
            public void onRetry(int errorStatus) {}

            @Override
            public void onFullScreen() {}
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The cast requires the fragment to be hosted in GoodDetailsActivity, whose showDataLayout
        // is called once every field below is filled.
        GoodDetailsActivity activity = (GoodDetailsActivity) getActivity();
        List<GoodsDetailBean.PhotoBean> photo = bean.getPhoto();
        bannerList.clear();
        selectList.clear();
        // Both lists are filled from bean's photos in the same order, so a banner position passed
        // to the preview points at the same picture in selectList.
        for(int i = 0;i < photo.size();i++){
            LocalMedia local = new LocalMedia();
            local.setPath(photo.get(i).getImg());
            selectList.add(local);
            bannerList.add(photo.get(i).getImg());
        }

        //初始化banner
        initBanner();

        //初始化简单播放器
        if(!TextUtils.isEmpty(bean.getVideo_url())){
            // The player is loaded for any non-empty link, even one that hid the switch, but it is
            // stopped right away unless the video tab is selected, which it is not after initView.
            VideoBean videoBean = new VideoBean();
            videoBean.setTitle("");
            videoBean.setUrl(bean.getVideo_url());
            videoView.setFullScreenAble(false);
            videoView.startPlayVideo(videoBean);
            if (video.isSelected()) {
                videoView.onStart();
            } else {
                videoView.onStop();
            }
        }

        goodsPrice.setText("¥ "+bean.getSell_price());
        markPrice.setText("¥ "+bean.getMarket_price());
        // ORs the strike-through bit into the existing paint flags, so the market price is drawn
        // crossed out without losing the other flags.
        markPrice.getPaint().setFlags(markPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间添加横线

        goodsName.setText(bean.getName());
        // is_delivery_fee "1" shows free shipping; any other value, null included, shows the
        // freight amount, e.g. goods_freight 8 gives a freight text of ¥ 8.
        deliveryType.setText("快递："+(TextUtils.equals("1",bean.getIs_delivery_fee()) ? "免运费" : "运费 ¥ "+bean.getGoods_freight()));
        // An empty or null unit falls back to a default counter word after the sales number.
        deliveryNumber.setText("销量："+bean.getSale()+(TextUtils.isEmpty(bean.getUnit())?"单":bean.getUnit()));
        deliveryPlace.setText("");
        // is_favorite "1" means favourited; onClick reads the same field to choose between
        // removing and adding, and both requests rewrite it on success.
        store.setText(TextUtils.equals("1",bean.getIs_favorite())?"已收藏":"收藏");

        textDes.setText(bean.getDescription());

        //展示详情界面
        activity.showDataLayout();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The video is stopped whenever the fragment stops, whichever tab is showing.
        videoView.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The video resumes only if the video tab was the selected one, so returning to the image
        // tab stays silent.
        if (video.isSelected()) {
            videoView.onStart();
        }
    }

    //加载网络图片
    private void initBanner(){
        //设置网络图片
        goodsBanner.setPages(new CBViewHolderCreator<StringImageHolderView>() {
            @Override
            public StringImageHolderView createHolder() {
                return new StringImageHolderView();
            }
        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Tapping a banner page opens a full-screen preview of all photos starting
                        // at the tapped index; the index matches because selectList and bannerList
                        // share their order.
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_black_style)
                                .openExternalPreview(position, selectList);
                    }
                });
    }

    /**
     * 弹出获取属性Dialog
     * true : 立即购买
     * false : 加入购物车
     */
    public void showSkuDialog(final boolean flag) {
        // Goods with no product specs get no sheet, and the call then does nothing.
        if (bean.getProduct()!=null && bean.getProduct().size()>0 ) {
            // Kept in a field because the dialog and its callback are created only once; the
            // callback reads skuFlag at tap time, so the flag of each later call still decides the
            // outcome.
            skuFlag = flag;
            if (mDialog==null){
                mDialog = new GoodsSkuDialog(getActivity());
                mDialog.setData(bean, new GoodsSkuDialog.Callback() {
                    @Override
                    public void onAdded(GoodsDetailBean.ProductBean sku, int quantity, ImageView iv) {
                        // Buy now opens order confirmation with the spec id and quantity;
                        // otherwise the spec id, the quantity and the sheet's image view go to
                        // addCart.
                        if(skuFlag) {
                            Intent intent = new Intent(getActivity(),ConfirmOrderActivity.class);
                            intent.putExtra("goodId",sku.getId());
                            intent.putExtra("number",quantity);
                            startActivity(intent);
                        }else {
                            addCart(sku.getId(),quantity,iv);
                        }
                    }
                });
            }
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.video:
                // Video tab: show and start the player and hide the banner.
                videoView.requestFocus();
                video.setSelected(true);
                img.setSelected(false);
                videoView.setVisibility(View.VISIBLE);
                goodsBanner.setVisibility(View.GONE);
                videoView.onStart();
                break;

            // Image tab: hide the player, show the banner and stop playback.
            case R.id.img:
                video.setSelected(false);
                img.setSelected(true);
                videoView.setVisibility(View.GONE);
                goodsBanner.setVisibility(View.VISIBLE);

                //停止视频播放
                videoView.onStop();
                break;

            case R.id.store_text://收藏
                // Chooses by the current favourite state; the request callbacks flip bean's state
                // and the label only on success.
                if(TextUtils.equals("1",bean.getIs_favorite())){
                    goDelete();
                }else{
                    handleData();
                }
                break;

            case R.id.select_type://加入购物车
                // Checks run in order: the seller must not be the logged-in user, then status must
                // be true, then is_del must be "0"; the first failing check shows its own toast,
                // and the sheet opens only in add-to-cart mode.
                if(!TextUtils.equals(bean.getSeller().getUser_id(),MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    if(status){
                        if(TextUtils.equals("0",bean.getIs_del())){
                            showSkuDialog(false);
                        }else{
                            showToast("商品下架或已删除!");
                        }
                    }else{
                        showToast("店铺不存在或店铺已过期!");
                    }
                }else{
                    showToast("不能购买自己的商品!");
                }
                break;
        }
    }

    /**
     * Scales uniformly by the smaller of the two ratios, so the result fits inside newWidth by
     * newHeight and keeps its aspect ratio, e.g. 200x100 into 60x60 gives scale min(0.3, 0.6) =
     * 0.3 and a 60x30 bitmap; the input is recycled unless createBitmap returned that same object.
     */
    public Bitmap getBitmap(Bitmap bmp, int newWidth, int newHeight){
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scaleWidth = newWidth / (float)width;
        float scaleHeight = newHeight / (float)height;
        float scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        Bitmap newMap = Bitmap.createBitmap(bmp,0,0,width,height,matrix,true);
        if(bmp!=null&&!bmp.equals(newMap)&&!bmp.isRecycled()){
            bmp.recycle();
        }
        return newMap;
    }

    /**
     * 创建动画层
     * @return ViewGroup
     */
    private ViewGroup buildAddToCartAnimLayout() {
        // Adds a full-screen transparent LinearLayout on top of the window's decor view so the
        // flying icon can move over every other view; startAddToCartAnimation creates it once and
        // reuses it.
        View view = getActivity().getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup)view;
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将视图添加到动画层
     * @param view 你要执行动画的View
     * @param location View的坐标，包括x、y
     * @return 设置好位置的View
     */
    private View addViewToCartAnimLayout(View view, int[] location) {
        // Because the parent is a LinearLayout, the left and top margins place the view at x and y
        // within the mask layer.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 加入购物车动画
     * @param v 执行动画的View
     * @param number 加入的数量
     */
    private void startAddToCartAnimation(final View v, final int number) {
        // The mask is built only on first use and is emptied each time, so it holds one icon at a
        // time.
        if (mAnimationMaskLayout == null) {
            mAnimationMaskLayout = buildAddToCartAnimLayout();
        }
        mAnimationMaskLayout.removeAllViews();
        mAnimationMaskLayout.addView(v);

        // The start point centres a 25dp box horizontally at mid-screen height, e.g. on a
        // 1080x1920 screen at 3x density x = 540 - 75/2 = 540 - 37 = 503 and y = 960.
        int[] startLocation = new int[]{(UIUtils.getScreenWidth()/2 - UIUtils.dp2px(25)/2),UIUtils.getScreenHeight()/2};

        final View view = addViewToCartAnimLayout(v,startLocation);

        // The animation is given the start point and the cart icon location taken from the
        // arguments.
        AddToCartAnimation animation = new AddToCartAnimation(startLocation,bottomCartLocation);

        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the icon is hidden and removed, then the badge rises by the added
                // quantity, e.g. a badge of "3" plus quantity 2 shows "5"; an empty badge counts
                // as 0.
                v.setVisibility(View.GONE);

                mAnimationMaskLayout.removeView(v);

                int count =Integer.parseInt(TextUtils.isEmpty(tv.getText().toString())?"0":tv.getText().toString());
                tv.setText(String.valueOf(number+count));
                tv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 直接购买(加入购物车)
     */
    private void buyRightNow(String id,final int quality,final ImageView iv){
        CustomProgress.show(getActivity(), "请求中...", true,null);
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("num", String.valueOf(quality));
        params.put("type", "product");
        PostFormBuilder builder=OkHttpUtils.post().url("http://api.shop.example/index.php?controller=goodsapi&action=joinCart").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----内容----",response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try{
                    JSONObject obj=new JSONObject(response);
                    if(TextUtils.equals(obj.getString("error_code"), "0")){
                        Intent intent = new Intent(getActivity(),ConfirmOrderActivity.class);
                        intent.putExtra("","");
                        startActivity(intent);

                        showToast("已加入购物车!");
                    }else{
                        showToast(obj.getString("message"));
                    }
                }catch (JSONException ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addCart(String id,final int quality,final ImageView iv){
        // Posts goods_id, goods_num and type "product"; both callbacks hide the progress dialog
        // before doing anything else.
        CustomProgress.show(getActivity(), "请求中...", true,null);
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", id);
        params.put("goods_num", String.valueOf(quality));
        params.put("type", "product");
        PostFormBuilder builder=OkHttpUtils.post().url("http://api.shop.example/index.php?controller=goodsapi&action=joinCart").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求网络失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----内容----",response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try{
                    JSONObject obj=new JSONObject(response);
                    // error_code "0" means success; any other code shows the server's message.
                    if(TextUtils.equals(obj.getString("error_code"), "0")){

                        ImageView logoImageView = new ImageView(getActivity());
                        // The drawing cache is switched on only for the snapshot of the chosen
                        // spec image, which is shrunk to fit 30dp by 30dp; getBitmap may recycle
                        // the bitmap it is given, so only its result is kept.
                        iv.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(iv.getDrawingCache());
                        logoImageView.setImageBitmap(getBitmap(bitmap, UIUtils.dp2px(30),UIUtils.dp2px(30)));
                        iv.setDrawingCacheEnabled(false);

                        startAddToCartAnimation(logoImageView,quality);
                        showToast("已加入购物车!");
                    }else{
                        showToast(obj.getString("message"));
                    }
                }catch (JSONException ex){
                    ex.printStackTrace();
                    showToast("加入购物车失败!");
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    public void goDelete(){
        // Removes the favourite for goodId; on success bean and the label go back to the
        // not-favourited state, so the next tap adds it again.
        CustomProgress.show(getActivity(), "请求中...", true,null);
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", goodId);
        PostFormBuilder builder=OkHttpUtils.post().url("http://api.shop.example/index.php?controller=theapi&action=refuse_favourite").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求网络失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try{
                    JSONObject obj=new JSONObject(response);
                    if(TextUtils.equals(obj.getString("error_code"), "0")){
                        showToast("已取消收藏!");
                        bean.setIs_favorite("0");
                        store.setText("收藏");
                    }else{
                        showToast(obj.getString("message"));
                    }
                }catch (JSONException ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加收藏
     */
    private void handleData(){
        // Counterpart of goDelete: it adds goodId to the favourites and, on success, marks bean
        // and the label as favourited.
        CustomProgress.show(getActivity(), "收藏中...", true,null);
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", goodId);
        PostFormBuilder builder=OkHttpUtils.post().url("http://api.shop.example/index.php?controller=memberapi&action=addFavourite").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求网络失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try{
                    JSONObject obj=new JSONObject(response);
                    if(TextUtils.equals(obj.getString("error_code"), "0")){
                        showToast("已收藏!");
                        bean.setIs_favorite("1");
                        store.setText("已收藏");
                    }else{
                        showToast(obj.getString("message"));
                    }
                }catch (JSONException ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取商品详情数据
     */
    private void getData(){
        OkHttpUtils.post().url("http://api.shop.example/index.php?controller=goodsapi&action=getGoodsDetail").tag(this)
                .params(S_RequestParams.getGoodsDetails(goodId)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try{
                    JSONObject obj=new JSONObject(response);
                    if(TextUtils.equals(obj.getString("error_code"), "0")){
                        bean = FastJsonUtils.parseObject(obj.getString("data"),GoodsDetailBean.class);
                        initView();
                    }else{
                        showToast(obj.getString("message"));
                    }
                }catch (JSONException ex){
                    ex.printStackTrace();
                }
            }
        });
    }
}
