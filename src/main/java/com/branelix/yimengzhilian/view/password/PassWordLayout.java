/*
 * Keeps the typed password in a StringBuilder and mirrors its length in six equal-width bordered
 * boxes, with a dot in each filled box. Each add or remove edits the buffer, refreshes every box
 * through update, then informs the listener if one is set.
 */
package com.branelix.yimengzhilian.view.password;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of six boxes for a payment password typed on the screen's own keypad: addPwd() fills the
 * next box with a dot, removePwd() clears the last one, removeAllPwd() clears all. The listener
 * hears every change, the emptying and the sixth digit.
 */
public class PassWordLayout extends LinearLayout {

    public interface pwdChangeListener {
        void onChange(String pwd);

        void onNull();

        void onFinished(String pwd);
    }

    /**
     * Sets both the number of boxes built and the buffer's length cap; update assumes child i is
     * box i.
     */
    private static final int MAX_LENGTH = 6;
    private final StringBuilder pwd = new StringBuilder();
    private pwdChangeListener listener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        for (int i = 0; i < MAX_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.GRAY);
            border.setColor(Color.WHITE);
            box.setBackground(border);
            // Width 0 with weight 1 shares the row equally among the six boxes; the height is 44
            // dp.
            LayoutParams lp = new LayoutParams(0, size, 1);
            addView(box, lp);
        }
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        this.listener = listener;
    }

    public void addPwd(String digit) {
        // Once six characters are held, further input is ignored and no callback fires.
        if (pwd.length() >= MAX_LENGTH) return;
        pwd.append(digit);
        update();
        if (listener != null) {
            listener.onChange(pwd.toString());
            // onChange comes first, then onFinished on the sixth character, so the listener sees
            // both calls for the same string.
            if (pwd.length() == MAX_LENGTH) {
                listener.onFinished(pwd.toString());
            }
        }
    }

    public void removePwd() {
        if (pwd.length() == 0) return;
        pwd.deleteCharAt(pwd.length() - 1);
        update();
        if (listener != null) {
            // Removing the last remaining character reports onNull instead of onChange with an
            // empty string.
            if (pwd.length() == 0) {
                listener.onNull();
            } else {
                listener.onChange(pwd.toString());
            }
        }
    }

    public void removeAllPwd() {
        // Always reports onNull, even when the buffer was already empty.
        pwd.setLength(0);
        update();
        if (listener != null) {
            listener.onNull();
        }
    }

    private void update() {
        // Rewrites every box, so boxes past the current length are blanked after a removal.
        for (int i = 0; i < MAX_LENGTH; i++) {
            ((TextView) getChildAt(i)).setText(i < pwd.length() ? "●" : "");
        }
    }
}
