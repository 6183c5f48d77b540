package com.branelix.yimengzhilian.view.shop.refreshview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose list can begin with a header item and end with a footer item
 * (XSpanSizeLookup gives those the whole row).
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract boolean isHeader(int position);

    public abstract boolean isFooter(int position);
}
