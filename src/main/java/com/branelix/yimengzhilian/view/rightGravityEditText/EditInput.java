/*
 * Builds a row in code: an inner layout holding a hint TextView followed by a SelectionEditText,
 * both pushed to the right end. The views get the ids that the @BindView fields name, so
 * ButterKnife.bind can fill those fields. A text watcher then toggles the hint, and a click on the
 * row focuses the input.
 */
package com.branelix.yimengzhilian.view.rightGravityEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * An input whose text stands at the right; its hint is a separate TextView left of it, shown only
 * while the input is empty. A tap anywhere on the row puts the cursor in the input.
 */
public class EditInput extends LinearLayout {

    @BindView(R.id.et_input)
    SelectionEditText mEtInput;
    @BindView(R.id.tv_et_hint)
    TextView mTvEtHint;
    @BindView(R.id.ll)
    LinearLayout mLl;

    public EditInput(Context context) {
        this(context, null);
    }

    public EditInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout ll = new LinearLayout(context);
        ll.setId(R.id.ll);
        ll.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        TextView hint = new TextView(context);
        hint.setId(R.id.tv_et_hint);
        ll.addView(hint, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        SelectionEditText input = new SelectionEditText(context);
        input.setId(R.id.et_input);
        input.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Removing the background drops the input's default underline, so only its text shows.
        input.setBackground(null);
        ll.addView(input, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(ll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Must follow the addView calls, because binding looks the ids up among views already
        // added; the fields stay null until it runs.
        ButterKnife.bind(this);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint shows only while the text is empty. It changes only when the text
                // changes, so its first state is the TextView default, visible.
                mTvEtHint.setVisibility(s.length() == 0 ? VISIBLE : GONE);
            }
        });
        mLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests focus; nothing here opens a keyboard itself.
                mEtInput.requestFocus();
            }
        });
    }
}
