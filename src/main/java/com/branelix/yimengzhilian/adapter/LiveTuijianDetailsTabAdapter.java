/*
 * Builds every tag in code rather than from a layout file. onCreateViewHolder makes a TextView
 * with a rounded grey background and margins, and onBindViewHolder only sets its text from the
 * string list given to the constructor.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile details of a user as small rounded tags, one text each (laid out by a
 * FlowLayoutManager).
 */
public class LiveTuijianDetailsTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> data = new ArrayList<>();

    /**
     * The list is kept by reference, not copied. A null list gives zero items through
     * getItemCount.
     */
    public LiveTuijianDetailsTabAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        // Sizes are dp values multiplied by the screen density. At a density of 2.0 the 10 and 4
        // dp padding becomes 20 and 8 pixels, and the corner radius becomes 24 pixels.
        float density = mContext.getResources().getDisplayMetrics().density;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.DKGRAY);
        tv.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(12 * density);
        tv.setBackground(bg);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Only right and bottom margins are set, so each tag keeps an 8 dp gap to its neighbour
        // and to the row below without a gap at the left or top edge.
        lp.setMargins(0, 0, (int) (8 * density), (int) (8 * density));
        tv.setLayoutParams(lp);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. No child
        // views are cached because the item view is the TextView itself.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
