package com.branelix.yimengzhilian.utils.shop;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list layout whose own scrolling can be switched off, for lists inside a scrolling
 * page.
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
