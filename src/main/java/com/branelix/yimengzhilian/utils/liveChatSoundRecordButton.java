/*
 * Records microphone audio to an AMR-NB file in the app's cache while the finger is held on this
 * text view. onTouchEvent drives the flow. A down event starts the MediaRecorder and, optionally,
 * a dialog. An up or cancel event ends the recording through finishRecording, which either deletes
 * the file or hands it to the finished listener. The recorder, file path, start time and dialog
 * are fields shared between those calls, so they describe one recording at a time.
 */
package com.branelix.yimengzhilian.utils;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;

/**
 * Hold to talk: recording starts when the finger goes down and ends when it lifts; the file and
 * its length in seconds go to the OnFinishedRecordListener. A finger moved far up cancels. While
 * recording a small dialog says so, unless that is switched off.
 */
public class liveChatSoundRecordButton extends AppCompatTextView {

    /**
     * Pixels the finger must end above its down position to discard the recording. Down at y=500
     * and up at y=250 gives 250, which is over 200, so the clip is cancelled. Up at y=350 gives
     * 150, and the clip is kept.
     */
    private static final int CANCEL_DISTANCE = 200;

    private MediaRecorder recorder;
    private String audioPath;
    /**
     * Set only after start() succeeds, so the measured length leaves out recorder setup.
     */
    private long startTime;
    private float downY;
    private boolean recordDialogShowIsBan;
    private Dialog recordDialog;
    private OnFinishedRecordListener finishedListener;
    private onTouchEventListener touchListener;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    public interface onTouchEventListener {
        /**
         * textType 0: finger down (recording); 1: finger up.
         */
        void onTouchEventListen(int textType);
    }

    public liveChatSoundRecordButton(Context context) {
        super(context);
    }

    public liveChatSoundRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public liveChatSoundRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    public void setOnTouchEventListener(onTouchEventListener listener) {
        this.touchListener = listener;
    }

    /**
     * true: no dialog while recording (the screen shows its own animation).
     */
    public void setRecordDialogShowIsBan(boolean ban) {
        this.recordDialogShowIsBan = ban;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                setText("松开 结束");
                if (touchListener != null) {
                    touchListener.onTouchEventListen(0);
                }
                // The touch listener is told before recording begins, so it reacts even if the
                // recorder then fails to start.
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                if (touchListener != null) {
                    touchListener.onTouchEventListen(1);
                }
                // Only the down position and the final up position count; moves in between fall to
                // the default branch. A system ACTION_CANCEL always discards the clip.
                boolean cancel = event.getAction() == MotionEvent.ACTION_CANCEL || downY - event.getY() > CANCEL_DISTANCE;
                finishRecording(cancel);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        // Prefers the external cache and falls back to the internal cache when the external one is
        // unavailable.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        audioPath = new File(dir, "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            releaseRecorder();
            return;
        }
        if (!recordDialogShowIsBan) {
            recordDialog = new Dialog(getContext());
            TextView text = new TextView(getContext());
            text.setText("正在录音，手指上滑取消");
            text.setPadding(40, 40, 40, 40);
            recordDialog.setContentView(text);
            recordDialog.show();
        }
    }

    private void finishRecording(boolean cancel) {
        if (recordDialog != null) {
            recordDialog.dismiss();
            recordDialog = null;
        }
        // Null when startRecording failed or nothing was started.
        if (recorder == null) {
            return;
        }
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting throws: nothing was recorded.
            stopped = false;
        }
        // Released whether or not stop succeeded, so the microphone is freed on every path that
        // gets this far.
        releaseRecorder();
        // Whole seconds, truncated. 1999 ms gives 1 and the clip is kept; 999 ms gives 0 and the
        // file is deleted.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (cancel || !stopped || seconds < 1) {
            new File(audioPath).delete();
            return;
        }
        if (finishedListener != null) {
            finishedListener.onFinishedRecord(audioPath, seconds);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
