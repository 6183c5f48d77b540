/*
 * Shows one product's detail page: it loads the product by the "goodId" extra, then checks whether
 * the seller's shop exists and is unexpired before building the two drag-linked fragments. Control
 * runs getData, then isExitData, then initView, so fragments and the share QR code are created
 * only after bean and flag are set. The share button and the purchase buttons compare the seller's
 * user id with the signed-in user to choose between sharing, shop setup or buying. Several
 * asynchronous callbacks share the fields bean, flag, position and bitmapList.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopDataEditActivity;
import com.branelix.yimengzhilian.activity.shop.ShopGoodsZhuanFaActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOpeningActivity;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.GoodsDetailBean;
import com.branelix.yimengzhilian.bean.ShareGoodsBean;
import com.branelix.yimengzhilian.fragment.GoodsBottomFragment;
import com.branelix.yimengzhilian.fragment.GoodsTopFragment;
import com.branelix.yimengzhilian.utils.BitmapUtil;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.slide.DragLayout;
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

public class GoodDetailsActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.first)
    FrameLayout first;
    @BindView(R.id.second)
    FrameLayout second;
    @BindView(R.id.dragLayout)
    DragLayout dragLayout;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_carts)
    RelativeLayout layoutCarts;
    @BindView(R.id.add_cart)
    Button addCart;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.carts_number)
    TextView cartsNumber;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;//布局切换管理。
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    /**
     * Product id from the launching intent; used in every request, in shareUrl and in both
     * fragment argument bundles.
     */
    private String goodId;

    /**
     * Non-null only after initView has run, so it doubles as the "page is built" marker checked by
     * initView and onClick.
     */
    private GoodsTopFragment top;
    private GoodsBottomFragment botttom;
    //记录商品购物车徽标需要到达的位置
    private int[] bottomCartLocation = new int[2];
    /**
     * Parsed product detail; null until getData succeeds, and every click path depends on it.
     */
    private GoodsDetailBean bean;
    /**
     * True only when isExitData saw exist_status "1" and is_expires "no" for the seller; buying is
     * refused while false.
     */
    private boolean flag;
    private VaryViewHelper helper;
    /**
     * When "1", sharing by a shop owner opens the forward screen instead of the share popup.
     */
    private String isPull;
    private SharePopupWindow sharePopupWindow;
    private ShareGoodsBean shareBean;
    /**
     * QR code of shareUrl, drawn into the first share image by getBitmap.
     */
    private Bitmap erCode;
    /**
     * Share images in photo order, filled asynchronously by getBitmap and handed to the share
     * popup.
     */
    private List<Bitmap> bitmapList;
    private String shareUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * When non-empty, closing this page reopens MainActivity, see onDestroy.
     */
    private String scheme = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        goodId = intent.getStringExtra("goodId");
        scheme = intent.getStringExtra("scheme");
        isPull = intent.getStringExtra("isPull");

        helper = new VaryViewHelper(helperLayout);
        titleBar.setTitle("商品详情");
        titleBar.leftBack(this);
        bitmapList = new ArrayList<>();
        titleBar.setRightImageResource(R.drawable.share_icon);
        // The listener reads sharePopupWindow only when clicked, after the popup is created below.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 商品详情尚未加载时不处理
                if (bean == null) {
                    return;
                }
                // A viewer who is not the seller must first pass the check on their own shop in
                // isShopExit; the seller shares at once.
                if (!TextUtils.equals(bean.getSeller().getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    isShopExit(MyApplication.getInstance().getBaseSharePreference().readUserId());
                } else {
                    if (bean != null) {
                        String imgurl = bean.getImg();
                        String title = bean.getName();
                        String description = bean.getDescription();
                        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
                        sharePopupWindow.setShareGoods(true, goodId);
                        sharePopupWindow.setShareBitmap(bitmapList);
                        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        PopupUtils.popBackground(GoodDetailsActivity.this, sharePopupWindow);
                    }

                }
            }
        });
        sharePopupWindow = new SharePopupWindow(this, GoodDetailsActivity.this, this);
        // The same URL is shared as a link and encoded in the QR code, so it must be set before
        // initView runs.
        shareUrl = "http://mall.example/site/products/id/" + goodId;
        getData();


        layoutShop.setOnClickListener(this);
        layoutService.setOnClickListener(this);
        layoutCarts.setOnClickListener(this);
        addCart.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    /**
     * Runs after every shop-status reply, including failures, so the early return keeps the
     * fragments from being added twice when the shop button re-runs isExitData.
     */
    private void initView() {
        if (top != null) {
            return;
        }
        top = new GoodsTopFragment();
        botttom = new GoodsBottomFragment();
        // Target point for the cart badge animation: x is 70dp from the left, y is 45dp above the
        // bottom of the screen.
        bottomCartLocation[0] = UIUtils.dp2px(70);
        bottomCartLocation[1] = UIUtils.getScreenHeight() - UIUtils.dp2px(45);
        Bundle bundle = new Bundle();
        bundle.putIntArray("location", bottomCartLocation);
        bundle.putString("goodId", goodId);
        // The top fragment gets flag as it stood on the first call; later changes reach only this
        // activity's own checks.
        bundle.putBoolean("flag", flag);
        bundle.putParcelable("bean", bean);
        top.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("content", bean.getContent());
        botttom.setArguments(bundle2);

        getSupportFragmentManager().beginTransaction().add(R.id.first, top).add(R.id.second, botttom)
                .commit();
        // The lower fragment loads its content only when the user drags up to it.
        DragLayout.ShowNextPageNotifier nextPageNotifier = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                //上拉时执行下一个页面的初始化操作
                botttom.setData();

            }
        };
        dragLayout.setNextPageListener(nextPageNotifier);
        erCode = new QREncode.Builder(this)
                .setColor(getResources().getColor(R.color.black))
                .setParsedResultType(ParsedResultType.TEXT) //编码类型
                .setContents(shareUrl)
                .setMargin(5)
                .build()
                .encodeAsBitmap(); //生成二维码图片
        bitmapList.clear();
        // Share images are built only for the seller, the only user whose share path skips
        // isShopExit.
        if (TextUtils.equals(bean.getSeller().getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            getBitmap();
        }
    }

    /**
     * Index of the next photo to load in getBitmap; it is never reset here.
     */
    private int position;

    /**
     * Loads photos one at a time, each success starting the next, so bitmapList stays in photo
     * order; a load that never reaches onResourceReady ends the chain there.
     */
    private void getBitmap() {
        if (position < bean.getPhoto().size()) {
            Glide.with(this)
                    .asBitmap()
                    .load(BaseContent.getCompleteImageUrl(bean.getPhoto().get(position).getImg()))
                    .into(new SimpleTarget<Bitmap>() {


                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The first photo is merged with a price label and the QR code; the
                            // price is cut at its first dot, so "128.50" becomes "¥ 128元".
                            if (position == 0) {
                                if (bean.getSell_price().contains(".")) {
                                    String str = bean.getSell_price();
                                    bitmapList.add(position, BitmapUtil.combineBitmap("¥ " + str.substring(0, str.indexOf(".")) + "元", resource, erCode));
                                } else {
                                    bitmapList.add(position, BitmapUtil.combineBitmap("¥ " + bean.getSell_price() + "元", resource, erCode));
                                }
                            } else {
                                bitmapList.add(position, resource);
                            }
                            position++;
                            getBitmap();
                        }
                    });
        }
    }

    /**
     * Fetches share-page data into shareBean; network errors are ignored and a nonzero error_code
     * only shows the server message.
     */
    private void getShareData() {
        OkHttpUtils.post().
                url("http://mall.example/index.php?controller=goodsapi&action=getShareGoodsPage").tag(this).
                params(S_RequestParams.getGoodsDetails(goodId)).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String error = obj.getString("error_code");
                    if (TextUtils.equals(error, "0")) {
                        shareBean = FastJsonUtils.parseObject(obj.getString("data"), ShareGoodsBean.class);
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Any failure (network, nonzero error_code or bad JSON) leaves the error view up, and the
     * fragments are never built.
     */
    private void getData() {
        helper.showLoadingView();
        OkHttpUtils.post().
                url("http://mall.example/index.php?controller=goodsapi&action=getGoodsDetail").tag(this).
                params(S_RequestParams.getGoodsDetails(goodId)).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                helper.showErrorView(null);
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.e("-----数据----", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        bean = FastJsonUtils.parseObject(obj.getString("data"), GoodsDetailBean.class);
                        // The shop check must finish before initView, because the fragments and
                        // buy buttons need flag.
                        isExitData(false, bean.getSeller().getUser_id());
                    } else {
                        helper.showErrorView(null);
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    helper.showErrorView(null);
                }
            }
        });
    }

    public void showDataLayout() {
        if (helper != null) {
            helper.showDataView();
        }
    }


    /**
     * Until the page is built only the cart entry works, since the other branches read bean and
     * top.
     */
    @Override
    public void onClick(View v) {
        // 商品详情尚未加载时不处理
        if (top == null && v.getId() != R.id.layout_carts) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_shop:
                // Asks again for the seller's shop status; with status true a live shop opens its
                // storefront, and initView returns at once because top is already set.
                isExitData(true, bean.getSeller().getUser_id());
                break;
            case R.id.layout_carts:
                // Throttles repeated taps so the cart screen is not opened twice.
                if (FastClickUtil.isSlowClick()) {
                    startActivity(ShoppingCartActivity.class);
                }
                break;
            case R.id.add_cart:

                // Buying needs three things: the viewer is not the seller, the seller's shop is
                // live (flag), and is_del is "0".
                if (!TextUtils.equals(bean.getSeller().getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    if (flag) {
                        if (TextUtils.equals("0", bean.getIs_del())) {
                            top.showSkuDialog(false);
                        } else {
                            showToast("商品下架或已删除!");
                        }
                    } else {
                        showToast("店铺不存在或店铺已过期!");
                    }
                }else {
                    showToast("不能购买自己的商品!");
                }
                break;
            case R.id.button:
                if (!TextUtils.equals(bean.getSeller().getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    if (flag) {
                        if (TextUtils.equals("0", bean.getIs_del())) {
                            // Same checks as the add-to-cart branch; only the argument passed to
                            // showSkuDialog differs.
                            top.showSkuDialog(true);
                        } else {
                            showToast("商品下架或已删除!");
                        }
                    } else {
                        showToast("店铺不存在或店铺已过期!");
                    }
                } else {
                    showToast("不能购买自己的商品!");
                }
                break;
        }

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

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

    /**
     * Queries shop status for the seller's user id, sets flag, and calls initView on every path,
     * including errors, so the page is always built once the detail has loaded; on failure flag
     * keeps its last value.
     */
    private void isExitData(boolean status, String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", id);
        OkHttpUtils.get().
                url("http://mall.example/index.php?controller=shopapi&action=getShopExistStatus").tag(this).
                params(params).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                initView();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals("0", obj.getString("error_code"))) {
                        String exit_status = obj.getJSONObject("data").optString("exist_status");
                        String is_testshop = obj.getJSONObject("data").optString("is_testshop");
                        String is_expires = obj.getJSONObject("data").optString("is_expires");
                        // exist_status "1" with is_expires "no" is the only case that sets flag
                        // true; any other reply also shows a toast.
                        if (TextUtils.equals("1", exit_status)) {
                            if (TextUtils.equals("no", is_expires)) {
                                flag = true;
                                if (status) {
                                    Intent intent = new Intent(GoodDetailsActivity.this, ShopReceptionActivity.class);
                                    // The storefront is opened by the seller_id from this reply,
                                    // not by the user id sent.
                                    intent.putExtra("shopId", obj.getJSONObject("data").optString("seller_id"));
                                    startActivity(intent);
                                }
                            } else {
                                flag = false;
                                showToast("当前用户店铺已过期!");
                            }
                        } else {
                            flag = false;
                            showToast("当前用户暂无店铺!");
                        }
                        initView();
                    } else {
                        initView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    initView();
                }
            }
        });

    }

    /**
     * Checks the signed-in user's own shop before a non-seller may share: a live shop leads to
     * forwarding or the share popup, an expired one offers renewal, and none opens shop setup. A
     * nonzero error_code does nothing.
     */
    private void isShopExit(String userId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", userId);
        OkHttpUtils.get().
                url("http://mall.example/index.php?controller=shopapi&action=getShopExistStatus").tag(this).
                params(params).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals("0", obj.getString("error_code"))) {
                        String exit_status = obj.getJSONObject("data").optString("exist_status");
                        String is_testshop = obj.getJSONObject("data").optString("is_testshop");
                        String is_expires = obj.getJSONObject("data").optString("is_expires");
                        if (TextUtils.equals("1", exit_status)) {
                            if (TextUtils.equals("no", is_expires)) {
                                if (TextUtils.equals("1", isPull)) {
                                    Intent intent = new Intent(GoodDetailsActivity.this, ShopGoodsZhuanFaActivity.class);
                                    intent.putExtra("goodId", goodId);
                                    startActivity(intent);
                                } else {
                                    if (bean != null) {
                                        String imgurl = bean.getImg();
                                        String title = bean.getName();
                                        String description = bean.getDescription();
                                        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
                                        sharePopupWindow.setShareGoods(true, goodId);
                                        sharePopupWindow.setShareBitmap(bitmapList);
                                        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                        PopupUtils.popBackground(GoodDetailsActivity.this, sharePopupWindow);
                                    }
                                }
                            } else {
                                // Only the confirm button acts; it opens the shop-opening screen
                                // with official set to "1".
                                DialogUtil.showCustomDialog(GoodDetailsActivity.this, "店铺已过期，请前去续费", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                                    @Override
                                    public void ok() {
                                        Intent intent = new Intent(GoodDetailsActivity.this, ShopOpeningActivity.class);
                                        intent.putExtra("official", "1");
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void no() {

                                    }
                                });
                            }
                        } else {
                            // No shop yet: the edit screen is opened with flag true.
                            Intent intent = new Intent(GoodDetailsActivity.this, ShopDataEditActivity.class);
                            intent.putExtra("flag", true);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page opened with a scheme extra would otherwise close to nothing; this brings up
        // MainActivity in a cleared task instead.
        if (!TextUtils.isEmpty(scheme)) {
            Intent mainIntent = new Intent(GoodDetailsActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
    }
}
