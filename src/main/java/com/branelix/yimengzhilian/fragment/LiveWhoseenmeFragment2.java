/*
 * Shows a web page listing who viewed the logged-in user and turns links clicked in that page into
 * native actions. webViewCreate loads the page with the user id in its query and routes three
 * app-scheme links. myMsg fetches the target's details over HTTP and opens a private chat, mylook
 * opens the target's profile, and myHello opens a WebSocket to the chat server. The greeting is
 * sent only after the socket delivers its first text message. The connection is closed right after
 * that send attempt and again in onDestroy; wsManager is the one socket shared by these steps.
 */
package com.branelix.yimengzhilian.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveChatBean;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.websocketUtils.WsManager;
import com.branelix.yimengzhilian.utils.websocketUtils.listener.WsStatusListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LiveWhoseenmeFragment2 extends BaseFragment {

    @BindView(R.id.wv_f2)
    WebView wv_f2;

    private final String logkeyname = "LiveWhoseenmeF2";

    /**
     * Created lazily on the first socket text message and appended to on each later one.
     */
    private ArrayList<LiveChatBean> chatBeans = null;

    public static LiveWhoseenmeFragment2 newInstance() {
        LiveWhoseenmeFragment2 fragment = new LiveWhoseenmeFragment2();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_whoseenme2;
    }

    @Override
    protected void initData() {
        super.initData();
        webViewCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any socket still open after unregistering, so a greeting still waiting for its
        // first message is dropped when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        close_connect_ws();
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {

    }

    public void webViewCreate() {
        String loginUrl = "http://web.example/#/pages/index/mylook";
        loginUrl += "?userid=" + MyApplication.getInstance().getBaseSharePreference().readUserId();

        // JavaScript and DOM storage are switched on before loadUrl, so the page can run its
        // scripts and keep local storage from its first load.
        wv_f2.getSettings().setJavaScriptEnabled(true);
        wv_f2.getSettings().setDomStorageEnabled(true);
        wv_f2.loadUrl(loginUrl);

        wv_f2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e(logkeyname, "webViewCreate.onPageStarted.url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(logkeyname, "webViewCreate.onPageFinished.url=" + url);
            }

            // App-scheme links from the page are handled natively; every URL is consumed here
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("LiveWhoseenmeF1", "webViewCreate.shouldOverrideUrlLoading.url=" + url);
                // Everything after the first '?' is taken verbatim as the target id: a myMsg link
                // whose query is "1234" gives "1234". A link ending in '?' leaves the id empty,
                // which liveJumpPriChat turns into a toast.
                if (url.startsWith("ymzl://pages/index/myMsg?")) {
                    String targetUserId = "";
                    int questionMarkIndex = url.indexOf("?");
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    liveJumpPriChat(targetUserId);
                    return true;
                } else if (url.startsWith("ymzl://pages/index/myHello?")) {
                    String targetUserId = "";
                    int questionMarkIndex = url.indexOf("?");
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    if (TextUtils.isEmpty(targetUserId)) {
                        showToast("该用户的相关信息不存在打招呼失败");
                        return true;
                    }
                    start_connect_ws_pre(targetUserId);
                    return true;
                } else if (url.startsWith("ymzl://mylook")) {
                    String targetUserId = "";
                    int questionMarkIndex = url.indexOf("?");
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    Intent intent = new Intent(getActivity(), LiveUserDataActivity.class);
                    if (StringUtils.isEmpty(targetUserId)) {
                        return true;
                    } else {
                        // The query is read as key=value, and the part after the first '=' is
                        // used. "uid=42" yields "42", "=42" also yields "42", and "a=b=c" yields
                        // "b". "uid=" splits to a single element and opens nothing.
                        if (targetUserId.contains("=") && targetUserId.split("=").length > 1) {
                            targetUserId = targetUserId.split("=")[1];
                            intent.putExtra("targetUserId", targetUserId);
                            startActivity(intent);
                        } else {
                            return true;
                        }
                    }
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Looks up the target's name and avatar, then opens the chat. Every failure path still calls
     * liveJumpPriChat2 with an empty name and icon: a network error, a return_code other than
     * "success", missing data, or a parse exception. So a non-empty id always leads to the chat
     * screen while the fragment is attached.
     */
    private void liveJumpPriChat(String targetUserId) {
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("该用户的相关信息不存在无法私聊");
            return;
        }

        // LinkedHashMap keeps the parameters in insertion order; the map goes through
        // Method.mapAddLiveToken before the request is built.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        liveJumpPriChat2("", "", targetUserId);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                Gson gson = new Gson();
                                LiveLiveUserinfoPopupDetailsBean liveLiveUserinfoPopupDetailsBean = gson.fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                                LiveLiveUserinfoPopupDetailsBean.DataBean dataBean = liveLiveUserinfoPopupDetailsBean.getData();
                                if (dataBean == null) {
                                    liveJumpPriChat2("", "", targetUserId);
                                    return;
                                }
                                String targetUserHeadicon = dataBean.getHead_ico();
                                String targetUserName = dataBean.getTrue_name();
                                // Only the avatar passes through Method.urlDelPreSlash; the name
                                // is handed on as returned.
                                targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                                liveJumpPriChat2(targetUserName, targetUserHeadicon, targetUserId);
                            } else {
                                liveJumpPriChat2("", "", targetUserId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            liveJumpPriChat2("", "", targetUserId);
                        }
                    }
                });
    }

    private void liveJumpPriChat2(String targetUserName, String targetUserHeadicon, String targetUserId) {
        // The details answer may come after the user has left; a detached page opens nothing.
        if (getActivity() == null) {
            return;
        }
        // Turns a null name into "" so the pageTitle extra is never null; the avatar is passed on
        // even when empty or null.
        if (TextUtils.isEmpty(targetUserName)) {
            targetUserName = "";
        }
        Intent intent = new Intent(getActivity(), LiveChatActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("targetUserHeadicon", targetUserHeadicon);
        intent.putExtra("pageTitle", targetUserName);
        startActivity(intent);
    }

    /**
     * Wraps the text in the message map: messageType 1, userId 1 and the other numeric fields 0.
     * The same text goes into both url and messageDesc, and the sender name comes from
     * preferences, or "" when absent. Because the map is a HashMap, the key order in the JSON Gson
     * produces is not fixed.
     */
    public void send_message_pre(String edit_content_string) {
        HashMap<String, Object> mmccobject = new HashMap<>();
        mmccobject.put("messageType", 1);
        mmccobject.put("userId", 1);
        mmccobject.put("productId", 0);
        mmccobject.put("orderId", 0);
        mmccobject.put("voiceTime", 0);
        mmccobject.put("width", 0);
        mmccobject.put("height", 0);
        mmccobject.put("url", edit_content_string);
        mmccobject.put("messageDesc", edit_content_string);
        String userName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        mmccobject.put("userName", userName);

        Gson gson = new Gson();
        String json_string = gson.toJson(mmccobject);
        send_message(json_string);
    }

    /**
     * Empty content gives a prompt toast. No connected socket gives a toast with code 10001. An
     * accepted send gives a success toast. close_connect_ws runs at the end on every path, so each
     * greeting connection is closed after one send attempt.
     */
    private void send_message(String content) {
        if (TextUtils.isEmpty(content) == false) {
            if (wsManager != null && wsManager.isWsConnected()) {
                boolean isSend = wsManager.sendMessage(content);
                if (isSend) {
                    Log.e(logkeyname, "send_message 发送成功");
                    showToast("打招呼成功");
                } else {
                    Log.e(logkeyname, "send_message 消息发送失败....");
                }
            } else {
                Toast.makeText(getActivity(), "网络异常,请稍后访问,错误码10001", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "请填写需要发送的内容", Toast.LENGTH_SHORT).show();
        }
        close_connect_ws();
    }


    /**
     * Attached to every manager built in start_connect_ws; only the text onMessage acts, and the
     * other callbacks just log.
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            Log.e(logkeyname, "WsManager-----onOpen---服务器连接成功");
        }

        // The frame is parsed as a JSON array of LiveChatBean and appended to chatBeans. A parse
        // failure, or a null result that makes addAll throw, is swallowed. The fixed greeting is
        // sent whether or not parsing worked.
        @Override
        public void onMessage(String text_string) {
            Log.e(logkeyname, "WsManager-----onMessage  获取数据...." + text_string);
            if (chatBeans == null) {
                chatBeans = new ArrayList<LiveChatBean>();
            }
            try {
                Gson gson = new Gson();
                ArrayList<LiveChatBean> chatBeans_pri = gson.fromJson(text_string, new TypeToken<List<LiveChatBean>>() {
                }.getType());

                chatBeans.addAll(chatBeans_pri);
            } catch (Exception e) {

            }

            send_message_pre("你好哇~");
        }

        @Override
        public void onMessage(ByteString bytes) {
            Log.e(logkeyname, "WsManager-----onMessage");
        }

        @Override
        public void onReconnect() {
            Log.e(logkeyname, "WsManager-----onReconnect---服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            Log.e(logkeyname, "WsManager-----onClosing....服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            Log.e(logkeyname, "WsManager-----onClosed....服务器连接已关闭....");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            Log.e(logkeyname, "WsManager-----onFailure...服务器连接失败...");
        }
    };


    /**
     * Builds the socket path from the logged-in user id, the target id and a trailing 1. The
     * connect call is posted with zero delay on a Handler bound to the calling thread's looper. So
     * it runs after shouldOverrideUrlLoading has returned, not inside the WebView callback.
     */
    private void start_connect_ws_pre(String targetUserId) {
        String loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String url_url = "wss://chat.example:9000/userChat/" + loginUserId + "/" + targetUserId + "/1";
        final String finalUrl_url = url_url;
        Log.e(logkeyname, "聊天链接地址=" + finalUrl_url);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start_connect_ws(finalUrl_url);
            }
        }, 0);
    }

    /**
     * Replaced in start_connect_ws and set to null by close_connect_ws, so null means no
     * connection is open or being opened.
     */
    private WsManager wsManager;

    private void start_connect_ws(String url_url) {
        // The "ws" substring check accepts both ws and wss URLs. Any earlier manager is stopped
        // and dropped first, so tapping hello twice leaves only the newer connection.
        if (TextUtils.isEmpty(url_url) == false && url_url.contains("ws")) {
            if (wsManager != null) {
                wsManager.stopConnect();
                wsManager = null;
            }
            WsManager.Builder wsmbuilde = new WsManager.Builder(getActivity());
            // OkHttp pings the socket every 15 seconds, and retryOnConnectionFailure lets it retry
            // a failed connect attempt.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .pingInterval(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true).build();
            wsmbuilde.client(client);
            wsmbuilde.needReconnect(true);
            wsmbuilde.wsUrl(url_url);
            wsManager = wsmbuilde.build();
            wsManager.setWsStatusListener(wsStatusListener);
            wsManager.startConnect();

        } else {
            showToast("请填写聊天需要链接的地址");
        }
    }

    /**
     * A second call finds wsManager null and does nothing, so it can run both after a send and
     * again in onDestroy.
     */
    private void close_connect_ws() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

}
