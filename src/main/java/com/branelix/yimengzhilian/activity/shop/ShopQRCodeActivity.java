/*
 * Shows a shop's QR code image, passed in with other shop details as intent extras, and lets the
 * user save it to local storage or share the shop. The save path checks storage permission through
 * PermissionUtil, requests it if needed, and resumes in onAgree after onRequestPermissionsResult
 * forwards the result. The share path fills a SharePopupWindow with the shop's name, description,
 * image and an invite link built from shopId. The PlatformActionListener callbacks then report the
 * outcome as toasts.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.utils.shop.PictureUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.HashMap;

public class ShopQRCodeActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter {

    private Activity context;
    private EaseTitleBar titleBar;
    private ImageView iv_qrCode;
    private String qrUrl;
    private String shopName;
    private String shopId;
    private String shopDes;
    private RelativeLayout shareLayout;
    private SharePopupWindow sharePopupWindow;
    private String shopIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as an Activity reference for PictureUtils, which receives it twice when saving.
        context = this;
        titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        Intent intent = getIntent();
        shopIcon = intent.getStringExtra("shopIcon");
        qrUrl = intent.getStringExtra("shopQrUrl");
        shopName = intent.getStringExtra("shopName");
        shopId = intent.getStringExtra("shopId");
        shopDes = intent.getStringExtra("shopDes");
        titleBar.setTitle("店铺二维码");
        initView();
    }

    private void initView() {
        shareLayout = findViewById(R.id.share_layout);
        iv_qrCode = findViewById(R.id.iv_qrCode);
        TextView tv_savePhone = findViewById(R.id.tv_savePhone);
        tv_savePhone.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        sharePopupWindow = new SharePopupWindow(this, this, this);

        // Uses the application context so the load is not tied to this activity; BaseContent
        // expands qrUrl to a full address first.
        Glide.with(getApplicationContext()).load(BaseContent.getCompleteImageUrl(qrUrl)).apply(GlideUtils.options2()).into(iv_qrCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_qrcode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_savePhone:
                photoSelect_before();
                break;
            case R.id.share_layout:
                //分享
                String imgurl = qrUrl;
                String title = shopName;
                // The shared link carries type=shop and this shop's id; the preview image is the
                // QR code itself rather than the shop icon.
                String shareUrl = "http://api.example/index.php/site/invifriend?type=shop&id=" + shopId;
                String description = shopDes;
                sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
                // The title bar supplies the window to attach to; the gravity places the popup at
                // the bottom center of the screen.
                sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the activity behind the popup.
                PopupUtils.popBackground(this, sharePopupWindow);
                break;
        }
    }


    /**
     * 保存二维码,需要时动态申请存储权限
     */
    private void photoSelect_before() {
        //先检查存储权限
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.STORAGE)) {
            //已经打开权限
            saveQRCodeToPhone();
        } else {
            //未打开权限,申请授权
            PermissionUtil.req(this, PermissionUtil.STORAGE);
            //添加权限申请返回的监听
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    saveQRCodeToPhone();
                }

                @Override
                public void onRefuse() {
                    showToast("您取消了读写内存的权限,需要时您可以自行在设置中开启");
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //记得把请求的反馈回调回去, 将请求结果返回
        PermissionUtil.onResult(requestCode, grantResults);
    }

    /**
     * 保存二维码
     */
    private void saveQRCodeToPhone() {
        Bitmap bitmap = null;
        // Reads the bitmap Glide placed in the view. If loading failed or a non-bitmap drawable is
        // showing, the null or cast failure is swallowed and bitmap stays null.
        try {
            Drawable drawable = iv_qrCode.getDrawable();
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } catch (Exception e) {
        }

        if (bitmap == null) {
            showToast("未生成二维码无法保存,请检查您的网络情况");
            return;
        }
        //所有的准备工作做完了以后,就是保存图片了
        PictureUtils.savePictureToLocal_before(context, context, -1, bitmap);
    }


    //分享回调函数
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
        // Runs when the share SDK reports a finished share; onError and onCancel below report
        // failure and cancellation the same way, each with one toast.
        showToast("分享成功!");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        showToast("分享失败!");

    }

    @Override
    public void onCancel(Platform platform, int action) {
        showToast("取消分享");

    }

    /**
     * Callbacks required by SharePopupWindow.ShapePopupLisenter; this screen takes no action on
     * them.
     */
    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }
}
