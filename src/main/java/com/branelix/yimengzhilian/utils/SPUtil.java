package com.branelix.yimengzhilian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored app settings: the chosen language (0 follows the system, 1 Chinese, 2 Russian,
 * 3 English - the order of the language list).
 */
public class SPUtil {

    private static final String SP_NAME = "language_setting";
    private static final String TAG_LANGUAGE = "language_select";
    private static SPUtil instance;
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtil(context);
        }
        return instance;
    }

    public void saveLanguage(int select) {
        sp.edit().putInt(TAG_LANGUAGE, select).apply();
    }

    public int getSelectLanguage() {
        return sp.getInt(TAG_LANGUAGE, 0);
    }
}
