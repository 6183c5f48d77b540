/*
 * Sends a greeting to one user. A tap on the send button opens a WebSocket chat connection to that
 * user and, for VIP users only, also calls an HTTP greeting endpoint. When the socket delivers a
 * text message, the listener sends a fixed greeting payload over it. A successful send shows a
 * toast, fetches the target's profile and opens LiveChatActivity with the name and avatar, then
 * finishes this screen. The socket is closed after every send attempt and again in onDestroy, so
 * each connection is used for at most one greeting.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveChatBean;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打招呼
 */
public class LiveUserDataSayhelloActivity extends Activity implements View.OnClickListener {

    private Context context;
    String logkeyname = "";
    private TextView vSendNow;
    /**
     * Holds at most one connection: start_connect_ws stops and replaces any previous one, and
     * close_connect_ws nulls it, so null means there is no live connection.
     */
    private WsManager wsManager;
    /**
     * Created lazily on the first text message and grown by every parsed message list.
     */
    private ArrayList<LiveChatBean> chatBeans = null;

    /**
     * Assigned only in the VIP branch of the click handler, and read by the text-message callback
     * to address the greeting and the follow-up chat screen.
     */
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_userdata_sayhello);

        Method.fullScreen(this);
        context = this;

        initView();
    }

    private void initView() {
        vSendNow = (TextView) findViewById(R.id.vSendNow);
        Intent intent = getIntent();
        // The id comes from the "targetId" intent extra and is captured as a final local so the
        // anonymous listener can use it.
        String uid = intent.getStringExtra("targetId");
        final String targetUserId = uid;
        vSendNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection starts for every user, whatever the VIP check below returns; the
                // greeting itself goes out later from onMessage, not from here.
                start_connect_ws_pre(targetUserId);
                // The VIP flag gates both the targetId assignment and the HTTP greeting call.
                if (MyApplication.getInstance().getBaseSharePreference().readIsVip()) {
                    targetId = targetUserId;
                    sendSms(targetUserId);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Stops the socket before the activity goes away, so reconnect attempts do not keep firing
        // into a destroyed screen.
        close_connect_ws();
        super.onDestroy();
    }

    //------------------------------------------WebSocket使用--------------------------------------------------
    private void start_connect_ws_pre(String finalLiveUserId) {
        // The chat URL carries the logged-in user id and the target id as path segments, followed
        // by a fixed "/1" segment.
        String temp_login_user = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String url_url = "wss://im.example:9000/userChat/" + temp_login_user + "/" + finalLiveUserId + "/1";
        final String finalUrl_url = url_url;
        // Posting with a zero delay defers the connection until the current click handling has
        // returned to the looper, rather than running it inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start_connect_ws(finalUrl_url);
            }
        }, 0);
    }

    private void start_connect_ws(String url_url) {
        // URLs built by start_connect_ws_pre always contain "ws", so the toast branch is reached
        // only by an empty or different URL.
        if (!TextUtils.isEmpty(url_url) && url_url.contains("ws")) {
            // Each tap builds a fresh connection, so the previous one is stopped first instead of
            // leaving two sockets open to the same chat.
            if (wsManager != null) {
                wsManager.stopConnect();
                wsManager = null;
            }
            // Pinging every 15 seconds keeps the socket from idling out, and needReconnect lets
            // WsManager retry after a drop.
            wsManager = new WsManager.Builder(this)
                    .client(
                            new OkHttpClient().newBuilder()
                                    .pingInterval(15, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .build()
                    )
                    .needReconnect(true)
                    .wsUrl(url_url)
                    .build();
            // The listener is attached before startConnect so that callbacks from the first
            // connection attempt reach it.
            wsManager.setWsStatusListener(wsStatusListener);
            wsManager.startConnect();
        } else {
            showToast("请填写聊天需要链接的地址");
        }
    }

    private void close_connect_ws() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    /**
     * Only the text-message callback changes state; the other callbacks just log.
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            Log.e(logkeyname, "WsManager-----onOpen---服务器连接成功");
        }

        @Override
        public void onMessage(String text_string) {
            if (chatBeans == null) {
                chatBeans = new ArrayList<>();
            }
            Log.e(logkeyname, "WsManager-----onMessage  获取数据.... " + text_string);
            // The text is parsed as a JSON array of LiveChatBean. A non-array payload, or a null
            // result that makes addAll throw, is swallowed by the empty catch, and the greeting
            // below is still sent.
            try {
                Gson gson = new Gson();
                ArrayList<LiveChatBean> chatBeans_pri = gson.fromJson(text_string, new TypeToken<List<LiveChatBean>>() {
                }.getType());
                chatBeans.addAll(chatBeans_pri);

            } catch (Exception e1) {

            }
            // Every text message triggers a greeting. In practice one greeting goes out, because
            // send_message closes the socket after its first attempt.
            send_message_pre("你好哇~", targetId);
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

    public void send_message_pre(String edit_content_string, String targetId) {

        // Builds the socket message. Type, sender and numeric fields are fixed, and the given text
        // fills both "url" and "messageDesc".
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", 1);
        hashMap.put("userId", 1);
        hashMap.put("productId", 0);
        hashMap.put("orderId", 0);
        hashMap.put("voiceTime", 0);
        hashMap.put("width", 0);
        hashMap.put("height", 0);

        hashMap.put("url", edit_content_string);
        hashMap.put("messageDesc", edit_content_string);

        String userName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        // An empty or null stored name becomes "", so "userName" is always present in the payload.
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        hashMap.put("userName", userName);


        Gson gson = new Gson();
        // Gson writes the Integer values as JSON numbers, for example "messageType":1. The key
        // order follows HashMap and is not fixed.
        String json_string = gson.toJson(hashMap);

        send_message(json_string, targetId);
    }

    /**
     * Has three outcomes: an empty content toast, a send over a connected socket, or a network
     * error toast when there is no connected manager.
     */
    private void send_message(String content, String targetId) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(LiveUserDataSayhelloActivity.this, "请填写需要发送的内容", Toast.LENGTH_SHORT).show();
        } else if (wsManager != null && wsManager.isWsConnected()) {
            boolean isSend = wsManager.sendMessage(content);
            if (isSend) {
                Log.e(logkeyname, "send_message 发送成功");
                showToast("打招呼成功");

                // Only a send that WsManager reports as accepted moves on to the chat screen; a
                // rejected send just logs.
                liveJumpPriChat(targetId);

            } else {
                Log.e(logkeyname, "send_message 消息发送失败....");
            }
        } else {
            Toast.makeText(LiveUserDataSayhelloActivity.this, "网络异常,请稍后访问,错误码10001", Toast.LENGTH_SHORT).show();
        }
        // Runs on every path, including success. The profile request that follows is plain HTTP
        // and does not need the socket.
        close_connect_ws();
    }

    private void liveJumpPriChat(String targetId) {
        String user_id = targetId;
        final String targetUserId = user_id;
        // With no target id the screen stays open and shows a toast, so no chat screen is opened.
        if (TextUtils.isEmpty(user_id)) {
            showToast("该用户的相关信息不存在无法私聊");
            return;
        }
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("siteid", "1");
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        map.put("c_user_id", user_id);
        // Adds the session token fields the live API expects to the query map.
        Method.mapAddLiveToken(map);
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every failure path still opens the chat, only with a blank name and
                        // avatar, so a profile lookup error never blocks navigation.
                        liveJumpPriChat2("", "", targetUserId);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            // Only a "success" return_code is mapped into the bean; any other
                            // value falls through to a blank chat screen.
                            if (TextUtils.equals(return_code, "success")) {

                                LiveLiveUserinfoPopupDetailsBean bean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                                LiveLiveUserinfoPopupDetailsBean.DataBean dataBean = bean.getData();

                                if (dataBean == null) {
                                    liveJumpPriChat2("", "", targetUserId);
                                    return;
                                }
                                String targetUserHeadicon = dataBean.getHead_ico();
                                String targetUserName = dataBean.getTrue_name();
                                // Drops a leading slash from the avatar path before passing it on.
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
        String t = "";
        // A null or empty name leaves the title as "", so the extra is never null.
        if (!TextUtils.isEmpty(targetUserName)) {
            t = targetUserName;
        }
        Intent intent = new Intent(LiveUserDataSayhelloActivity.this, LiveChatActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("targetUserHeadicon", targetUserHeadicon);

        intent.putExtra("pageTitle", t);

        startActivity(intent);
        // Finishing removes this screen, so leaving the chat returns to whatever opened the
        // greeting.
        finish();
    }

    /**
     * Sends the target id as "greeting_id" together with the logged-in user id. Network errors are
     * ignored, and a success response does not change the UI.
     */
    private void sendSms(String targetId) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("greeting_id", targetId);
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils.get()
                .url("http://api.example/user_guardcontroller/greeting")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {

                                JSONObject data = jsonObject.getJSONObject("data");
                                String xx = data.optString("xx");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    public void showToast(String message) {
        // Uses the custom toast layout instead of the default toast text view.
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        // With TOP gravity the y offset is half the screen height. On a 1920 px screen the toast's
        // top edge sits 960 px down, which is the vertical middle.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    /**
     * Closes the screen without sending anything, the same as close_click.
     */
    public void all_click(View view) {
        finish();
    }

    public void card_click(View view) {
    }

    public void close_click(View view) {
        finish();
    }
}
