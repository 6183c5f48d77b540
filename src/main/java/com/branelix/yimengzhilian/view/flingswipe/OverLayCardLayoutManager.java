package com.branelix.yimengzhilian.view.flingswipe;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards on top of each other, centred: the last item of the adapter is the top card,
 * and the few below it are drawn a little smaller and lower, so the stack shows.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    /** How many cards are laid out at once. */
    static final int MAX_SHOW_COUNT = 4;
    static final float SCALE_GAP = 0.05f;
    final int transYGap;

    public OverLayCardLayoutManager(Context context) {
        transYGap = (int) (15 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount < 1) return;
        int bottomPosition = Math.max(0, itemCount - MAX_SHOW_COUNT);
        for (int position = bottomPosition; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));
            int level = itemCount - 1 - position;
            view.setScaleX(1 - SCALE_GAP * level);
            view.setScaleY(1 - SCALE_GAP * level);
            view.setTranslationY(transYGap * level);
        }
    }
}
