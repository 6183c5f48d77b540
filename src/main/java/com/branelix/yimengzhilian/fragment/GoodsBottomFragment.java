/*
 * Shows a product's detail content in one of three forms: HTML in a web view, a list of image
 * entries, or a no-data message. getArgumentData reads "content" from the arguments. initData then
 * picks the form and sets visibility so that exactly one of the three views shows. loadContentFill
 * wraps HTML content in a styled page, while initAdapter hands comma-separated content to
 * GoodsDetailImageAdapter. setData is a separate, one-time setup of the web view's settings and
 * client, guarded by hasInited.
 */
package com.branelix.yimengzhilian.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.GoodsDetailImageAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.slide.CustListView;
import com.branelix.yimengzhilian.view.slide.CustWebView;

import java.util.Arrays;
import java.util.List;

public class GoodsBottomFragment extends BaseFragment {


    @BindView(R.id.cusWebView)
    CustWebView webView;
    @BindView(R.id.listView)
    CustListView listView;
    private GoodsDetailImageAdapter mAdapter;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Set by setData so the web view settings are applied once per fragment instance.
     */
    private boolean hasInited = false;
    /**
     * Used only when content is empty: a non-empty url is loaded directly, and if both are empty
     * the no-data view shows.
     */
    private String url;

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_bottom;
    }

    private String content;

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        Bundle bundle = getArguments();
        // Missing arguments leave content null, which initData treats the same as empty.
        if (bundle != null) {
            content = bundle.getString("content");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(content)) {
            // Any '<' marks the content as markup; without one it is read as a comma-separated
            // list.
            if (content.contains("<")) {
                webView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                loadContentFill(content);
            } else {
                // split drops trailing empty strings, so ",," yields length 0 and falls through to
                // the no-data branch, while "a.jpg,b.jpg" yields two entries.
                String[] strings = content.split(",");
                if (strings.length > 0) {
                    webView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    initAdapter(strings);
                } else {
                    webView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (TextUtils.isEmpty(url)) {
                webView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                webView.loadUrl(url);
            }
        }

    }

    public void initAdapter(String[] strings) {
        mAdapter = new GoodsDetailImageAdapter(getActivity());
        // Arrays.asList gives a fixed-size list backed by the array, so the adapter receives it
        // without copying.
        List<String> list = Arrays.asList(strings);
        listView.setAdapter(mAdapter);
        mAdapter.setList(list);
    }

    public void setData() {
        // Returns early if the view is not yet bound or setup has already run.
        if (webView == null || hasInited) {
            return;
        }
        hasInited = true;
        WebSettings webSettings;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int scale = dm.densityDpi;
        // Maps screen density to a default zoom: 240 dpi gives FAR, 160 dpi gives MEDIUM, and
        // anything else, such as 480, gives CLOSE.
        if (scale == 240) {  //像素分辨率
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (scale == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);// 设置是否支持JavaScript
        webSettings.setBlockNetworkImage(false);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码

        webSettings.setSupportZoom(true);  //支持缩放

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//        设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        if (!TextUtils.isEmpty(url)) {
            // The client is installed only when url is set, so HTML loaded through loadContentFill
            // runs under the default client.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // On a certificate error the load is cancelled rather than continued.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) { //页面加载完成
                    super.onPageFinished(view, url);
                    // Defines ResizeImages, which sets any image wider than the body to the body
                    // width; the second loadUrl then calls it.
                    String js = "javascript:" +
                            "function ResizeImages() {" +
                            "var myimg,oldwidth;" +
                            "var maxwidth = document.body.clientWidth;" +
                            "for(i=0;i <document.images.length;i++){" +
                            "myimg = document.images[i];" +
                            "if(myimg.width > maxwidth){" +
                            "oldwidth = myimg.width;" +
                            "myimg.width = maxwidth;" +
                            "}" +
                            "}" +
                            "}";
                    String js2 = String.valueOf(UIUtils.getScreenWidth());
                    view.loadUrl(js);
                    view.loadUrl("javascript:ResizeImages();");
                }
            });
        }

        webView.getSettings().setDomStorageEnabled(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Wraps a body fragment in a minimal page whose style sets 15px text and caps image width at
     * 100% so images fit the screen.
     */
    private void loadContentFill(String mWebContent) {
        String head = "<head>" +
                "<style>" +
                "* {font-size:15px}" +
                "{color:#212121;}" +
                "img{max-width: 100%; width:auto; height: auto;}" +
                "</style>" +
                "</head>";

        String resultStr = "<html>" + head + "<body>" + mWebContent + "</body></html>";

        // Passes null base and history URLs; the assembled page is loaded as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);
    }

}
