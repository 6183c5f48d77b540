// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the default load-more footer,
// built in code (loading / failed / end texts).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(text(layout, loadingId, "Loading..."));
        layout.addView(text(layout, failId, "Load failed"));
        layout.addView(text(layout, endId, "No more data"));
        return layout;
    }

    private static TextView text(ViewGroup parent, int id, String s) {
        TextView t = new TextView(parent.getContext());
        t.setId(id);
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return t;
    }

    @Override
    public int getLayoutId() {
        // Returns 0, which is not a layout resource, unlike the library's SimpleLoadMoreView,
        // which returns its bundled footer layout; this stub builds its footer in createView
        // instead.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
