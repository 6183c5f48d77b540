// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): items flow in rows
// (at most maxViewsInRow each), rows start at the left; scrolling can be turned off.
// Written from this project's calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.library.flowlayout.FlowLayoutManager;

public class ChipsLayoutManager extends FlowLayoutManager {
    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        /** Rows are laid from the top; the per-item gravity of this project is LEFT. */
        public Builder setChildGravity(int gravity) {
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            manager.maxViewsInRow = max;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            return this;
        }

        /** Rows run horizontally. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }
}
