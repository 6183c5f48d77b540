package com.branelix.yimengzhilian.view.flingswipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe of the top card of an OverLayCardLayoutManager stack to the left or right. While the top
 * card moves, onSwipeTo reports how far (-1 to 1 of the card width); when it leaves, onSwiped
 * gives its adapter position and direction (ItemTouchHelper.LEFT / RIGHT). The caller removes
 * the item.
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

    public interface OnSwipeListener {
        void onSwiped(int p, int direction);

        void onSwipeTo(RecyclerView.ViewHolder viewHolder, float offset);
    }

    private OnSwipeListener swipeListener;

    public RenRenCallback() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // only the top card (the last item) can be swiped
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || viewHolder.getAdapterPosition() != adapter.getItemCount() - 1) {
            return 0;
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setRotation(0);
        if (swipeListener != null) {
            swipeListener.onSwiped(viewHolder.getAdapterPosition(), direction);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : 1;
        float offset = Math.max(-1, Math.min(1, dX / width));
        viewHolder.itemView.setRotation(offset * 15);
        if (swipeListener != null) {
            swipeListener.onSwipeTo(viewHolder, offset);
        }
    }
}
