/*
 * Runs the screen where an anchor prepares a live broadcast. It previews the camera through the
 * TRTC SDK, lets the user toggle beauty, camera side and video/voice mode, and pick a title. After
 * a three-second countdown it registers the broadcast with the server and hands off to
 * LiveTestActivity. Startup installs the SDK listener, then walks a microphone-then-camera
 * permission chain that ends in initView_anchor, which starts the preview and enters a room as
 * anchor; toggling the camera or beauty exits the room and reruns that chain. A light sensor,
 * registered between onResume and onPause, swaps icon and text colours between a bright set and a
 * dark set.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.GenerateTestUserSig;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the SDK instance and the toggle flags that initView_anchor reads each time it restarts the
 * preview, and that beginLiveNet forwards to the live screen as extras.
 */
public class LiveBeginLiveActivity extends BaseActivity {
    private Context context;//上下文
    private final String logkeyname = "LiveBeginLiveActivity";//日志标识
    /**
     * Assigned in initLiveSubassembly, which initView calls before the permission chain and the
     * click listeners that use it, so it is set before any of them run.
     */
    private TRTCCloud mTRTCCloud;//SDK 核心类
    private View ll_test_module;
    private TextView tv_log;//日志TEXTVIEW
    private EditText et_roomId;//房间id
    private EditText et_userId;//用户id
    /**
     * Read by initView_anchor to choose the beauty settings, and passed on to the live screen as
     * the isBeauty extra.
     */
    private boolean isBeauty = true;//是否开启美颜
    private boolean isFrontCamera = true;//摄像头是否为前置
    /**
     * Changed only by the callback from LiveVideovoiceChooseActivity; it decides is_type in the
     * start request ("1" for voice, "0" for video) and the isVoice extra.
     */
    private boolean isVoice = false;//true为语音，false为视频
    /**
     * Set when the countdown starts and cleared by the last posted runnable at 5000 ms, so taps on
     * the start button during the countdown and for two seconds after the request goes out do not
     * start a second countdown.
     */
    private boolean isBeginLiveAnimCreateExe = false;//"立即开播"倒计时器是否正在执行
    private ImageView iv_beauty;
    private ImageView iv_frontAfterCameraSwitch;
    private ImageView iv_video_voice_bg;
    private View ll_video_voice;
    private ImageView iv_video_voice;
    private TextView tv_video_voice;
    private ImageView iv_close;
    private EditText et_title;
    private View ll_titleRandom;//随机标题
    private View v_title;
    private TextView btn_anchor;//立即开播
    private TextView tv_beginLiveAnim;//准备开播倒计时动画
    private TXCloudVideoView txCloudVideoView;//视频视图
    private TextView tv_treatyLeftText;//用户协议
    /**
     * Comes from the launching intent; sent to the server as its decimal string and turned into a
     * boolean for the next screen, where any non-zero value becomes true.
     */
    private int is_yule;//是否是娱乐直播
    /**
     * All countdown runnables are posted on this one handler, so onDestroy can drop every pending
     * one with a single removeCallbacksAndMessages(null) call.
     */
    private final Handler beginLiveAnimHandler = new Handler();//开播倒计时

    /**
     * 随机标题
     */
    private String titleRandomKeynames[] = new String[]{"世界这么大正好遇见你", "真诚交友进来聊聊吧", "茫茫人海,为爱而来", "今天心情不错开个直播", "很高兴认识你", "执子之手,与子偕老", "点开直播间缘分一线牵", "今天想找人聊聊天", "欢迎到我的相亲交友房",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(LiveBeginLiveActivity.this, 0, 0);
        context = this;

        initData();
        initView();
    }

