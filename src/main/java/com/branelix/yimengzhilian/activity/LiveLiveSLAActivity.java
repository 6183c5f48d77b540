/*
 * Shows a service agreement web page under a title bar. BaseActivity gets the layout from
 * getLayoutId, and ButterKnife binds titleBar before the title is set. The WebView runs JavaScript
 * but keeps the user on the first page.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveLiveSLAActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Context context;
    private WebView wv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar stays null until bind runs, so bind must come before the setTitle and leftBack
        // calls.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("星河直播服务协议");
        titleBar.leftBack(this);
        initData();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_livesla;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initData() {

    }

    private void initView() {
        wv = findViewById(R.id.wv);
        // JavaScript is enabled so that scripts in the agreement page can run.
        wv.getSettings().setJavaScriptEnabled(true);//设置webView支持javascript脚本
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true tells the WebView the link is handled, and nothing else loads it,
                // so links tapped inside the page do nothing. The loadUrl call below is not
                // affected.
                return true;
            }
        });
        wv.loadUrl("https://test.example/android/liveSLA.html");
    }

}
