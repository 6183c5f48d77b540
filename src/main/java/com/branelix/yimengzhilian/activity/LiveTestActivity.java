/*
 * Runs a Tencent TRTC live room, as anchor or audience, with a websocket chat beside it. onCreate
 * reads the intent in initData and wires the views in initView. It then either shows the manual
 * entry panel (roleCode -1) or starts the chain permissionAsk, permissionAsk2, enterRoom, which
 * joins TRTC and opens the chat socket. TRTC callbacks set anchorArrived, and an anchor leaving
 * triggers liveEnd. liveEnd, pageReturnClick and onDestroy all reach exitRoom, where inRoom stops
 * a second leave. Incoming chat JSON arrays are appended to chatBeans, the list handed to the chat
 * adapter.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLiveChatAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveLiveChatBean;
import com.branelix.yimengzhilian.global.GenerateTestUserSig;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.utils.websocketUtils.WsManager;
import com.branelix.yimengzhilian.utils.websocketUtils.listener.WsStatusListener;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The live room (Tencent TRTC). Callers pass roomId (the anchor's user id, a number), live_id,
 * anchorUserId, roleCode (0 anchor, 1 audience), isVoice (a boolean, or the list's is_type text
 * where "0" is video), and for the anchor isBeauty / isFrontCamera; userId defaults to the logged-in
 * user. Without roleCode (the test entry) the room and user ids are typed in. The anchor publishes
 * camera (video rooms) and microphone; the audience shows the anchor's picture. Chat goes over the
 * room websocket; leaving or the anchor leaving opens the live-end page.
 */
public class LiveTestActivity extends BaseActivity {

    /**
     * Taken from GenerateTestUserSig, the same class that signs userSig in enterRoom.
     */
    private static final int SDK_APP_ID = GenerateTestUserSig.SDKAPPID;
    private final String logkeyname = "LiveTestActivity";

    private Context context;
    private TRTCCloud mTRTCCloud;
    private TXCloudVideoView txCloudVideoView;
    private View ll_test_module;
    private EditText et_roomId, et_userId, et_anchorUserId, et_saySomething;
    private TextView tv_roomTitle;
    private RecyclerView rv_chat;
    private LiveLiveChatAdapter chatAdapter;
    /**
     * Passed to chatAdapter in initView. onMessage appends to it and then notifies the adapter.
     */
    private final ArrayList<LiveLiveChatBean> chatBeans = new ArrayList<>();
    private WsManager wsManager;

