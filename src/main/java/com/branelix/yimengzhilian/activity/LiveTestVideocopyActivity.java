/*
 * Runs a live video room on the TRTC SDK in which the user joins either as anchor, publishing
 * camera and microphone, or as audience, and shows up to eight extra co-host pictures beside the
 * main one, plus a WebSocket chat. Control flows from onCreate through initView, which binds
 * views, registers the TRTC listener and click handlers, then either waits for the test buttons or
 * uses the roleCode extra; both paths go permissionAsk (microphone), permissionAsk2 (camera), then
 * initView_anchor or initView_audience, which enter the room and open the chat socket. The array
 * txCloudVideoViewUserIds, index-aligned with txCloudVideoViews, is the shared seat state: video
 * callbacks and seat buttons write it, lianmaiLocationIsAllFill reads it, and
 * txCloudVideoViewsShowandhideManage turns it into view visibility. Incoming chat JSON is appended
 * to chatBeans and scanned for mentions of a fixed nickname, with read message ids kept in shared
 * preferences.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLiveChatAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveLiveChatBean;
import com.branelix.yimengzhilian.global.GenerateTestUserSig;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.utils.websocketUtils.WsManager;
import com.branelix.yimengzhilian.utils.websocketUtils.listener.WsStatusListener;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONObject;

/**
 * @description 腾讯云直播测试界面(复制)
 */
public class LiveTestVideocopyActivity extends BaseActivity {

    /**
     * App id copied into TRTCParams.sdkAppId by both initView_anchor and initView_audience before
     * enterRoom.
     */
    private static final int SDK_APP_ID = 0;//填写TRTC应用的SDKAppID

    private Context context;

    /**
     * Log tag used by every Log.e call in this activity.
     */
    private final String logkeyname = "LiveTestActivity";

    /**
     * Shared SDK instance set in initLiveSubassembly; all room, role, preview and audio calls go
     * through it, and onDestroy detaches its listener before exiting the room.
     */
    private TRTCCloud mTRTCCloud;//TRTC实例

    private LiveLiveChatAdapter chatAdapter;

    /**
     * User id whose video belongs in the main view (seat 0). The anchor path sets it to its own
     * et_userId, the audience path to et_anchorUserId; until one of them runs it stays "". Also
     * compared in the remote enter/leave callbacks and by the free-seat tap.
     */
    String anchor_userId = "";//主播id

    /**
     * On-screen debug log; many handlers append a line to its text, so it only grows while the
     * page lives.
     */
    private TextView tv_log;

    /**
     * btn_audience_pk and btn_audience_pkno start hidden; the audience path shows btn_audience_pk,
     * and each seat handler swaps which of the two is visible.
     */
    private View btn_anchor, btn_audience, btn_audience_pk, btn_audience_pkno;

    /**
     * All three become non-focusable once a role is chosen, so the values read later match the
     * ones checked.
     */
    private EditText et_roomId, et_userId, et_anchorUserId;//房间Id、用户id、主播用户id

    /**
     * Test panel shown or hidden by testClick.
     */
    private View ll_test_module;
    private View ll_pk;
    /**
     * Read only by btn_pk to build the cross-room JSON.
     */
    private EditText et_roomId_pk;//pk房间号
    private EditText et_userId_pk;//pk用户id
    private View btn_pk;
    private View btn_pkno;
    
    /**
     * txCloudVideoView is list index 0 (main picture, seat 0) and txCloudVideoView_pk is index 1.
     */
    private TXCloudVideoView txCloudVideoView,txCloudVideoView_pk;//主屏,连麦视图
    /**
     * ll_freeTakeSeat is the tap target for taking a seat; its visibility is reset on every layout
     * pass in txCloudVideoViewsShowandhideManage.
     */
    private View rl_txCloudVideoView_pk,ll_freeTakeSeat;
    private TXCloudVideoView txCloudVideoView_pk2;
    /**
     * Nine views in a fixed order built in initView; index i shows the user stored at
     * txCloudVideoViewUserIds[i], so the add order must match the seat numbering.
     */
    private ArrayList<TXCloudVideoView> txCloudVideoViews = new ArrayList<>();

    private View ll_chatModule;
    private RecyclerView rv_chat;
    /**
     * Backing list handed to chatAdapter; it is only appended to, so list indexes equal adapter
     * positions, which the mention scan uses for scrolling.
     */
    private ArrayList<LiveLiveChatBean> chatBeans = new ArrayList<>();

    /**
     * ll_someoneAiteYou is the mention banner driven by someoneAiteYouLoginEntrance;
     * ll_whosent_gift is the gift banner shown by the test gift button.
     */
    private View ll_someoneAiteYou, ll_whosent_gift;
    private ImageView iv_whosent_gift_giftimg;
    private View tv_whosent_gift,tv_game;

    private View iv_rose, iv_play, iv_dressup, iv_lianmai, iv_gift;
    private EditText et_saySomething;

