package com.branelix.yimengzhilian.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Facts about the app and the device.
 */
public class SystemUtil {

    /**
     * The app's version name, for example "1.0.0"; "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * An id of this device, sent with logins and push registration. Apps may no longer read the
     * IMEI, so this is the device's Android id.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
