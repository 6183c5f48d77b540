/*
 * Reformats an EditText after every edit: it strips non-digits, puts a space before every fourth
 * digit, and writes the text back with the cursor at the end.
 */
package com.branelix.yimengzhilian.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four digits ("6222 0200 ..."), keeping only digits.
 */
public class BankTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * True only while this watcher writes its own text. setText fires afterTextChanged again, and
     * the flag stops that nested call from reformatting.
     */
    private boolean formatting;

    public BankTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // For example, "62220200" becomes "6222 0200": index 4 gets a space before it, and
            // index 0 never does.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String text = sb.toString();
        if (!text.equals(s.toString())) {
            formatting = true;
            editText.setText(text);
            editText.setSelection(text.length());
            formatting = false;
        }
    }
}
