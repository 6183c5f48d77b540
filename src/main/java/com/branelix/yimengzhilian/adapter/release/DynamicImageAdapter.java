/*
 * Shows the local picture paths as a grid of cells built in code, each a FrameLayout with a
 * picture and a delete mark in its top-right corner. getItemCount and getItemViewType together
 * place one extra add cell at index list.size() while the list holds fewer than selectMax paths.
 * onBindViewHolder then either turns a cell into the add button or loads the path with Glide and
 * wires the delete and item taps. The list passed to setList is the one the delete mark edits, so
 * the caller sees removals in its own list.
 */
package com.branelix.yimengzhilian.adapter.release;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures (local paths) of a dynamic being written, as cells of a grid, followed by an add
 * cell while fewer than selectMax (9) are chosen. The add cell calls onAddPicClick; a tap on a
 * picture goes to the OnItemClickListener; the delete mark of a picture removes it from the list.
 */
public class DynamicImageAdapter extends RecyclerView.Adapter<DynamicImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context context;
    /**
     * Held by reference. setList does not redraw, so a new list shows only at the next refresh of
     * the adapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Fixed at 9, because this adapter has no setter for it.
     */
    private int selectMax = 9;
    private onAddPicClickListener addPicClickListener;
    private OnItemClickListener onItemClickListener;

    public DynamicImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    /** Keeps the caller's list. */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 4 pictures the count is 5, the fifth being the add cell. With 9 pictures it is 9
        // and the add cell is gone.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last picture is the add cell; with 4 pictures that is
        // position 4.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell height is a third of the parent's width once the parent has been measured.
        // Before that the width is 0 and the height falls back to WRAP_CONTENT; a 900 px wide grid
        // gives 300 px cells.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // 4 dp of padding in pixels, which leaves a gap between neighbouring pictures.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        ViewHolder holder = new ViewHolder(cell);
        holder.image = new ImageView(context);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(holder.image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.delete = new ImageView(context);
        holder.delete.setImageResource(android.R.drawable.ic_delete);
        cell.addView(holder.delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both types share the cell built by onCreateViewHolder. The add cell is made by showing
        // the plus icon unscaled, hiding the delete mark and replacing the item click.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPicClickListener != null) addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the path string directly, since these are local paths.
        Glide.with(context).load(list.get(position)).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so after
                // earlier removals it still points at this cell. The checks skip a cell that has
                // already left the adapter.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh is used rather than a single removal, because dropping from 9
                    // pictures to 8 also brings back the add cell.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current adapter position, which is NO_POSITION if the cell has just
                // been removed.
                if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * The child views are set as fields in onCreateViewHolder, since the cell is built in code and
     * has no ids to look up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
