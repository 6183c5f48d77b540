/*
 * Keeps at most one loading dialog, in a static field. show first dismisses and forgets any
 * earlier dialog, then builds a new one in code: a spinner and an optional white message on a dark
 * translucent panel. hideProgress and dialogIshowing work on that same field, so they act on
 * whichever dialog show created last.
 */
package com.branelix.yimengzhilian.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the app: show() opens it with a message, hideProgress() closes it and
 * dialogIshowing() tells whether it is open.
 */
public class CustomProgress extends Dialog {

    private static CustomProgress dialog;

    public CustomProgress(Context context) {
        super(context);
    }

    public static CustomProgress show(Context context, CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        // Without this, a second show would leave the first dialog open and no longer reachable
        // through the field.
        hideProgress();
        dialog = new CustomProgress(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // An empty or null message hides the text view, leaving the spinner alone.
        if (TextUtils.isEmpty(message)) {
            text.setVisibility(TextView.GONE);
        } else {
            text.setText(message);
        }
        layout.addView(text);
        dialog.setContentView(layout);

        dialog.setCancelable(cancelable);
        // A tap outside never closes the dialog; the back key closes it only when cancelable is
        // true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the dark panel show, not the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }

    public static boolean dialogIshowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void hideProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The field is cleared even if the dialog was already closed, for example by a cancel.
            dialog = null;
        }
    }
}
