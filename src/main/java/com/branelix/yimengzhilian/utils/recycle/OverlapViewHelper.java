/*
 * Layers a loading, empty or error view over an existing view without changing the parent's
 * layout. On first need, container() swaps the data view out of its parent for a FrameLayout at
 * the same index with the same layout params, then puts the data view inside it. showCaseLayout
 * adds one case view above the data view, and restoreLayout removes that view while the wrapper
 * stays in place.
 */
package com.branelix.yimengzhilian.utils.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a case layout (loading, empty, error) over the data view instead of it: the data view is
 * put in a FrameLayout that takes its place in its parent, and a case layout is laid on top of it
 * until restoreLayout().
 */
public class OverlapViewHelper implements ICaseViewHelper {

    private final View dataView;
    private FrameLayout container;
    private View caseView;

    public OverlapViewHelper(View view) {
        this.dataView = view;
    }

    /**
     * Lazy and one-time: later calls return the same wrapper. If the data view had no parent, the
     * wrapper is left unattached.
     */
    private FrameLayout container() {
        if (container == null) {
            container = new FrameLayout(dataView.getContext());
            ViewGroup parent = (ViewGroup) dataView.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(dataView);
                ViewGroup.LayoutParams params = dataView.getLayoutParams();
                parent.removeViewAt(index);
                parent.addView(container, index, params);
            }
            container.addView(dataView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    @Override
    public void showCaseLayout(int layoutResId) {
        showCaseLayout(inflate(layoutResId));
    }

    @Override
    public void showCaseLayout(View layoutView) {
        FrameLayout frame = container();
        // Showing the current case view again does nothing.
        if (caseView == layoutView) {
            return;
        }
        if (caseView != null) {
            frame.removeView(caseView);
        }
        // A view can have only one parent, and addView throws if the view is still attached
        // elsewhere.
        if (layoutView.getParent() != null) {
            ((ViewGroup) layoutView.getParent()).removeView(layoutView);
        }
        caseView = layoutView;
        // Added after the data view, so the FrameLayout draws it on top.
        frame.addView(layoutView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View inflate(int layoutResId) {
        // Passing the container as root gives the inflated view FrameLayout params without
        // attaching it. Calling this also creates the wrapper.
        return LayoutInflater.from(getContext()).inflate(layoutResId, container(), false);
    }

    @Override
    public View getDataView() {
        return dataView;
    }

    @Override
    public void restoreLayout() {
        if (caseView != null && container != null) {
            container.removeView(caseView);
        }
        caseView = null;
    }

    @Override
    public View getCurrentView() {
        return caseView != null ? caseView : dataView;
    }

    @Override
    public Context getContext() {
        return dataView.getContext();
    }
}
