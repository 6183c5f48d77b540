/*
 * Hosts a WebView page chosen by the pageType extra, where 0 is the guard page whose query carries
 * the current user id and guard_user_id. If there is no network at creation, it shows a toast and
 * checks again every second through handler_isNetOk until a connection appears, and only then
 * builds the WebView. The WebViewClient catches a custom payment scheme, checks its day, money and
 * group id parts, and opens LiveCashierActivity; the page is reloaded when payment succeeds. When
 * the page navigates back to its own guard URL, the activity closes. File choosing is handed to
 * LiveUserheadiconChoiceActivity, and its listener returns the chosen URIs to the page. onDestroy
 * stops the polling and detaches and destroys the WebView.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.NetworkUtil;

public class LiveH5Activity extends BaseActivity {

    @BindView(R.id.wv)
    WebView wv;
    private Context context;
    /**
     * Counts onPageFinished calls; the loading view is hidden only from the second finish on,
     * because the first load is expected to redirect once.
     */
    private int wvOnPageFinishedExenum = 0;
    private int pageType = 0;//页面类别，0:守护页面
    private String guard_user_id;
    @BindView(R.id.tv_loading_refresh)
    View tv_loading_refresh;
    @BindView(R.id.pb_ll_live)
    View pb_ll_live;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before initData and webViewCreate touch wv, pb_ll_live and
        // tv_loading_refresh.
        ButterKnife.bind(this);
        context = this;
        initData();
        Boolean isNetOk = NetworkUtil.isNetworkAvailable(context);
        if (isNetOk) {
            webViewCreate();
        } else {
            showToast("网络不可用请检查您的网络!");
            handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat, isNetOkCheckTimeIntervalMs);
        }
    }

    private void initData() {
        // Defaults to -1 when the extra is missing, so guard_user_id is read only when a caller
        // passes 0 explicitly.
        pageType = getIntent().getIntExtra("pageType", -1);
        if (pageType == 0) {
            guard_user_id = getIntent().getStringExtra("guard_user_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_h5;
    }

    public void webViewCreate() {
        // For any pageType other than 0, no guard query is built and url stays an empty string.
        String url = "";
        if (pageType == 0) {
            url = "http://guard.h5.example/#/pages/index/guard";
            url += "?userid=" + MyApplication.getInstance().getBaseSharePreference().readUserId();
            url += "&guardid=" + guard_user_id;
        }
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);//加载js
        webSettings.setDomStorageEnabled(true);//很多js代码，html代码需要这个支持
        wv.loadUrl(url);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LiveH5A", "webViewCreate.onPageStarted.url=" + url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("LiveH5A", "webViewCreate.onPageFinished.url=" + url);
                // For example, the first finish sets the count to 1 and the loading view stays;
                // the redirected page finishes at 2 and the view is hidden.
                wvOnPageFinishedExenum++;//网页加载完成后执行
                if (pageType == 0) {
                    if (wvOnPageFinishedExenum > 1) {//重定向1次为正确
                        pb_ll_live.setVisibility(View.GONE);
                    }
                } else {
                    if (wvOnPageFinishedExenum > 1) {//重定向1次为正确
                        pb_ll_live.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                Log.e("LiveH5A", "webViewCreate.shouldOverrideUrlLoading.url=" + url);
                // The part after the prefix is split on "/" into day, money and group id. For
                // example, a tail of 30/99.9/7 gives day "30", money "99.9" and group_id "7".
                if (url.startsWith("ym://guardVip/")) { //直播间支付价格
                    String dayMoney = url.replace("ym://guardVip/", "");
                    // Starting from an empty array means a missing tail leaves all three parts
                    // empty, which sends the user to the failure toast below.
                    String[] dayMoneys = new String[]{};
                    if (!TextUtils.isEmpty(dayMoney)) {
                        dayMoneys = dayMoney.split("/");
                    }
                    // Extra segments beyond the third are ignored; fewer than three segments leave
                    // the missing ones empty.
                    String day = dayMoneys.length > 0 ? dayMoneys[0] : "";
                    String money = dayMoneys.length > 1 ? dayMoneys[1] : "";
                    String group_id = dayMoneys.length > 2 ? dayMoneys[2] : "";
                    if (TextUtils.isEmpty(day) || TextUtils.isEmpty(money) || TextUtils.isEmpty(group_id)) {
                        showToast("相关信息不存在,操作失败");
                        return true;
                    }
                    // The parsed values are discarded; these calls only check the format, and the
                    // original strings go to the cashier unchanged, so "30d" fails here while "30"
                    // passes.
                    try {
                        Integer.valueOf(day);
                    } catch (Exception e) {
                        showToast("天数格式异常,操作失败");
                        return true;
                    }

                    try {
                        Double.valueOf(money);
                    } catch (Exception e) {
                        showToast("金额格式异常,操作失败");
                        return true;
                    }
                    Intent intent = new Intent(context, LiveCashierActivity.class);
                    intent.putExtra("money", money);
                    intent.putExtra("pageType", 0);//支付类别:0守护
                    intent.putExtra("day", day);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("guard_user_id", guard_user_id);
                    // Each early return of true stops the WebView from trying to load the custom
                    // scheme itself, so a rejected request only shows a toast.
                    if (TextUtils.isEmpty(guard_user_id)) {
                        showToast("操作失败,缺少被守护id,请联系管理员");
                        return true;
                    }
                    startActivity(intent);
                    // The listener is set right after the cashier starts; on success, reloading
                    // makes the page fetch the updated guard state.
                    LiveCashierActivity.setPayListener(new LiveCashierActivity.PayListener() {
                        @Override
                        public void payOkListen() {//支付成功
                            wv.reload();//刷新用于加载新数据
                        }
                        @Override
                        public void payCancelOrFailListen() {
                        }
                    });
                    return true;
                } else if (pageType == 0 && url.startsWith("http://guard.h5.example/#/pages/index/guard?userid=")) {//被网页点击关闭页面按钮弹起此
                    finish();
                    return true;
                }else{
                    // Any other URL gets the default WebViewClient handling, which lets the
                    // WebView load it in place.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {

            // Returning true tells the WebView the app will answer through filePathCallback. Each
            // listener path calls onReceiveValue once, with the chosen URIs or with null when
            // choosing fails, which lets the page's file input finish.
            public boolean onShowFileChooser(WebView webView,final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.e("LiveH5A", "webViewCreate.onShowFileChooser");
                Intent intent=new Intent(context,LiveUserheadiconChoiceActivity.class);
                startActivity(intent);
                LiveUserheadiconChoiceActivity.setChoiceListener(new LiveUserheadiconChoiceActivity.ChoiceListener() {
                    @Override
                    public void choiceOkListen(Uri[] localUris,String[] localPaths) {//图片选择成功
                        filePathCallback.onReceiveValue(localUris);
                    }
                    @Override
                    public void choiceErrListen() {//图片选择失败
                        filePathCallback.onReceiveValue(null);
                    }
                });
                return true;
            }

        });
        //点击重新加载
        tv_loading_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wv.reload();//刷新用于加载新数据
            }
        });

    }

    /**
     * Message code for the network check; onDestroy removes messages with this same code.
     */
    private final int isNetOkHandlerWhat = 0;
    private final long isNetOkCheckTimeIntervalMs = 1000;
    /**
     * A Handler built with no looper argument uses the looper of the thread that constructs the
     * activity, so handleMessage and webViewCreate run on the main thread.
     */
    private Handler handler_isNetOk = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_isNetOkHandle();
        }
    };
    /**
     * Each failed check schedules the next one a second later, so polling continues until the
     * network is up; after that, webViewCreate runs once and nothing more is scheduled.
     */
    private void handler_isNetOkHandle() {
        Boolean isNetOk = NetworkUtil.isNetworkAvailable(context);
        if (isNetOk) {
            webViewCreate();
        } else {
            handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat, isNetOkCheckTimeIntervalMs);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removing pending checks stops webViewCreate from running after the activity is gone.
            handler_isNetOk.removeMessages(isNetOkHandlerWhat);
        } catch (Exception e) {
        }
        if (wv != null) {
            // The WebView is taken out of its parent before destroy, so it is no longer attached
            // to the view tree when its resources are released.
            if (wv.getParent() instanceof ViewGroup) {
                ((ViewGroup) wv.getParent()).removeView(wv);
            }
            wv.destroy();
        }
    }
}
