package com.branelix.yimengzhilian.interfaces;

import android.app.Activity;

/**
 * The soft-keyboard listener under the name some screens import; it is utils.SoftKeyBoardListener.
 */
public class SoftKeyBoardListener extends com.branelix.yimengzhilian.utils.SoftKeyBoardListener {

    public SoftKeyBoardListener(Activity activity) {
        super(activity);
    }
}
