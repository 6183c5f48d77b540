/*
 * Static helper for single runtime permission requests. permissionWhetherAllowed checks a grant.
 * req maps a permission string to a request code, remembers it and asks the system. onResult,
 * which the host activity must call from its permission-result callback, compares the code and
 * notifies the stored ResultListener. State is static, so only the latest request and the latest
 * listener are tracked, and the listener must be set before the result arrives. Setting ENABLE to
 * false makes req, setOnResultListener and onResult do nothing, except that req still returns the
 * instance.
 */
package com.branelix.yimengzhilian.utils.shop;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * @info: android 6.0以上动态权限工具类，使用首先在清单文件实现对应权限
 */
public class PermissionUtil {
    /**
     * 日历，<uses-permission android:name="android.permission.READ_CALENDAR"/>
     */
    public static final int CALENDAR_CODE = 2;
    /**
     * 相机，<uses-permission android:name="android.permission.CAMERA"/>
     */
    public static final int CAMERA_CODE = 3;
    /**
     * 通讯录，<uses-permission android:name="android.permission.READ_CONTACTS"/>
     */
    public static final int CONTACTS_CODE = 0;
    /**
     * 传感器，<uses-permission android:name="android.permission.BODY_SENSORS"/>
     */

    public static final int SENSORS_CODE = 4;
    /**
     * 位置,<uses-permission android:name="android.permission.ACCESS_FINE_LOCATION"/>
     */

    public static final int LOCATION_CODE = 5;
    /**
     * 读文件
     *
     * <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE"/>
     *
     */
    public static final int STORAGE_CODE = 6;
    /**
     * 写文件
     *
     * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"/>
     */
    public static final int STORAGE_CODE2 = 9;

    /**
     * 麦克
     * <uses-permission android:name="android.permission.RECORD_AUDIO"/>
     */
    public static final int MICROPHONE_CODE = 7;
    /**
     * 电话,拨打电话<uses-permission android:name="android.permission.CALL_PHONE"/>
     */
    public static final int PHONE_CODE = 1;
    /**
     * 短信,<uses-permission android:name="android.permission.READ_SMS"/>
     */
    public static final int SMS_CODE = 8;
    /**
     * Lazily created instance that req returns; getInstance is synchronized so concurrent first
     * calls create only one object.
     */
    private static PermissionUtil permissionUtil = null;
    public static boolean ENABLE = true;
    public static String CONTACTS = Manifest.permission.READ_CONTACTS,
            PHONE = Manifest.permission.CALL_PHONE, CALENDAR = Manifest.permission.READ_CALENDAR, CAMERA = Manifest.permission.CAMERA,
            SENSORS = Manifest.permission.BODY_SENSORS, LOCATION = Manifest.permission.ACCESS_FINE_LOCATION, STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE,
            MICROPHONE = Manifest.permission.RECORD_AUDIO, SMS = Manifest.permission.READ_SMS, STORAGE2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static ResultListener listener;
    /**
     * Code of the latest req call, -1 before any. A second req made before the first is answered
     * replaces it, so the first request's result no longer matches in onResult.
     */
    private static int CODE = -1;

    private PermissionUtil() {
    }

    private static synchronized PermissionUtil getInstance() {
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }
        return permissionUtil;
    }


    /**
     * 获取指定权限是否被允许
     *
     * @param activity   上下文
     * @param permission 权限
     * @return 已授予该权限为true
     */
    public static boolean permissionWhetherAllowed(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 通过具体的权限请求对应的权限
     *
     * @param activity 上下文
     * @param pn       权限
     */
    public static PermissionUtil req(Activity activity, String pn) {
        if (ENABLE) {
            CODE = getRequestCodeByPermission(pn);
            // The array holds only pn, so grantResults in onResult has at most one entry, for this
            // permission.
            ActivityCompat.requestPermissions(activity, new String[]{pn}, CODE);
        }
        return getInstance();
    }


    private static int getRequestCodeByPermission(String pn) {

        // Unlisted permission strings fall through to 0, the contacts code, so their results are
        // matched like a contacts request. For example, CAMERA gives 3 and STORAGE2 gives 9.
        int code = CONTACTS_CODE;
        if (pn.equals(CONTACTS))
            code = CONTACTS_CODE;
        else if (pn.equals(PHONE))
            code = PHONE_CODE;
        else if (pn.equals(CALENDAR))
            code = CALENDAR_CODE;
        else if (pn.equals(CAMERA))
            code = CAMERA_CODE;
        else if (pn.equals(SENSORS))
            code = SENSORS_CODE;
        else if (pn.equals(LOCATION))
            code = LOCATION_CODE;
        else if (pn.equals(STORAGE))
            code = STORAGE_CODE;
        else if (pn.equals(MICROPHONE))
            code = MICROPHONE_CODE;
        else if (pn.equals(SMS))
            code = SMS_CODE;
        else if (pn.equals(STORAGE2))
            code = STORAGE_CODE2;
        return code;
    }

    /**
     * Replaces any earlier listener; it stays referenced in a static field until replaced.
     */
    public static void setOnResultListener(ResultListener ls) {
        if (ENABLE)
            listener = ls;
    }

    public static void onResult(int requestCode, int[] grantResults) {
        if (ENABLE) {
            // Results carrying any other request code are ignored.
            if (requestCode == CODE) {
                // Only the first entry is read. An empty array, which the platform delivers when
                // the request is interrupted, calls neither onAgree nor onRefuse.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (listener != null)
                        listener.onAgree();
                } else if (grantResults.length > 0) {
                    if (listener != null)
                        listener.onRefuse();
                }
            }
        }
    }

    public interface ResultListener {
        void onAgree();

        void onRefuse();
    }
}
