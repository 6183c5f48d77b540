/*
 * Keeps one non-cancelable progress dialog per Context in a static map, so repeated show calls
 * reuse the same dialog instead of stacking new ones.
 */
package com.branelix.yimengzhilian.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A modal "loading" spinner, one per context: show() opens it, dismiss() closes it.
 */
public class LoadDialog {

    private static final Map<Context, Dialog> DIALOGS = new WeakHashMap<>();

    public static void show(Context context) {
        if (context == null) {
            return;
        }
        Dialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            DIALOGS.put(context, dialog);
        }
        // Showing an already visible dialog again is skipped.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Context context) {
        // Removing the entry means the next show builds a fresh dialog; a context with no entry,
        // or null, is ignored.
        Dialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
