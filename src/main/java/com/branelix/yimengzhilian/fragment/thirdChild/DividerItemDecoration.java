/*
 * Builds a divider decoration for a RecyclerView. The constructor reads the divider drawable from
 * the theme once. getItemOffsets reserves the divider's intrinsic size after each item, and onDraw
 * paints the divider into that space for each child that is currently attached. Any orientation
 * value other than VERTICAL is handled as horizontal.
 */
package com.branelix.yimengzhilian.fragment.thirdChild;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the items of a list, drawn with the theme's list divider: under each item for
 * VERTICAL lists, to the right of each item for HORIZONTAL ones.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The attribute is resolved against the context's theme. The TypedArray is recycled at
        // once because the drawable has already been pulled out.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // When the theme has no listDivider, onDraw draws nothing and getItemOffsets reserves
        // nothing, so the two stay consistent.
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Example: a child bottom of 200 with a bottomMargin of 8 and a divider height of
                // 2 gives a line from 208 to 210, spanning the parent's width minus its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        if (orientation == VERTICAL) {
            // Every item gets this offset, including the last, so a line also appears after the
            // final item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
