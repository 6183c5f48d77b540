// Stand-in for the KSYun player SDK (com.ksyun.media.player): a video view. There is no player
// here: it keeps the source and the playing state and shows nothing; preparing never completes.
// Written from this project's calls.
package com.ksyun.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

public class KSYVideoView extends FrameLayout implements IMediaPlayer {
    private String dataSource;
    private OnPreparedListener onPreparedListener;
    private boolean preparing;
    private boolean playing;
    private float bufferTimeMax;
    private int prepareTimeout, readTimeout;
    private int scalingMode;

    public KSYVideoView(Context context) {
        super(context);
    }

    public KSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setBufferTimeMax(float seconds) {
        this.bufferTimeMax = seconds;
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
        this.prepareTimeout = prepareTimeout;
        this.readTimeout = readTimeout;
    }

    public void setDataSource(String path) throws IOException {
        this.dataSource = path;
    }

    public void prepareAsync() {
        preparing = dataSource != null;
    }

    public void setVideoScalingMode(int mode) {
        this.scalingMode = mode;
    }

    public void start() {
        playing = true;
    }

    public void stop() {
        playing = false;
        preparing = false;
    }

    public void release() {
        stop();
        dataSource = null;
    }
}
