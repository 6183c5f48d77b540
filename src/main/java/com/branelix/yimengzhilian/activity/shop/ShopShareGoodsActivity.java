/*
 * Shows a goods item passed in the intent extras and prepares it for sharing. onCreate builds the
 * share link from goodId and encodes it as a QR bitmap. getBitmap then loads the images in list
 * one at a time: each Glide callback advances position and calls getBitmap again, so bitmapList
 * follows the order of list. The first image is merged with the price and the QR code. Once every
 * load has finished or failed, the share popup opens with those bitmaps; share_layout reopens it
 * with whatever bitmapList holds at that moment. The ShareSDK and popup callbacks are empty.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.GoodsDetailBean;
import com.branelix.yimengzhilian.utils.BitmapUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.sch.share.WXShareMultiImageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopShareGoodsActivity extends BaseActivity implements PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_sharegoods;
    }

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_des)
    TextView goodsDes;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    private String shareUrl;
    private String goodPrice;
    private String goodId;
    private String imgurl;
    private String name;
    private String description;
    private ArrayList<GoodsDetailBean.PhotoBean> list;
    private SharePopupWindow sharePopupWindow;
    /**
     * Index of the next image for getBitmap to load; it only increases.
     */
    private int position;
    /**
     * Filled in the order of list; a failed load adds nothing, so later bitmaps move up one place.
     */
    private List<Bitmap> bitmapList;
    /**
     * QR code of shareUrl, drawn into the first image by BitmapUtil.combineBitmap.
     */
    private Bitmap erCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("商品已发布");
        bitmapList = new ArrayList<>();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getBitmap dereferences goodPrice and the "imgs" list, so both extras must be present.
        goodPrice = bundle.getString("goodPrice");
        goodId = bundle.getString("goodId");
        imgurl = bundle.getString("goodImg");
        name = bundle.getString("goodName");
        description = bundle.getString("goodDes");
        list = bundle.getParcelableArrayList("imgs");

        shareUrl = "http://api.example/site/products/id/" + goodId;
        // Black QR code with no margin, encoding shareUrl as plain text.
        erCode = new QREncode.Builder(this)
                .setColor(getResources().getColor(R.color.black))
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents(shareUrl)
                .setMargin(0)
                .build().encodeAsBitmap();
        sharePopupWindow = new SharePopupWindow(this, this, this);
        // Starts the load chain at position 0, the field's default value.
        getBitmap();
        initView();
    }

    private void getBitmap() {
        // The chain ends when position reaches list.size(); an empty list goes straight to opening
        // the popup.
        if (position < list.size()) {
            Glide.with(this).asBitmap().load(BaseContent.getCompleteImageUrl(list.get(position).getImg()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (position == 0) {
                                // Cuts the price at the first dot: "12.50" becomes "¥ 12元", and
                                // "12" also gives "¥ 12元".
                                if (goodPrice.contains(".")) {
                                    bitmapList.add(BitmapUtil.combineBitmap("¥ " + goodPrice.substring(0, goodPrice.indexOf(".")) + "元", resource, erCode));
                                } else {
                                    bitmapList.add(BitmapUtil.combineBitmap("¥ " + goodPrice + "元", resource, erCode));
                                }
                            } else {
                                bitmapList.add(resource);
                            }
                            position++;
                            getBitmap();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed image is skipped, not retried, so the chain still reaches
                            // the popup.
                            position++;
                            getBitmap();
                        }
                    });
        } else {
            // This Handler posts to the thread that runs the Glide callback, opening the popup 100
            // ms later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sharePopupWindow.setShareData(shareUrl, name, description, BaseContent.getCompleteImageUrl(imgurl));
                    sharePopupWindow.setShareGoods(true, goodId);
                    sharePopupWindow.setShareBitmap(bitmapList);
                    sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    PopupUtils.popBackground(ShopShareGoodsActivity.this, sharePopupWindow);
                }
            }, 100);
        }

    }

    private void initView() {
        goodsName.setText(name);
        goodsDes.setText(description);
        // Loads imgurl as given, while the share data passes it through
        // BaseContent.getCompleteImageUrl.
        Glide.with(this).load(imgurl).apply(GlideUtils.options2()).into(goodsImg);
    }

    @OnClick(R.id.share_layout)
    public void onViewClicked() {
        // Makes the same calls as the automatic open; a tap before the loads finish passes only
        // the bitmaps collected so far.
        sharePopupWindow.setShareData(shareUrl, name, description, BaseContent.getCompleteImageUrl(imgurl));
        sharePopupWindow.setShareGoods(true, goodId);
        sharePopupWindow.setShareBitmap(bitmapList);
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this, sharePopupWindow);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the multi-image share helper's temporary files when the screen closes.
        WXShareMultiImageHelper.clearTmpFile(this);
    }
}
