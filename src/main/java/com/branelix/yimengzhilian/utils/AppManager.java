/*
 * Shows a short toast, and silently skips the call when the context is null rather than failing.
 */
package com.branelix.yimengzhilian.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * App-wide helpers.
 */
public class AppManager {

    public static void showToast(String message, Context context) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
