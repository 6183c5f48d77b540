/*
 * Shows the point rules page: onCreate sets up a WebView with JavaScript off, then getData fetches
 * the rules HTML and loads it into that WebView. initView must run before getData because the
 * response callback writes to wv_comDetails. Failures end in a toast and leave the WebView empty.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的伊梦规则页
 *
 */
public class MyIntegralRuleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private WebView wv_comDetails;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("伊梦规则");
        titleBar.leftBack(this);
        initView();
        getData();

    }

    private void initView() {
        // Looked up directly by id instead of through @BindView like the title bar.
        wv_comDetails = (WebView) findViewById(R.id.wv);
        WebSettings webSettings = wv_comDetails.getSettings();
        // Scripts inside the loaded rules HTML are not run.
        webSettings.setJavaScriptEnabled(false);
        wv_comDetails.setWebViewClient(new WebViewClient() {

            // 点击链接时不用浏览器打开，而是在WebView内打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral_rule;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void getData() {

        OkHttpUtils.get().url("http://api.shop.example/index.php?controller=theapi&action=integralrule")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; no retry is offered and the page
                        // stays blank.
                        showToast("数据获取异常");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyIntegralRuleActivity.getData", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // getString throws if data or content is missing, which lands in
                                // the catch block and shows the error toast.
                                String content = obj.getJSONObject("data").getString("content");

                                // Empty content, or the literal text null, returns quietly and
                                // leaves the page blank with no toast.
                                if (TextUtils.isEmpty(content))
                                    return;
                                else if (content.equals("null"))
                                    return;

                                // Adds an inline style to every img tag so images shrink to the
                                // WebView width; for example a 1200 px wide image in a 400 px view
                                // is drawn 400 px wide with its height scaled in proportion.
                                String content1 = content.replace("<img", "<img style='max-width:100%;height:auto;margin-right:0%'");

                                // Loads the patched HTML string directly as UTF-8 text/html
                                // instead of navigating to a page.
                                wv_comDetails.loadDataWithBaseURL("", content1, "text/html", "utf-8", null);
                            } else {
                                showToast("数据获取失败");
                            }
                        } catch (JSONException e) {
                            // Parse failures show the same toast as network errors.
                            e.printStackTrace();
                            showToast("数据获取异常");
                        }
                    }
                });

    }
}
