package com.branelix.yimengzhilian.utils.toast;

import android.content.Context;

import com.branelix.yimengzhilian.MyApplication;

/**
 * Holds the context the toasts are shown with.
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * The context given to init(), or the application when init() was not called.
     */
    public static Context getContext() {
        return context != null ? context : MyApplication.getInstance();
    }
}
