package com.branelix.yimengzhilian.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input filters for name and ID fields.
 */
public class EditTextUtils {

    /**
     * Lets no punctuation or symbols in: only letters (Chinese included), digits and spaces.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c) || c == ' ') {
                    sb.append(c);
                }
            }
            return sb.length() == end - start ? null : sb.toString();
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Lets only digits and the letter X in, for ID numbers, 18 characters at most.
     */
    public static void setEditTextIntCha(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isDigit(c) || c == 'x' || c == 'X') {
                    sb.append(c);
                }
            }
            return sb.length() == end - start ? null : sb.toString();
        };
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(18)});
    }
}
