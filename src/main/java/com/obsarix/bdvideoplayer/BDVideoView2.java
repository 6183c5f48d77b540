package com.obsarix.bdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Simple inline player (e.g. on a goods page): no top bar, and startPlayVideo only loads the
 * video; it plays when the play button is pressed.
 */
public class BDVideoView2 extends BDVideoView {

    public BDVideoView2(Context context) {
        this(context, null);
    }

    public BDVideoView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        autoPlay = false;
        topBar.setVisibility(GONE);
    }

    @Override
    protected boolean showTopBar() {
        return false;
    }
}
