package com.branelix.yimengzhilian.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog with the given theme; callers add their own content view.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
