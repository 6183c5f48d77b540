/*
 * Binds image items into a selectable grid, where each selected image shows its 1-based place in
 * the ordered path list drr over a translucent dark overlay. Unselected images have both badge and
 * overlay cleared. drr is held by reference and replaced through setData, which rebinds every row.
 * Glide loads each thumbnail and flags the item as errored when the load fails.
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

public class ImageGridAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    /**
     * Image paths of the current selection, in selection order. Index i is shown as badge number i
     * + 1.
     */
    private List<String> drr;

    public ImageGridAdapter(List<ImageItem> data, List<String> drr) {
        super(R.layout.item_image_grid, data);
        this.drr = drr;
    }

    /**
     * Replaces the selection list and redraws all rows, so every badge matches the new order.
     */
    public void setData(List<String> drr) {
        this.drr = drr;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        if (item.isSelected()) {
            // Matches the item to drr by exact path string. For example, if the path equals
            // drr.get(2), the badge reads "3". If a selected path is not found in drr, nothing is
            // set here and the reused view keeps its previous badge.
            for (int i = 0; i < drr.size(); i++) {
                if (item.getImagePath().equals(drr.get(i))) {
                    helper.setText(R.id.item_image_grid_tv_num, "" + (i + 1))
                            .setBackgroundColor(R.id.item_image_grid_text, 0x50000000);
                    helper.getView(R.id.item_image_grid_tv_num).setSelected(true);
                }
            }
        } else {
            // Both text and overlay are reset because row views are recycled and may still show an
            // earlier item's selection.
            helper.setText(R.id.item_image_grid_tv_num, "")
                    .setBackgroundColor(R.id.item_image_grid_text, 0x00000000);
            helper.getView(R.id.item_image_grid_tv_num).setSelected(false);
        }
        // Taps on the image and on its container are both reported through the child-click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.item_image_grid_iv)
                .addOnClickListener(R.id.item_image_grid_rl);
        Glide.with(MyApplication.getInstance())
                .load(item.getImagePath())
                .apply(GlideUtils.options2())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // The failure is recorded on the item, so other code can treat this image
                        // as unusable.
                        item.setError(true);
                        // Returning false leaves the failure for Glide to handle as usual,
                        // including any error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Returning false lets Glide put the drawable into the ImageView itself.
                        return false;
                    }
                })
                .into(((ImageView) helper.getView(R.id.item_image_grid_iv)));
    }
}
