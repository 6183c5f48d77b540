/*
 * Shows the about screen: on creation it binds views, fills the title bar and version label, and
 * posts once to the server for a QR code image, moving the VaryViewHelper between loading, data
 * and error states as the request progresses. The fetched image address is kept in imgUrl and
 * reused by the title-bar share button, which hands it to the share popup. The agreement row opens
 * an in-app web page, and the contact row asks for confirmation before opening the phone dialer;
 * both act only when FastClickUtil.isSlowClick returns true.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.SystemUtil;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the share platform and popup listener callbacks so it can pass itself to
 * SharePopupWindow; all five callback bodies below are empty.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    //版本号
    @BindView(R.id.activity_about_us_level)
    TextView tv_level;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    /**
     * Wraps helperLayout so the same area can swap between loading, error and content views; it is
     * created before getData runs, which needs it at once.
     */
    private VaryViewHelper helper;
    private SharePopupWindow sharePopupWindow;
    /**
     * Full QR image address from the last successful response; it stays null until then, so a
     * share tapped before the data arrives passes null along.
     */
    private String imgUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle(getResources().getString(R.string.about_us));
        titleBar.leftBack(this);
        // The version label is the app name followed directly by the version string, with no
        // separator between them.
        tv_level.setText(getResources().getString(R.string.app_name) + SystemUtil.getVersion(this));
        helper = new VaryViewHelper(helperLayout);
        titleBar.setRightImageResource(R.drawable.share_icon);
        // The listener only reads sharePopupWindow when tapped, so creating the popup a few lines
        // later in onCreate is early enough.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgurl = imgUrl;
                String title = getResources().getString(R.string.my_app_name);
                String shareUrl = "http://app.example/index.php/site/invifriend?type=regist";
                String description = "";
                // The description is sent as an empty string; the image address comes from the
                // fetched QR code.
                sharePopupWindow.setShareData(shareUrl, //连接
                        title, //标题
                        description, //描述
                        BaseContent.getCompleteImageUrl(imgurl)); //图片地址
                sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                PopupUtils.popBackground(AboutUsActivity.this, sharePopupWindow);
            }
        });
        sharePopupWindow = new SharePopupWindow(this, this, this);
        getData();
    }

    @Override
    @OnClick({R.id.activity_about_us_agreement, R.id.layout_my_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_about_us_agreement:
                //协议与条款
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(this, CommonWebActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.agreement_or_clause));
                    intent.putExtra("url", "http://app.example/index.php?api.php?m=h5&mid=8&id=1&f=userAgreement");
                    startActivity(intent);
                }
                break;
            case R.id.layout_my_contact:
                //联系我们
                if (FastClickUtil.isSlowClick()) {
                    // Shows a confirm dialog with the number as its message; only the ok callback
                    // acts, and no does nothing.
                    DialogUtil.showCustomDialog(this, "400-0000000", getResources().getString(R.string.my_call), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                        @Override
                        public void ok() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-0000000"));
                            // ACTION_DIAL only fills in the number in the dialer and does not
                            // place the call itself.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void no() {
                        }
                    });
                }
                break;
        }
    }

    private void getData() {
        // The loading view appears first, and each outcome below replaces it.
        helper.showLoadingView();
        OkHttpUtils.post()
                .url("http://app.example/index.php?controller=memberapi&action=getAbout")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure switches straight to the error view.
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Success means error_code equals the string 0; any other code leaves
                            // the loading view on screen and only shows the server message.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                helper.showDataView();
                                JSONObject object = obj.getJSONObject("data");
                                // Stored so the share button can reuse it, then loaded into the QR
                                // image view with the default Glide options.
                                imgUrl = BaseContent.getCompleteImageUrl(object.getString("qrcode"));
                                Glide.with(AboutUsActivity.this).load(imgUrl).apply(GlideUtils.defaultOption()).into(imgQr);
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a missing error_code, data or qrcode key, makes
                            // getString or getJSONObject throw, which ends in the error view.
                            e.printStackTrace();
                            helper.showErrorView(null);
                        }
                    }
                });

    }

    /**
     * Share platform callbacks; with empty bodies, share success, failure and cancel give the user
     * no feedback here.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Popup listener callbacks, likewise left empty.
     */
    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }
}
