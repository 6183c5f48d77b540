/*
 * Binds each image bucket to one list row, showing the bucket name with its image count and a
 * cover thumbnail. The thumbnail is the bucket's first image, loaded through Glide with the shared
 * options. The divider line is hidden on the first row, and taps on the row container go to the
 * adapter's child-click listener.
 */
package com.branelix.yimengzhilian.photo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.photo.bean.ImageBucket;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

import java.util.List;

public class ImageBucketAdapter extends BaseQuickAdapter<ImageBucket, BaseViewHolder> {

    public ImageBucketAdapter(List<ImageBucket> data) {
        super(R.layout.item_image_bucket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBucket item) {
        // Position 0 hides the divider, so the topmost row has no line above it.
        helper.setVisible(R.id.item_image_bucket_linearLayout_dividerLine, helper.getAdapterPosition() != 0)
                .setText(R.id.item_image_bucket_tv, item.bucketName + "(" + item.count + ")")
                .addOnClickListener(R.id.item_image_bucket_ll);
        // The bucket must hold at least one image, because get(0) on an empty imageList throws.
        Glide.with(MyApplication.getInstance())
                .load(item.imageList.get(0).getImagePath())
                .apply(GlideUtils.options2())
                .into(((ImageView) helper.getView(R.id.item_image_bucket_iv)));
    }
}
