// Stand-in for zxing scanner (com.mylhyl.zxing.scanner): the camera scanning view. There is no
// camera here: the view shows its hint text and scans nothing; the options are kept.
// Written from this project's calls.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ScannerView extends FrameLayout {
    private final TextView hint;
    private OnScannerCompletionListener listener;
    private String scanMode;
    private boolean lightOn;
    private boolean previewing;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setMediaResId(int resId) {
    }

    public void setDrawText(String text, boolean isBottom) {
        hint.setText(text);
    }

    public void setDrawTextColor(int color) {
        hint.setTextColor(color);
    }

    public void setScanMode(String scanMode) {
        this.scanMode = scanMode;
    }

    public void isShowResThumbnail(boolean show) {
    }

    public void isScanFullScreen(boolean fullScreen) {
    }

    public void isHideLaserFrame(boolean hide) {
    }

    public void setLaserLineResId(int resId) {
    }

    public void setLaserMoveSpeed(int speed) {
    }

    public void setLaserFrameTopMargin(int margin) {
    }

    /**
     * Only records the flag here; the library switches the camera flash on or off.
     */
    public void toggleLight(boolean on) {
        lightOn = on;
    }

    /**
     * Only sets a flag, unlike the library, which opens the camera and starts decoding; the
     * listener set above is never called here.
     */
    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    public void restartPreviewAfterDelay(long delayMS) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                previewing = true;
            }
        }, delayMS);
    }
}
