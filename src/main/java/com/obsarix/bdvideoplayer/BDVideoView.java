/*
 * Plays one VideoBean's URL through a MediaPlayer that is rebuilt on every open and drawn on a
 * SurfaceView sized to the video's aspect ratio. openVideo releases any old player, checks the URL
 * and the network, and prepares asynchronously. onPrepared seeks to lastPosition and calls play
 * when playWhenReady is set, and play starts a 500 ms progress poll. Open and playback errors
 * release the player and show the error view, whose retry reopens the same video at the stored
 * position. Controls hide themselves after three seconds while playback is wanted, and the host
 * must forward onStart, onStop and onDestroy.
 */
package com.obsarix.bdvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelix.yimengzhilian.bean.VideoBean;
import com.obsarix.bdvideoplayer.listener.OnVideoControlListener;
import com.obsarix.bdvideoplayer.utils.DisplayUtils;
import com.obsarix.bdvideoplayer.view.CusSurfaceView;

import java.io.IOException;
import java.util.Locale;

/**
 * Video player view over Android's MediaPlayer: a surface, a top bar (back, title), a control bar
 * (play/pause, time, progress, full screen), a lock button for full screen, a loading indicator
 * and an error view with a retry button.
 */
public class BDVideoView extends FrameLayout implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /** Error status: no network connection. */
    public static final int STATUS_NO_NETWORK = 1;
    /** Error status: the video could not be loaded or played. */
    public static final int STATUS_PLAY_ERROR = 2;

    private static final int HIDE_CONTROLS_DELAY = 3000;

    /**
     * Every delayed task is posted here on the main thread, which lets onDestroy clear them all in
     * one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CusSurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;

    protected LinearLayout topBar;
    private TextView titleView;
    private LinearLayout controlBar;
    private ImageView playButton;
    private TextView timeView;
    private SeekBar seekBar;
    private TextView fullScreenButton;
    private TextView lockButton;
    private ProgressBar loadingView;
    private LinearLayout errorLayout;
    private TextView errorText;

    private VideoBean video;
    private OnVideoControlListener onVideoControlListener;
    private BroadcastReceiver netChangedReceiver;

    /** Whether startPlayVideo starts playing as soon as the video is prepared. */
    protected boolean autoPlay = true;
    /**
     * True only between onPrepared and releasePlayer. Each use of player checks it, because
     * otherwise the player is null or not ready.
     */
    private boolean prepared;
    /**
     * The wish to play, independent of the player. It survives reopening, chooses the icon before
     * preparation, and decides whether controls auto-hide.
     */
    private boolean playWhenReady;
    /**
     * Set by onStop only when playback was wanted, so onStart never starts a video the user had
     * paused.
     */
    private boolean pausedByStop;
    private boolean fullScreenAble;
    private boolean lock;
    /**
     * 0 when there is no error; otherwise one of the STATUS constants.
     */
    private int errorStatus;
    private int videoWidth;
    private int videoHeight;
    /**
     * A position in milliseconds. startPlayVideo resets it, but retry does not, so a retried video
     * resumes where it stopped.
     */
    private int lastPosition;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself only while playing. Once paused it stops, so play must
            // post it again.
            if (prepared && player.isPlaying()) {
                lastPosition = player.getCurrentPosition();
                seekBar.setProgress(lastPosition);
                updateTime(lastPosition);
                handler.postDelayed(this, 500);
            }
        }
    };

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            setControlsVisible(false);
        }
    };

    public BDVideoView(Context context) {
        this(context, null);
    }

    public BDVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are added bottom to top: surface, loading indicator, error view, top bar,
        // control bar, then the lock button, which FrameLayout draws last and therefore above the
        // rest.
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int pad = DisplayUtils.dp2px(context, 8);

        surfaceView = new CusSurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorLayout = new LinearLayout(context);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        errorText = whiteText(context, "");
        errorLayout.addView(errorText);
        TextView retry = whiteText(context, "重试");
        retry.setPadding(pad, pad, pad, pad);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        errorLayout.addView(retry);
        errorLayout.setVisibility(GONE);
        addView(errorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        // ARGB with alpha 0x80 (128 of 255), a half-transparent black behind the bars.
        topBar.setBackgroundColor(0x80000000);
        TextView back = whiteText(context, "返回");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoControlListener != null) {
                    onVideoControlListener.onBack();
                }
            }
        });
        topBar.addView(back);
        titleView = whiteText(context, "");
        titleView.setSingleLine(true);
        topBar.addView(titleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        controlBar = new LinearLayout(context);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setBackgroundColor(0x80000000);
        playButton = new ImageView(context);
        playButton.setPadding(pad, pad, pad, pad);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing, a tap pauses. After an error, a tap reopens the video. Otherwise
                // it plays, which before preparation only records the wish.
                if (prepared && player.isPlaying()) {
                    pause();
                } else if (errorStatus != 0) {
                    retry();
                } else {
                    play();
                }
            }
        });
        controlBar.addView(playButton);
        timeView = whiteText(context, "00:00/00:00");
        controlBar.addView(timeView);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the time text here; progressUpdater updates the time
                // itself when it moves the bar.
                if (fromUser) {
                    updateTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The pending hide is cancelled so the controls stay up while the thumb is held;
                // showControls on release restarts the timer.
                handler.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Before preparation a drag moves only the thumb. lastPosition keeps its old
                // value, which onPrepared then seeks to.
                if (prepared) {
                    lastPosition = bar.getProgress();
                    player.seekTo(lastPosition);
                }
                showControls();
            }
        });
        controlBar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        fullScreenButton = whiteText(context, "全屏");
        fullScreenButton.setPadding(pad, pad, pad, pad);
        fullScreenButton.setVisibility(GONE);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoControlListener != null) {
                    onVideoControlListener.onFullScreen();
                }
            }
        });
        controlBar.addView(fullScreenButton);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 全屏时锁定: hides the bars and ignores taps until unlocked
        lockButton = whiteText(context, "锁定");
        lockButton.setPadding(pad, pad, pad, pad);
        lockButton.setBackgroundColor(0x80000000);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, showControls hides both bars but keeps the lock button visible, so
                // it stays reachable for unlocking.
                lock = !lock;
                lockButton.setText(lock ? "解锁" : "锁定");
                showControls();
            }
        });
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap shows the controls only when both the control bar and the lock button are
                // hidden, and hides them otherwise. While locked, the control bar is always gone,
                // so the lock button alone decides.
                setControlsVisible(controlBar.getVisibility() != VISIBLE && lockButton.getVisibility() != VISIBLE);
            }
        });
        updatePlayButton();
    }

    private static TextView whiteText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setText(text);
        return tv;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.onVideoControlListener = listener;
    }

    /** Shows the full-screen button; the listener's onFullScreen switches the orientation. */
    public void setFullScreenAble(boolean fullScreenAble) {
        this.fullScreenAble = fullScreenAble;
        fullScreenButton.setVisibility(fullScreenAble ? VISIBLE : GONE);
        updateLockButton();
    }

    /** Whether the controls are locked (full screen only). */
    public boolean isLock() {
        return lock;
    }

    /** Listens for network changes: shows the no-network error, reloads when the network is back. */
    public void registerNetChangedReceiver() {
        // Repeated calls register once. onDestroy unregisters and clears the field.
        if (netChangedReceiver != null) {
            return;
        }
        netChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Losing the network shows an error only while a video is still loading; a
                // prepared player is left alone.
                if (!isNetworkAvailable()) {
                    if (video != null && !prepared) {
                        showError(STATUS_NO_NETWORK);
                    }
                } else if (errorStatus == STATUS_NO_NETWORK) {
                    retry();
                }
            }
        };
        getContext().registerReceiver(netChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Loads the video; it starts playing when prepared (BDVideoView2: when play is pressed). */
    public void startPlayVideo(VideoBean video) {
        this.video = video;
        // video must not be null, since getTitle is called on it.
        titleView.setText(video.getTitle());
        playWhenReady = autoPlay;
        lastPosition = 0;
        openVideo();
    }

    /** Resumes playback that onStop paused, if the player is on screen. */
    public void onStart() {
        if (pausedByStop && isShown()) {
            pausedByStop = false;
            play();
        }
    }

    /** Pauses playback; onStart resumes it. */
    public void onStop() {
        if (playWhenReady) {
            pausedByStop = true;
        }
        pause();
    }

    /** Releases the player and the network listener. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        if (netChangedReceiver != null) {
            getContext().unregisterReceiver(netChangedReceiver);
            netChangedReceiver = null;
        }
    }

    private void openVideo() {
        // The old player is released first, so at most one player exists, and any previous error
        // is cleared.
        releasePlayer();
        errorStatus = 0;
        errorLayout.setVisibility(GONE);
        String url = video == null ? null : video.getUrl();
        if (TextUtils.isEmpty(url)) {
            showError(STATUS_PLAY_ERROR);
            return;
        }
        // The "http" prefix also matches https. Other URIs, such as local files, skip the network
        // check.
        if (url.startsWith("http") && !isNetworkAvailable()) {
            showError(STATUS_NO_NETWORK);
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setScreenOnWhilePlaying(true);
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
            loadingView.setVisibility(VISIBLE);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            showError(STATUS_PLAY_ERROR);
        }
        updatePlayButton();
    }

    private void releasePlayer() {
        // The updater is stopped first because it reads player.
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void retry() {
        // The status is saved before openVideo clears errorStatus, so the listener learns which
        // error caused the retry. A retried video always plays once prepared.
        int status = errorStatus;
        if (onVideoControlListener != null) {
            onVideoControlListener.onRetry(status);
        }
        playWhenReady = true;
        openVideo();
    }

    private void play() {
        playWhenReady = true;
        // Before preparation this only records the wish; onPrepared calls play again.
        if (prepared) {
            player.start();
            handler.post(progressUpdater);
        }
        updatePlayButton();
        showControls();
    }

    private void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        updatePlayButton();
        showControls();
    }

    private void showError(int status) {
        releasePlayer();
        errorStatus = status;
        loadingView.setVisibility(GONE);
        // The message is chosen by status: one text for no network, another for every other error.
        errorText.setText(status == STATUS_NO_NETWORK ? "网络未连接" : "视频加载失败");
        errorLayout.setVisibility(VISIBLE);
        updatePlayButton();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void showControls() {
        setControlsVisible(true);
    }

    private void setControlsVisible(boolean visible) {
        // Removing the pending hide first means each call restarts the three-second timer instead
        // of adding another one.
        handler.removeCallbacks(hideControls);
        topBar.setVisibility(visible && !lock && showTopBar() ? VISIBLE : GONE);
        controlBar.setVisibility(visible && !lock ? VISIBLE : GONE);
        // The lock button does not depend on lock, so it remains visible whenever the controls are
        // shown in landscape.
        lockButton.setVisibility(visible && lockAvailable() ? VISIBLE : GONE);
        // Paused or finished videos keep their controls up; only wanted playback hides them.
        if (visible && playWhenReady) {
            handler.postDelayed(hideControls, HIDE_CONTROLS_DELAY);
        }
    }

    /** BDVideoView2 has no top bar. */
    protected boolean showTopBar() {
        return true;
    }

    private boolean lockAvailable() {
        // Locking is offered only when full screen is enabled and the display is not portrait.
        return fullScreenAble && !DisplayUtils.isPortrait(getContext());
    }

    private void updateLockButton() {
        // Leaving landscape, or disabling full screen, also drops an active lock.
        if (!lockAvailable()) {
            lock = false;
            lockButton.setText("锁定");
        }
        lockButton.setVisibility(lockAvailable() && controlBar.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    private void updatePlayButton() {
        // Once prepared, the icon reflects the player's real state. Before that it reflects the
        // wish to play, unless an error is showing.
        boolean playing = prepared ? player.isPlaying() : playWhenReady && errorStatus == 0;
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateTime(int position) {
        int duration = prepared ? player.getDuration() : 0;
        timeView.setText(formatTime(position) + "/" + formatTime(duration));
    }

    private static String formatTime(int ms) {
        // Negative values count as 0, and minutes do not wrap at 60. Examples: 754000 ms gives
        // "12:34", and 3725000 ms gives "62:05".
        int s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Fits the surface into this view keeping the video's aspect ratio. */
    private void fitSurface() {
        int w = getWidth();
        int h = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
        // The aspect ratios are compared by cross-multiplying in long, which avoids both division
        // and int overflow. Example: a 1920x1080 video in a 1080x1920 view gives 3686400 >
        // 1166400, so the width is 1080 and the height is 1080*1080/1920 = 607.
        if ((long) videoWidth * h > (long) videoHeight * w) {
            lp.width = w;
            lp.height = (int) ((long) w * videoHeight / videoWidth);
        } else {
            lp.height = h;
            lp.width = (int) ((long) h * videoWidth / videoHeight);
        }
        surfaceView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new layout params are applied on a later pass instead of during the size change.
        post(new Runnable() {
            @Override
            public void run() {
                fitSurface();
            }
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fullScreenButton.setText(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "退出全屏" : "全屏");
        // A rotation can make locking unavailable, which resets the lock.
        updateLockButton();
    }

    // SurfaceHolder.Callback

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is detached so it does not keep drawing to a destroyed surface.
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }

    // MediaPlayer listeners

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        loadingView.setVisibility(GONE);
        // The maximum is set in milliseconds, the same unit used for progress and seeking.
        seekBar.setMax(mp.getDuration());
        if (lastPosition > 0) {
            mp.seekTo(lastPosition);
        }
        seekBar.setProgress(lastPosition);
        updateTime(lastPosition);
        if (playWhenReady) {
            play();
        } else {
            updatePlayButton();
            showControls();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing lastPosition means a later retry or reopen starts from the beginning, and the
        // bar is shown as full.
        playWhenReady = false;
        lastPosition = 0;
        handler.removeCallbacks(progressUpdater);
        seekBar.setProgress(seekBar.getMax());
        updatePlayButton();
        showControls();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        showError(STATUS_PLAY_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            loadingView.setVisibility(VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            loadingView.setVisibility(GONE);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Called with the video's pixel size; it can arrive after the view's own size is known, so
        // fitting happens again here.
        videoWidth = width;
        videoHeight = height;
        fitSurface();
    }
}
