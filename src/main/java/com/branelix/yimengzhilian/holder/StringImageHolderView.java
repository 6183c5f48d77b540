/*
 * Makes one ImageView per banner page in createView, cropped to fill the page. UpdateUI then loads
 * the page's address into that view with Glide, using GlideUtils.options2.
 */
package com.branelix.yimengzhilian.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

/**
 * A banner page that shows the picture at the given address, filling the page.
 */
public class StringImageHolderView implements Holder<String> {

    /**
     * This field is set by createView and read by UpdateUI, so createView must run first on the
     * same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).apply(GlideUtils.options2()).into(imageView);
    }
}
