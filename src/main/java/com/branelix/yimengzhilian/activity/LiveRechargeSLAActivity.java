/*
 * Shows the recharge service agreement page in a WebView with JavaScript enabled, below a title
 * bar with a back button. Links tapped in the page do not navigate, because the client reports
 * every URL as already handled.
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

public class LiveRechargeSLAActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    private Context context;

    private WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the title is set; the WebView is not bound and is looked up
        // in initView instead.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("充值服务协议");
        titleBar.leftBack(this);

        initData();
        initView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_rechargesla;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initData() {

    }

    private void initView() {
        wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        wv.loadUrl("http://test.backend.example//android/rechargeSLA.html");
    }
}
