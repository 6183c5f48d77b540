/*
 * Builds a horizontal row of four numeric input boxes that move focus forward as each one is
 * filled and report the joined code once the last box receives text. initView first creates and
 * adds the boxes, then gives each one a focus listener that swaps its background drawable and a
 * text watcher that drives focus and completion. All watchers share the editTexts array, and the
 * listener set through setOnInputCompleteListener is read only when the fourth box changes.
 */
package com.branelix.component.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.branelix.component.common.R;

public class InputCodeView extends LinearLayout {

    /**
     * Fixed at four entries; both loops and the finalI == 3 check assume this size, so changing it
     * means changing all three places.
     */
    private EditText[] editTexts = new EditText[4];
    /**
     * May stay null, in which case a completed code is silently dropped.
     */
    private OnInputCompleteListener listener;

    public InputCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public InputCodeView(Context context) {
        this(context, null);
    }

    public InputCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        this.setPadding(SizeUtils.dp2px(45), SizeUtils.dp2px(45), SizeUtils.dp2px(45), SizeUtils.dp2px(45));

        for (int i = 0; i < 4; i++) {
            EditText et = new EditText(getContext());
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setBackgroundDrawable(getResources().getDrawable(R.drawable.bs_circle_gray));
            et.setPadding(6, 0, 6, 0);
            et.setGravity(Gravity.CENTER);
            et.setMaxWidth(1);
            et.setMaxLines(1);
            et.setSingleLine();

            // Equal weight 1.0f on every box lets the four boxes split the row's width evenly.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
            params.rightMargin = SizeUtils.dp2px(8);
            et.setHeight(SizeUtils.dp2px(64));
            et.setWidth(SizeUtils.dp2px(64));
            et.setLayoutParams(params);

            editTexts[i] = et;
            this.addView(editTexts[i]);
        }

        for (int i = 0; i < 4; i++) {
            EditText et = editTexts[i];
            et.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        et.setBackgroundDrawable(getResources().getDrawable(R.drawable.bs_circle_origin));
                    } else {
                        et.setBackgroundDrawable(getResources().getDrawable(R.drawable.bs_circle_gray));
                    }
                }
            });

            // Copies the loop index into a final local so each watcher knows which box it belongs
            // to.
            final int finalI = i;
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text, as after deleting a digit, does nothing, so focus never moves
                    // back on delete.
                    if (editable.toString().length() > 0) {
                        // Only the last box triggers completion; the code is the concatenation of
                        // all four boxes, e.g. boxes holding 1, 2, 3 and 4 give "1234", and an
                        // empty earlier box simply adds nothing.
                        if (finalI == 3) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int j = 0; j < 4; j++) {
                                stringBuilder.append(editTexts[j].getText().toString());
                            }

                            if (listener != null) {
                                listener.inputComplete(stringBuilder.toString());
                            }
                        } else {
                            // For earlier boxes, filling box finalI moves focus to box finalI + 1,
                            // e.g. typing into box 0 focuses box 1.
                            EditText nextEdit = editTexts[finalI + 1];
                            nextEdit.requestFocus();
                        }
                    }
                }
            });
        }
    }

    public void setOnInputCompleteListener(OnInputCompleteListener l) {
        this.listener = l;
    }

    public interface OnInputCompleteListener {
        void inputComplete(String code);
    }
}
