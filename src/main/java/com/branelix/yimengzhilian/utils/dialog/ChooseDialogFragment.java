/*
 * A dialog fragment shows the strings given to setDataCallback as a plain list. A tap passes the
 * tapped position to the callback, and the list closes. The cancel button only closes the list.
 * setDataCallback has to run before the dialog is created, or the list is empty.
 */
package com.branelix.yimengzhilian.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;

/**
 * A list of options (for example take a photo / pick from the album); the chosen position goes to
 * the callback.
 */
public class ChooseDialogFragment extends DialogFragment {

    /**
     * Starts empty, so a dialog created without setDataCallback shows no items instead of failing.
     */
    private String[] options = new String[0];
    private ChooseDialogFragmentDataCallback callback;

    public void setDataCallback(String[] options, ChooseDialogFragmentDataCallback callback) {
        this.options = options;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(options, (dialog, which) -> {
                    if (callback != null) {
                        callback.onClickOptions(which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