    /**
     * ButterKnife binds after super.onCreate, and context is set before initView because initView
     * passes it to the layout manager and the chat adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    /**
     * Layout resource id returned to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_live_test_videocopy;
    }

    /**
     * Binds views, sets up the chat list, builds the ordered seat view list, hides optional parts,
     * then installs the TRTC listener and click handlers; role entry from intent extras runs last
     * because it can reach mTRTCCloud immediately.
     */
    private void initView() {
        ll_test_module = findViewById(R.id.ll_test_module);
        tv_log = findViewById(R.id.tv_log);
        btn_anchor = findViewById(R.id.btn_anchor);
        btn_audience = findViewById(R.id.btn_audience);

        btn_audience_pk = findViewById(R.id.btn_audience_pk);
        btn_audience_pkno = findViewById(R.id.btn_audience_pkno);

        tv_whosent_gift = findViewById(R.id.tv_whosent_gift);
        tv_game = findViewById(R.id.tv_game);

        et_roomId = findViewById(R.id.et_roomId);
        et_userId = findViewById(R.id.et_userId);
        et_anchorUserId = findViewById(R.id.et_anchorUserId);

        ll_pk = findViewById(R.id.ll_pk);
        et_roomId_pk = findViewById(R.id.et_roomId_pk);
        et_userId_pk = findViewById(R.id.et_userId_pk);
        btn_pk = findViewById(R.id.btn_pk);
        btn_pkno = findViewById(R.id.btn_pkno);

        txCloudVideoView = findViewById(R.id.txCloudVideoView);
        rl_txCloudVideoView_pk = findViewById(R.id.rl_txCloudVideoView_pk);
        txCloudVideoView_pk = findViewById(R.id.txCloudVideoView_pk);
        txCloudVideoView_pk2 = findViewById(R.id.txCloudVideoView_pk2);

        ll_freeTakeSeat = findViewById(R.id.ll_freeTakeSeat);

        ll_chatModule = findViewById(R.id.ll_chatModule);
        rv_chat = findViewById(R.id.rv_chat);
        // Scrolling is switched on explicitly for this manager, so the chat list scrolls normally.
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(context);
        noScrollLinearLayoutManager.setScrollEnabled(true);
        rv_chat.setLayoutManager(noScrollLinearLayoutManager);
        // The adapter gets chatBeans itself, so later addAll plus notifyDataSetChanged are enough
        // to show new messages; the two false flags are passed as given.
        chatAdapter = new LiveLiveChatAdapter(context, chatBeans,false,false);
        rv_chat.setAdapter(chatAdapter);

        ll_someoneAiteYou = findViewById(R.id.ll_someoneAiteYou);
        ll_whosent_gift = findViewById(R.id.ll_whosent_gift);
        iv_whosent_gift_giftimg = findViewById(R.id.iv_whosent_gift_giftimg);

        et_saySomething = findViewById(R.id.et_saySomething);

        iv_rose = findViewById(R.id.iv_rose);
        iv_play = findViewById(R.id.iv_play);
        iv_dressup = findViewById(R.id.iv_dressup);
        iv_lianmai = findViewById(R.id.iv_lianmai);
        iv_gift = findViewById(R.id.iv_gift);

        txCloudVideoView_pk3 = findViewById(R.id.txCloudVideoView_pk3);
        txCloudVideoView_pk4 = findViewById(R.id.txCloudVideoView_pk4);
        txCloudVideoView_pk5 = findViewById(R.id.txCloudVideoView_pk5);
        txCloudVideoView_pk6 = findViewById(R.id.txCloudVideoView_pk6);
        txCloudVideoView_pk7 = findViewById(R.id.txCloudVideoView_pk7);
        txCloudVideoView_pk8 = findViewById(R.id.txCloudVideoView_pk8);
        // Add order fixes seat indexes: 0 main, 1 pk, 2 pk2, then 3 to 8 for pk3 to pk8.
        txCloudVideoViews.add(txCloudVideoView);
        txCloudVideoViews.add(txCloudVideoView_pk);
        txCloudVideoViews.add(txCloudVideoView_pk2);
        txCloudVideoViews.add(txCloudVideoView_pk3);
        txCloudVideoViews.add(txCloudVideoView_pk4);
        txCloudVideoViews.add(txCloudVideoView_pk5);
        txCloudVideoViews.add(txCloudVideoView_pk6);
        txCloudVideoViews.add(txCloudVideoView_pk7);
        txCloudVideoViews.add(txCloudVideoView_pk8);

        btn_audience_pk.setVisibility(View.GONE);
        btn_audience_pkno.setVisibility(View.GONE);
        ll_pk.setVisibility(View.GONE);
        ll_freeTakeSeat.setVisibility(View.GONE);
        // Starts at 2, so the main and pk views stay visible and pk2 to pk8 stay hidden until
        // txCloudVideoViewsShowandhideManage shows them.
        for(int i=2;i<txCloudVideoViews.size();i++){
            txCloudVideoViews.get(i).setVisibility(View.GONE);
        }

        ll_someoneAiteYou.setVisibility(View.GONE);
        ll_whosent_gift.setVisibility(View.GONE);

        // Must run before initView_roleTest, since with permissions already granted that path
        // calls enterRoom straight away.
        initLiveSubassembly();//初始化腾讯云相关

        initTestVClickListener();//初始化测试相关点击事件

        initVClickListener();//初始化点击事件

        //角色
        int roleCode = getIntent().getIntExtra("roleCode", -1);
        // The default -1 means no role was passed and the page waits for the test buttons; 0 means
        // anchor and any other value audience, as handled in initView_roleTest.
        if (roleCode != -1) {//从其他页面传过来需要初始化的值
            initView_roleTest(roleCode);
        }

    }

