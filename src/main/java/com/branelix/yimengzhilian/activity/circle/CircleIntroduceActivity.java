/*
 * Shows an introduction article, filled from one GET request in getData. The title bar text comes
 * from the launching intent, the article name goes into a TextView, and the HTML content is
 * rendered in a WebView. Tapping the hotline TextView strips its label prefix and opens the
 * dialer; if the phone permission is not granted, it asks for it through PermissionUtil first.
 * onRequestPermissionsResult passes results on to PermissionUtil, where callBefore registered its
 * listener. apply_click starts CircleApplyActivity.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleIntroduceActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;

    // 接传值
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        pageTitle = getIntent().getStringExtra("pageTitle");

        // Falls back to a fixed title when the intent has no pageTitle or an empty one.
        titleBar.setTitle(TextUtils.isEmpty(pageTitle) ? "伊梦圈介绍" : pageTitle);
        titleBar.leftBack(this);

        initView();
        getData();
    }

    private void initView() {
        tv_tel.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_introduce;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tel:
                // The number is the shown text minus its label prefix. For example, "服务热线：4001234"
                // gives "4001234".
                callBefore(tv_tel.getText().toString().replace("服务热线：", ""));
                break;
        }
    }

    private void postNetRequestTemplateMethod() {
        OkHttpUtils
                .post()
                .url("")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject dataObj = obj.getJSONObject("data");
                                String dataStr = dataObj.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void apply_click(View view) {
        Intent intent = new Intent(context, CircleApplyActivity.class);
        startActivity(intent);
    }

    private void getData() {
        // Loads an empty page first, so the WebView shows nothing until the article arrives or if
        // the request fails.
        wv.loadData("", "text/html; charset=UTF-8", null);

        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=theapi&action=gds_article_content")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("CircleIntroduceA", "getData.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject dataObject = obj.getJSONObject("data");

                                // A missing name or content key makes get throw JSONException. The
                                // catch below handles it with a toast, and the name is then left
                                // unset.
                                String name = dataObject.get("name") == null ? "" : dataObject.get("name").toString();
                                String content = dataObject.get("content") == null ? "" : dataObject.get("content").toString();

                                tv_name.setText(name);
                                // With empty content the name is still shown, but the WebView
                                // keeps the blank page loaded at the start of getData.
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }

                                // JavaScript is turned off. Returning false from
                                // shouldOverrideUrlLoading makes tapped links load inside this
                                // WebView.
                                wv.getSettings().setJavaScriptEnabled(false);
                                wv.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        return false;
                                    }
                                });

                                // Adds an inline style to every img tag, so each image is capped
                                // at the WebView's width and keeps its aspect ratio.
                                content = content.replace("<img", "<img style='max-width:100%;height:auto;margin-right:0%'");
                                wv.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
                            } else {
                                showToast("请求异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求异常");
                        } catch (Exception e) {
                            showToast("请求异常");
                        }
                    }
                });
    }


    // 拨打之前判断权限
    private void callBefore(String tel) {
        // An empty number returns at once, so neither the dialer nor a permission prompt opens.
        if (TextUtils.isEmpty(tel)) return;

        // When the phone permission is held, the dialer opens at once. Otherwise the request is
        // sent and the listener decides: onAgree dials, and onRefuse shows a toast.
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.PHONE)) {
            call(tel);
        } else {
            PermissionUtil.req(this, PermissionUtil.PHONE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    call(tel);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了拨打电话的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    // 拨打电话
    private void call(String tel) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call.
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, passes the request code and grant results on to
        // PermissionUtil, where callBefore registered its listener.
        PermissionUtil.onResult(requestCode, grantResults);
    }
}
