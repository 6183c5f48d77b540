/*
 * Builds a bottom-anchored dialog in code: a row with a text field and a send label. When the
 * dialog is created, the field is filled from the callback, and every later edit is written back
 * to it. Sending trims the text, ignores it if empty, passes it to the callback, clears the field
 * and closes the dialog.
 */
package com.branelix.yimengzhilian.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.interfaces.CommentDataCallback;
import com.branelix.yimengzhilian.utils.UIUtils;

/**
 * The comment input at the bottom of the screen. The text is kept by the callback, so a closed
 * and reopened input shows what was typed; send hands the text to the callback.
 */
public class CommentDialogFragment extends DialogFragment {

    private CommentDataCallback dataCallback;

    public void setDialogFragmentDataCallback(CommentDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int pad = UIUtils.dp2px(10);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xFFFFFFFF);
        final EditText editText = new EditText(getActivity());
        editText.setHint("说点什么...");
        // Width 0 with weight 1 gives the field all the width the send label leaves over.
        layout.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(getActivity());
        send.setText("发送");
        send.setPadding(pad, pad, pad, pad);
        layout.addView(send);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null, hence the check; the attributes pin the dialog to the bottom
        // edge at full screen width.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // Asks for the keyboard to be shown whenever this window gets focus, so the input
            // opens ready for typing.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The stored text is set before the watcher is added, so restoring the draft does not echo
        // back into setCommentText.
        if (dataCallback != null) {
            editText.setText(dataCallback.getCommentText());
            editText.setSelection(editText.getText().length());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (dataCallback != null) {
                    // The untrimmed text is stored, so spaces typed so far survive a reopen; only
                    // sending trims.
                    dataCallback.setCommentText(s.toString());
                }
            }
        });
        send.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (dataCallback != null) {
                dataCallback.sendComment(text);
            }
            // Clearing the field fires the watcher with empty text, so the stored draft is reset
            // to "" before the dialog closes.
            editText.setText("");
            dismiss();
        });
        return dialog;
    }
}
