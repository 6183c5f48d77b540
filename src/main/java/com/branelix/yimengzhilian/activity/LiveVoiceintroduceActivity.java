/*
 * Records a short voice introduction with a hold-to-talk button, lets the user play it back, and
 * publishes it as a post of type 3 whose audio is first uploaded as a file. Touch events from the
 * record button start and stop a handler loop that cycles ten ring views around the avatar and,
 * while recording, adds up elapsed milliseconds. The finish callback stores the file path only
 * once that count reaches one second. Playback reuses the same ring loop plus a second one-second
 * loop for the clock. Saving checks the path and length, uploads the file, then sends the returned
 * URL with user and location fields. The status label's text doubles as the state read when the
 * page is closed.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.liveChatSoundRecordButton;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVoiceintroduceActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;//标题栏

    @BindView(R.id.rl_microphone)
    View rl_microphone;//麦克风公共

    @BindView(R.id.ll_audition)
    View ll_audition;//试听
    @BindView(R.id.ll_reRecording)
    View ll_reRecording;//重录
    @BindView(R.id.tv_auditionText)
    TextView tv_auditionText;//试听文案
    @BindView(R.id.iv_audition)
    ImageView iv_audition;//试听按钮

    @BindView(R.id.iv_userAvatar)
    ImageView iv_userAvatar;//用户头像

    @BindView(R.id.v_starttext_left)
    View v_starttext_left;//开始文案的背景
    @BindView(R.id.tv_starttext)
    TextView tv_starttext;//开始文案
    /**
     * Frames of the ring animation in the order initView adds them; the animation loop indexes
     * into it, so it must hold exactly ten views before any touch arrives.
     */
    List<View> v_headicon_bgs = new ArrayList<>();

    @BindView(R.id.v_headicon_bg1)
    View v_headicon_bg1;
    @BindView(R.id.v_headicon_bg2)
    View v_headicon_bg2;
    @BindView(R.id.v_headicon_bg3)
    View v_headicon_bg3;
    @BindView(R.id.v_headicon_bg4)
    View v_headicon_bg4;
    @BindView(R.id.v_headicon_bg5)
    View v_headicon_bg5;
    @BindView(R.id.v_headicon_bg6)
    View v_headicon_bg6;
    @BindView(R.id.v_headicon_bg7)
    View v_headicon_bg7;
    @BindView(R.id.v_headicon_bg8)
    View v_headicon_bg8;
    @BindView(R.id.v_headicon_bg9)
    View v_headicon_bg9;
    @BindView(R.id.v_headicon_bg10)
    View v_headicon_bg10;
    @BindView(R.id.tv_dynamicTime)
    TextView tv_dynamicTime;
    @BindView(R.id.tv_fixedTime)
    TextView tv_fixedTime;
    @BindView(R.id.tv_voiceBtn)
    liveChatSoundRecordButton tv_voiceBtn;
    /**
     * 语音
     */
    private String voiceLocalPath = "";

    /**
     * Set to this activity in onCreate; the dialogs cast it back to Activity, so it must not be
     * replaced with another kind of Context.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        //标题栏
        titleBar.setTitle("语音介绍");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagePlanClose();
            }
        });
        titleBar.setRightText("保存");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClickExe();
            }
        });
        titleBar.setRightTextViewVisibility(View.GONE);
        initView();
    }

    /**
     * Loads the cached avatar, fills the ring list, wires the record button, asks for the
     * microphone and attaches the re-record and audition clicks. If location services are on and
     * the API level is at least M, it also asks for the current position, which submitNet later
     * reads back from shared preferences.
     */
    private void initView() {
        String headicon = MyApplication.getInstance().getBaseSharePreference()
                .readAvatar();
        // An empty stored avatar leaves the layout's default image in place.
        if (!TextUtils.isEmpty(headicon)) {
            Glide.with(context).load(headicon).into(iv_userAvatar);
        }
        v_headicon_bgs.add(v_headicon_bg1);
        v_headicon_bgs.add(v_headicon_bg2);
        v_headicon_bgs.add(v_headicon_bg3);
        v_headicon_bgs.add(v_headicon_bg4);
        v_headicon_bgs.add(v_headicon_bg5);
        v_headicon_bgs.add(v_headicon_bg6);
        v_headicon_bgs.add(v_headicon_bg7);
        v_headicon_bgs.add(v_headicon_bg8);
        v_headicon_bgs.add(v_headicon_bg9);
        v_headicon_bgs.add(v_headicon_bg10);
        // Runs after the ring list is filled, because a touch on the record button reaches
        // headiconBgAnim_handlerExe, which indexes that list.
        voiceTextBtnInit();
        permissionVoide();
        ll_reRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReplaceOldSoundrecording();
            }
        });
        ll_audition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localVoicePlay();
            }
        });

        boolean gps = Method.gpsIsOpen(this, 0, false);
        if (gps) {//位置服务已开启
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Method.getLocation(this);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_voiceintroduce;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void postNetRequestTemplateMethod() {
        String url = "";
        Map<String, String> params = new HashMap<>();

        OkHttpUtils.post().url(url).tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                try {
                    JSONObject datajo = new JSONObject(response);
                    String return_code = datajo.getString("return_code");
                    if (TextUtils.equals(return_code, "success")) {
                        JSONObject data = datajo.getJSONObject("data");
                        String xx = data.getString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for the microphone only when it is not yet granted. The answer comes back through
     * onRequestPermissionsResult, which hands it to PermissionUtil so the listener below fires;
     * refusing closes the page, since nothing here works without recording.
     */
    private void permissionVoide() {
        if (!PermissionUtil.permissionWhetherAllowed(this,
                PermissionUtil.MICROPHONE)) {
            PermissionUtil.req(this, PermissionUtil.MICROPHONE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了麦克风的权限,需要时您可以在设置中自行开启");
                    finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Without this forwarding the result listener registered in permissionVoide would never be
        // called.
        PermissionUtil.onResult(requestCode, grantResults);
    }

    /**
     * Connects the custom record button to this page: its built-in recording dialog is switched
     * off, touch state drives the ring animation and clock, and the finished recording's path is
     * kept for playback and upload.
     */
    private void voiceTextBtnInit() {
        tv_voiceBtn.setRecordDialogShowIsBan(true);
        tv_voiceBtn
                .setOnFinishedRecordListener(new liveChatSoundRecordButton.OnFinishedRecordListener() {
                    @Override
                    public void onFinishedRecord(String audioPath, int time) {
                        // Builds a minutes’seconds” label only for the log; 75 seconds gives
                        // "1’15”", 60 gives "1’", and 0 falls through to "0”".
                        String voiceTimelength = "";
                        if (time / 60 != 0) {
                            voiceTimelength += time / 60 + "\u2019";
                        }
                        if (time % 60 != 0) {
                            voiceTimelength += time % 60 + "\u201D";
                        }
                        if (TextUtils.isEmpty(voiceTimelength)) {
                            voiceTimelength = "0\u201D";
                        }
                        Log.e("LiveVoiceintroduceA",
                                "voiceTextBtnInit" + "." + "录音结束回调" + "" +
                                        "audioPath=" + audioPath
                                        + ",voiceTimelength=" + voiceTimelength);
                        // The path is kept only when the animation clock measured at least 1000
                        // ms, the same threshold headiconBgAnimFinish uses to reject short takes,
                        // so a rejected take leaves voiceLocalPath empty.
                        if (headiconBgAnimTimeCount >= 1000) {
                            voiceLocalPath = audioPath;
                        }
                    }
                });
        tv_voiceBtn
                .setOnTouchEventListener(new liveChatSoundRecordButton.onTouchEventListener() {
                    @Override
                    public void onTouchEventListen(int textType) {
                        // Touches always belong to recording, so type 0 is forced before either
                        // branch; otherwise a value of 1 left over from playback would skip the
                        // timer reset and the UI switch.
                        headiconBgAnimType = 0;
                        //0为按下
                        if (textType == 0) {
                            headiconBgAnimPlay();
                        } else {
                            headiconBgAnimFinish();
                        }
                    }
                });
    }

    /**
     * 公共上传音频文件到最终存储的地方
     */
    private void voiceUp(String localVoiceUrl) {
        showToast("音频文件处理中");
        File file = new File(localVoiceUrl);
        OkHttpUtils.post().url("http://upload.example:9000/uploadFile").tag(this)
                .addFile("file", localVoiceUrl.substring(localVoiceUrl.lastIndexOf("/") + 1), file)
                .addParams("siteId", "1")
                .addParams("userId", MyApplication.getInstance().getBaseSharePreference().readUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("音频文件上传失败,请重新操作");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("LiveVoiceintroduceA", "voiceUp" + "." + "respone=" + response);
                String voiceUrl = "";
                if (!TextUtils.isEmpty(response)) {
                    voiceUrl = response;
                }
                voiceUrl = voiceUrl.replace("[", "").replace("]", "")
                        .replace("\"", "").trim();
                if (TextUtils.isEmpty(voiceUrl)) {
                    showToast("音频文件上传失败,请重新操作");
                }
            }
        });
    }

    /**
     * 保存下次直接关闭界面
     */
    private void isSaveNextClose() {
        // Shown when leaving with a recording in progress or done: "离开" closes without saving and
        // "好的" runs the same save path as the title bar button.
        AlertDialog.Builder dialog_exit = new AlertDialog.Builder((Activity) context).setTitle("先保存再离开吧")
                .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                }).setNegativeButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveClickExe();
                    }
                });
        // The buttons exist only after show, so they are fetched and coloured after it; getButton
        // returns null before that.
        AlertDialog alertDialog = dialog_exit.show();
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.blue));
        negativeButton.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * 重录将代替原来的录音
     */
    private void isReplaceOldSoundrecording() {
        // Note the roles: the positive button is labelled cancel and does nothing, while the
        // negative button confirms and wipes the current recording through reRecordingUiCreate.
        AlertDialog.Builder dialog_exit = new AlertDialog.Builder((Activity) context).setTitle("重录将代替原来的录音").setMessage("是否继续")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() { // 点击取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {// 点击确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        reRecordingUiCreate();
                    }
                });
        AlertDialog alertDialog = dialog_exit.show();
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.blue));
        negativeButton.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * 麦克风动画时长
     */
    private int headiconBgAnimTimeCount = 0;
    /**
     * 0录音动画,1试听动画
     */
    private int headiconBgAnimType = 0;

    /**
     * Every message uses what 0 and triggers one animation step; each step posts the next, so the
     * loop runs until message 0 is removed.
     */
    private Handler headiconBgAnim_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            headiconBgAnim_handlerExe();
        }
    };
    /**
     * 头像背景动画当前帧序号
     */
    private int headiconBgAnimCount = 0;

    /**
     * Clears any pending tick first so two loops never run at once, restarts the frame at the
     * first ring and, for recording, zeroes the timer and switches the UI to the recording state
     * with re-record, audition and save hidden. The first tick follows 80 ms later.
     */
    private void headiconBgAnimPlay() {
        try {
            headiconBgAnim_handler.removeMessages(0);
        } catch (Exception e) {
        }
        headiconBgAnimCount = 0;
        if (headiconBgAnimType == 0) {
            headiconBgAnimTimeCount = 0;
            tv_dynamicTime.setText("00:00");
            tv_dynamicTime.setTextColor(Color.parseColor("#1c78d4"));
            tv_starttext.setText("录制中");
            v_starttext_left.setBackgroundResource(R.drawable.live_voiceintroduce_starttextleft);
            ll_reRecording.setVisibility(View.GONE);
            ll_audition.setVisibility(View.GONE);
            titleBar.setRightTextViewVisibility(View.GONE);
        }
        headiconBgAnim_handler.sendEmptyMessageDelayed(0, 80);
    }

    /**
     * Stops the loop and hides every ring. For a recording it switches to the paused state,
     * reveals re-record, audition and save, and hides the microphone panel; a take under 1000 ms
     * is thrown away at once by resetting to the start state.
     */
    private void headiconBgAnimFinish() {
        try {
            headiconBgAnim_handler.removeMessages(0);
        } catch (Exception e) {
        }
        for (int i = 0; i < v_headicon_bgs.size(); i++) {
            View headiconBgView = v_headicon_bgs.get(i);
            headiconBgView.setVisibility(View.GONE);
        }
        if (headiconBgAnimType == 0) {
            tv_starttext.setText("暂停");
            v_starttext_left.setBackgroundResource(R.drawable.live_voiceintroduce_suspendtextleft);
            ll_reRecording.setVisibility(View.VISIBLE);
            ll_audition.setVisibility(View.VISIBLE);
            rl_microphone.setVisibility(View.GONE);
            titleBar.setRightTextViewVisibility(View.VISIBLE);
            if (headiconBgAnimTimeCount < 1000) {
                showToast("您录制的时长过短请重新录制");
                reRecordingUiCreate();
            }
        }
    }

    /**
     * One animation step: hide all rings, show the current one, advance and wrap after the tenth.
     * While recording the clock shows whole seconds of the summed time, so 1520 ms shows "00:01".
     */
    private void headiconBgAnim_handlerExe() {
        for (int i = 0; i < v_headicon_bgs.size(); i++) {
            View headiconBgView = v_headicon_bgs.get(i);
            headiconBgView.setVisibility(View.GONE);
        }
        v_headicon_bgs.get(headiconBgAnimCount).setVisibility(View.VISIBLE);
        headiconBgAnimCount++;
        if (headiconBgAnimType == 0) {
            headiconBgAnimTimeCount += 80;
            tv_dynamicTime.setText(secondGetMinutesecondXxxxFormat(headiconBgAnimTimeCount / 1000));
        }
        if (headiconBgAnimCount >= 10) {
            headiconBgAnimCount = 0;
        }
        headiconBgAnim_handler.sendEmptyMessageDelayed(0, 80);
    }

    /**
     * Removes pending messages from both loops and releases any player so no callback touches
     * views of a destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            headiconBgAnim_handler.removeMessages(0);
        } catch (Exception e) {
        }
        if (mediaPlayer != null) {
            mediaPlayerDestroy();
        }
        try {
            localVoicePlay_handler.removeMessages(0);
        } catch (Exception e) {
        }
    }

    /**
     * 计时器转分秒显示
     */
    private String secondGetMinutesecondXxxxFormat(int second) {
        int minute = second / 60;
        second = second % 60;
        String minutestr = "" + minute;
        String secondstr = "" + second;
        if (minute < 10) {
            minutestr = "0" + minutestr;
        }
        if (second < 10) {
            secondstr = "0" + secondstr;
        }
        return minutestr + ":" + secondstr;
    }

    /**
     * Returns the page to its initial state: grey clock at "00:00" of "/01:00", label "开始",
     * microphone panel shown, re-record, audition and save hidden. It also clears the recorded
     * path and releases any player, so audition and save both fail their empty-path checks until a
     * new take is kept.
     */
    private void reRecordingUiCreate() {
        tv_dynamicTime.setTextColor(Color.parseColor("#999999"));
        tv_starttext.setText("开始");
        v_starttext_left.setBackgroundResource(R.drawable.live_voiceintroduce_starttextleft);
        ll_reRecording.setVisibility(View.GONE);
        ll_audition.setVisibility(View.GONE);
        rl_microphone.setVisibility(View.VISIBLE);
        titleBar.setRightTextViewVisibility(View.GONE);
        voiceLocalPath = "";
        if (mediaPlayer != null) {
            mediaPlayerDestroy();
        }
        tv_dynamicTime.setText("00:00");
        tv_fixedTime.setText("/01:00");
    }

    /**
     * 播放本地音频文件
     */
    private MediaPlayer mediaPlayer;

    /**
     * A single audition button toggles three states. With no player it creates and prepares one
     * from the recorded file, starts it and begins both the ring loop and the seconds clock from
     * zero. While playing it pauses and stops both loops; while paused it resumes and continues
     * the clock from its current count.
     */
    private void localVoicePlay() {
        // An empty path means no take was kept, either because none was made or because it was
        // under one second; the page resets so the user records again.
        if (TextUtils.isEmpty(voiceLocalPath)) {
            showToast("您录制的视频不存在,请重新录制,录制时请不要上移手指,否则视为取消");
            reRecordingUiCreate();
            return;
        }

        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(voiceLocalPath);
                // Prepared synchronously, so the file is read on the main thread before start; on
                // failure the half-built player is released and the field set back to null so the
                // next tap retries from scratch.
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            mediaPlayer.start();
            tv_auditionText.setText("暂停");
            iv_audition.setImageResource(R.drawable.live_voiceintroduce_audition2);
            tv_starttext.setText("试听中");
            v_starttext_left.setBackgroundResource(R.drawable.live_voiceintroduce_starttextleft);
            // Type 1 keeps headiconBgAnimPlay from zeroing the recorded length, which the line
            // setting tv_fixedTime below still needs for the total.
            headiconBgAnimType = 1;
            headiconBgAnimPlay();
            localVoicePlay_handler_count = 0;
            // The first clock tick runs at once and shows "00:00"; each later tick follows one
            // second after the previous.
            localVoicePlay_handler.sendEmptyMessageDelayed(0, 0);
            // Shows the total as the recorded length in whole seconds, e.g. 12480 ms gives
            // "/00:12".
            tv_fixedTime.setText("/" + secondGetMinutesecondXxxxFormat(headiconBgAnimTimeCount / 1000));
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("LiveVoiceintroduceA", "播放完毕");
                    // Releases the player and stops both loops; the label is then set to the
                    // paused state so the page does not return to "开始", which would let it close
                    // without asking.
                    mediaPlayerDestroy();
                    tv_starttext.setText("暂停");
                    v_starttext_left.setBackgroundResource(R.drawable.live_voiceintroduce_suspendtextleft);
                }
            });
        } else {
            if (mediaPlayer.isPlaying()) {//正在播放
                mediaPlayer.pause();
                tv_auditionText.setText("试听");
                iv_audition.setImageResource(R.drawable.live_voiceintroduce_audition);
                tv_starttext.setText("暂停");
                v_starttext_left.setBackgroundResource(R.drawable.live_voiceintroduce_suspendtextleft);
                headiconBgAnimType = 1;
                headiconBgAnimFinish();


                try {
                    // Stops the seconds clock at its current count; resuming continues from there
                    // after one second.
                    localVoicePlay_handler.removeMessages(0);
                } catch (Exception e) {
                }
            } else {//暂停中
                mediaPlayer.start();
                tv_auditionText.setText("暂停");
                iv_audition.setImageResource(R.drawable.live_voiceintroduce_audition2);
                tv_starttext.setText("试听中");
                v_starttext_left.setBackgroundResource(R.drawable.live_voiceintroduce_starttextleft);
                headiconBgAnimType = 1;
                headiconBgAnimPlay();
                localVoicePlay_handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    private void localVoicePlayBackups() {
        if (TextUtils.isEmpty(voiceLocalPath)) {
            showToast("您录制的视频不存在,请重新录制,录制时请不要上移手指,否则视为取消");
            reRecordingUiCreate();
            return;
        }
        if (mediaPlayer != null) { //释放资源
            mediaPlayer.release();
            mediaPlayer = null;
        }

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(voiceLocalPath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e("----tag", "播放完毕");
            }
        });
    }

    /**
     * Requires a non-null mediaPlayer, which every caller checks first. It releases the player,
     * resets the audition button, stops the rings as type 1 so the short-take check in
     * headiconBgAnimFinish cannot fire, and stops the seconds clock.
     */
    private void mediaPlayerDestroy() {
        mediaPlayer.release();
        mediaPlayer = null;
        tv_auditionText.setText("试听");
        iv_audition.setImageResource(R.drawable.live_voiceintroduce_audition);
        headiconBgAnimType = 1;
        headiconBgAnimFinish();
        try {
            localVoicePlay_handler.removeMessages(0);
        } catch (Exception e) {
        }
    }

    /**
     * 试听时长
     */
    private int localVoicePlay_handler_count = 0;
    private Handler localVoicePlay_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            localVoicePlay_handler_exe();
        }
    };

    /**
     * Shows the count before incrementing, so the first tick reads "00:00" and the tick after one
     * second reads "00:01".
     */
    private void localVoicePlay_handler_exe() {
        tv_dynamicTime.setText(secondGetMinutesecondXxxxFormat(localVoicePlay_handler_count));
        localVoicePlay_handler_count++;
        localVoicePlay_handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 页面计划关闭
     */
    private void pagePlanClose() {
        if (tv_starttext.getText().toString().equals("开始")) {
            finish();
        } else {
            isSaveNextClose();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the same check as the title bar's back arrow.
        pagePlanClose();
    }

    /**
     * 保存点击
     */
    private void saveClickExe() {
        if (TextUtils.isEmpty(voiceLocalPath)) {
            showToast("您录制的视频不存在,请重新录制,录制时请不要上移手指,否则视为取消");
            reRecordingUiCreate();
            return;
        }
        if (headiconBgAnimTimeCount >= 61000) {
            showToast("您录制的视频超出时长,请重新录制");
            reRecordingUiCreate();
            return;
        }
        fileUpload();
    }

    private void fileUpload() {
        // The progress dialog shown here stays up on success until submitNet's callbacks hide it;
        // every failure path in this method hides it before its toast.
        CustomProgress.show(this, "音频文件上传中...", true, null);
        File file = new File(voiceLocalPath);
        // Covers a path that is set but whose file has since disappeared; without it addFile would
        // be given a missing file.
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("文件不存在,上传失败");
            return;
        }
        OkHttpUtils.post().url("http://api.example/index.php?controller=theapi&action=dynamic_upload")
                .tag(this)
                .addFile("file", voiceLocalPath.substring(voiceLocalPath.lastIndexOf("/") + 1), file)
                .addParams("token", MyApplication.getInstance().getBaseSharePreference()
                        .readLiveToken()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("文件上传失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String return_code = jsonObject.getString("return_code");
                    // This endpoint reports success with the string "success" and puts the stored
                    // file's URL under data.img, which is passed on as the audio field.
                    if (TextUtils.equals(return_code, "success")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String imgUrl = dataObject.getString("img");
                        submitNet(imgUrl);
                    } else {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        String msg = jsonObject.getString("message");
                        showToast(msg);
                    }
                } catch (Exception e) {
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    showToast("文件上传异常,数据解析异常");
                }
            }
        });
    }

    /**
     * Builds the post in insertion order and sends it: empty text, image and video fields, type 3
     * and the uploaded audio URL, plus user id, optional location and the live token added by
     * Method.mapAddLiveToken.
     */
    private void submitNet(String imgUrl) {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference()
                .readUserId());
        String textContent = "";
        try {
            // The content is empty, so encoding leaves it empty; it still goes through URLEncoder
            // so any text placed here later is sent encoded.
            textContent = URLEncoder.encode(textContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("content", textContent);
        params.put("imgs", "");
        params.put("video_img", "");
        params.put("video", "");//视频
        params.put("d_type", "3");
        params.put("audio", imgUrl);//音频

        //操作地址纬度
        String locationInfo = MyApplication.getInstance().getBaseSharePreference().readLocationInfo();
        if (!TextUtils.isEmpty(locationInfo)) {
            // The stored location is comma separated with latitude and longitude first and an
            // optional address third; "30.1,120.2,Harbour Road" gives lat "30.1,120.2" and address
            // "Harbour Road", and without the third part only lat is sent.
            String[] locationInfos = locationInfo.split(",");
            String address = "";
            if (locationInfos.length > 2) {
                address = locationInfos[2];
            }
            String lat = locationInfos[0] + "," + locationInfos[1];
            if (!TextUtils.isEmpty(address)) {
                params.put("address", address);
            }
            params.put("lat", lat);
        }
        Method.mapAddLiveToken(params);

        OkHttpUtils.post().url("http://api.example/index.php?controller=conpeopleapi&action=dynamicadd")
                .tag(this).params(params).tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("动态发布失败，请稍后再试！");
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("发布需求-------", response);
                // The dialog is hidden before parsing, so it goes away whether the response parses
                // or not.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("return_code");

                    // Unlike the upload endpoint, this one reports success as the code "1" and
                    // puts its error text under "msg"; a successful post closes the page.
                    if ("1".equals(code)) {
                        showToast("发布动态成功!");
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("发布动态异常,数据解析异常");
                }
            }
        });
    }

    /**
     * Opens LiveVoiceintroduceOthersActivity with no extras; it reads nothing from this page's
     * recording state.
     */
    public void others_click(View view) {
        Intent intent = new Intent(context, LiveVoiceintroduceOthersActivity.class);
        startActivity(intent);
    }
}
