package com.branelix.yimengzhilian.push;

import android.util.Log;

/**
 * Log output of the push receiver.
 */
public class Logger {

    /**
     * Thin static wrappers over android.util.Log at debug, info, warning and error level; each
     * passes tag and message on unchanged.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
