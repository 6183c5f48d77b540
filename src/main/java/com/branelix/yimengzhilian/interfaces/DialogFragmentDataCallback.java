/*
 * One callback that hands back the chosen option as a string.
 */
package com.branelix.yimengzhilian.interfaces;

public interface DialogFragmentDataCallback {
    void onClickOptions(String option);
}
