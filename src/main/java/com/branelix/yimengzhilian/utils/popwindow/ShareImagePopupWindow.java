/*
 * A bottom popup that shares one image file to social platforms through ShareSDK. Taps on the
 * tiles all arrive in a single onClick, which fills the shared ShareParams with the current image
 * path and hands it to the chosen platform. The platform reports back to the
 * PlatformActionListener supplied at construction. The link tile copies text to the clipboard. The
 * in-app tile sends an HTTP request whose JSON reply decides the toast shown, whether a
 * DynamicEvent is posted, and when the window closes.
 */
package com.branelix.yimengzhilian.utils.popwindow;

import android.app.Activity;
import android.content.Context;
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
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.utils.toast.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareImagePopupWindow extends PopupWindow implements View.OnClickListener {
	/**
	 * One ShareParams object is reused across taps, and each share case resets its type and image
	 * path before sharing.
	 */
	Platform.ShareParams sp = new Platform.ShareParams();
	private String imgPath;

	private Activity context;  
    private Button inform;  
    private LinearLayout linear,shape_qq,shape_wx_friend,shape_wx_collect,shape_qq_space,shape_wx,shape_weibo,shape_link,share_care;
	private Button btn_cancel;
	private PlatformActionListener platform;
    private View mMenuView;
    /**
     * Initialises ShareSDK, inflates the share layout and routes every tile to this class's
     * onClick. The cancel button also calls popupLisenter.no().
     */
    public ShareImagePopupWindow(Activity context, PlatformActionListener platform, final ShapePopupLisenter popupLisenter){  
        super(context);
        this.context=context;
        this.platform=platform;
		ShareSDK.initSDK(context);
        LayoutInflater inflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mMenuView = inflater.inflate(R.layout.alert_shape_dialog, null);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        shape_qq = (LinearLayout) mMenuView.findViewById(R.id.shape_qq);
        shape_wx_friend = (LinearLayout) mMenuView.findViewById(R.id.shape_wx_friend);
        shape_wx_collect = (LinearLayout) mMenuView.findViewById(R.id.shape_wx_collect);
        shape_qq_space = (LinearLayout) mMenuView.findViewById(R.id.shape_qq_space);
        shape_wx = (LinearLayout) mMenuView.findViewById(R.id.shape_wx);
        shape_weibo = (LinearLayout) mMenuView.findViewById(R.id.shape_weibo);
        shape_link = (LinearLayout) mMenuView.findViewById(R.id.shape_link);
        share_care = (LinearLayout) mMenuView.findViewById(R.id.share_care);
        shape_qq.setOnClickListener(this);
        shape_wx_friend.setOnClickListener(this);
        shape_wx_collect.setOnClickListener(this);
        shape_qq_space.setOnClickListener(this);
        shape_wx.setOnClickListener(this);
        shape_weibo.setOnClickListener(this);
        shape_link.setOnClickListener(this);
        share_care.setOnClickListener(this);
        // INVISIBLE hides these two tiles but keeps their space in the layout, unlike GONE.
        shape_link.setVisibility(View.INVISIBLE);
        share_care.setVisibility(View.INVISIBLE);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {  
  
            public void onClick(View v) {  
				popupLisenter.no();
                //销毁弹出框  
                dismiss();  
            }  
        });

        //设置弹出窗体的View  
        this.setContentView(mMenuView);  
        //设置弹出窗体的宽  
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
        //设置弹出窗体的高  
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
        //设置弹出窗体可点击  
        this.setFocusable(true);  
        //设置弹出窗体动画效果  
        this.setAnimationStyle(R.style.AnimBottom);  
        //实例化一个透明的ColorDrawable  
        ColorDrawable dw = new ColorDrawable(0000000000);  
        //设置弹出窗体的背景  
        this.setBackgroundDrawable(dw);  
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框  
        mMenuView.setOnTouchListener(new View.OnTouchListener() {  
              
            // Closes the popup when a finger lifts above the top of pop_layout, meaning on the
            // empty area over the panel. Returning true consumes every touch on the root view,
            // including ones that do not close it.
            public boolean onTouch(View v, MotionEvent event) {  
                  
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();  
                int y=(int) event.getY();  
                if(event.getAction()==MotionEvent.ACTION_UP){  
                    if(y<height){  
                        dismiss();  
                    }  
                }               
                return true;  
            }  
        });  
  
    }
    /**
     * Must be called before a share tile is tapped, since imgPath stays null until set and is
     * passed straight to ShareSDK.
     */
    public void setImgPath(String path){
        this.imgPath =path;
    }

	@Override
	public void onClick(View v) {
		// Each platform case shares synchronously from ShareSDK's side and dismisses at once.
		// Success or failure arrives later on the platform listener, not here.
		switch (v.getId()){
			case R.id.shape_qq://QQ

				sp.setShareType(Platform.SHARE_IMAGE);
				sp.setImagePath(imgPath);
				Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
				qq.setPlatformActionListener(platform); // 设置分享事件回调
				qq.share(sp);
				dismiss();

				break;

			case R.id.shape_wx_friend://微信朋友圈
				sp.setShareType(Platform.SHARE_IMAGE);
				sp.setImagePath(imgPath);
				Platform wxPengyou = ShareSDK.getPlatform(context, WechatMoments.NAME);
				wxPengyou.setPlatformActionListener(platform); // 设置分享事件回调
				wxPengyou.share(sp);
				dismiss();
				break;
			case R.id.shape_wx_collect://微信收藏
				sp.setShareType(Platform.SHARE_IMAGE);
				sp.setImagePath(imgPath);
				Platform wxFavorite = ShareSDK.getPlatform(context, WechatFavorite.NAME);
				wxFavorite.setPlatformActionListener(platform); // 设置分享事件回调
				wxFavorite.share(sp);
				dismiss();
				break;
			case R.id.shape_qq_space://QQ空间

				sp.setImagePath(imgPath);
				sp.setShareType(Platform.SHARE_IMAGE);
				// QZone and SinaWeibo are looked up without a context, unlike the other platforms.
				Platform qzone = ShareSDK.getPlatform(QZone.NAME);
				qzone.setPlatformActionListener(platform); // 设置分享事件回调
				qzone.share(sp);
				dismiss();
				break;
			case R.id.shape_wx://微信

				sp.setImagePath(imgPath);
				sp.setShareType(Platform.SHARE_IMAGE);
				Platform wx = ShareSDK.getPlatform(context, Wechat.NAME);
				wx.setPlatformActionListener(platform); // 设置分享事件回调
				wx.share(sp);
				dismiss();
				break;
			case R.id.shape_weibo://微博

				sp.setImagePath(imgPath);
				sp.setShareType(Platform.SHARE_IMAGE);
				Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
				weibo.setPlatformActionListener(platform); // 设置分享事件回调
				weibo.share(sp);
				dismiss();
				break;
			// Copies the literal text "link" through the deprecated android.text ClipboardManager
			// and confirms with a toast.
			case R.id.shape_link://链接
				ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText("link");
				Toast.makeText(context, "已复制到剪切板！", Toast.LENGTH_SHORT).show();
				dismiss();
				break;
			// Unlike the other cases, this one does not dismiss here; the window closes only when
			// the server reply is handled.
			case R.id.share_care://分享到社圈
				shareToApp("");
				break;
		}
	}
    /**
     * Sends id as goods_id in a GET request tagged with this window. A network error is ignored
     * and leaves the window open.
     */
    private void shareToApp(String id){
		Map<String,String> params=new LinkedHashMap<>();
		params.put("goods_id",id);
		OkHttpUtils.get()
				.url("http://api.example/index.php?controller=memberapi&action=shareToCircle")
				.tag(ShareImagePopupWindow.this)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}
					@Override
					public void onResponse(String response, int id) {
						JSONObject obj;
						try {
							obj = new JSONObject(response);
							Utils.init(context);
							// error_code is compared as a string, so success needs the exact text
							// "0". Any other value shows the failure toast, and in both branches
							// the window is dismissed.
							if(TextUtils.equals(obj.getString("error_code"),"0")){
								ToastUtils.showShortToast("已分享到社圈");
                                // On success a DynamicEvent with an empty string is posted on the
                                // default EventBus for any subscriber.
                                EventBus.getDefault().post(new DynamicEvent(""));
								dismiss();
							}else{
								ToastUtils.showShortToast("分享失败");
								dismiss();
							}

						} catch (JSONException e) {
							// A reply that is not valid JSON, or has no error_code, only logs the
							// exception, so no toast appears and the window stays open.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 申明接口
	 */
	public interface ShapePopupLisenter {
		/**
		 * The cancel button calls no(); no code here calls ok().
		 */
		void ok();
		void no();
	}
}
