/*
 * A plain AppCompatTextView. SingleTagView builds it with the one-argument constructor and sets
 * its text, padding, colours and click listener from outside.
 */
package com.branelix.yimengzhilian.view.tagView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The view of one Tag in a SingleTagView.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
