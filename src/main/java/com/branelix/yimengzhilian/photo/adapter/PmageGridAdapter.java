/*
 * Fills each cell of an image grid from a list of ImageItem. The number label is cleared and
 * unselected, and the picture view is registered for child clicks. Glide then loads the item's
 * path into that view. A failed load sets the item's own error flag, so any code holding the same
 * list can tell which pictures did not load.
 */
package com.branelix.yimengzhilian.photo.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.photo.bean.ImageItem;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

import java.util.List;

/**
 * Image grid for picking one picture: no selection numbers; a tap on the picture goes to the
 * child-click listener. A picture that fails to load is marked as an error.
 */
public class PmageGridAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    public PmageGridAdapter(List<ImageItem> data) {
        super(R.layout.item_image_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageItem item) {
        // Cells are recycled, so the label is reset on every bind; otherwise a reused cell could
        // keep the text or selected state of an earlier item.
        helper.setText(R.id.item_image_grid_tv_num, "");
        helper.getView(R.id.item_image_grid_tv_num).setSelected(false);
        helper.addOnClickListener(R.id.item_image_grid_iv);
        Glide.with(MyApplication.getInstance())
                .load(item.getImagePath())
                .apply(GlideUtils.options2())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // The flag is set on the list item, not on the cell, so it outlasts the
                        // view. Returning false lets Glide carry on with its normal failure
                        // handling for the target.
                        item.setError(true);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Returning false leaves putting the drawable into the view to Glide.
                        return false;
                    }
                })
                .into((ImageView) helper.getView(R.id.item_image_grid_iv));
    }
}
