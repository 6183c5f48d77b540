package com.branelix.yimengzhilian.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: stores the choice and applies it to the resources.
 */
public class LocalManageUtil {

    /**
     * The locale of a choice of the language list: 1 Chinese, 2 Russian, 3 English, else the
     * system's.
     */
    public static Locale getSetLanguageLocale(Context context) {
        switch (SPUtil.getInstance(context).getSelectLanguage()) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return new Locale("ru");
            case 3:
                return Locale.ENGLISH;
            default:
                return Resources.getSystem().getConfiguration().locale;
        }
    }

    public static void saveSelectLanguage(Context context, int select) {
        SPUtil.getInstance(context).saveLanguage(select);
        setApplicationLanguage(context);
    }

    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(getSetLanguageLocale(context));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
