package com.branelix.yimengzhilian.utils.toast;

import android.widget.Toast;

/**
 * Short toasts from anywhere, reusing one Toast so a new message replaces the last one.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showShortToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
