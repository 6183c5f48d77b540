/*
 * Shows a promotion poster with a QR code and lets the user share it either as a picture or as a
 * link. onCreate reads the pseudoLink extra before initView, and initView requests the user's
 * invite code. The response turns that code into shareLink, which getQRCode encodes into a bitmap,
 * crops, shows and follows with the share-mode dialog. Long-pressing the poster opens the same
 * dialog again. Poster sharing checks storage permission, snapshots the poster view to a local
 * image after a delay and hands that path to the share popup. Link sharing hands shareLink over
 * directly.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.utils.shop.PictureUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveMyposterActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.iv_qRcode)
    ImageView iv_qRcode;
    @BindView(R.id.ll_poster)
    View ll_poster;
    /**
     * Side length in pixels requested from the QR encoder; getQRCode then center-crops the result
     * to 227 pixels.
     */
    private static final int QRCODEWIDTH = 300;
    private static final int QRCODEHEIGHT = 300;

    private String pseudoLink;//推广链接
    private String shareLink;//分享链接

    /**
     * Created in initView, and both share methods use it, so they rely on initView having run.
     */
    private SharePopupWindow sharePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.setColor(this, 0, 0);
        titleBar.setTitle("");
        titleBar.leftBack(this);
        // initData must come first, because initView calls replace on pseudoLink, and initData
        // sets it to an empty string instead of null when the extra is missing.
        initData();
        initView();
    }

    private void initView() {
        // Every '?' becomes '&', so "a?code=5" becomes "a&code=5" and the first parameter now has
        // the "&name=" form that linkParamValueGet searches for.
        pseudoLink = pseudoLink.replace("?", "&");
        getInviCode();
        sharePopupWindow = new SharePopupWindow(this, this, this);
        ll_poster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                sharePosterOrLinkChoose();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    private void initData() {
        pseudoLink = getIntent().getStringExtra("pseudoLink");
        if (TextUtils.isEmpty(pseudoLink)) {
            pseudoLink = "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_myposter;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
    }

    /**
     * 获取指定名称参数的值
     *
     * @param strURL
     * @param paramName
     * @return
     */
    public static String linkParamValueGet(String strURL, String paramName) {
        // Only parameters preceded by '&' are found; a null or empty paramName makes the search
        // pattern "&=". strURL must not be null, or indexOf throws.
        String tmpStr = "";
        String tmpPara = (((TextUtils.isEmpty(paramName)) ? "" : paramName));

        // Example: with strURL "x&code=42&y=1" and paramName "code", tmpStr is "&code=", indexOf
        // finds it at 1, the text after the prefix is "42&y=1", and cutting at the next '&'
        // returns "42".
        tmpStr = "&" + tmpPara + "=";
        //找出是否有[&paramName=]的参数
        int i1 = -1;
        i1 = strURL.indexOf(tmpStr);
        if (i1 == -1)
            return "";
        String tmpStrReg = strURL.substring(i1);
        //判断是否仅为[&paramName=]
        if (tmpStrReg.length() == tmpStr.length()) {
            return "";
        }
        //取得[&param=]之后的值，然后再判断
        tmpStrReg = tmpStrReg.substring(tmpStr.length());
        if (tmpStrReg.indexOf("&") != -1) {
            // An '&' directly after '=' means the value is empty, as in "&code=&y=1".
            if (tmpStrReg.indexOf("&") == 0)
                return "";
            else
                tmpStrReg = tmpStrReg.substring(0, tmpStrReg.indexOf("&"));
        }
        // With no later '&', everything after '=' is the value.
        return tmpStrReg;
    }

    /**
     * 用户相关详情接口
     */
    private void getInviCode() {
        // LinkedHashMap keeps the parameters in insertion order; mapAddLiveToken receives the same
        // map, so whatever it puts there is sent too.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);

        // shareLink stays null until this response arrives, and after one without a "data" object.
        OkHttpUtils.get().url("https://api.example/index.php?controller=theapi&action=user_info_wo").params(params).build().execute(new StrCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A screen closed before the answer shows no code and no share dialog.
                if (isFinishing()) return;
                JSONObject object = JSONObject.parseObject(response);
                if (!(object.get("data") instanceof JSONObject)) return;
                // fastjson's getString gives null for a missing key, and string concatenation
                // would then put the text "null" into the link.
                String code = object.getJSONObject("data").getString("code");

                shareLink = "http://share.example/#/pages/wxshare/extension?code=" + code;
                // Called from here instead of onCreate, because shareLink exists only once this
                // response has arrived.
                getQRCode(null);
            }
        });

    }

    public void getQRCode(View view) {
        // With no link there is nothing to encode, so neither the image nor the share dialog
        // appears.
        if (shareLink == null || TextUtils.isEmpty(shareLink)) {
            return;
        }
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int densityDpi = metric.densityDpi;
        // The 300x300 QR bitmap is center-cropped to 227x227: (300-227)/2 = 36 pixels come off the
        // left and top, and the remaining 37 come off the right and bottom.
        Bitmap bitmap = imageCrop(createQRCode(shareLink), 227);
        iv_qRcode.setImageBitmap(bitmap);

        //直接弹出分享模式选择
        sharePosterOrLinkChoose();
    }

    /**
     * 生成二维码图片
     *
     * @param str
     * @return
     */
    public Bitmap createQRCode(String str) {
        // Returns null when encoding fails, because both catch blocks only print the stack trace.
        Bitmap bitmap = null;
        try {
            // Takes the string's bytes in the platform default charset and reads them back as
            // ISO-8859-1, one char per byte, so the encoder, also set to ISO-8859-1, writes those
            // same bytes.
            String newStr = new String(str.getBytes(), "ISO-8859-1");
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(newStr, BarcodeFormat.QR_CODE, QRCODEWIDTH, QRCODEHEIGHT, hst);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Dark modules become opaque black and all others opaque white, in ARGB.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals the width, because rows in the array follow each other with no
            // padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 剪切图片（正方形）
     *
     * @param bitmap 原图
     * @param newWidth 宽高
     * @return
     */
    public static Bitmap imageCrop(Bitmap bitmap, int newWidth) {
        int w = bitmap.getWidth();// 得到图片的宽，高
        int h = bitmap.getHeight();
        // If either side is shorter than requested, the crop shrinks to the shorter side: a
        // 200x150 image with newWidth 227 gives 150, at offsets (25, 0).
        if (w < newWidth || h < newWidth) {
            newWidth = w > h ? h : w;
        }
        int retX = (w - newWidth) / 2;
        int retY = (h - newWidth) / 2;
        return Bitmap.createBitmap(bitmap, retX, retY, newWidth, newWidth, null,
                false);
    }

    /**
     * 分享链接海报选择
     */
    private void sharePosterOrLinkChoose() {
        // context is this activity, set in onCreate, so the cast holds.
        AlertDialog alertDialog = new AlertDialog.Builder((Activity) context)
                .setTitle("分享")
                .setPositiveButton("海报分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        viewConversionBitmapPre();
                    }
                })
                .setNegativeButton("链接分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showShare_link();
                    }
                })
                .show();
        // AlertDialog creates its buttons only in show(), so they can be fetched and recolored
        // only after it.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.blue));
        negativeButton.setTextColor(getResources().getColor(R.color.blue));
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
     * 链接分享
     */
    private void showShare_link() {
        String imgurl = "";
        String title = "伊梦之恋";
        String description = "伊梦之恋";

        // Link sharing passes type 4 with an empty image URL, while showShare_img passes
        // Platform.SHARE_IMAGE and the local file path as the image.
        sharePopupWindow.setShareType(4);
        sharePopupWindow.setShareData(shareLink, title, description, imgurl);

        // The title bar only provides the window token; the gravity places the popup at the bottom
        // center of the screen.
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        PopupUtils.popBackground(this, sharePopupWindow);
    }

    /**
     * 图片分享
     *
     * @param imgurl
     */
    private void showShare_img(String imgurl) {
        String title = "伊梦之恋";
        String description = "伊梦之恋";
        sharePopupWindow.setShareType(Platform.SHARE_IMAGE);
        sharePopupWindow.setShareData(shareLink, title, description, imgurl);

        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        PopupUtils.popBackground(this, sharePopupWindow);
    }

    //将海报转为图片前先检查存储权限
    private void viewConversionBitmapPre() {
        // If permission is missing, the listener is registered right after the request; the user's
        // answer arrives later through onRequestPermissionsResult.
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.STORAGE2)) {
            viewConversionBitmap();
        } else {
            PermissionUtil.req(this, PermissionUtil.STORAGE2);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    viewConversionBitmap();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了写入内存的权限,需要时您可以在设置中自行开启,分享失败");
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets the listener set in viewConversionBitmapPre hear the answer
        // to requests made through this activity.
        PermissionUtil.onResult(requestCode, grantResults);//重写了调用了父类方法之后还需这个方法
    }

    //将海报视图转为图片后分享
    private void viewConversionBitmap() {
        // Handler() uses the calling thread's looper, the main thread here, so ll_poster is
        // snapshotted on that thread 500 ms after the choice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String localImgUrl = PictureUtils.viewConversionBitmap(ll_poster);
                // Two failure markers from PictureUtils are checked first; any other returned
                // string is treated as the saved image path.
                if (localImgUrl.equals("")) {
                    showToast("内存无法读写,海报分享失败");
                } else if (localImgUrl.equals("error")) {
                    showToast("存储异常,海报分享失败");
                } else {
                    showShare_img(localImgUrl);
                }
            }
        }, 500);
    }
}
