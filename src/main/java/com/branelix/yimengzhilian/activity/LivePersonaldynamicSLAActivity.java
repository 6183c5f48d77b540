/*
 * Shows the personal dynamic service agreement as a web page. initView sets up a WebView with
 * JavaScript enabled and a client whose override returns true, so tapped links never navigate
 * away. initData runs first and does nothing.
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

public class LivePersonaldynamicSLAActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("个人动态服务协议");
        titleBar.leftBack(this);
        initData();

        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_personaldynamicsla;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void initData() {
    }

    private WebView wv;

    private void initView() {
        // Looked up directly rather than through @BindView, and stored in a field.
        wv = findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 在 shouldOverrideUrlLoading 的时候去拦截它 不然点到页面有url跳转 还是跳走了
                return true;
            }
        });
        // A direct loadUrl call does not pass through shouldOverrideUrlLoading, so this page loads
        // even though all link navigation is blocked.
        wv.loadUrl("http://test.example//android/personaldynamicSLA.html");
    }
}
