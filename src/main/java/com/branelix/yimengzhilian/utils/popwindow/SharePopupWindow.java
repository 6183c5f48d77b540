/*
 * A bottom-anchored share panel sends one set of link, title, text and image to QQ, Qzone, Sina
 * Weibo, three WeChat targets, the clipboard, or an in-app feed endpoint. Callers build it with a
 * ShareSDK result listener and a cancel callback, fill it through the setters, then show it;
 * onClick reads those fields when a tile is tapped. Every platform case writes into one shared
 * ShareParams object, so values set by an earlier tap persist into later ones. Each handled tap
 * ends by dismissing the window, though the feed case waits for its HTTP reply to do so.
 */
package com.branelix.yimengzhilian.utils.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.utils.toast.Utils;
import com.sch.share.WXShareMultiImageHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底部弹出的分享面板
 */
@SuppressWarnings("deprecation")
public class SharePopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Kept as an Activity, not a plain Context, because the multi-image helper and the dialog
     * utility are given it directly.
     */
    private Activity context;
    //显示的view
    private View mMenuView;
    private Button btn_cancel;
    /**
     * Tiles inflated from the panel layout, all routed to this class's onClick, which switches on
     * their view ids.
     */
    private LinearLayout shape_qq,shape_wx_friend,shape_wx_collect,shape_qq_space,shape_weibo,shape_wx,shape_link,share_care;
    /**
     * When true, links are shared exactly as given; when false, each platform case appends
     * shareStr plus a platform tag such as "qq", "sina" or "wx".
     */
    private boolean flag=false;
    /**
     * Suffix added to the link when flag is false: a link "L" shared to QQ becomes "L&share=qq".
     */
    private String shareStr = "&share=";//分享的时候需要加上链接
    private Bitmap bitmap;//本地图片
    private String link,title,content ,imglink;
    private boolean isGoods;
    private String goodsId;
    /**
     * Images for the WeChat Moments multi-image share, used only when isGoods is true.
     */
    private List<Bitmap> bitmapList;

    /**
     * Created once in the constructor and reused by every tap, so fields such as image data or
     * URLs set for one platform stay set for the next share.
     */
    Platform.ShareParams sp;

    /**
     * Passed to ShareSDK as the share type; the WeChat and Moments cases compare it with
     * Platform.SHARE_IMAGE to pick an image-only share.
     */
    private int shareType=4;

    /**
     * The platform listener receives ShareSDK results for every platform share, and
     * popupLisenter.no() is called when the user cancels or taps outside the panel.
     */
    public SharePopupWindow(Activity context,PlatformActionListener platform,final ShapePopupLisenter popupLisenter) {
        super(context);
        sp= new Platform.ShareParams();
        this.context=context;
        this.platform=platform;
        // ShareSDK is initialised here, before any getPlatform call in onClick.
        ShareSDK.initSDK(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_shape_dialog, null);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        shape_qq= (LinearLayout) mMenuView.findViewById(R.id.shape_qq);
        shape_wx_friend= (LinearLayout) mMenuView.findViewById(R.id.shape_wx_friend);
        shape_wx_collect= (LinearLayout) mMenuView.findViewById(R.id.shape_wx_collect);
        shape_qq_space= (LinearLayout) mMenuView.findViewById(R.id.shape_qq_space);
        shape_wx= (LinearLayout) mMenuView.findViewById(R.id.shape_wx);
        shape_weibo= (LinearLayout) mMenuView.findViewById(R.id.shape_weibo);
        shape_link= (LinearLayout) mMenuView.findViewById(R.id.shape_link);
        share_care= (LinearLayout) mMenuView.findViewById(R.id.share_care);
        shape_qq.setOnClickListener(this);
        shape_wx_friend.setOnClickListener(this);
        shape_wx_collect.setOnClickListener(this);
        shape_qq_space.setOnClickListener(this);
        shape_wx.setOnClickListener(this);
        shape_weibo.setOnClickListener(this);
        shape_link.setOnClickListener(this);
        share_care.setOnClickListener(this);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            // Cancelling reports no() to the caller before the window closes; ok() is not called
            // anywhere in this class.
            public void onClick(View v) {
                //此处应该销毁掉
                popupLisenter.no();
                dismiss();
            }
        });

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A fully transparent background drawable is set together with setFocusable(true) so the
        // popup can be closed by touches and the back key while showing no backdrop of its own.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        //点击面板以外的区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The top of pop_layout, measured inside the content view, marks where the visible
                // panel starts; any touch released above it counts as outside. For example, with a
                // top of 600 px, a release at y = 300 cancels and dismisses, while y = 700 does
                // nothing.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        //此处应该销毁掉
                        popupLisenter.no();
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, including touches that
                // land on the panel itself.
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap){
        this.bitmap= bitmap;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    public void setShareBitmap(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
    }

    /**
     * Goods mode changes two things: the feed tile becomes visible, and the WeChat Moments tile
     * switches to the multi-image helper. INVISIBLE keeps the tile's space in the layout, unlike
     * GONE.
     */
    public void setShareGoods(boolean isGoods, String goodsId) { this.isGoods = isGoods;this.goodsId = goodsId;
        if(isGoods){
            share_care.setVisibility(View.VISIBLE);
        }else{
            share_care.setVisibility(View.INVISIBLE);
        }
    }

    /*
    * 设置分享的数据
    * link  分享的链接
    * title   分享的标题
    * content 分享的内容
    * imglink  分享的图片
    *
    * */
    public void setShareData(String link,String title,String content ,String imglink){
        // Setting only these four fields leaves any thumb from an earlier call to the
        // five-argument overload in place.
        this.link= link;
        this.title= title;
        this.content= content;
        this.imglink= imglink;
    }

    private Bitmap thumb;
    /**
     * The thumb is used only by the WeChat Moments link share, where it replaces whatever image
     * data was chosen from imglink.
     */
    public void setShareData(String link,String title,String content ,String imglink,Bitmap thumb){
        this.link= link;
        this.title= title;
        this.content= content;
        this.imglink= imglink;
        this.thumb= thumb;
    }

    /*
    分享的类型，默认是网页
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    private PlatformActionListener platform;
    @Override
    public void onClick(View view) {
        // Each platform case copies the current fields into sp at tap time, so setters called
        // after the window is shown still take effect.
        switch (view.getId()){
            case R.id.shape_link:
                // Copies the raw link with no share suffix, whatever flag is set to.
                ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(link);
                Toast.makeText(context,"已复制到剪切板！",Toast.LENGTH_SHORT).show();
                dismiss();
                break;

            case R.id.shape_qq:
                // QQ also receives shareType, while Qzone and Weibo do not. Those two therefore
                // share with whatever type an earlier tap left in sp, if any.
                sp.setTitle(title);//标题
                if(flag){
                    sp.setTitleUrl(link); //标题的超链接
                    sp.setSite(link);
                    sp.setSiteUrl(link);
                }else{
                    sp.setTitleUrl(link+shareStr+"qq"); //标题的超链接

                    sp.setSite(link+shareStr+"qq");
                    sp.setSiteUrl(link+shareStr+"qq");
                }
                sp.setText(content);
                sp.setShareType(shareType);
                sp.setImageUrl(imglink);
                // Site, SiteUrl and TitleUrl all get the same link, so the QQ card's title and
                // source both point to the shared page.
                Platform qq = ShareSDK.getPlatform (context, QQ.NAME);
                qq.setPlatformActionListener(platform);
                qq.share(sp);
                dismiss();
                break;
            case R.id.shape_qq_space:
                sp.setTitle(title);//标题
                if(flag){
                    sp.setTitleUrl(link); //标题的超链接
                }else{
                    sp.setTitleUrl(link+shareStr+"qq"); //标题的超链接
                }
                sp.setText(content);
                sp.setImageUrl(imglink);
                // Site fields get the "qq" suffix only when flag is false.
                sp.setSite(flag ? link : link+shareStr+"qq");
                sp.setSiteUrl(flag ? link : link+shareStr+"qq");
                // The Qzone platform is looked up without a Context, unlike the QQ and WeChat
                // lookups.
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(platform);
                qzone.share(sp);

                dismiss();
                break;
            case R.id.shape_weibo:
                // Weibo gets the link inside the text body, always without the suffix, and again
                // through setUrl, which carries the suffix when flag is false.
                sp.setText(content+" "+link);
                sp.setTitle(title);
                if(flag){
                    sp.setUrl(link);
                }else{
                    sp.setUrl(link+shareStr+"sina");
                }

                // A web image URL is preferred. Otherwise the bitmap from setBitmap is sent, which
                // stays null if that setter was never called.
                if(isHasNetImg(imglink)){
                    sp.setImageUrl(imglink);
                }else{
                    sp.setImageData(bitmap);
                }
                Platform weibo = ShareSDK.getPlatform (SinaWeibo.NAME);
                weibo.setPlatformActionListener(platform);
                weibo.share(sp);


                dismiss();

                break;
            case R.id.shape_wx:
                // In image mode, imglink is handed over as a local file path rather than a URL,
                // and the title, text and link are not set at all.
                if(shareType==Platform.SHARE_IMAGE){
                    sp.setImagePath(imglink);
                    sp.setShareType(shareType);
                    Platform wx = ShareSDK.getPlatform(context, Wechat.NAME);
                    wx.setPlatformActionListener(platform);
                    wx.share(sp);
                    dismiss();
                    return ;
                }
                sp.setTitle(title);
                sp.setText(content);
                if(isHasNetImg(imglink)){
                    sp.setImageUrl(imglink);
                }else{
                    // Without a usable image URL, the app logo resource is decoded so the WeChat
                    // card still has a picture.
                    Bitmap bitmap = readLogo();
                    sp.setImageData(bitmap);
                }
                if(flag){
                    sp.setUrl(link);
                }else{
                    sp.setUrl(link+shareStr+"wx");
                }
                sp.setShareType(shareType);
                Platform wx = ShareSDK.getPlatform(context, Wechat.NAME);
                wx.setPlatformActionListener(platform);
                wx.share(sp);

                dismiss();
                break;
            case R.id.shape_wx_collect:
                //wx favorite

                sp.setText(content);
                sp.setTitle(title);
                if(isHasNetImg(imglink)){
                    sp.setImageUrl(imglink);
                }else{
                    Bitmap bitmap = readLogo();
                    sp.setImageData(bitmap);
                }
                if(flag){
                    sp.setUrl(link);
                }else{
                    sp.setUrl(link+shareStr+"wx");
                }
                sp.setShareType(shareType);
                Platform wx_favorite = ShareSDK.getPlatform(context, WechatFavorite.NAME);
                wx_favorite.setPlatformActionListener(platform);
                wx_favorite.share(sp);
                dismiss();
                break;
            case R.id.shape_wx_friend:
                //wx pengyou
                if(isGoods){
                    isEnable();
                }else {
                    if (shareType == Platform.SHARE_IMAGE) {
                        sp.setImagePath(imglink);
                        sp.setShareType(shareType);
                        Platform wx_pengyou = ShareSDK.getPlatform(context, WechatMoments.NAME);
                        wx_pengyou.setPlatformActionListener(platform);
                        wx_pengyou.share(sp);
                        dismiss();
                        return;
                    }
                    sp.setText(content);
                    sp.setTitle(title);
                    if (isHasNetImg(imglink)) {
                        sp.setImageUrl(imglink);
                    } else {
                        Bitmap bitmap = readLogo();
                        sp.setImageData(bitmap);
                    }
                    if (flag) {
                        sp.setUrl(link);
                    } else {
                        sp.setUrl(link + shareStr + "wx");
                    }
                    // Image data is set again from thumb, when one was given, after the URL-or-logo choice above.
                    if (thumb != null) {
                        sp.setImageData(thumb);
                    }

                    sp.setShareType(shareType);
                    Platform wx_pengyou = ShareSDK.getPlatform(context, WechatMoments.NAME);
                    wx_pengyou.setPlatformActionListener(platform);
                    wx_pengyou.share(sp);
                }
                dismiss();

                break;
            case R.id.share_care:
                // No dismiss here: the window closes only in the HTTP callbacks. With no break,
                // control then falls into default, which only breaks.
                shareToApp(goodsId);


            default:
                break;
        }
    }

    /**
     * Decides whether an image string is a web image by substring, not by scheme. For example,
     * "a/b.png?x=1" gives true, while null, "" or "a/b.gif" give false.
     */
    public static boolean isHasNetImg(String imgurl){

        if (TextUtils.isEmpty(imgurl)){
            return false;
        }else if (imgurl.contains(".jpg")||imgurl.contains(".png")||imgurl.contains(".jpeg")){
            return true;
        }
        return false;
    }



    /**
     * Callers implement this to hear about cancellation; only no() is called by the shown code.
     */
    public interface ShapePopupLisenter{
        void no();
        void ok();
    }

    /**
     * Decodes the logo resource again on each call; nothing is cached.
     */
    private Bitmap readLogo(){
        Bitmap bitmap=null;

        bitmap= BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        return bitmap;
    }

    /**
     * Asks the server to post the goods item to the in-app feed. The request is tagged with this
     * window, and the goods id is sent as a query parameter, null if setShareGoods was never
     * called.
     */
    private void shareToApp(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("goods_id",id);
        GetBuilder builder = OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=memberapi&action=shareToCircle")
                .tag(this);
        builder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Utils is initialised with the activity before each toast, since
                        // ToastUtils takes no context argument.
                        Utils.init(context);
                        ToastUtils.showShortToast("分享失败");
                        dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            Utils.init(context);
                            // Only an error_code string equal to "0" counts as success; any other
                            // value shows the failure toast.
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                ToastUtils.showShortToast("已分享到社圈");
                                // Posting DynamicEvent lets EventBus subscribers elsewhere react
                                // to the new feed post.
                                EventBus.getDefault().post(new DynamicEvent(""));
                                dismiss();
                            }else{
                                ToastUtils.showShortToast("分享失败");
                                dismiss();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or has no error_code, lands here: no
                            // toast is shown and the window is not dismissed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shares bitmapList with content as its caption through the helper's accessibility service,
     * asking the user to enable that service first if it is off.
     */
    private void isEnable() {
        //判断服务是否开启
        if(WXShareMultiImageHelper.isServiceEnabled(context)){
            WXShareMultiImageHelper.Options options=new WXShareMultiImageHelper.Options();
            options.setText(content);
            WXShareMultiImageHelper.shareToTimeline(context, bitmapList, options);
        }else{
            DialogUtil.showTitleCustomDialog(context, "开启多图分享", "到[设置->辅助功能->无障碍]开启多图分享至朋友圈功能。", "开启", "取消", new DialogUtil.MyCustomDialogListener() {

                @Override
                public void ok() {
                    // The onResult callback shares without checking isOpen, so the share is tried
                    // whether or not the service came on.
                    WXShareMultiImageHelper.openService(context, new WXShareMultiImageHelper.OnOpenServiceListener() {
                        @Override
                        public void onResult(boolean isOpen) {
                            //打开服务的结果
                            WXShareMultiImageHelper.Options options=new WXShareMultiImageHelper.Options();
                            options.setText(content);
                            WXShareMultiImageHelper.shareToTimeline(context, bitmapList, options);
                        }
                    });

                }

                @Override
                public void no() {

                }
            });

        }
    }
}
