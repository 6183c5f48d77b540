package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.GenerateTestUserSig;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * The live room. Extras: roomId, roleCode (0 the anchor, who shows the camera and microphone;
 * otherwise an audience member, who watches anchorUserId), isVoice (voice only), userId (the
 * logged-in user when absent). The room is left when the screen closes.
 */
public class LiveTestActivity extends BaseActivity {

    private TRTCCloud trtcCloud;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_test;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String roomId = getIntent().getStringExtra("roomId");
        if (TextUtils.isEmpty(roomId) || !TextUtils.isDigitsOnly(roomId)) {
            showToast("房间id不能为空");
            finish();
            return;
        }
        String userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        }
        boolean anchor = getIntent().getIntExtra("roleCode", -1) == 0;
        boolean voice = getIntent().getBooleanExtra("isVoice", false);
        TXCloudVideoView videoView = findViewById(R.id.txCloudVideoView);

        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        if (anchor) {
            if (!voice) {
                trtcCloud.startLocalPreview(true, videoView);
            }
            trtcCloud.startLocalAudio();
        } else if (!voice) {
            trtcCloud.startRemoteView(getIntent().getStringExtra("anchorUserId"), videoView);
        }
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = GenerateTestUserSig.SDKAPPID;
        params.userId = userId;
        params.userSig = GenerateTestUserSig.genTestUserSig(userId);
        params.roomId = Integer.parseInt(roomId);
        params.role = anchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
            trtcCloud.stopLocalAudio();
            trtcCloud.exitRoom();
        }
    }
}
