package com.branelix.yimengzhilian.utils;

import android.util.Log;

/**
 * The app's logging: writes to the Android log while debug logging is on.
 */
public class LogUtils {

    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
