/*
 * An AppCompatEditText with no behaviour of its own. Each of the three constructors passes its
 * arguments unchanged to the matching superclass constructor, so it inflates from XML just like
 * the base class.
 */
package com.branelix.yimengzhilian.view.rightGravityEditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input of an EditInput.
 */
public class SelectionEditText extends AppCompatEditText {

    public SelectionEditText(Context context) {
        super(context);
    }

    public SelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
