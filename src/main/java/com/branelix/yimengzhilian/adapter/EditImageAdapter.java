/*
 * Shows the images being edited as thumbnails, loaded with GlideUtils.options2 from each bean's
 * old path, with a red-stroke background variant that reflects whether the item is selected.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.EditImgBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class EditImageAdapter extends BaseQuickAdapter<EditImgBean, BaseViewHolder> {
    public EditImageAdapter() {
        super(R.layout.item_edit_image);

    }

    @Override
    protected void convert(BaseViewHolder helper, EditImgBean item) {


        // Both branches set a background, so a recycled cell never keeps the previous item's
        // selection border.
        if (item.isSelect()) {
            helper.getView(R.id.img).setBackgroundResource(R.drawable.shape_red_stroke_true);
        } else {
            helper.getView(R.id.img).setBackgroundResource(R.drawable.shape_red_stroke_false);
        }

        Glide.with(mContext).load(item.getOldPath()).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.img));
    }
}
