/*
 * A ListView adapter that shows a list of picture paths. Each row is an ImageView built in code,
 * and Glide loads into it the path after BaseContent.getCompleteImageUrl has run on it.
 */
package com.branelix.yimengzhilian.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail pictures of a goods, one under the other at full width.
 */
public class GoodsDetailImageAdapter extends BaseAdapter {

    private Activity activity;
    private List<String> list = new ArrayList<>();

    public GoodsDetailImageAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list (picture addresses) and redraws.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(activity);
            // adjustViewBounds with a WRAP_CONTENT height lets each picture take its own aspect
            // ratio at the row's full width.
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // AbsListView.LayoutParams is the params type that a ListView expects on its children.
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // Glide's requests are tied to the activity. Loading into a recycled ImageView replaces
        // whatever request that view had before.
        Glide.with(activity).load(BaseContent.getCompleteImageUrl(list.get(position)))
                .apply(GlideUtils.options2()).into(image);
        return image;
    }
}
