package com.branelix.yimengzhilian.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list on the lower page of a DragLayout; DragLayout asks it whether it can still scroll
 * before taking a drag.
 */
public class CustListView extends ListView {

    public CustListView(Context context) {
        super(context);
    }

    public CustListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
