/*
 * Shows either a web page or an HTML string in a WebView, with an optional share button in the
 * title bar. onCreate reads the title, url, inline content and share fields from the Intent. When
 * url is exactly the empty string and content is non-null, it renders content directly. Otherwise
 * it enables JavaScript, loads url, and sets a WebViewClient that sends tel links to the dialer,
 * opens links containing "userAgreement" in a new instance of this screen, and keeps other links
 * in the same view. Page start and finish switch the VaryViewHelper between its loading and data
 * views. The back key walks WebView history first, and the lifecycle methods forward resume, pause
 * and destroy to the WebView.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

public class CommonWebActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, IWXAPIEventHandler {

    @BindView(R.id.common_webview)
    WebView mCommonWebview;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private String title;
    private String url;
    private String content;
    private VaryViewHelper helper;
    private String description;
    private String imgurl;
    /**
     * Any non-null value, even an empty one, enables the share button; the value itself is never
     * compared.
     */
    private String is_share;
    /**
     * share dialog
     */
    private SharePopupWindow sharePopupWindow;
    /**
     * Starts as the same "url" extra as url; the share popup uses it when non-null.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareImg;
    private String params;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The helper wraps the WebView itself, so its loading view covers the page area.
        helper = new VaryViewHelper(mCommonWebview);
        helper.setContext(this);
        is_share = getIntent().getStringExtra("is_share");
        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("contents");
        imgurl = getIntent().getStringExtra("imgurl");
        description = getIntent().getStringExtra("description");
        title = getIntent().getStringExtra("title");
        params = getIntent().getStringExtra("params");

        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDescription = getIntent().getStringExtra("shareDescription");
        shareImg = getIntent().getStringExtra("shareImg");

        // A missing title shows as an empty title rather than null.
        titleBar.setTitle(title == null ? "" : title);
        titleBar.leftBack(this);
        if (is_share != null) {
            titleBar.setRightImageResource(R.drawable.share_icon);
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on every tap, passing this activity twice; its ok and
                    // no callbacks do nothing.
                    sharePopupWindow = new SharePopupWindow(CommonWebActivity.this, CommonWebActivity.this, new SharePopupWindow.ShapePopupLisenter() {
                        @Override
                        public void ok() {

                        }

                        @Override
                        public void no() {

                        }
                    });
                    // The popup is given the share title, description and image, falling back to
                    // title, description and imgurl. The image goes through
                    // BaseContent.getCompleteImageUrl.
                    sharePopupWindow.setShareData(shareUrl == null ? url : shareUrl,
                            shareTitle == null ? title : shareTitle,
                            shareDescription == null ? description : shareDescription,
                            BaseContent.getCompleteImageUrl(shareImg == null ? imgurl : shareImg));
                    // The popup is anchored to the bottom centre of the WebView, and popBackground
                    // is applied after it is shown.
                    sharePopupWindow.showAtLocation(mCommonWebview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    PopupUtils.popBackground(CommonWebActivity.this, sharePopupWindow);
                }
            });
        }
        // Inline mode needs url to be exactly "", so a null url takes the else branch. With url ""
        // and some HTML in content, the HTML is rendered with no base URL, JavaScript is left at
        // its default, and no WebViewClient is set, so the helper is never switched for inline
        // content.
        if ("".equals(url) && content != null) {
            mCommonWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        } else {
            mCommonWebview.getSettings().setJavaScriptEnabled(true);
            mCommonWebview.getSettings().setUseWideViewPort(false);


            mCommonWebview.loadUrl(url);
            // 如果不设置WebViewClient，请求会跳转系统浏览器
            mCommonWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.e("===========", url);
                    // Compares only the first three characters, so "tel:123" opens the dialer with
                    // that number; FLAG_ACTIVITY_NEW_TASK is set on the dial Intent.
                    if ("tel".equals(url.substring(0, 3))) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));//跳转到拨号界面，同时传递电话号码
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (url.contains("userAgreement")) {
                        Intent intent = new Intent(CommonWebActivity.this, CommonWebActivity.class);
                        intent.putExtra("title", "服务协议及隐私条款");
                        intent.putExtra("url", "http://agreement.example/index.php?api.php?m=h5&mid=8&id=1&f=userAgreement");
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true stops the WebView from loading the URL itself; the branches
                    // above do all the handling.
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    helper.showLoadingView();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    helper.showDataView();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回键按下且webview的历史记录可以返回
        if (keyCode == KeyEvent.KEYCODE_BACK && mCommonWebview.canGoBack()) {
            // A back press with history is always consumed, even when isSlowClick rejects it, so a
            // quick second press neither goes back nor closes the screen.
            if (FastClickUtil.isSlowClick()) {
                mCommonWebview.goBack();//返回上一页面
            }
            return true;
        }
        // With no history left, the default handling runs and closes the screen.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The null check matters because onDestroy clears the field.
        if (mCommonWebview != null) {
            mCommonWebview.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mCommonWebview != null) {
            mCommonWebview.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mCommonWebview != null) {
            // The WebView is destroyed and the field nulled, so later lifecycle calls skip it.
            mCommonWebview.destroy();
            mCommonWebview = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        FastClickUtil.isSlowClick();
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * The three share callbacks each show a short toast for success, failure or cancel and do
     * nothing else.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        showToast("成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        showToast("失败");

    }

    @Override
    public void onCancel(Platform platform, int i) {
        showToast("取消");

    }

}
