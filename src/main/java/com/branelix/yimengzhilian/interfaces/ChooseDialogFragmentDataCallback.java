/*
 * One callback that hands back the picked option's index.
 */
package com.branelix.yimengzhilian.interfaces;

public interface ChooseDialogFragmentDataCallback {
    void onClickOptions(int position);
}