    private void initData() {
        // A missing extra gives 0, which is sent as "0" and passed on as isYule false.
        is_yule = getIntent().getIntExtra("is_yule", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_beginlive;
    }

    private void initView() {
        ll_test_module = findViewById(R.id.ll_test_module);
        tv_log = (TextView) findViewById(R.id.tv_log);
        et_roomId = (EditText) findViewById(R.id.et_roomId);
        et_userId = (EditText) findViewById(R.id.et_userId);
        iv_video_voice_bg = (ImageView) findViewById(R.id.iv_video_voice_bg);
        iv_frontAfterCameraSwitch = (ImageView) findViewById(R.id.iv_frontAfterCameraSwitch);
        iv_beauty = (ImageView) findViewById(R.id.iv_beauty);
        ll_video_voice = findViewById(R.id.ll_video_voice);
        iv_video_voice = (ImageView) findViewById(R.id.iv_video_voice);
        tv_video_voice = (TextView) findViewById(R.id.tv_video_voice);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_title = (EditText) findViewById(R.id.et_title);
        ll_titleRandom = findViewById(R.id.ll_titleRandom);
        v_title = findViewById(R.id.v_title);
        btn_anchor = (TextView) findViewById(R.id.btn_anchor);
        tv_beginLiveAnim = (TextView) findViewById(R.id.tv_beginLiveAnim);
        txCloudVideoView = (TXCloudVideoView) findViewById(R.id.txCloudVideoView);
        tv_treatyLeftText = findViewById(R.id.tv_treatyLeftText);

        // The SDK listener is installed before permissionAsk because, when both permissions are
        // already granted, permissionAsk enters the room at once and the early callbacks must find
        // it in place.
        initLiveSubassembly();
        permissionAsk();
        initVClickListener();

        // Only looks the sensor up; registration waits for onResume, which runs after onCreate, so
        // sensorManager is already set by then.
        getSensorManager();
    }

    /**
     * 各V控件，点击事件监听
     */
    private void initVClickListener() {
        iv_frontAfterCameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the room is exited and the permission chain rerun, so
                // initView_anchor restarts the preview on the newly chosen camera side.
                isFrontCamera = !isFrontCamera;
                mTRTCCloud.exitRoom();
                permissionAsk();
            }
        });

        iv_beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the camera switch, the new value only takes effect when initView_anchor
                // runs again after exitRoom; the toast is the only immediate feedback.
                isBeauty = !isBeauty;
                if (isBeauty) {
                    showToast("开启美颜");
                } else {
                    showToast("关闭美颜");
                }
                mTRTCCloud.exitRoom();
                permissionAsk();//重置美颜
            }
        });

        ll_video_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveVideovoiceChooseActivity.class);
                startActivity(intent);

                // The listener is registered through a static setter right after the chooser is
                // launched and fires when the user confirms there. It only updates isVoice and the
                // buttons: voice mode hides the beauty and camera buttons and shows the background
                // image. The running preview is not restarted.
                LiveVideovoiceChooseActivity.setChooseOkListener(new LiveVideovoiceChooseActivity.ChooseOkListener() {
                    @Override
                    public void chooseOkListen(boolean isVoice_) {
                        isVoice = isVoice_;
                        if (isVoice) {
                            tv_video_voice.setText("语音");
                            iv_beauty.setVisibility(View.GONE);
                            iv_frontAfterCameraSwitch.setVisibility(View.GONE);
                            iv_video_voice_bg.setVisibility(View.VISIBLE);
                        } else {
                            tv_video_voice.setText("视频");
                            iv_beauty.setVisibility(View.VISIBLE);
                            iv_frontAfterCameraSwitch.setVisibility(View.VISIBLE);
                            iv_video_voice_bg.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        ll_titleRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Math.random() lies in [0, 1), so the truncated product is 0 to length-1; with
                // the nine titles, a draw of 0.95 gives 8.55, which becomes 8, the last title.
                int titleRandomKeynames_randomIndex = (int) (Math.random() * titleRandomKeynames.length);
                String titleRandomKeyname = titleRandomKeynames[titleRandomKeynames_randomIndex];

                et_title.setText(titleRandomKeyname);
            }
        });

        btn_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must hold text or the countdown does not start; the check uses only
                // whether they are empty.
                if (TextUtils.isEmpty(et_roomId.getText().toString()) ||
                        TextUtils.isEmpty(et_userId.getText().toString())) {
                    showToast("房间id或用户id不能为空");
                    return;
                }

                // beginLiveNet reads et_title three seconds later, so filling an empty title here
                // means the request normally carries a non-empty title.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    int titleRandomKeynames_randomIndex = (int) (Math.random() * titleRandomKeynames.length);
                    String titleRandomKeyname = titleRandomKeynames[titleRandomKeynames_randomIndex];

                    et_title.setText(titleRandomKeyname);
                }

                // Repeated taps while the flag is set are ignored silently; the button shows no
                // text during the countdown.
                if (!isBeginLiveAnimCreateExe) {
                    beginLiveAnimCreate();
                }
            }
        });
    }

    /**
     * 创建组件
     */
    private void initLiveSubassembly() {
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        // Callbacks up to onDisConnectOtherRoom append a line to tv_log inside the test panel and
        // also log to Logcat; those tagged (o) further down only go to Logcat.
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                String l = "TRTCCloud sdk callback onError";
                Log.e(logkeyname, l);
                // Each message is appended after a newline to whatever tv_log already shows, so
                // the log keeps growing until the activity ends.
                tv_log.setText(tv_log.getText() + "\n" + l);

                Toast.makeText(context, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // 进房失败
                if (errCode == -3301) {
                    // Leaving the room on this error means a later camera or beauty toggle, which
                    // calls exitRoom and then reaches enterRoom again, starts from a left room.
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
            public void onExitRoom(int i) {
                String logStr = "TRTCCloud onExitRoom: reason = " + i;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);
            }

            @Override
            public void onUserVideoAvailable(String s, boolean b) {
                super.onUserVideoAvailable(s, b);
                String logStr = "TRTCCloud onUserVideoAvailable[视频] " + s + " " + b;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);
            }

            /**
             * 连麦结果回调
             * @param roomId
             * @param errCode
             * @param errMsg
             */
            @Override
            public void onConnectOtherRoom(String roomId, int errCode, String errMsg) {
                super.onConnectOtherRoom(roomId, errCode, errMsg);
                String logStr = "TRTCCloud 连麦 " + roomId + " 错误码=" + errCode + " 错误信息=" + errMsg;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);
            }

            @Override
            public void onUserAudioAvailable(String s, boolean b) {
                super.onUserAudioAvailable(s, b);
                String logStr = "TRTCCloud 远端用户是否存在可播放的音频数据 " + s + " " + b;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);
            }

            @Override
            public void onDisConnectOtherRoom(int i, String s) {
                super.onDisConnectOtherRoom(i, s);
                String logStr = "TRTCCloud  退出跨房通话 " + i + " " + s;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);
            }

            /**
             * 有人进入房间
             * @param s
             */
            @Override
            public void onRemoteUserEnterRoom(String s) {
                super.onRemoteUserEnterRoom(s);
                String logStr = "TRTCCloud 主播进房 " + s;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);
            }

            /**
             * 有人离开房间
             * @param s
             * @param i
             */
            @Override
            public void onRemoteUserLeaveRoom(String s, int i) {
                super.onRemoteUserLeaveRoom(s, i);
                String logStr = "TRTCCloud 主播离房 " + s + " " + i;
                Log.e(logkeyname, logStr);
                tv_log.setText(tv_log.getText() + "\n" + logStr);
            }

            // From here on each callback calls super first, then logs its name and scalar
            // arguments to Logcat only.
            @Override
            public void onAudioEffectFinished(int i, int i1) {
                super.onAudioEffectFinished(i, i1);
                String logStr = "TRTCCloud(o) onAudioEffectFinished " + i + " " + i1;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onAudioRouteChanged(int i, int i1) {
                super.onAudioRouteChanged(i, i1);
                String logStr = "TRTCCloud(o) onAudioRouteChanged " + i + " " + i1;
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
            public void onFirstAudioFrame(String s) {
                super.onFirstAudioFrame(s);
                String logStr = "TRTCCloud(o) onFirstAudioFrame " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onFirstVideoFrame(String s, int i, int i1, int i2) {
                super.onFirstVideoFrame(s, i, i1, i2);
                String logStr = "TRTCCloud(o) onFirstVideoFrame " + s + " " + i + " " + i1 + " " + i2;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onMicDidReady() {
                super.onMicDidReady();
                String logStr = "TRTCCloud(o) onMicDidReady ";
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onMissCustomCmdMsg(String s, int i, int i1, int i2) {
                super.onMissCustomCmdMsg(s, i, i1, i2);
                String logStr = "TRTCCloud(o) onMissCustomCmdMsg " + s + " " + i + " " + i1 + " " + i2;
                Log.e(logkeyname, logStr);
            }

            // Neither the local quality object nor the remote list is printed; only the event name
            // is logged.
            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
                super.onNetworkQuality(trtcQuality, arrayList);
                String logStr = "TRTCCloud(o) onNetworkQuality ";
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onRecvCustomCmdMsg(String s, int i, int i1, byte[] bytes) {
                // The byte array is not logged; only the string and the two integers are.
                super.onRecvCustomCmdMsg(s, i, i1, bytes);
                String logStr = "TRTCCloud(o) onRecvCustomCmdMsg " + s + " " + i + " " + i1;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onRecvSEIMsg(String s, byte[] bytes) {
                super.onRecvSEIMsg(s, bytes);
                String logStr = "TRTCCloud(o) onRecvSEIMsg " + s;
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
            public void onScreenCaptureStopped(int i) {
                super.onScreenCaptureStopped(i);
                String logStr = "TRTCCloud(o) onScreenCaptureStopped " + i;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onSendFirstLocalAudioFrame() {
                super.onSendFirstLocalAudioFrame();
                String logStr = "TRTCCloud(o) onSendFirstLocalAudioFrame ";
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onSendFirstLocalVideoFrame(int i) {
                super.onSendFirstLocalVideoFrame(i);
                String logStr = "TRTCCloud(o) onSendFirstLocalVideoFrame " + i;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onSetMixTranscodingConfig(int i, String s) {
                super.onSetMixTranscodingConfig(i, s);
                String logStr = "TRTCCloud(o) onSetMixTranscodingConfig " + i + " " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int i, int i1) {
                super.onSpeedTest(trtcSpeedTestResult, i, i1);
                String logStr = "TRTCCloud(o) onSpeedTest " + i + " " + i1;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onStartPublishCDNStream(int i, String s) {
                super.onStartPublishCDNStream(i, s);
                String logStr = "TRTCCloud(o) onStartPublishCDNStream " + i + " " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onStartPublishing(int i, String s) {
                super.onStartPublishing(i, s);
                String logStr = "TRTCCloud(o) onStartPublishing " + i + " " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onStatistics(TRTCStatistics trtcStatistics) {
                // The statistics object is not printed, so each call logs only the event name.
                super.onStatistics(trtcStatistics);
                String logStr = "TRTCCloud(o) onStatistics ";
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onStopPublishCDNStream(int i, String s) {
                super.onStopPublishCDNStream(i, s);
                String logStr = "TRTCCloud(o) onStopPublishCDNStream " + i + " " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onStopPublishing(int i, String s) {
                super.onStopPublishing(i, s);
                String logStr = "TRTCCloud(o) onStopPublishing " + i + " " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onSwitchRole(int i, String s) {
                super.onSwitchRole(i, s);
                String logStr = "TRTCCloud(o) onSwitchRole " + i + " " + s;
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
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int i) {
                // Only the integer argument is logged; the volume list is left out.
                super.onUserVoiceVolume(arrayList, i);
                String logStr = "TRTCCloud(o) onUserVoiceVolume " + i;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onWarning(int i, String s, Bundle bundle) {
                super.onWarning(i, s, bundle);
                String logStr = "TRTCCloud(o) onWarning " + i + " " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onUserEnter(String s) {
                super.onUserEnter(s);
                String logStr = "TRTCCloud(o) onUserEnter " + s;
                Log.e(logkeyname, logStr);
            }

            @Override
            public void onUserExit(String s, int i) {
                super.onUserExit(s, i);
                String logStr = "TRTCCloud(o) onUserExit " + s + " " + i;
                Log.e(logkeyname, logStr);
            }
        });
    }

    private void permissionAsk() {
        // The microphone is checked first and the camera second, so initView_anchor runs only
        // after both are granted; when the microphone is already allowed this goes straight to the
        // camera check with no prompt.
        if (PermissionUtil.permissionWhetherAllowed(LiveBeginLiveActivity.this, PermissionUtil.MICROPHONE)) {
            permissionAsk2();
        } else {
            // The request is asynchronous; the grant results come back through
            // onRequestPermissionsResult, which hands them to PermissionUtil.onResult, where this
            // listener was registered.
            PermissionUtil.req(LiveBeginLiveActivity.this, PermissionUtil.MICROPHONE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    permissionAsk2();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了麦克风的权限,需要时您可以在设置中自行开启,进入主播间失败");
                    // After a refusal the screen closes 1000 ms later through pageReturnClick,
                    // which also exits the room and detaches the SDK listener.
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

    private void permissionAsk2() {
        // Reached on every camera or beauty toggle as well; with both permissions held, it calls
        // initView_anchor directly.
        if (PermissionUtil.permissionWhetherAllowed(LiveBeginLiveActivity.this, PermissionUtil.CAMERA)) {
            initView_anchor();
        } else {
            PermissionUtil.req(LiveBeginLiveActivity.this, PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    initView_anchor();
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
        // Without this forwarding, the listeners set in permissionAsk and permissionAsk2 are never
        // given the user's answer, so neither onAgree nor onRefuse runs.
        PermissionUtil.onResult(requestCode, grantResults);
    }

    /**
     * Runs once after the permissions are granted, and again after every camera or beauty toggle,
     * each time following an exitRoom. It reads isFrontCamera and isBeauty at call time.
     */
    private void initView_anchor() {
        // 显示视频之前，先设置填充模式
        mTRTCCloud.setLocalViewFillMode(0);

        // 开始摄像头预览
        mTRTCCloud.startLocalPreview(isFrontCamera, txCloudVideoView);

        // 相关配置
        TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
        encParams.videoResolution = 110;
        encParams.videoFps = 15;
        // Frame rate and bitrate are fixed here and passed to the encoder together with the
        // resolution and resolution-mode codes.
        encParams.videoBitrate = 1200;
        encParams.videoResolutionMode = 1;
        mTRTCCloud.setVideoEncoderParam(encParams);

        // 开始发布本地音频
        mTRTCCloud.startLocalAudio();

        // Each branch sets a style, then a level, then a second style. With isBeauty on the last
        // calls leave level 5 and style 5; with it off they leave level 0 and style 0.
        TXBeautyManager txBeautyManager = mTRTCCloud.getBeautyManager();
        if (isBeauty) {
            txBeautyManager.setBeautyStyle(0); // 设置美颜风格
            txBeautyManager.setBeautyLevel(5); // 设置美颜级别

            txBeautyManager.setBeautyStyle(5);
        } else {
            txBeautyManager.setBeautyStyle(1); // 设置美颜风格
            txBeautyManager.setBeautyLevel(0); // 设置美颜级别(清除美颜)

            txBeautyManager.setBeautyStyle(0);
        }

        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = 0; // TRTC SDKAppID
        trtcParams.userId = "2147483647";
        // The signature is generated from trtcParams.userId, so userId has to be assigned on the
        // line before this one.
        trtcParams.userSig = GenerateTestUserSig.genTestUserSig(trtcParams.userId);
        trtcParams.roomId = 2147483647;
        trtcParams.role = TRTCCloudDef.TRTCRoomRoleAnchor;
        trtcParams.streamId = "YOUR_SDKAPPID_2147483647_2147483647_main";

        // Entering the room as anchor in the live scene; its success or failure is reported
        // through the onEnterRoom and onError callbacks installed in initLiveSubassembly.
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        String l = "initView_anchor start userId=" + trtcParams.userId + " roomId=" + trtcParams.roomId;
        Log.e(logkeyname, l);
        tv_log.setText(tv_log.getText() + "\n" + l);
    }

    /**
     * 物理返回按钮监听
     */
    @Override
    public void onBackPressed() {
        // The hardware back button goes through the same exit path as the close button, so the
        // room is left and the listener detached, not just the activity finished.
        pageReturnClick(null);
    }

    /**
     * 返回按钮监听
     *
     * @param v
     */
    public void pageReturnClick(View v) {
        // Detaching first means the exit, and any SDK events after it, are no longer delivered to
        // this activity's callbacks, which write into its views.
        mTRTCCloud.setListener(null);
        mTRTCCloud.exitRoom();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any countdown steps still pending, including the one that calls beginLiveNet, so
        // no request or view update runs after the screen is gone.
        beginLiveAnimHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 隐藏或显示测试控件
     *
     * @param v
     */
    public void testClick(View v) {
        // Anything but VISIBLE, including INVISIBLE, is treated as hidden and made VISIBLE.
        if (ll_test_module.getVisibility() == View.VISIBLE) {
            ll_test_module.setVisibility(View.GONE);
        } else {
            ll_test_module.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开播网络请求
     */
    private void beginLiveNet() {
        // Insertion order is kept, so the parameters are sent in the order they are put here, with
        // the token entries that mapAddLiveToken adds coming after them.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("is_type", isVoice ? "1" : "0");//直播类型(0:视频;1:语音)
        // The stored avatar doubles as the cover, and the stored user id as user_id; both come
        // from the application's shared preferences.
        params.put("cover", MyApplication.getInstance().getBaseSharePreference().readAvatar());//封面
        params.put("title", et_title.getText().toString());//标题
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("is_yule", is_yule + "");//是否是娱乐直播

        // Token entries are added to the same map before it is attached to the GET request.
        Method.mapAddLiveToken(params);

        String url = "https://api.example/index.php?controller=live&action=add_live2";
        OkHttpUtils.get().url(url).tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("开播失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(logkeyname, "beginLiveNet.onResponse=" + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing return_code throws and lands in the catch, giving the same failure
                    // toast as a network error. "success" moves on to the live screen, "error"
                    // shows the VIP prompt, and any other value toasts the data field.
                    String return_code = obj.getString("return_code");
                    if (TextUtils.equals(return_code, "success")) {
                        // On success, data must be an object with an id, or the exception path is
                        // taken; an empty id stops here with a toast.
                        String live_id = obj.getJSONObject("data").getString("id");
                        if (TextUtils.isEmpty(live_id)) {
                            showToast("直播间相关信息不存在开播失败");
                            return;
                        }

                        // roomId and anchorUserId both carry the stored user id, and roleCode is
                        // 0. isYule is converted from the int, so is_yule 1 gives true and 0 gives
                        // false.
                        Intent intent = new Intent(context, LiveTestActivity.class);
                        intent.putExtra("isVoice", isVoice);//是否为语音直播
                        intent.putExtra("roomId", MyApplication.getInstance().getBaseSharePreference().readUserId());
                        intent.putExtra("live_id", live_id);//直播间id
                        intent.putExtra("isBeauty", isBeauty);
                        intent.putExtra("isFrontCamera", isFrontCamera);
                        intent.putExtra("anchorUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
                        intent.putExtra("roleCode", 0);
                        intent.putExtra("isYule", is_yule == 0 ? false : true);
                        // The listener is detached and the room left before the live screen
                        // starts, so this preview session is closed when the next screen takes
                        // over.
                        mTRTCCloud.setListener(null);
                        mTRTCCloud.exitRoom();
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(return_code, "error")) {
                        // In the error case data is read as a plain string, unlike the success
                        // branch, which reads it as an object.
                        String content = obj.getString("data");
                        showVip(content);
                    } else {
                        showToast(obj.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response gets the same toast as a failed request, so the two
                    // cases look the same to the user.
                    showToast("开播失败");
                }
            }
        });
    }

    private void showVip(String obj) {
        // The server's message is toasted first, then the dialog offers the member centre. Both
        // buttons dismiss the dialog, and the screen itself stays open.
        showToast(obj);
        new AlertDialog.Builder(this)
                .setMessage("只有VIP才可以开通直播哦，现在去开通吧~")
                .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(LiveBeginLiveActivity.this, MyMemberCenterActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 准备开播动画部分
     */
    private void beginLiveAnimCreate() {
        // Timeline: at 0 ms "3" shrinks, at 1000 "2", at 2000 "1", at 3000 the label is hidden and
        // the request sent, at 5000 the flag and button text are reset. The reset happens at 5000
        // whatever the request returns.
        isBeginLiveAnimCreateExe = true;

        tv_beginLiveAnim.setVisibility(View.VISIBLE);
        btn_anchor.setText("");
        tv_beginLiveAnim.setText("3");

        // The view scales from full size to nothing around its centre. fillAfter keeps it shrunk
        // until the next digit starts a fresh animation.
        Animation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);  //设置动画持续时间
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
        tv_beginLiveAnim.startAnimation(anim);

        beginLiveAnimHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_beginLiveAnim.setText("2");

                Animation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(1000);  //设置动画持续时间
                anim.setFillAfter(true);
                anim.setInterpolator(new AccelerateInterpolator());
                tv_beginLiveAnim.startAnimation(anim);
            }
        }, 1000);
        beginLiveAnimHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_beginLiveAnim.setText("1");

                Animation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(1000);  //设置动画持续时间
                // The last digit does not keep the shrunk state, so the label is back at full size
                // when it is hidden at 3000 ms and shown again on the next countdown.
                anim.setFillAfter(false);
                anim.setInterpolator(new AccelerateInterpolator());
                tv_beginLiveAnim.startAnimation(anim);
            }
        }, 2000);
        beginLiveAnimHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_beginLiveAnim.setVisibility(View.GONE);

                // Sent from the handler rather than from the click, so it goes out only if the
                // activity survives the three seconds; onDestroy removes it otherwise.
                beginLiveNet();
            }
        }, 3000);
        beginLiveAnimHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBeginLiveAnimCreateExe = false;
                // Restores the label that was cleared when the countdown began, and re-enables
                // starting a new countdown.
                btn_anchor.setText("立即开播");
            }
        }, 5000);
    }

    /****
     * 获取感应器管理器
     */
    private SensorManager sensorManager;
    private Sensor sensor;

    public void getSensorManager() {
        // getDefaultSensor returns null when the device has no light sensor; only sensorManager is
        // null-checked before registering.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //获取感应器（光线sensor）
        //后续在onResume()方法中注册监听此感应器，这样就可以监听光线的变化，在onSensorChanged()回调方法中可以得到的光线值
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    /**
     * For a light sensor values[0] is the illuminance in lux, compared against 60. isIconBright
     * makes the resources swap only on a change of side: readings of 100, 30, 30 give one bright
     * swap, then one dark swap, then nothing. It starts false, so a first reading of 60 or less
     * leaves the layout's own colours.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        boolean isIconBright = false;//ICON亮了吗?

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.values[0] > 60) {//明亮
                if (!isIconBright) {
                    isIconBright = true;

                    iv_frontAfterCameraSwitch.setImageResource(R.drawable.live_beginlive_rotate);
                    iv_beauty.setImageResource(R.drawable.live_beginlive_beauty);
                    iv_video_voice.setImageResource(R.drawable.live_beginlive_video_voice);
                    tv_video_voice.setTextColor(Color.parseColor("#ffffff"));
                    iv_close.setImageResource(R.drawable.live_beginlive_close);
                    // The bright set uses white icons and semi-transparent white title text; the
                    // dark branch switches to the "2" drawables and #333333 text.
                    et_title.setTextColor(Color.parseColor("#aaffffff"));
                    et_title.setHintTextColor(Color.parseColor("#aaffffff"));

                    v_title.setBackgroundResource(R.drawable.live_beginlive_line_bg);
                    tv_treatyLeftText.setTextColor(Color.parseColor("#ffffff"));
                }
            } else if (isIconBright) {//变暗
                isIconBright = false;

                iv_frontAfterCameraSwitch.setImageResource(R.drawable.live_beginlive_rotate2);
                iv_beauty.setImageResource(R.drawable.live_beginlive_beauty2);
                iv_video_voice.setImageResource(R.drawable.live_beginlive_video_voice2);
                tv_video_voice.setTextColor(Color.parseColor("#333333"));
                iv_close.setImageResource(R.drawable.live_live_userinfo_close);
                et_title.setTextColor(Color.parseColor("#333333"));
                et_title.setHintTextColor(Color.parseColor("#333333"));

                v_title.setBackgroundResource(R.drawable.live_beginlive_line_bg2);
                tv_treatyLeftText.setTextColor(Color.parseColor("#333333"));
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            // Listening only between onResume and onPause means no light readings arrive while the
            // screen is not in the foreground.
            sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener, sensor);
        }
    }

    /**
     * Opens the agreement screen; nothing is returned to this activity.
     */
    public void liveSLA_click(View v) {
        Intent intent = new Intent(context, LiveLiveSLAActivity.class);
        startActivity(intent);
    }
}