    /**
     * 初始化测试模块点击事件
     */
    private void initTestVClickListener() {
        // Anchor entry needs only room id and user id, since the anchor's own id becomes
        // anchor_userId; fields are locked before the permission chain starts.
        btn_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_roomId.getText().toString()) && !TextUtils.isEmpty(et_userId.getText().toString())) {
                    btn_anchor.setVisibility(View.GONE);
                    btn_audience.setVisibility(View.GONE);
                    et_roomId.setFocusable(false);
                    et_roomId.setFocusableInTouchMode(false);
                    et_userId.setFocusable(false);
                    et_userId.setFocusableInTouchMode(false);
                    et_anchorUserId.setFocusable(false);
                    et_anchorUserId.setFocusableInTouchMode(false);

                    // Role 0 leads to initView_anchor once both permissions are granted.
                    permissionAsk(0);
                } else {
                    showToast("房间id或用户id不能为空");
                }
            }
        });

        // Audience entry also needs the anchor's user id, because it decides which remote video
        // goes to the main view and which user's departure ends the page.
        btn_audience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_roomId.getText().toString()) && !TextUtils.isEmpty(et_userId.getText().toString())
                        && !TextUtils.isEmpty(et_anchorUserId.getText().toString())) {
                    btn_anchor.setVisibility(View.GONE);
                    btn_audience.setVisibility(View.GONE);
                    et_roomId.setFocusable(false);
                    et_roomId.setFocusableInTouchMode(false);
                    et_userId.setFocusable(false);
                    et_userId.setFocusableInTouchMode(false);
                    et_anchorUserId.setFocusable(false);
                    et_anchorUserId.setFocusableInTouchMode(false);

                    // Role 1 leads to initView_audience once both permissions are granted.
                    permissionAsk(1);
                } else {
                    showToast("房间id或用户id或主播用户id不能为空");
                }
            }
        });

        // Starts a cross-room connection to another room's user, refused when seats 1 to 8 are all
        // taken.
        btn_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_roomId_pk.getText().toString()) && !TextUtils.isEmpty(et_userId_pk.getText().toString())) {

                    if (lianmaiLocationIsAllFill()) {
                        Toast.makeText(context, "直播连麦人数已达上限", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The JSON is built by string concatenation, roomId unquoted as a number and
                    // userId quoted; room 123 and user abc give {"roomId": 123,"userId": "abc"}.
                    String pk_param = "{" +
                            "\"roomId\": " + et_roomId_pk.getText().toString() + "," +
                            "\"userId\": \"" + et_userId_pk.getText().toString() + "\"" +
                            "}";
                    // The outcome arrives in onConnectOtherRoom, which only logs it; any remote
                    // video then goes through onUserVideoAvailable into a free seat.
                    mTRTCCloud.ConnectOtherRoom(pk_param);

                    String logStr = "pk_param=" + pk_param;
                    Log.e(logkeyname, logStr);
                    tv_log.setText(tv_log.getText() + "\n" + logStr);
                } else {
                    showToast("连麦房间id或连麦用户id不能为空");
                }
            }
        });
        btn_pkno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outcome arrives in onDisConnectOtherRoom, which only logs it.
                mTRTCCloud.DisconnectOtherRoom();
            }
        });
        // Lets an audience member take a seat: switch to the anchor role, open the microphone, and
        // render the local camera in the first free seat from 1.
        btn_audience_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (lianmaiLocationIsAllFill()) {
                    Toast.makeText(context, "直播连麦人数已达上限", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Role switch comes before audio and preview start; onSwitchRole only logs the
                // result.
                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);

                //开启麦克风
                mTRTCCloud.startLocalAudio();


                btn_audience_pk.setVisibility(View.GONE);
                btn_audience_pkno.setVisibility(View.VISIBLE);

                // Seat 0 is skipped because it is reserved for the anchor. With seat 1 taken and
                // seat 2 free, the own user id goes into index 2 and the preview into
                // txCloudVideoView_pk2.
                for (int i = 1; i < txCloudVideoViewUserIds.length; i++) {
                    if (txCloudVideoViewUserIds[i].equals("")) {
                        txCloudVideoViewUserIds[i] = et_userId.getText().toString();
                        mTRTCCloud.startLocalPreview(true,txCloudVideoViews.get(i));
                        break;
                    }
                }
                // Recomputes which seat views are visible from the updated array.
                txCloudVideoViewsShowandhideManage();
            }
        });
        // Reverses the seat: back to the audience role, stop microphone and preview, and clear the
        // first seat holding this user's id.
        btn_audience_pkno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);

                mTRTCCloud.stopLocalAudio();
                mTRTCCloud.stopLocalPreview();

                btn_audience_pk.setVisibility(View.VISIBLE);
                btn_audience_pkno.setVisibility(View.GONE);

                for (int i = 1; i < txCloudVideoViewUserIds.length; i++) {
                    if (txCloudVideoViewUserIds[i].equals(et_userId.getText().toString())) {
                        txCloudVideoViewUserIds[i] = "";
                        break;
                    }
                }
                txCloudVideoViewsShowandhideManage();
            }
        });
        // Test banner: 3 seconds after the tap the gift banner appears with a fixed test image,
        // and 3 seconds after that it hides; each tap schedules its own pair.
        tv_whosent_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_whosent_gift.setVisibility(View.VISIBLE);
                        iv_whosent_gift_giftimg.setImageResource(R.drawable.live_live_gift_testgift);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ll_whosent_gift.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }, 3000);
            }
        });
        // Opens the game page without extras.
        tv_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveLiveGameActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initVClickListener() {

        //空闲上麦
        ll_freeTakeSeat.setOnClickListener(new View.OnClickListener() {
            // Same seat-taking steps as btn_audience_pk, but rejects the tap when the local user
            // id equals anchor_userId, which is always the case for someone who entered as anchor.
            @Override
            public void onClick(View view) {

                if(et_userId.getText().toString().equals(anchor_userId)){
                    showToast("您是主播无法操作");
                    return;
                }

                mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);

                //开启麦克风
                mTRTCCloud.startLocalAudio();


                btn_audience_pk.setVisibility(View.GONE);
                btn_audience_pkno.setVisibility(View.VISIBLE);

                for (int i = 1; i < txCloudVideoViewUserIds.length; i++) {
                    if (txCloudVideoViewUserIds[i].equals("")) {
                        txCloudVideoViewUserIds[i] = et_userId.getText().toString();
                        mTRTCCloud.startLocalPreview(true,txCloudVideoViews.get(i));
                        break;
                    }
                }
                txCloudVideoViewsShowandhideManage();
            }
        });

        //玫瑰充钻
        iv_rose.setOnClickListener(new View.OnClickListener() {
            // This and the following four icon handlers each start another activity with no
            // extras.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveLiveRechargeActivity.class);
                startActivity(intent);
            }
        });

        //幸运游戏
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveLiveGameActivity.class);
                startActivity(intent);
            }
        });

        //换装
        iv_dressup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveLiveDressupActivity.class);
                startActivity(intent);
            }
        });

        //申请连麦
        iv_lianmai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveLiveAskLianmaiListActivity.class);
                startActivity(intent);
            }
        });

        //礼物
        iv_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveLiveGiftActivity.class);
                startActivity(intent);
            }
        });

    }

    //--------------------------------------------------视频相关正逻辑-----start-------------------------------------------------

    /**
     * 初始化腾讯云相关
     */
    private void initLiveSubassembly() {

        // Singleton obtained with the application context rather than the activity.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        // One listener handles every SDK event; the handlers that matter change seat state or end
        // the page, the rest only log.
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {

                String logStr = "TRTCCloud sdk callback onError";
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

                Toast.makeText(context, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // 进房失败时退出房间
                if (errCode == -3301) {
                    // Only this error code leads to exitRoom; every other error is just logged and
                    // toasted.
                    mTRTCCloud.exitRoom();
                }
            }

            @Override
            public void onEnterRoom(long l) {
                super.onEnterRoom(l);

                String logStr = "TRTCCloud onEnterRoom l=" + l;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

            }

            @Override
            public void onExitRoom(int reason) {

                String logStr = "TRTCCloud onExitRoom: reason = " + reason;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

            }

            //远端用户视频是否可用,据此分配显示画面的视图
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);

                String logStr = "TRTCCloud onUserVideoAvailable[视频] " + userId + " " + available;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

                // Anchor video always targets seat 0. Other users fill the first free seat from 1
                // when their video becomes available and free their seat and remote view when it
                // goes away; user u5 arriving while seats 1 and 2 are busy lands in seat 3 and
                // txCloudVideoView_pk3.
                if (anchor_userId.equals(userId)) {
                    // Called for both values of available; the seat 0 entry then records the id or
                    // clears it to "".
                    mTRTCCloud.startRemoteView(userId,txCloudVideoView);

                    if (available) {
                        txCloudVideoViewUserIds[0] = userId;
                    } else {
                        txCloudVideoViewUserIds[0] = "";
                    }
                } else {
                    // When seats 1 to 8 are all taken the loop finds nothing and the user is not
                    // shown.
                    if (available) {
                        for (int i = 1; i < txCloudVideoViewUserIds.length; i++) {
                            if (txCloudVideoViewUserIds[i].equals("")) {
                                txCloudVideoViewUserIds[i] = userId;
                                mTRTCCloud.startRemoteView(userId,txCloudVideoViews.get(i));
                                break;
                            }
                        }
                    } else {
                        for (int i = 1; i < txCloudVideoViewUserIds.length; i++) {
                            if (txCloudVideoViewUserIds[i].equals(userId)) {
                                txCloudVideoViewUserIds[i] = "";
                                mTRTCCloud.stopRemoteView(userId);
                                break;
                            }
                        }
                    }
                }

                // Recomputes visibility after every video change, whichever branch ran.
                txCloudVideoViewsShowandhideManage();

            }

            @Override
            public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
                super.onConnectOtherRoom(userId, errCode, errMsg);

                String logStr = "TRTCCloud 连麦 " + userId + " 错误码=" + errCode + " 错误信息=" + errMsg;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                super.onUserAudioAvailable(userId, available);

                String logStr = "TRTCCloud 远端用户是否存在可播放的音频数据 " + userId + " " + available;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

            }

            @Override
            public void onDisConnectOtherRoom(int errCode, String errMsg) {
                super.onDisConnectOtherRoom(errCode, errMsg);

                String logStr = "TRTCCloud  退出跨房通话 " + errCode + " " + errMsg;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                super.onRemoteUserEnterRoom(userId);

                // Only the anchor's entry matters here: startliveCode_audience becomes 1, which
                // stops the 10 second watchdog from ending the page.
                String logStr = "TRTCCloud 主播进房 " + userId;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

                if (userId.equals(anchor_userId)) {
                    startliveCode_audience = 1;
                }
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                super.onRemoteUserLeaveRoom(userId, reason);

                String logStr = "TRTCCloud 主播离房 " + userId + " " + reason;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);

                // When the anchor leaves, the state becomes 2 and the page switches to the end
                // screen through liveend_audience.
                if (userId.equals(anchor_userId)) {
                    startliveCode_audience = 2;

                    liveend_audience();
                }

            }


            // From here on the callbacks only call super and write to Logcat with the "(o)"
            // marker; none of them touch tv_log or the seat state.
            @Override
            public void onAudioEffectFinished(int effectId, int code) {
                super.onAudioEffectFinished(effectId, code);

                String logStr = "TRTCCloud(o) onAudioEffectFinished " + effectId + " " + code;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onAudioRouteChanged(int newRoute, int oldRoute) {
                super.onAudioRouteChanged(newRoute, oldRoute);

                String logStr = "TRTCCloud(o) onAudioRouteChanged " + newRoute + " " + oldRoute;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onCameraDidReady() {
                super.onCameraDidReady();

                String logStr = "TRTCCloud(o) onCameraDidReady ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onConnectionLost() {
                super.onConnectionLost();

                String logStr = "TRTCCloud(o) onConnectionLost ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onConnectionRecovery() {
                super.onConnectionRecovery();

                String logStr = "TRTCCloud(o) onConnectionRecovery ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onFirstAudioFrame(String userId) {
                super.onFirstAudioFrame(userId);

                String logStr = "TRTCCloud(o) onFirstAudioFrame " + userId;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
                super.onFirstVideoFrame(userId, streamType, width, height);

                String logStr = "TRTCCloud(o) onFirstVideoFrame " + userId + " " + streamType + " " + width + " " + height;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onMicDidReady() {
                super.onMicDidReady();

                String logStr = "TRTCCloud(o) onMicDidReady ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed) {
                super.onMissCustomCmdMsg(userId, cmdId, errCode, missed);

                String logStr = "TRTCCloud(o) onMissCustomCmdMsg " + userId + " " + cmdId + " " + errCode + " " + missed;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
                super.onNetworkQuality(trtcQuality, arrayList);

                String logStr = "TRTCCloud(o) onNetworkQuality ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
                super.onRecvCustomCmdMsg(userId, cmdId, seq, message);

                String logStr = "TRTCCloud(o) onRecvCustomCmdMsg " + userId + " " + cmdId + " " + seq;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onRecvSEIMsg(String userId, byte[] message) {
                super.onRecvSEIMsg(userId, message);

                String logStr = "TRTCCloud(o) onRecvSEIMsg " + userId;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onScreenCapturePaused() {
                super.onScreenCapturePaused();

                String logStr = "TRTCCloud(o) onScreenCapturePaused ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onScreenCaptureResumed() {
                super.onScreenCaptureResumed();

                String logStr = "TRTCCloud(o) onScreenCaptureResumed ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onScreenCaptureStarted() {
                super.onScreenCaptureStarted();

                String logStr = "TRTCCloud(o) onScreenCaptureStarted ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onScreenCaptureStopped(int reason) {
                super.onScreenCaptureStopped(reason);

                String logStr = "TRTCCloud(o) onScreenCaptureStopped " + reason;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onSendFirstLocalAudioFrame() {
                super.onSendFirstLocalAudioFrame();

                String logStr = "TRTCCloud(o) onSendFirstLocalAudioFrame ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onSendFirstLocalVideoFrame(int streamType) {
                super.onSendFirstLocalVideoFrame(streamType);

                String logStr = "TRTCCloud(o) onSendFirstLocalVideoFrame " + streamType;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onSetMixTranscodingConfig(int errCode, String errMsg) {
                super.onSetMixTranscodingConfig(errCode, errMsg);

                String logStr = "TRTCCloud(o) onSetMixTranscodingConfig " + errCode + " " + errMsg;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int currentCount, int totalCount) {
                super.onSpeedTest(trtcSpeedTestResult, currentCount, totalCount);

                String logStr = "TRTCCloud(o) onSpeedTest " + currentCount + " " + totalCount;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onStartPublishCDNStream(int errCode, String errMsg) {
                super.onStartPublishCDNStream(errCode, errMsg);

                String logStr = "TRTCCloud(o) onStartPublishCDNStream " + errCode + " " + errMsg;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onStartPublishing(int errCode, String errMsg) {
                super.onStartPublishing(errCode, errMsg);

                String logStr = "TRTCCloud(o) onStartPublishing " + errCode + " " + errMsg;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onStatistics(TRTCStatistics trtcStatistics) {
                super.onStatistics(trtcStatistics);

                String logStr = "TRTCCloud(o) onStatistics ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onStopPublishCDNStream(int errCode, String errMsg) {
                super.onStopPublishCDNStream(errCode, errMsg);

                String logStr = "TRTCCloud(o) onStopPublishCDNStream " + errCode + " " + errMsg;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onStopPublishing(int errCode, String errMsg) {
                super.onStopPublishing(errCode, errMsg);

                String logStr = "TRTCCloud(o) onStopPublishing " + errCode + " " + errMsg;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                super.onSwitchRole(errCode, errMsg);

                String logStr = "TRTCCloud(o) onSwitchRole " + errCode + " " + errMsg;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onTryToReconnect() {
                super.onTryToReconnect();

                String logStr = "TRTCCloud(o) onTryToReconnect ";
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onUserSubStreamAvailable(String s, boolean b) {
                super.onUserSubStreamAvailable(s, b);

                String logStr = "TRTCCloud(o) onUserSubStreamAvailable " + s + " " + b;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int totalVolume) {
                super.onUserVoiceVolume(arrayList, totalVolume);

                String logStr = "TRTCCloud(o) onUserVoiceVolume " + totalVolume;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);

                String logStr = "TRTCCloud(o) onWarning " + warningCode + " " + warningMsg;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onUserEnter(String userId) {
                super.onUserEnter(userId);

                String logStr = "TRTCCloud(o) onUserEnter " + userId;
                Log.e(logkeyname, logStr);

            }

            @Override
            public void onUserExit(String userId, int reason) {
                super.onUserExit(userId, reason);

                String logStr = "TRTCCloud(o) onUserExit " + userId + " " + reason;
                Log.e(logkeyname, logStr);

            }
        });
    }

    /**
     * Both flags default to true and may be overwritten from intent extras in initView_roleTest
     * before initView_anchor reads them.
     */
    private boolean isBeauty = true;//是否美颜
    private boolean isFrontCamera = true;//true:前置,false:后置

    /**
     * 主播初始化视频控件(摄像头打开和其他主播设置)
     */
    private void initView_anchor() {

        //设置摄像头填充模式
        mTRTCCloud.setLocalViewFillMode(0);
        //开启摄像头(true:前置,false:后置)
        mTRTCCloud.startLocalPreview(isFrontCamera,txCloudVideoView);
        // Encoder settings applied before entering the room; resolution and resolution mode are
        // given as raw ints, with 15 fps and a bitrate of 1200.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 110;
        encParam.videoFps = 15;
        encParam.videoBitrate = 1200;
        encParam.videoResolutionMode = 1;
        mTRTCCloud.setVideoEncoderParam(encParam);

        //开启麦克风
        mTRTCCloud.startLocalAudio();

        // 设置美颜
        TXBeautyManager txBeautyManager = mTRTCCloud.getBeautyManager();
        // Beauty on uses style 0 with beauty and whiteness level 5; off uses style 1 with both
        // levels 0.
        if (isBeauty) {
            txBeautyManager.setBeautyStyle(0);
            txBeautyManager.setBeautyLevel(5);
            txBeautyManager.setWhitenessLevel(5);
        } else {
            txBeautyManager.setBeautyStyle(1);
            txBeautyManager.setBeautyLevel(0);
            txBeautyManager.setWhitenessLevel(0);
        }

        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = SDK_APP_ID;
        trtcParams.userId = et_userId.getText().toString();//房主
        // The signature is generated locally from the user id by GenerateTestUserSig.
        trtcParams.userSig = GenerateTestUserSig.genTestUserSig(trtcParams.userId);
        // A room id that is not an int, such as "12a" or one beyond int range like "3000000000",
        // stops the preview and microphone started above and returns before enterRoom, so no room
        // state or seat changes.
        try {
            trtcParams.roomId = Integer.parseInt(et_roomId.getText().toString());//房间号
        } catch (NumberFormatException e) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopLocalAudio();
            showToast("房间id格式不正确");
            return;
        }
        // 主播角色
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        // Enters in the live scene with the anchor role, which is why camera and microphone were
        // started first.
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);

        String logStr = "initView_anchor start userId=" + trtcParams.userId + " roomId=" + trtcParams.roomId;
        Log.e(logkeyname, logStr);
        tv_log.setText(tv_log.getText() + "\n" + logStr);

        // The anchor records itself as anchor and claims seat 0, so all later seat searches start
        // at 1 and never reuse the main view.
        anchor_userId = trtcParams.userId;
        txCloudVideoViewUserIds[0] = anchor_userId;

        //显示pk相关view
        ll_pk.setVisibility(View.VISIBLE);
        // Only the anchor sees the cross-room controls; the free-seat view is shown here but
        // hidden or re-shown by the next layout pass.
        ll_freeTakeSeat.setVisibility(View.VISIBLE);

        //聊天长连接
        String chatSendParams = trtcParams.userId;
        // Chat connection keyed by the room id in et_roomId and this user id.
        start_connect_ws_pre(chatSendParams);

    }

    /**
     * Anchor presence seen by the audience: 0 not yet seen, 1 entered, 2 left. Read only by
     * handler_liveendExe.
     */
    private int startliveCode_audience = 0;
    /**
     * Forwards msg.what to handler_liveendExe; message 0 is posted by initView_audience and
     * removed in onDestroy.
     */
    private Handler handler_liveend = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            handler_liveendExe(msg.what);
        }
    };

    /**
     * 观众点击进入直播间
     */
    private void initView_audience() {

        // The audience neither starts a preview nor a microphone, only enters the room with the
        // audience role.
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = SDK_APP_ID;
        trtcParams.userId = et_userId.getText().toString();//用户id
        trtcParams.userSig = GenerateTestUserSig.genTestUserSig(trtcParams.userId);
        try {
            trtcParams.roomId = Integer.parseInt(et_roomId.getText().toString());//房间号
        } catch (NumberFormatException e) {
            // Returning here also skips the watchdog and chat connection, leaving the page with
            // locked fields and no room.
            showToast("房间id格式不正确");
            return;
        }
        // 观众角色
        trtcParams.role = TRTCCloudDef.TRTCRoleAudience;
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);

        String logStr = "initView_audience start userId=" + trtcParams.userId + " roomId=" + trtcParams.roomId;
        Log.e(logkeyname, logStr);
        tv_log.setText(tv_log.getText() + "\n" + logStr);

        // Shows the seat-taking button only on the audience path.
        btn_audience_pk.setVisibility(View.VISIBLE);

        // From here on every callback compares remote ids against this anchor id.
        anchor_userId = et_anchorUserId.getText().toString();

        //聊天长连接
        String chatSendParams = trtcParams.userId;
        // Watchdog of 10*1000 ms: if the anchor has not entered by then, handler_liveendExe moves
        // to the end page.
        handler_liveend.sendEmptyMessageDelayed(0,10*1000);

        start_connect_ws_pre(chatSendParams);

    }

    /**
     * 从其他页面跳转过来,根据角色进入房间
     */
    private void initView_roleTest(int roleCode) {
        // Copies room and user ids from extras and locks the inputs just like the test buttons, so
        // the role paths read the passed values.
        et_roomId.setText(getIntent().getStringExtra("roomId"));
        et_userId.setText(getIntent().getStringExtra("userId"));
        btn_anchor.setVisibility(View.GONE);
        btn_audience.setVisibility(View.GONE);
        et_roomId.setFocusable(false);
        et_roomId.setFocusableInTouchMode(false);
        et_userId.setFocusable(false);
        et_userId.setFocusableInTouchMode(false);
        et_anchorUserId.setFocusable(false);
        et_anchorUserId.setFocusableInTouchMode(false);
        if (roleCode == 0) {
            // Beauty and camera extras default to true when absent.
            isBeauty = getIntent().getBooleanExtra("isBeauty", true);
            isFrontCamera = getIntent().getBooleanExtra("isFrontCamera", true);
            //其他传参
            permissionAsk(0);//跳过界面,主播

        } else {
            //其他传参
            et_anchorUserId.setText(getIntent().getStringExtra("anchorUserId"));
            permissionAsk(1);//跳过界面,观众
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through pageReturnClick, so the room is exited before finish;
        // super.onBackPressed is not called.
        pageReturnClick(null);
    }

    /**
     * Takes a View so it fits a click-handler signature; every internal caller passes null.
     */
    public void pageReturnClick(View view) {
        mTRTCCloud.exitRoom();

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Removes the pending watchdog so it cannot open the end page after the activity is
            // gone.
            handler_liveend.removeMessages(0);
        } catch (Exception e) {
        }

        // Stops the chat socket and drops the manager.
        close_connect_ws();

        // The listener is cleared before exitRoom, so exit callbacks no longer reach this
        // activity's views.
        mTRTCCloud.setListener(null);
        mTRTCCloud.exitRoom();

    }

    /**
     * Seat table of nine entries matching txCloudVideoViews by index; index 0 is the main view, ""
     * marks a free seat.
     */
    private String[] txCloudVideoViewUserIds = new String[]{"","","","","","","","",""};//各视频视图(下标0为主屏)对应的用户id,为空表示没用户
    
    /**
     * Assigned in initView and placed into txCloudVideoViews at indexes 3 to 8.
     */
    private TXCloudVideoView txCloudVideoView_pk3,txCloudVideoView_pk4,txCloudVideoView_pk5,txCloudVideoView_pk6,txCloudVideoView_pk7
            ,txCloudVideoView_pk8;

    /**
     * 根据用户id控制控件显示和隐藏
     */
    private void txCloudVideoViewsShowandhideManage() {
        
        // Despite their local names, these three hold seats 0, 1 and 2.
        String txCloudVideoView_pk_userId = txCloudVideoViewUserIds[0];
        String txCloudVideoView_pk2_userId = txCloudVideoViewUserIds[1];
        String txCloudVideoView_pk3_userId = txCloudVideoViewUserIds[2];
        
        String logStr = "txCloudVideoViewsShowandhideManage=" + txCloudVideoView_pk_userId + "-" + txCloudVideoView_pk2_userId + "-" + txCloudVideoView_pk3_userId;
        Log.e(logkeyname, logStr);
        tv_log.setText(tv_log.getText() + "\n" + logStr);

        //初始化所有控件
        rl_txCloudVideoView_pk.setVisibility(View.GONE);
        // Every pass starts from a reset: container, free-seat view and pk2 hidden, chat weight 1;
        // the branches below then show what fits the seats.
        ll_freeTakeSeat.setVisibility(View.GONE);
        txCloudVideoView_pk2.setVisibility(View.GONE);
        // The chat module has height 0 and a weight, so weight 1 or 2 decides its share of the
        // parent LinearLayout.
        ll_chatModule.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,1));

        boolean isAfter6LiveviewExist = false;
        // Hides seat views from index 3 until it meets the first occupied seat, then stops; with
        // seats 3 and 4 empty and 5 taken it hides 3, 4 and 5 and sets the flag, and the next
        // branch shows them all again.
        for(int i=3;i<txCloudVideoViewUserIds.length;i++){
            txCloudVideoViews.get(i).setVisibility(View.GONE);
            if(!txCloudVideoViewUserIds[i].equals("")){
                isAfter6LiveviewExist = true;
                break;
            }
        }

        // Any user in seats 3 to 8 switches to the full grid: container and views 2 to 8 visible,
        // chat weight 2.
        if(isAfter6LiveviewExist){
            ll_chatModule.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,2));
            rl_txCloudVideoView_pk.setVisibility(View.VISIBLE);
            for(int i=2;i<txCloudVideoViewUserIds.length;i++){
                txCloudVideoViews.get(i).setVisibility(View.VISIBLE);
            }
        }else {
            // Otherwise the case depends on seats 0 to 2. With only seat 0 filled, the fourth
            // branch shows the container and the free-seat view; with seat 0 empty and seats 1 and
            // 2 filled, the container, pk2 and chat weight 2 are used.
            if (TextUtils.isEmpty(txCloudVideoView_pk_userId) && TextUtils.isEmpty(txCloudVideoView_pk2_userId) && TextUtils.isEmpty(txCloudVideoView_pk3_userId)) {
                rl_txCloudVideoView_pk.setVisibility(View.VISIBLE);

            } else if (TextUtils.isEmpty(txCloudVideoView_pk_userId) && TextUtils.isEmpty(txCloudVideoView_pk2_userId)) {
                // Only seat 2 filled: only pk2 is shown.
                txCloudVideoView_pk2.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(txCloudVideoView_pk_userId) && TextUtils.isEmpty(txCloudVideoView_pk3_userId)) {
                rl_txCloudVideoView_pk.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(txCloudVideoView_pk2_userId) && TextUtils.isEmpty(txCloudVideoView_pk3_userId)) {
                rl_txCloudVideoView_pk.setVisibility(View.VISIBLE);
                // The free-seat view is shown only in this case, anchor present and seats 1 and 2
                // empty.
                ll_freeTakeSeat.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(txCloudVideoView_pk_userId)) {
                rl_txCloudVideoView_pk.setVisibility(View.VISIBLE);

                txCloudVideoView_pk2.setVisibility(View.VISIBLE);

                ll_chatModule.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,2));

            } else if (TextUtils.isEmpty(txCloudVideoView_pk2_userId)) {
                txCloudVideoView_pk2.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(txCloudVideoView_pk3_userId)) {
                rl_txCloudVideoView_pk.setVisibility(View.VISIBLE);
            } else {
                // All three seats filled: container and pk2 visible, chat weight 2.
                rl_txCloudVideoView_pk.setVisibility(View.VISIBLE);
                txCloudVideoView_pk2.setVisibility(View.VISIBLE);

                ll_chatModule.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,2));

            }
        }
        
    }

    /**
     * 连麦视图所在位置是否都已占满
     * @return
     */
    private boolean lianmaiLocationIsAllFill(){
        // True only when seats 1 to 8 all hold an id; seat 0 is ignored, so eight co-hosts make it
        // true even without an anchor.
        boolean isAllfill = true;

        for (int i = 1; i < txCloudVideoViewUserIds.length; i++) {
            if (txCloudVideoViewUserIds[i].equals("")) {
                isAllfill = false;
                break;
            }
        }

        return isAllfill;
    }

    //--------------------------------------------------视频相关正逻辑-----end-------------------------------------------------

    //权限检查及处理------------------------------------------------------------------------------------------------------------

    public void testClick(View v) {
        // Shows or hides the test panel.
        if (ll_test_module.getVisibility() == View.VISIBLE) {
            ll_test_module.setVisibility(View.GONE);
        } else {
            ll_test_module.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 第一步:申请麦克风权限
     *
     * @param roleType
     */
    private void permissionAsk(int roleType) {
        // First step of the chain: microphone, then camera in permissionAsk2, then the role
        // method. roleType 0 means anchor, any other value audience; both roles need both
        // permissions.
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.MICROPHONE)) {
            permissionAsk2(roleType);
        } else {
            PermissionUtil.req(this, PermissionUtil.MICROPHONE);
            // The outcome reaches this listener through onRequestPermissionsResult, which hands it
            // to PermissionUtil.onResult.
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    permissionAsk2(roleType);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了麦克风的权限,需要时您可以在设置中自行开启,进入主播间失败");
                    // After refusal the toast shows and the page leaves one second later through
                    // pageReturnClick.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageReturnClick(null);
                        }
                    }, 1000);
                }
            });
        }
    }

    /**
     * 第二部:申请相机多媒体权限
     *
     * @param roleType
     */
    private void permissionAsk2(int roleType) {
        // Second step: with the camera already granted the role method runs at once, otherwise
        // after the user agrees.
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.CAMERA)) {
            if (roleType == 0) {//主播
                initView_anchor();
            } else {
                initView_audience();
            }

        } else {
            PermissionUtil.req(this, PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    if (roleType == 0) {
                        initView_anchor();
                    } else {
                        initView_audience();
                    }
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了相机多媒体的权限,需要时您可以在设置中自行开启,进入主播间失败");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageReturnClick(null);
                        }
                    }, 1000);
                }
            });
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to PermissionUtil, which drives the listeners set
        // in the two permission steps.
        PermissionUtil.onResult(requestCode, grantResults);
    }

    //权限检查及处理------------------------------------------------------------------------------------------------------------

    /**
     * 观众看的直播页面更新至直播结束页面
     */
    private void liveend_audience() {
        // Opens the end page, then exits the room and finishes this one; reached from the watchdog
        // and from the anchor leaving.
        Intent intent = new Intent(context, LiveLiveendActivity.class);
        startActivity(intent);
        pageReturnClick(null);
    }

    /**
     * 根据参数执行相应的任务
     * @param what
     */
    private void handler_liveendExe(int what){
        // Only message 0 is handled. State 0 after ten seconds means the anchor never entered;
        // states 1 and 2 do nothing, since a departed anchor already triggered the end page.
        switch (what){
            case 0:
                if(startliveCode_audience==0){//如果10秒后观众未收到直播开始就会跳转结束界面
                    liveend_audience();
                }
                break;
        }
    }

    //---------------------------------------------------------聊天相关----start-------------------------------------------------------------

    /**
     * 软件盘点击事件的回调
     */
    private void etSaySomethingListener() {
        // Registered from start_connect_ws_pre, so sending by Enter works only once a chat
        // connection has been prepared.
        et_saySomething.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter acts, so one press sends once.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    hideSoftInput(v.getWindowToken());
                    final String content = et_saySomething.getText().toString();
                    if (!content.isEmpty()) {

                        //发送消息
                        send_message_pre(content);
                    } else {
                        // The empty-input toast is posted 400 ms later instead of at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("不能为空");
                            }
                        }, 400);
                    }
                    // Returning true marks Enter-down handled; every other key and the key-up
                    // return false and get default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 销毁软件盘
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A null token skips hiding.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //发送消息----------------------------------------------------------------------------------------------------
    private WsManager wsManager;

    /**
     * 发送消息准备
     */
    public void send_message_pre(String edit_content_string) {
        // Wraps the typed text as messageDesc with messageType 1 and fixed zero or placeholder
        // fields; typing "hi" yields a JSON object with "messageDesc":"hi" and "messageType":1.
        // HashMap gives no fixed key order in the output.
        HashMap<String, Object> mmccobject = new HashMap<>();
        mmccobject.put("voiceTime", 0);
        mmccobject.put("messageDesc", edit_content_string);
        mmccobject.put("messageType", 1);
        mmccobject.put("productId", 0);
        mmccobject.put("orderId", 0);
        mmccobject.put("userId", 0);
        mmccobject.put("width", 0);
        mmccobject.put("height", 0);
        mmccobject.put("fansGrade", 1);
        mmccobject.put("sysGrade", 0);

        // Head icon and name are fixed test values sent with every message.
        String userHeadicon = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1594874424219&di=36d9f23569ba8c8c06fa33517cc18110&imgtype=0&src=http%3A%2F%2Fbbsimg.res.flyme.cn%2Fforum%2F201512%2F17%2F014758mlw1j471jvh47ng7.png";
        String userName = "测试";

        mmccobject.put("userHeadicon", userHeadicon);
        mmccobject.put("userName", userName);


        String json_string = new Gson().toJson(mmccobject);
        send_message(json_string);
    }

    /**
     * 发送消息
     */
    private void send_message(String content) {
        // Needs non-empty content and a connected manager; only a successful send clears the
        // input, so failed text stays for retry.
        if (!TextUtils.isEmpty(content)) {
            if (wsManager != null && wsManager.isWsConnected()) {
                boolean isSend = wsManager.sendMessage(content);//true 发送成功，false 消息发送失败
                if (isSend) {
                    Log.e(logkeyname, "send_message 发送成功");

                    et_saySomething.setText("");
                } else {
                    Log.e(logkeyname, "send_message 消息发送失败....");
                    Toast.makeText(context, "消息发送失败", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(context, "网络异常,请稍后访问,错误码10001", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "请填写需要发送的内容", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 第一步:聊天长连接准备
     *
     * @param sendParams_s
     */
    private void start_connect_ws_pre(String sendParams_s) {

        // Address ends with the room id, the user id and a final 1 as path segments, so room 123
        // and user u1 give segments 123, u1 and 1.
        String url_url = "wss://chat.example:9000/websocket/" + et_roomId.getText().toString() + "/" + sendParams_s + "/1";

        final String finalUrl_url = url_url;
        Log.e(logkeyname, "聊天链接地址=" + url_url);

        // The socket opens one second later; the key listener below is installed right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start_connect_ws(finalUrl_url);
            }
        }, 1000);


        //发送消息点击
        etSaySomethingListener();

    }

    /**
     * 第二步:创建聊天长尾链接
     */
    private void start_connect_ws(String url_url) {

        // Requires a non-empty address containing "ws"; any earlier manager is stopped and dropped
        // first, so only one socket is kept.
        if (!TextUtils.isEmpty(url_url) && url_url.contains("ws")) {
            if (wsManager != null) {
                wsManager.stopConnect();
                wsManager = null;
            }

            // The OkHttp client pings every 15 seconds and retries failed connections, and the
            // manager is told to reconnect.
            wsManager = new WsManager.Builder(context)
                    .client(
                            new OkHttpClient().newBuilder()
                                    .pingInterval(15, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .build())
                    .needReconnect(true)
                    .wsUrl(url_url)
                    .build();

            // The listener is set before startConnect so the first events reach it.
            wsManager.setWsStatusListener(wsStatusListener);
            wsManager.startConnect();

        } else {
            showToast("请填写聊天需要链接的地址");
        }
    }

    /**
     * 关闭聊天长连接
     */
    private void close_connect_ws() {
        // Nulling the manager makes send_message report a network error afterwards.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    /**
     * 聊天长连接状态及消息回调
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            Log.e(logkeyname, "WsManager-----onOpen---服务器连接成功");
        }

        @Override
        public void onMessage(String text) {
            // Expects a JSON array of chat beans; each batch is appended, the list scrolls to the
            // newest item, and the mention scan runs again.
            Log.e(logkeyname, "WsManager-----onMessage  获取数据.... " + text);
            try {
                ArrayList<LiveLiveChatBean> chatBeans_pri = new Gson().fromJson(text, new TypeToken<List<LiveLiveChatBean>>() {
                }.getType());
                // Text that is not such an array throws and the catch swallows it, so nothing is
                // added; text that parses to null makes addAll throw, which is swallowed the same
                // way.
                chatBeans.addAll(chatBeans_pri);
                chatAdapter.notifyDataSetChanged();
                rv_chat.scrollToPosition(chatBeans.size() - 1);

                //判断是否有"@自己"的消息
                someoneAiteYouLoginEntrance();

            } catch (Exception e) {
            }


        }

        @Override
        public void onMessage(ByteString bytes) {
            // Binary frames are only logged.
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
     * 测试一些聊天信息
     */
    private void someoneAiteYouAddTestChatdata() {
        // Appends seven fixed messages, ids 900 to 906, to chatBeans without notifying the
        // adapter; their texts exercise the mention rules below.
        String json = "[{\"id\": 900,\"chatContent\": \"{\\\"messageDesc\\\":\\\"测试测试\\\"}\",\"nickName\": \"@你本地测试\"},{\"id\": 901,\"chatContent\": \"{\\\"messageDesc\\\":\\\"@123 你好\\\"}\",\"nickName\": \"@你本地测试\"},{\"id\": 902,\"chatContent\": \"{\\\"messageDesc\\\":\\\"@123 你好!!!!!\\\"}\",\"nickName\": \"@你本地测试\"},{\"id\": 903,\"chatContent\": \"{\\\"messageDesc\\\":\\\"测试测试\\\"}\",\"nickName\": \"@你本地测试\"},{\"id\": 904,\"chatContent\": \"{\\\"messageDesc\\\":\\\"@123 你好!\\\"}\",\"nickName\": \"@你本地测试\"},{\"id\": 905,\"chatContent\": \"{\\\"messageDesc\\\":\\\"@123你好!!!\\\"}\",\"nickName\": \"@你本地测试\"},{\"id\": 906,\"chatContent\": \"{\\\"messageDesc\\\":\\\"测试测试\\\"}\",\"nickName\": \"@你本地测试\"}]";

        ArrayList<LiveLiveChatBean> chatBeans_pri = new Gson().fromJson(json, new TypeToken<List<LiveLiveChatBean>>() {
        }.getType());
        chatBeans.addAll(chatBeans_pri);
    }

    /**
     * 是否有人"@"你"
     */
    private void someoneAiteYouLoginEntrance() {
        //获取自己已读的"@自己"的聊天记录
        String aiteOwnReadChatid_save = MyApplication.getInstance().getBaseSharePreference().readAiteOwnReadChatid();
        // Saved read ids form one comma-separated string; an empty or missing value leaves the
        // array empty, so every mention counts as unread.
        String[] aiteOwnReadChatids = new String[0];
        if (!TextUtils.isEmpty(aiteOwnReadChatid_save)) {
            aiteOwnReadChatids = aiteOwnReadChatid_save.split(",");
        }
        // The nickname matched in mentions is the fixed value "123".
        String nickName = "123";

        int haveAiteOwnNoreadChatrecordIndex = -1;//是否有"@自己"的消息
        ArrayList<String> aiteOwnReadnoChatIds = new ArrayList<>();//未读的"@自己"的消息id

        if (!TextUtils.isEmpty(nickName)) {
            // Scans newest to oldest so the first unread match found is the newest one.
            for (int i = chatBeans.size() - 1; i >= 0; i--) {
                String content = "";
                String chatContent = chatBeans.get(i).getChatContent();
                try {
                    // messageDesc is read from each message's chatContent JSON; any parse failure
                    // leaves content "", which can never match.
                    JSONObject chatContentObject = new JSONObject(chatContent);
                    if (chatContentObject.get("messageDesc") != null) {
                        content = chatContentObject.get("messageDesc").toString();
                    }
                } catch (Exception e) {
                }

                // Only the first "@" is considered; in "a@b @123" it is followed by "b @123", so
                // no match.
                if (content.contains("@") && content.indexOf("@") != content.length() - 1) {//如果信息包含@ 且@不是最后一个字
                    content = content.substring(content.indexOf("@") + 1);
                    // A match needs the text after "@" to start with the nickname and then end or
                    // continue with a space: "@123 你好" (id 901) matches, "@123你好!!!" (id 905) does
                    // not, and "@123" at the very end matches since equal length means nothing
                    // follows.
                    if (content.startsWith(nickName) && (content.length() <= nickName.length() || content.substring(nickName.length(), nickName.length() + 1).equals(" "))) {//如果@后面是自己的呢称  且 (@后面的是最后一个字或者呢称后面是一个空格)
                        String chatId_aiteOwn = "" + chatBeans.get(i).getId();
                        // Messages whose id is -1 are never counted.
                        if (!chatId_aiteOwn.equals("-1")) {
                            boolean thisAiteOwnChatIsRead = false;//这条消息是否已读
                            // Exact string comparison with every saved id; a repeated saved id
                            // just matches again.
                            for (int j = 0; j < aiteOwnReadChatids.length; j++) {
                                String chatId_aiteOwnRead = aiteOwnReadChatids[j];
                                if (chatId_aiteOwn.equals(chatId_aiteOwnRead)) {
                                    thisAiteOwnChatIsRead = true;
                                }
                            }
                            if (!thisAiteOwnChatIsRead) {//这条消息未读
                                // Keeps only the newest unread index for the scroll target, while
                                // the list below gathers all unread ids.
                                if (haveAiteOwnNoreadChatrecordIndex == -1) {//从后往前循环,只记录遇到的第一条未读消息的下标
                                    haveAiteOwnNoreadChatrecordIndex = i;
                                }

                                aiteOwnReadnoChatIds.add(chatId_aiteOwn);
                            }
                        }

                    }
                }
            }
        }

        // The banner is only shown here, never hidden, so it stays until tapped; each new batch
        // replaces the click listener with one holding the latest scan.
        if (haveAiteOwnNoreadChatrecordIndex >= 0) {
            ll_someoneAiteYou.setVisibility(View.VISIBLE);
            final int finalHaveAiteOwnNoreadChatrecordIndex = haveAiteOwnNoreadChatrecordIndex;
            ll_someoneAiteYou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_someoneAiteYou.setVisibility(View.GONE);
                    // Scrolls to the newest unread mention found by the scan that set this
                    // listener.
                    rv_chat.scrollToPosition(finalHaveAiteOwnNoreadChatrecordIndex);

                    //把没读过的聊天信息id变成已读,存入shared
                    String aiteOwnReadChatid_save_pri = aiteOwnReadChatid_save;
                    for (int i = 0; i < aiteOwnReadnoChatIds.size(); i++) {
                        if (TextUtils.isEmpty(aiteOwnReadChatid_save_pri)) {
                            aiteOwnReadChatid_save_pri = aiteOwnReadnoChatIds.get(i);
                        } else {
                            aiteOwnReadChatid_save_pri = aiteOwnReadChatid_save_pri + "," + aiteOwnReadnoChatIds.get(i);
                        }
                    }
                    // Persists the combined list so those mentions count as read on the next scan.
                    MyApplication.getInstance().getBaseSharePreference().saveAiteOwnReadChatid(aiteOwnReadChatid_save_pri);
                }
            });
        }
    }

    //---------------------------------------------------------聊天相关----end-------------------------------------------------------------

}
