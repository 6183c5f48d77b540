/*
 * SurfaceView subclass that adds no behavior; its four constructors pass straight to the matching
 * SurfaceView constructors, so it can be created from code or inflated from XML.
 */
package com.obsarix.bdvideoplayer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CusSurfaceView extends SurfaceView {

    public CusSurfaceView(Context context) {
        super(context);
    }

    public CusSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusSurfaceView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    public CusSurfaceView(Context context, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
