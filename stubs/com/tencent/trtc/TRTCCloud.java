// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): real-time audio / video rooms. There is
// no TRTC service here: the calls keep the room state (room, role, local preview, audio, remote
// views) and report through the listener on the main thread; nothing is sent or shown.
// Entering a room succeeds with nobody else in it; connecting to another room fails.
// Written from this project's calls.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private int role;
    private boolean inRoom;
    private boolean localAudio;
    private TXCloudVideoView localView;
    private int localFillMode;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void report(final Runnable r) {
        if (listener != null) main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) r.run();
            }
        });
    }

    /**
     * Here onEnterRoom always gets a positive value, the milliseconds until the posted callback
     * ran (at least 1); the SDK passes a negative error code when entering fails.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        this.role = params.role;
        final long start = SystemClock.elapsedRealtime();
        inRoom = true;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        boolean was = inRoom;
        inRoom = false;
        remoteViews.clear();
        if (was) {
            report(new Runnable() {
                @Override
                public void run() {
                    listener.onExitRoom(0);
                }
            });
        }
    }

    /**
     * Always reports success (error code 0) whatever role is passed; the SDK reports a non-zero
     * code when the switch fails.
     */
    public void switchRole(int role) {
        this.role = role;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onSwitchRole(0, "");
            }
        });
    }

    public void ConnectOtherRoom(final String param) {
        report(new Runnable() {
            @Override
            public void run() {
                listener.onConnectOtherRoom("", -1, "the other room cannot be reached");
            }
        });
    }

    public void DisconnectOtherRoom() {
        report(new Runnable() {
            @Override
            public void run() {
                listener.onDisConnectOtherRoom(0, "");
            }
        });
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        this.encParam = param;
    }

    public void setLocalViewFillMode(int mode) {
        this.localFillMode = mode;
    }

    /**
     * The camera flag is ignored and no camera opens; the view is only remembered.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.localView = view;
    }

    public void stopLocalPreview() {
        this.localView = null;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }
}
