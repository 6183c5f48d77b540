/*
 * Shows the LocalMedia pictures chosen with the picture library as a grid of cells built in code,
 * each a FrameLayout with a picture and a top-right delete mark. getItemCount and getItemViewType
 * add one add cell at index list.size() while fewer than selectMax pictures are in the list.
 * onBindViewHolder either makes a cell the add button or loads the picture's compressed or
 * original path with Glide. The delete mark removes from the same list the caller passed to
 * setList.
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for an evaluation or a refund, as cells of a grid, followed by an add cell
 * while fewer than selectMax are chosen. The add cell calls onAddPicClick; the delete mark of a
 * picture removes it from the list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context context;
    /**
     * Held by reference and edited in place by the delete mark. setList does not redraw, so a new
     * list appears at the next refresh.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener addPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    /** Keeps the caller's list. */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Nothing redraws here, so a new limit takes effect at the next refresh. For example, with 5
     * pictures, lowering the limit to 5 removes the add cell.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With a selectMax of 3, 2 pictures give 3 items, the last being the add cell; 3 pictures
        // give exactly 3 pictures.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is only ever at the index just past the last picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are a third of the measured parent width, or WRAP_CONTENT before the parent has a
        // width.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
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
        // The add cell reuses the same cell: the plus icon is shown unscaled, the delete mark is
        // hidden, and the tap calls onAddPicClick.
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
        LocalMedia media = list.get(position);
        // A compressed picture is shown from its compressed copy, and any other picture from its
        // original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at click time, so it stays right after earlier deletions.
                // NO_POSITION and out-of-range values are skipped.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh is used, since going below selectMax brings the add cell
                    // back.
                    notifyDataSetChanged();
                }
            }
        });
        // Picture cells have no tap action; clearing the listener keeps no earlier one on the
        // view.
        holder.itemView.setOnClickListener(null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
