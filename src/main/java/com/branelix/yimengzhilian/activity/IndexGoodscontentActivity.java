/*
 * Shows the HTML description of one goods item in a WebView. The item id arrives as an intent
 * extra, is read before the views are set up, and is sent as the gid parameter of a GET request. A
 * success response is parsed with Gson, and its content field is restyled and loaded into the
 * WebView. A missing id, missing data, a failed request or unreadable JSON each end in a toast.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.GoodsDetailsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexGoodscontentActivity extends BaseActivity{
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.blur)
    ImageView blur;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_goodscontent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because initView checks the id it sets.
        initData();
        initView();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
    }

    private void initView() {
        // Views are bound here rather than directly in onCreate, so no bound view may be touched
        // before initView runs.
        ButterKnife.bind(this);
        // The back tap is wired before the id check, so the screen can still be closed when no id
        // was passed.
        blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (TextUtils.isEmpty(id)){
            showToast("商品相关信息不存在无法获取商品信息");
            return;
        }
        wv.getSettings().setJavaScriptEnabled(false);
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes this WebView load clicked links itself instead of handing
                // them to another app.
                return false;
            }
        });
        getGoodsDetailsData();
    }

    private void getGoodsDetailsData() {
        Map<String,String> params = new LinkedHashMap<>();
        params.put("gid",id);
        OkHttpUtils.get().url("http://goods.example/index.php?controller=theapi&action=goods").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("商品信息获取异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a return_code of "success" is parsed into GoodsDetailsBean; any other
                    // value shows the not-found toast.
                    if (TextUtils.equals(jsonObject.getString("return_code"),"success")){
                        GoodsDetailsBean goodsDetailsBean = new Gson().fromJson(response, GoodsDetailsBean.class);
                        if (goodsDetailsBean.getData() == null){
                            showToast("商品信息不存在");
                            return;
                        }
                        GoodsDetailsBean.DataBean dataBean = goodsDetailsBean.getData();
                        String content = dataBean.getContent();
                        // Null content becomes an empty string, and empty content leaves the
                        // WebView blank without any message.
                        content = TextUtils.isEmpty(content)?"":content;
                        if (!TextUtils.isEmpty(content)){
                            content = content.replace("<img", "<img style='max-width:100%;height:auto;margin-right:0%'");
                            content = content.replace("<embed", "<embed style='max-width:100%;height:auto;margin-right:0%'");
                            content = content.replace("src=\"//", "src=\"http://");
                            // The HTML string is loaded directly as UTF-8 text/html rather than
                            // fetched from a URL.
                            wv.loadDataWithBaseURL("", content, "text/html", "utf-8",null);
                        }
                    }else {
                        showToast("这件商品不存在或已下架");
                    }
                } catch (JSONException e) {
                    // Malformed JSON and a missing return_code both end here, because getString
                    // throws JSONException when the key is absent.
                    e.printStackTrace();
                    showToast("商品信息获取异常");
                }
            }
        });
    }
}
