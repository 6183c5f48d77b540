package com.branelix.yimengzhilian.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web page on the lower page of a DragLayout; DragLayout asks it whether it can still scroll
 * before taking a drag.
 */
public class CustWebView extends WebView {

    public CustWebView(Context context) {
        super(context);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