    private String roomId = "";
    private String userId = "";
    private String anchor_userId = "";
    private String live_id = "";
    /**
     * -1 means the caller passed no role, which selects the manual entry panel; 0 is anchor and 1
     * is audience.
     */
    private int roleCode = -1;
    private boolean isVoice;
    private boolean isYule;
    private boolean isBeauty = true;
    private boolean isFrontCamera = true;
    /**
     * True from enterRoom until exitRoom or error -3301. It guards exitRoom and decides whether
     * closing the page ends the live.
     */
    private boolean inRoom;
    /**
     * Set by any sign of the anchor: entering, video available or audio available. The audience's
     * 10-second check reads it.
     */
    private boolean anchorArrived;
    /**
     * Bound to the thread that created the activity. onDestroy clears all its callbacks, so the
     * delayed end check cannot run after the page is gone.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initData();
        initView();
        // The test panel waits for typed input. When the caller supplies a role, the permission
        // chain starts at once.
        if (roleCode == -1) {
            ll_test_module.setVisibility(View.VISIBLE);
        } else {
            ll_test_module.setVisibility(View.GONE);
            permissionAsk();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // The raw extra is read because callers pass isVoice either as a Boolean or as text.
        Object voice = intent.getExtras() == null ? null : intent.getExtras().get("isVoice");
        // A Boolean is used as is. Any other value is true unless its text is "0", so "0" gives
        // video, "1" gives voice, and a missing extra gives false (video).
        isVoice = voice instanceof Boolean ? (Boolean) voice : voice != null && !"0".equals(voice.toString());
        roleCode = intent.getIntExtra("roleCode", -1);
        roomId = nonNull(intent.getStringExtra("roomId"));
        live_id = nonNull(intent.getStringExtra("live_id"));
        anchor_userId = nonNull(intent.getStringExtra("anchorUserId"));
        userId = nonNull(intent.getStringExtra("userId"));
        // The caller's userId wins. Otherwise the stored logged-in id is used, or "" if none is
        // stored.
        if (TextUtils.isEmpty(userId)) userId = nonNull(MyApplication.getInstance().getBaseSharePreference().readUserId());
        isYule = intent.getBooleanExtra("isYule", false);
        isBeauty = intent.getBooleanExtra("isBeauty", true);
        isFrontCamera = intent.getBooleanExtra("isFrontCamera", true);
        // An anchor without anchorUserId is its own anchor, so anchor_userId is never empty for
        // role 0 once userId is known.
        if (roleCode == 0 && TextUtils.isEmpty(anchor_userId)) anchor_userId = userId;
    }

    /**
     * Maps null extras and preference values to "", so later isEmpty and equals calls need no null
     * guard.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void initView() {
        txCloudVideoView = findViewById(R.id.txCloudVideoView);
        ll_test_module = findViewById(R.id.ll_test_module);
        et_roomId = findViewById(R.id.et_roomId);
        et_userId = findViewById(R.id.et_userId);
        et_anchorUserId = findViewById(R.id.et_anchorUserId);
        et_saySomething = findViewById(R.id.et_saySomething);
        tv_roomTitle = findViewById(R.id.tv_roomTitle);
        rv_chat = findViewById(R.id.rv_chat);
        rv_chat.setLayoutManager(new LinearLayoutManager(context));
        // isVoice and isYule are read here, after initData, so testEnter cannot change what the
        // adapter was given.
        chatAdapter = new LiveLiveChatAdapter(context, chatBeans, isVoice, isYule);
        rv_chat.setAdapter(chatAdapter);
        // Without a room id (the test entry), the title stays blank until testEnter fills it.
        tv_roomTitle.setText(TextUtils.isEmpty(roomId) ? "" : "房间号 " + roomId);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageReturnClick();
            }
        });
        findViewById(R.id.btn_anchor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testEnter(0);
            }
        });
        findViewById(R.id.btn_audience).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testEnter(1);
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInput();
            }
        });
        et_saySomething.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInput();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.iv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the live id, role and anchor id. The key here is anchor_userId, not the
                // anchorUserId key this page reads.
                Intent intent = new Intent(context, LiveLiveGiftActivity.class);
                intent.putExtra("live_id", live_id);
                intent.putExtra("roleCode", roleCode);
                intent.putExtra("anchor_userId", anchor_userId);
                startActivity(intent);
            }
        });
    }

    /**
     * Test entry: room id and user id typed in; the audience also needs the anchor's user id.
     */
    private void testEnter(int role) {
        roomId = et_roomId.getText().toString().trim();
        userId = et_userId.getText().toString().trim();
        // The anchor is its own anchor_userId; only an audience member types a separate one.
        anchor_userId = role == 0 ? userId : et_anchorUserId.getText().toString().trim();
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(anchor_userId)) {
            showToast(role == 0 ? "房间id或用户id不能为空" : "房间id或用户id或主播用户id不能为空");
            return;
        }
        // Checked before roleCode changes, so a bad id leaves the panel visible for another try.
        if (!isRoomIdValid(roomId)) {
            showToast("直播间相关信息不存在无法进入");
            return;
        }
        roleCode = role;
        ll_test_module.setVisibility(View.GONE);
        tv_roomTitle.setText("房间号 " + roomId);
        permissionAsk();
    }

    // ------------------------------------------------------------------ permissions

    private void permissionAsk() {
        // Checked again because intent callers skip testEnter. The Integer.parseInt in enterRoom
        // relies on this check.
        if (!isRoomIdValid(roomId)) {
            showToast("直播间相关信息不存在无法进入");
            return;
        }
        // Every role needs the microphone before the camera is considered.
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.MICROPHONE)) {
            permissionAsk2();
        } else {
            PermissionUtil.req(this, PermissionUtil.MICROPHONE);
            // The listener is registered after the request. onRequestPermissionsResult hands each
            // result to PermissionUtil.onResult.
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    permissionAsk2();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了麦克风的权限,需要时您可以在设置中自行开启,进入直播间失败");
                    finish();
                }
            });
        }
    }

    /**
     * isDigitsOnly rejects signs and other characters, and parseInt then rejects values past int
     * range. "12345" passes; "", "-5" and "99999999999" fail.
     */
    private static boolean isRoomIdValid(String id) {
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) return false;
        try {
            Integer.parseInt(id);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void permissionAsk2() {
        // Only a video anchor needs the camera. The audience, and any voice room, goes straight to
        // enterRoom.
        if (roleCode != 0 || isVoice || PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.CAMERA)) {
            enterRoom();
        } else {
            PermissionUtil.req(this, PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    enterRoom();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了相机的权限,需要时您可以在设置中自行开启,进入直播间失败");
                    finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode, grantResults);
    }

    // ------------------------------------------------------------------ room

    private void enterRoom() {
        // The shared TRTC instance is reused, and setting the listener routes its callbacks to
        // trtcListener.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(trtcListener);

        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = SDK_APP_ID;
        trtcParams.userId = userId;
        trtcParams.userSig = GenerateTestUserSig.genTestUserSig(userId);
        // isRoomIdValid has already accepted roomId, so this parse does not throw.
        trtcParams.roomId = Integer.parseInt(roomId);
        if (roleCode == 0) {
            // Voice rooms skip the camera preview and beauty settings but still publish audio
            // below.
            if (!isVoice) {
                mTRTCCloud.setLocalViewFillMode(0);
                mTRTCCloud.startLocalPreview(isFrontCamera, txCloudVideoView);
                TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
                beautyManager.setBeautyStyle(isBeauty ? 0 : 1);
                beautyManager.setBeautyLevel(isBeauty ? 5 : 0);
            }
            mTRTCCloud.startLocalAudio();
            trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        } else {
            trtcParams.role = TRTCCloudDef.TRTCRoleAudience;
            // An audience that hears nothing of the anchor within 10 s is shown the end page.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // liveEnd returns at once if the page is already finishing, so a late run does
                    // nothing. onDestroy also removes this callback.
                    if (!anchorArrived) liveEnd();
                }
            }, 10 * 1000);
        }
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // Set straight after the enter call, before onEnterRoom arrives, so exitRoom acts even
        // while entry is pending.
        inRoom = true;
        // Chat opens only after the room is entered, using the same roomId and userId in the
        // socket path.
        startConnectWs();
    }

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.e(logkeyname, "onError " + errCode + " " + errMsg);
            showToast("onError: " + errMsg + "[" + errCode + "]");
            // Only error -3301 makes the page leave the room. Other errors are logged and toasted
            // while the page stays in.
            if (errCode == -3301) {
                mTRTCCloud.exitRoom();
                inRoom = false;
            }
        }

        @Override
        public void onEnterRoom(long l) {
            Log.e(logkeyname, "onEnterRoom " + l);
        }

        @Override
        public void onRemoteUserEnterRoom(String uid) {
            // Remote events from anyone other than anchor_userId are ignored.
            if (uid.equals(anchor_userId)) anchorArrived = true;
        }

        @Override
        public void onRemoteUserLeaveRoom(String uid, int reason) {
            // The anchor leaving ends the live for every viewer on this page.
            if (uid.equals(anchor_userId)) liveEnd();
        }

        @Override
        public void onUserVideoAvailable(String uid, boolean available) {
            if (uid.equals(anchor_userId) && available) {
                anchorArrived = true;
                // Only the anchor's stream is drawn, into the same view an anchor uses for its own
                // preview.
                mTRTCCloud.startRemoteView(uid, txCloudVideoView);
            }
        }

        @Override
        public void onUserAudioAvailable(String uid, boolean available) {
            if (uid.equals(anchor_userId) && available) anchorArrived = true;
        }
    };

    /**
     * The live is over for this user: the end page (for the anchor it also closes the live on the
     * server) replaces the room.
     */
    private void liveEnd() {
        // Stops a second run, for example when the timeout and the anchor-leave callback both
        // fire.
        if (isFinishing()) return;
        Intent intent = new Intent(context, LiveLiveendActivity.class);
        intent.putExtra("live_id", live_id);
        // True only when roleCode is 0, so only the anchor's end page closes the live on the
        // server.
        intent.putExtra("isCloseLive_net", roleCode == 0);
        startActivity(intent);
        // The room is left before finish. onDestroy calls exitRoom again, but inRoom is already
        // false by then, so that call touches no SDK method.
        exitRoom();
        finish();
    }

    private void exitRoom() {
        // There is nothing to leave if enterRoom never ran or the room was already exited.
        if (mTRTCCloud != null && inRoom) {
            if (roleCode == 0) {
                mTRTCCloud.stopLocalPreview();
                mTRTCCloud.stopLocalAudio();
            }
            mTRTCCloud.exitRoom();
        }
        // Cleared on every path, so later calls skip the SDK entirely.
        inRoom = false;
    }

    private void pageReturnClick() {
        // An anchor in the room goes through the end page. A viewer, or anyone not yet in the
        // room, just leaves and closes.
        if (inRoom && roleCode == 0) {
            liveEnd();
        } else {
            exitRoom();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same path as the close button.
        pageReturnClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the audience's 10-second check.
        handler.removeCallbacksAndMessages(null);
        // The listener is detached before exitRoom, so no TRTC callback reaches this destroyed
        // page.
        if (mTRTCCloud != null) mTRTCCloud.setListener(null);
        exitRoom();
        closeConnectWs();
    }

    // ------------------------------------------------------------------ chat

    private void sendInput() {
        String content = et_saySomething.getText().toString();
        // Whitespace-only input is refused, but non-blank text is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            showToast("不能为空");
            return;
        }
        hideKeyboard();
        // The payload is one JSON object. Apart from the text, user id, avatar and nickname, every
        // field is a fixed value.
        HashMap<String, Object> message = new HashMap<>();
        message.put("voiceTime", 0);
        message.put("messageDesc", content);
        message.put("messageType", 1);
        message.put("productId", 0);
        message.put("orderId", 0);
        message.put("userId", userId);
        message.put("width", 0);
        message.put("height", 0);
        message.put("fansGrade", 1);
        message.put("sysGrade", 0);
        message.put("userHeadicon", nonNull(MyApplication.getInstance().getBaseSharePreference().readAvatar()));
        message.put("userName", nonNull(MyApplication.getInstance().getBaseSharePreference().readNickname()));
        // The input is cleared only when the socket is connected and the message goes out. Text
        // typed while disconnected stays in the box.
        if (wsManager != null && wsManager.isWsConnected()) {
            wsManager.sendMessage(new Gson().toJson(message));
            et_saySomething.setText("");
        } else {
            showToast("网络异常,请稍后访问,错误码10001");
        }
    }

    private void startConnectWs() {
        // The path carries the room id, the user id and a trailing 1. For example, room 12345 and
        // user 678 give .../websocket/12345/678/1.
        String url = "wss://chat.example:9000/websocket/" + roomId + "/" + userId + "/1";
        // OkHttp pings every 15 seconds and retries on connection failure. needReconnect is passed
        // to WsManager as well.
        wsManager = new WsManager.Builder(context)
                .client(new OkHttpClient().newBuilder()
                        .pingInterval(15, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build())
                .needReconnect(true)
                .wsUrl(url)
                .build();
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
    }

    private void closeConnectWs() {
        if (wsManager != null) {
            // Nulled after stopping, so sendInput finds no socket and shows its network toast.
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    private final WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            Log.e(logkeyname, "chat connected");
        }

        @Override
        public void onMessage(String text) {
            try {
                // Each message must be a JSON array of chat beans. Anything else ends in the catch
                // and is only logged.
                List<LiveLiveChatBean> list = new Gson().fromJson(text, new TypeToken<List<LiveLiveChatBean>>() {
                }.getType());
                // An empty or null list returns here, so the scroll below never targets position
                // -1.
                if (list == null || list.isEmpty()) return;
                chatBeans.addAll(list);
                chatAdapter.notifyDataSetChanged();
                // Scrolls to the last index so the newest line is visible; with 3 items it scrolls
                // to position 2.
                rv_chat.scrollToPosition(chatBeans.size() - 1);
            } catch (Exception e) {
                Log.e(logkeyname, "chat message not understood: " + text);
            }
        }
    };
}
