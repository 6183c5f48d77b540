/*
 * Shows a product page from the H5 site in a WebView and turns the page's custom links into native
 * actions. onCreate reads the intent extras in initData, then initView checks them and the stored
 * user id, sending users without one to login. It then builds the page URL in initWebView, or
 * polls the network once a second through handler_isNetOk until it is up. Links caught by
 * webViewClient lead to add-to-cart requests, order screens for normal, flash-sale, group and
 * points purchases, the member centre, the cart, or a share popup filled from a product-details
 * request. Each handler reads link values through linkParamValueGet, and onDestroy tears down the
 * WebView and cancels pending network checks.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.GoodsDetailsBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NetworkUtil;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsH5Activity extends BaseActivity implements View.OnClickListener {


    /**
     * Tag for every LogUtils call in this activity, including the calls made from the web clients
     * and HTTP callbacks.
     */
    private final String logKeyName = "GoodsDetailsH5Activity";

    /**
     * Set to this activity in onCreate, so that network checks and intents built inside anonymous
     * callbacks have a Context.
     */
    private Context context;
    /**
     * Product id from the "id" extra. initData turns null into "", so it is never null. share also
     * falls back to it when a share link carries no numeric id.
     */
    private String id;
    /**
     * Stays empty when pageType is none of 0 to 3, because no branch in initWebView assigns it.
     */
    private String url = "";
    /**
     * Picks the H5 route in initWebView and the extras read in initData. It defaults to 0 when the
     * extra is absent.
     */
    private int pageType;
    private String flashSalePid;//秒殺时传递的pid
    private String integralNum;//积分时传递的积分值
    private WebView webView;
    /**
     * Kept as a field so webChromeClient can lift the image block once loading reaches 100
     * percent.
     */
    private WebSettings webSettings;
    private String userId;
    /**
     * Switches between a loading view and the page. It is created in initWebView before loadUrl,
     * so the page callbacks that use it always find it set.
     */
    private VaryViewHelper helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // initData must run first, because initView validates the id and flashSalePid that it
        // fills in.
        initData();
        initView();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        // Null becomes "", so the isEmpty check in initView is the one place a missing id is
        // rejected.
        if (TextUtils.isEmpty(id)) id = "";
        LogUtils.e(logKeyName, "initData.id=" + id);
        //0商品详情页,1秒杀,2拼团,3积分
        pageType = getIntent().getIntExtra("pageType", 0);
        // Only the flash-sale and points types read their extra. For the other types flashSalePid
        // and integralNum stay null, and only their own routes put them in the URL.
        if (pageType == 1) {
            flashSalePid = getIntent().getStringExtra("flashSalePid");
            if (TextUtils.isEmpty(flashSalePid))
                flashSalePid = "";
        } else if (pageType == 3) {
            // A missing points value becomes "0", so the userpoint parameter always carries a
            // number.
            integralNum = getIntent().getStringExtra("integralNum");
            if (TextUtils.isEmpty(integralNum))
                integralNum = "0";
        }
    }

    private void initView() {
        // On a missing id the activity stays open with no WebView built. webView is then null, so
        // onBackPressed simply finishes.
        if (TextUtils.isEmpty(id)) {
            showToast("商品相关信息不存在无法获取商品信息");
            return;
        } else if (pageType == 1) {
            // The flash-sale route puts the pid in its URL, so that type also requires it.
            if (TextUtils.isEmpty(flashSalePid)) {
                showToast("商品相关信息不存在无法获取商品信息");
                return;
            }
        }
        // An empty stored user id opens LoginActivity and finishes this screen, so the page is
        // never loaded without a uid.
        userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        Boolean isNetOk = NetworkUtil.isNetworkAvailable(context);
        if (isNetOk) {
            initWebView();
        } else {
            showToast("网络不可用请检查您的网络!");
            // Instead of giving up, the first network recheck is scheduled one second later.
            // handler_isNetOkHandle keeps rescheduling until the network is back, then calls
            // initWebView.
            handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat, isNetOkCheckTimeIntervalMs);
        }
    }

    private void initWebView() {
        // This can run later from the network handler, so webView stays null until then.
        // onBackPressed and onDestroy check for that.
        webView = (WebView) findViewById(R.id.wv);
        helper = new VaryViewHelper(webView);
        webSettings = webView.getSettings();
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);

        // The part after "#/" is a client-side route resolved by the page's script, so JavaScript
        // must be enabled for the right screen to appear.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Images start blocked so the page text can render first. webChromeClient unblocks them at
        // full progress.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Each type picks a route and its query. For example, pageType 1 with id "12", userId "7"
        // and pid "3" gives Xianshiindex?qid=12&uid=7&pid=3. The product and flash-sale routes
        // name the id qid, while the group and points routes name it id.
        if (pageType == 0) {
            url = "http://h5.shop.example/" + "#/ProductDetails?qid=" + id + "&uid=" + userId;
        } else if (pageType == 1) {  //0商品详情页,1秒杀,2拼团,3积分
            url = "http://h5.shop.example/" + "#/Xianshiindex?qid=" + id + "&uid=" + userId + "&pid=" + flashSalePid;
        } else if (pageType == 2) {
            url = "http://h5.shop.example/" + "#/Group-details?id=" + id + "&uid=" + userId;
        } else if (pageType == 3) {
            url = "http://h5.shop.example/" + "#/integralAndMoney?id=" + id + "&uid=" + userId + "&userpoint=" + integralNum;
        }
        LogUtils.e(logKeyName, "initWebView.url=" + url);
        // Both clients are attached before loadUrl, so the first navigation and its page-start
        // callback already go through them.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url);
    }


    private void setWebSetting(WebSettings webSettings) {
    }

    /**
     * Loads the cookie string saved in preferences and sets each ";"-separated piece for
     * serviceUrl. For example, "a=1;;b=2" sets "a=1" and "b=2" and skips the empty middle piece.
     * Pieces are not trimmed, so "a=1; b=2" passes " b=2" with its leading space.
     */
    private void webviewUrlAddCookie(String serviceUrl) {
        String cookieString = MyApplication.getInstance().getBaseSharePreference().readCookie();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Every existing WebView cookie is dropped first, so only the stored pieces remain after
        // the loop.
        cookieManager.removeAllCookie();
        String[] strs = cookieString.split(";");
        for (int i = 0; i < strs.length; i++) {
            if (strs[i] == null || strs[i].equals("")) {
                continue;
            }
            cookieManager.setCookie(serviceUrl, "" + strs[i]);
        }
        // Writes the cookie changes through CookieSyncManager, whose instance was created at the
        // top of this method.
        CookieSyncManager.getInstance().sync();
    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true claims the file-chooser request, so the WebView opens no chooser of
            // its own.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Images are unblocked once and never blocked again, so later pages in this WebView
            // load their images straight away.
            if (newProgress == 100) {
                webSettings.setBlockNetworkImage(false);
            }
        }
    };
    /**
     * Checks URLs in a fixed order: the share scheme first, then the pseudo-links. The first match
     * wins and is consumed by returning true.
     */
    WebViewClient webViewClient = new WebViewClient() {

        // Every pseudo-link is this prefix plus an action name. They are matched with contains, so
        // the action may sit anywhere in the URL. Because the match is by substring, a longer
        // action that begins with "back" also finishes the screen.
        final String pseudoLinkBackPrefix = "yjyp://action=";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A null URL becomes "" so that the startsWith and contains calls below cannot fail.
            if (TextUtils.isEmpty(url)) url = "";
            LogUtils.e(logKeyName, "webViewClient.shouldOverrideUrlLoading.url=" + url);
            //分享点击
            if (url.startsWith("share://gediaoshuo")) {
                // Only the share scheme is checked here. shareGetGoodsDetailsData fetches product
                // data before the popup opens.
                shareGetGoodsDetailsData(url);
                return true;
            }
            //返回
            String pseudoLinkBack = pseudoLinkBackPrefix + "back";
            if (url.contains(pseudoLinkBack)) {
                finish();
                return true;
            }
            String pseudoLinkJumpMemberCenter = pseudoLinkBackPrefix + "upmember";
            //跳转会员中心
            if (url.contains(pseudoLinkJumpMemberCenter)) {
                startActivity(MyMemberCenterActivity.class);
                return true;
            }
            String pseudoLinkJumpCar = pseudoLinkBackPrefix + "ShoppingCart";
            //跳转会购物车
            if (url.contains(pseudoLinkJumpCar)) {
                startActivity(CartActivity.class);
                return true;
            }
            String pseudoLinkAddCar = pseudoLinkBackPrefix + "joinCart";
            //加购物车
            if (url.contains(pseudoLinkAddCar)) {
                addcar(url);
                return true;
            }
            //立即购买有关
            String pseudoLinkBuy = pseudoLinkBackPrefix + "cart2";
            String pseudoLinkBuy2 = pseudoLinkBackPrefix + "add";
            // The two buy links share one typenum check. cart2 with "0" goes to buy and cart2 with
            // "2" to buy_flashsale. add with "0" or "1" goes to buy_assemble, and add with "4" to
            // buy_integral. Any other pairing, such as cart2 with "1", does nothing but is still
            // consumed.
            if (url.contains(pseudoLinkBuy) || url.contains(pseudoLinkBuy2)) {
                // linkParamValueGet looks for "&typenum=", so typenum must not be the first
                // parameter after "?".
                String typenum = linkParamValueGet(url, "typenum", true);
                if (TextUtils.isEmpty(typenum)) {
                    showToast("商品相关信息获取失败无法购买");
                    return true;
                }
                if (url.contains(pseudoLinkBuy) && typenum.equals("0")) {
                    buy(url);
                }
                if (url.contains(pseudoLinkBuy) && typenum.equals("2")) {
                    buy_flashsale(url);
                }
                if (url.contains(pseudoLinkBuy2) && (typenum.equals("1") || typenum.equals("0"))) {
                    buy_assemble(url);
                }
                if (url.contains(pseudoLinkBuy2) && typenum.equals("4")) {
                    buy_integral(url);
                }
                return true;
            }
            // Remaining http and https URLs are left to the WebView to load. Any other scheme is
            // consumed, so the WebView never tries to open it.
            return !(url.startsWith("http://") || url.startsWith("https://"));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs on every page start, so each navigation shows the loading view again until
            // onPageFinished.
            helper.showLoadingView();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            helper.showDataView();
            // rl_carSuspensionIcon becomes visible after a page finishes and is never hidden
            // again.
            findViewById(R.id.rl_carSuspensionIcon).setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details_h5;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 从链接中取出 "&param=" 后的参数值；参数不存在时按 isNotParamReturnNullStr 返回 "" 或 "null param"
     */
    private String linkParamValueGet(String url, String param, boolean isNotParamReturnNullStr) {
        // A null or empty param gives "&=". Only the first match counts, so a repeated parameter
        // yields its first value.
        String paramStr = "&" + (TextUtils.isEmpty(param) ? "" : param) + "=";
        int paramStrIndex = url.indexOf(paramStr);
        if (paramStrIndex == -1) {
            return isNotParamReturnNullStr ? "" : "null param";
        }
        // A parameter at the very end with nothing after "=" gives "".
        if (url.substring(paramStrIndex).length() == paramStr.length()) {
            return "";
        }
        // Takes everything after "=" and cuts it at the next "&". For example, "...&gid=15&num=2"
        // with "gid" gives "15&num=2", then "15". The value is not URL-decoded.
        String value = url.substring(paramStr.length() + paramStrIndex);
        if (value.indexOf("&") != -1) {
            // "&x=&y=1" reads x as "", because the next "&" comes right after "=".
            if (value.indexOf("&") == 0) {
                return "";
            }
            value = value.substring(0, value.indexOf("&"));
        }
        return value;
    }

    /**
     * type, goods_id and goods_num are all required. If any of them is empty, a toast is shown and
     * no request is sent.
     */
    private void addcar(String url) {
        String type = linkParamValueGet(url, "type", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法加入购物车");
            return;
        }
        String goods_id = linkParamValueGet(url, "goods_id", true);
        if (goods_id.equals("")) {
            showToast("商品相关信息获取失败无法加入购物车");
            return;
        }
        String goods_num = linkParamValueGet(url, "goods_num", true);
        if (goods_num.equals("")) {
            showToast("商品相关信息获取失败无法加入购物车");
            return;
        }
        // LinkedHashMap keeps the query parameters in insertion order.
        Map<String, String> mm_map = new LinkedHashMap<>();
        mm_map.put("goods_id", goods_id);
        mm_map.put("goods_num", goods_num);
        mm_map.put("type", type);
        LogUtils.e(logKeyName, "addcar.param " + new Gson().toJson(mm_map));

        OkHttpUtils
                .get()
                .url("http://api.shop.example/" + "index.php?controller=theapi&action=joinCart")
                .tag(this)
                .params(mm_map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("添加异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Success is a return_code of "success". Otherwise the server's "data"
                            // text is shown, with a default when it is empty. A missing
                            // return_code or bad JSON throws JSONException, which ends in the
                            // error toast.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                LogUtils.e(logKeyName, "加车=" + response);
                                showToast("添加成功");
                            } else {
                                String str = obj.optString("data");
                                if (TextUtils.isEmpty(str)) str = "添加失败";
                                showToast(str);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("添加异常");
                        }
                    }
                });
    }

    /**
     * Sends gid, num and type to the cart2 endpoint, then opens OrderSureActivity with the raw
     * response when it is not empty.
     */
    private void sureOrder(String goodId, String number, String type) {
        Map<String, String> mm_map = new HashMap<>();
        mm_map.put("gid", goodId);
        mm_map.put("num", number);
        mm_map.put("type", type);
        LogUtils.e(logKeyName, "立即购买.param goodId=" + goodId + "&number=" + number + "&type=" + type);
        OkHttpUtils
                .get()
                .url("http://api.shop.example/" + "index.php?controller=theapi&action=cart2")
                .tag(this)
                .params(mm_map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("购买异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(logKeyName, "sureOrder=" + response);
                        // A null response becomes "", so the check below catches both null and
                        // empty.
                        if (TextUtils.isEmpty(response)) {
                            response = "";
                        }
                        if (TextUtils.isEmpty(response)) {
                            showToast("购买异常");
                            return;
                        }
                        Intent intent = new Intent(context, OrderSureActivity.class);
                        intent.putExtra("", response);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Reads the gid, num and type link values and rejects any that are empty. It opens
     * OrderSureActivity for an ordinary purchase.
     */
    private void buy(String url) {
        String goodId = linkParamValueGet(url, "gid", true);
        if (goodId.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String number = linkParamValueGet(url, "num", true);
        if (number.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String type = linkParamValueGet(url, "type", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }

        String typenum = linkParamValueGet(url, "typenum", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        } else if (TextUtils.isEmpty(typenum)) {
            typenum = "0";
        }
        // The dispatcher only calls this with typenum "0", so buyType is 0 here.
        int buyType = Integer.parseInt(typenum);
        LogUtils.e(logKeyName, "立即购买.param goodId=" + goodId + "&number=" + number + "&type=" + type + "&buyType=" + buyType);

        Intent intent = new Intent(context, OrderSureActivity.class);
        intent.putExtra("goodId", goodId);
        try {
            // A number that is not an integer, such as "2a", raises here. The toast is shown and
            // the order screen is not opened.
            intent.putExtra("number", Integer.valueOf(number));
        } catch (Exception e) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        intent.putExtra("type", type);
        intent.putExtra("buyType", buyType);
        startActivity(intent);
    }

    /**
     * Follows the same steps as buy, but the dispatcher only calls it with typenum "2", so buyType
     * is 2.
     */
    private void buy_flashsale(String url) {
        String goodId = linkParamValueGet(url, "gid", true);
        if (goodId.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String number = linkParamValueGet(url, "num", true);
        if (number.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String type = linkParamValueGet(url, "type", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }

        String typenum = linkParamValueGet(url, "typenum", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        } else if (TextUtils.isEmpty(typenum)) {
            typenum = "2";
        }
        int buyType = Integer.parseInt(typenum);
        LogUtils.e(logKeyName, "立即购买.param goodId=" + goodId + "&number=" + number + "&type=" + type + "&buyType=" + buyType);

        Intent intent = new Intent(context, OrderSureActivity.class);
        intent.putExtra("goodId", goodId);
        try {
            intent.putExtra("number", Integer.valueOf(number));
        } catch (Exception e) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        intent.putExtra("type", type);
        intent.putExtra("buyType", buyType);
        startActivity(intent);
    }

    /**
     * Handles group purchases. groupId starts empty, so the groupId block always runs, and a
     * groupId from the link is kept only if it parses as a long.
     */
    private void buy_assemble(String url) {
        String groupId = "";
        String goodId = linkParamValueGet(url, "gid", true);
        if (goodId.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String number = linkParamValueGet(url, "num", true);
        if (number.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String type = linkParamValueGet(url, "type", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            // A numeric groupId forces typenum 1. For example, "...&typenum=0&groupId=88" becomes
            // "...&groupId=88&typenum=1", giving buyType 1. Without a valid groupId the link's own
            // typenum, 0 or 1, is kept.
            groupId = linkParamValueGet(url, "groupId", true);
            try {
                // An empty or non-numeric value throws NumberFormatException, which clears
                // groupId.
                Long.valueOf(groupId);
            } catch (Exception e) {
                groupId = "";
            }
            if (!TextUtils.isEmpty(groupId)) {
                url = url.replace("&typenum=1", "");
                url = url.replace("&typenum=0", "");
                url = url + "&typenum=1";
            }
        }
        String typenum = linkParamValueGet(url, "typenum", true);
        if (TextUtils.isEmpty(typenum)) {
            typenum = "1";
        }
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        int buyType = Integer.parseInt(typenum);
        LogUtils.e(logKeyName, "立即购买.param goodId=" + goodId + "&number=" + number + "&type=" + type + "&buyType=" + buyType + "&groupId=" + groupId);

        Intent intent = new Intent(context, OrderSureActivity.class);
        intent.putExtra("goodId", goodId);
        try {
            intent.putExtra("number", Integer.valueOf(number));
        } catch (Exception e) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        intent.putExtra("type", type);
        intent.putExtra("buyType", buyType);
        // groupId is passed even when empty, so OrderSureActivity always receives the extra.
        intent.putExtra("groupId", groupId);
        LogUtils.e("===========", "团购购买");
        startActivity(intent);
    }

    /**
     * Handles points purchases and opens ExchangeEnsureActivity instead of OrderSureActivity. The
     * dispatcher only calls it with typenum "4", so buyType is 4 and the "3" default is not
     * reached from there.
     */
    private void buy_integral(String url) {
        String goodId = linkParamValueGet(url, "gid", true);
        if (goodId.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String number = linkParamValueGet(url, "num", true);
        if (number.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        String type = linkParamValueGet(url, "type", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }

        String typenum = linkParamValueGet(url, "typenum", true);
        if (type.equals("")) {
            showToast("商品相关信息获取失败无法购买");
            return;
        } else if (TextUtils.isEmpty(typenum)) {
            typenum = "3";
        }
        int buyType = Integer.parseInt(typenum);
        LogUtils.e(logKeyName, "立即购买.param =" + goodId + "&number=" + number + "&type=" + type + "&buyType=" + buyType);

        Intent intent = new Intent(context, ExchangeEnsureActivity.class);
        intent.putExtra("goodId", goodId);
        try {
            intent.putExtra("number", Integer.valueOf(number));
        } catch (Exception e) {
            showToast("商品相关信息获取失败无法购买");
            return;
        }
        intent.putExtra("type", type);
        intent.putExtra("buyType", buyType);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is null when the page was never built, for example on a missing id or before the
        // network returned.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.clearMatches();
            // The WebView is detached from its parent before destroy().
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        // Drops any pending network recheck, so initWebView cannot run after the activity is
        // destroyed.
        handler_isNetOk.removeMessages(isNetOkHandlerWhat);
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            // Steps back through the WebView's history, including the page's hash routes, before
            // leaving the activity.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Message code for the network recheck. onDestroy removes messages with this code.
     */
    private final int isNetOkHandlerWhat = 0;
    private final long isNetOkCheckTimeIntervalMs = 1000L;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it. Field
     * initialisers run while the activity is constructed on the main thread, so handleMessage runs
     * there and may touch views.
     */
    private Handler handler_isNetOk = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_isNetOkHandle();
        }
    };

    /**
     * Polls once per interval with no limit. It calls initWebView as soon as the network is
     * available and otherwise schedules itself again.
     */
    private void handler_isNetOkHandle() {
        Boolean isNetOk = NetworkUtil.isNetworkAvailable(context);
        if (isNetOk) {
            initWebView();
        } else {
            handler_isNetOk.sendEmptyMessageDelayed(isNetOkHandlerWhat, isNetOkCheckTimeIntervalMs);
        }
    }

    /**
     * Fetches product details for the activity's id and passes the name and image to share. Every
     * failure path calls share with the default title and no image, so the popup still opens.
     */
    private void shareGetGoodsDetailsData(final String url) {
        Map<String, String> params = new LinkedHashMap<>();
        // This is the activity's id field. Inside the callbacks below, the int parameter named id
        // shadows it.
        params.put("gid", id);
        OkHttpUtils
                .get()
                .url("http://api.shop.example/" + "index.php?controller=theapi&action=goods")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        share(url, "商品分享", "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals("success", jsonObject.getString("return_code"))) {
                                GoodsDetailsBean goodsDetailsBean = new Gson().fromJson(response, GoodsDetailsBean.class);
                                // A success response without data falls back to the default share
                                // text.
                                if (goodsDetailsBean.getData() == null) {
                                    share(url, "商品分享", "");
                                    return;
                                }
                                GoodsDetailsBean.DataBean dataBean = goodsDetailsBean.getData();
                                String name = dataBean.getName();
                                String img = dataBean.getImg();
                                if(TextUtils.isEmpty(img)) img="";
                                if (TextUtils.isEmpty(name)) name = "商品分享";
                                share(url, name, img);
                            } else {
                                share(url, "商品分享", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            share(url, "商品分享", "");
                        }
                    }
                });
    }

    private void share(String url, String name, String img) {
        String url1 = url.replace("?", "&");
        String id = linkParamValueGet(url1, "id", true);
        try {
            // An id that is missing or not an integer falls back to the activity's own id. The
            // empty check below then only fails when that is empty too.
            Integer.valueOf(id);
        } catch (Exception e) {
            id = this.id;
        }
        if (TextUtils.isEmpty(id)) {
            showToast("商品相关信息不存在无法分享");
            return;
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String nickName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        // Builds the share link from the stored user id and real name, without encoding them.
        String shareUrl = "http://h5.shop.example/" + "#/ProductDetails?id=" + id + "&shareId=" + userId + "&shareName=" + nickName + "&isShare=1";
        final String imgurl;
        String title;
        // Values in the share link take priority over the fetched ones. For the title, a link name
        // that is missing, or equal to the default text, is replaced by the fetched name, which
        // itself defaults to that text.
        String img_url = linkParamValueGet(url1, "img", true);
        String name_url = linkParamValueGet(url1, "name", true);
        imgurl = TextUtils.isEmpty(img_url) ? "" : img_url;
        title = TextUtils.isEmpty(name_url) ? "商品分享" : name_url;

        final String imgurl1 = TextUtils.isEmpty(imgurl) ? img : imgurl;
        title = title.equals("商品分享") ? name : title;
        // The description is the same text as the title.
        String description = title;
        // All the share result callbacks and popup callbacks are empty, so the outcome of a share
        // is not acted on.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        }, new SharePopupWindow.ShapePopupLisenter() {
            @Override
            public void ok() {

            }

            @Override
            public void no() {
            }
        });
        sharePopupWindow.setShareData(shareUrl,
                title, description, BaseContent.getCompleteImageUrl(imgurl1));
        // The popup is anchored to the bottom of webView. Sharing only starts from a WebView link,
        // so webView is set by then.
        sharePopupWindow.showAtLocation(webView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this, sharePopupWindow);
    }

    /**
     * Has the public, single-View signature needed for an XML onClick handler. It opens the cart,
     * as the ShoppingCart pseudo-link does.
     */
    public void carSuspensionIconClick(View view) {
        startActivity(CartActivity.class);
    }
}
