/*
 * Shows an H5 profile-editing page in a WebView, but only once the network is reachable: onCreate
 * either builds the WebView at once or starts a one-second polling loop through a Handler that
 * retries until the network check passes. The page gets the user id appended as a query parameter.
 * Its WebViewClient sends two custom-scheme links to native screens, hides the loading overlay
 * after page loads and closes the activity when the page returns to the site root. Its
 * WebChromeClient hands file-chooser requests to a native picker activity, and onDestroy stops any
 * pending poll.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.NetworkUtil;

//展示人个人资料编辑H5A
public class LivePersonalinfoeditH5Activity extends BaseActivity {

    private Context context;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.pb_ll_live)
    View pb_ll_live;
    @BindView(R.id.tv_loading_refresh)
    View tv_loading_refresh;
    
    /**
     * Counts onPageFinished callbacks; the loading overlay is hidden only once this exceeds 1.
     */
    private int wvOnPageFinishedExenum=0;
    private final int isNetOkHandlerWhat=0;
    private final long isNetOkCheckTimeIntervalMs=1000;
    /**
     * Each delivered message runs one network check, and that check re-posts the same message when
     * it fails, so the loop runs until the network is up or onDestroy removes the message.
     */
    private Handler handler_isNetOk=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_isNetOkHandle();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.context=this;

        Boolean isNetOk=NetworkUtil.isNetworkAvailable(context);
        if(isNetOk) {
            webViewCreate();
        }else{
            showToast("网络不可用请检查您的网络!");
            // Starts polling: after 1000 ms handler_isNetOkHandle checks again rather than loading
            // a page that could not be fetched.
            handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat,isNetOkCheckTimeIntervalMs);
            }
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_activity_personalinfoedit_h5;
    }


    //展示人webview创建
    public void webViewCreate() {
        String loginUrl="http://app.example/#/pages/mine/myInfomation";

        //拼接用户id到地址后（?userid=id）
        loginUrl+="?userid="+MyApplication.getInstance().getBaseSharePreference().readUserId();

        //开启Javascript交互(确保在loadUrl方法前调用)
        wv.getSettings().setJavaScriptEnabled(true);
        //开启DOM存储(确保在loadUrl方法前调用)，否则localStorage无效
        wv.getSettings().setDomStorageEnabled(true);

        wv.loadUrl(loginUrl);


        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("LivePersonalinfoeditH5A", "webViewCreate.onPageStarted.url="+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("LivePersonalinfoeditH5A", "webViewCreate.onPageFinished.url="+url);
                //隐藏加载进度
                wvOnPageFinishedExenum=wvOnPageFinishedExenum+1;
                if(wvOnPageFinishedExenum>1) {
                    pb_ll_live.setVisibility(View.GONE);
                }

                //判断返回用户中心页面
                if(url.equals("http://app.example//#/")){

                    finish();
                }


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("LivePersonalinfoeditH5A", "webViewCreate.shouldOverrideUrlLoading.url="+url);
                // Custom-scheme links are handled natively: returning true stops the WebView from
                // trying to load a scheme it cannot open, and the matching native screen is
                // started instead.
                if(url.startsWith("ymzl://facevido")){

                    startActivity(LiveCovervideoActivity.class);

                    return true;
                }

                if(url.startsWith("ymzl://myaudio")){

                    startActivity(LiveVoiceintroduceActivity.class);

                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url); //代表不拦截加载
            }

        });



        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                Log.e("LivePersonalinfoeditH5A", "webViewCreate.onShowFileChooser");

                Intent intent = new Intent(context, LiveUserheadiconChoiceActivity.class);
                startActivity(intent);

                // The listener is registered on the picker class after it is launched; it answers
                // the WebView's callback with the chosen URIs, or with null when the choice fails
                // so the page's file input is released.
                LiveUserheadiconChoiceActivity.setChoiceListener(new LiveUserheadiconChoiceActivity.ChoiceListener() {
                    @Override
                    public void choiceOkListen(Uri[] localUris, String[] localPaths) {
                        filePathCallback.onReceiveValue(localUris);
                    }

                    @Override
                    public void choiceErrListen() {
                        filePathCallback.onReceiveValue(null);
                    }
                });

                // Returning true tells the WebView the app owns filePathCallback, so the page
                // waits until one of the listener methods calls onReceiveValue.
                return true;
            }
        });

        tv_loading_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads whatever URL the WebView currently holds.
                wv.reload();
            }
        });


    }


    /**
     * Same check as onCreate: on success it builds the WebView and stops re-posting; otherwise it
     * schedules the next check 1000 ms later.
     */
    private void handler_isNetOkHandle(){
        Boolean isNetOk=NetworkUtil.isNetworkAvailable(context);
        if(isNetOk){
            webViewCreate();
        }else{
            handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat,isNetOkCheckTimeIntervalMs);
        }

    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Drops any queued poll so handler_isNetOkHandle cannot run after the activity is
            // destroyed.
            handler_isNetOk.removeMessages(isNetOkHandlerWhat);
        }catch (Exception e){}
    }


}
