/*
 * Every helper reads the application instance's resources, so no caller context is needed, and the
 * values follow the application's configuration.
 */
package com.branelix.yimengzhilian.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.branelix.yimengzhilian.MyApplication;

/**
 * Screen sizes, unit conversions and colours, read from the application context.
 */
public class UIUtils {

    private static Context getContext() {
        return MyApplication.getInstance();
    }

    private static DisplayMetrics metrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, which becomes 28 px. This holds only for non-negative input, because the
        // cast truncates toward zero.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        // The same rounding in reverse: 28 px at density 2.75 is 10.18 + 0.5, which becomes 10 dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * The typeface for figures such as the cache size.
     */
    public static Typeface getTypeFace() {
        return Typeface.DEFAULT;
    }
}
