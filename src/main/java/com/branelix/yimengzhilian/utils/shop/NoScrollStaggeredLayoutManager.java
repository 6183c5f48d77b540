/*
 * Staggered grid whose scrolling in both directions stays off unless the constructor flag or
 * setScrollEnabled turns it on.
 */
package com.branelix.yimengzhilian.utils.shop;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid that does not scroll by itself, for grids inside a scrolling page.
 */
public class NoScrollStaggeredLayoutManager extends StaggeredGridLayoutManager {

    private boolean isScrollEnabled = false;

    public NoScrollStaggeredLayoutManager(int spanCount, int orientation, boolean isScrollEnabled) {
        super(spanCount, orientation);
        this.isScrollEnabled = isScrollEnabled;
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both checks are needed: with the flag on, only the axis matching the orientation given
        // to super scrolls.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
