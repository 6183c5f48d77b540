/*
 * Builds Glide request options and loads chat images with Glide. The four factory methods each
 * create a new RequestOptions, store it in the shared static field and return it. They differ in
 * placeholder, error image, memory-cache use and an optional 5-unit rounded-corner transform.
 * loadChatImage uses its own local options and a custom target. That target sizes the ImageView
 * from the loaded bitmap before showing it.
 */
package com.branelix.yimengzhilian.utils.glide;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.BitmapUtil;

public class GlideUtils {
    /**
     * Holds only the options built by the most recent factory call. Every factory overwrites it,
     * so callers should use the returned value rather than read this field later.
     */
    public static RequestOptions options;

    /**
     * Centre-cropped, disk-cached options with the img_touxiang drawable as placeholder and no
     * crossfade.
     */
    public static RequestOptions options1() {
        options = new RequestOptions();
        options.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.img_touxiang)
                .dontAnimate();
        return options;
    }

    /**
     * Same as options2 but adds a GlideRoundTransform with radius 5 built from the given context,
     * so each call creates a new transform object.
     */
    public static RequestOptions optionsRound(Context context) {
        options = new RequestOptions();
        options.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.shop_placeholder)
                .transform(new GlideRoundTransform(context, 5))
                .dontAnimate();
        return options;
    }

    public static RequestOptions options2() {
        options = new RequestOptions();
        options.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.shop_placeholder)
                .dontAnimate();
        return options;
    }

    /**
     * Unlike the other factories this skips the memory cache, sets only an error image and applies
     * no crop or placeholder.
     */
    public static RequestOptions defaultOption() {
        options = new RequestOptions();
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_empty_picture);
        return options;
    }


    /**
     * The gray colour serves as both placeholder and error image, and the memory cache is skipped.
     * A custom SimpleTarget is used, so the view is updated only by the three callbacks below and
     * not by Glide itself.
     */
    public static void loadChatImage(Context mContext ,String imgUrl, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.text_gray)
                .error(R.color.text_gray)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    // Only a BitmapDrawable has a bitmap to measure. Any other drawable, such as
                    // an animated one, is shown at the view's current size.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        //得到图片尺寸大小
                        if (!(resource instanceof BitmapDrawable)) {
                            imageView.setImageDrawable(resource);
                            return;
                        }
                        // BitmapUtil.getMaxImageSize turns the bitmap into a target width and
                        // height for the view.
                        ImageSize imageSize = BitmapUtil.getMaxImageSize(((BitmapDrawable) resource).getBitmap());

                        // The cast requires the ImageView's parent to be a RelativeLayout; under
                        // any other parent this throws ClassCastException.
                        RelativeLayout.LayoutParams imageLP = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        imageLP.width = imageSize.getWidth();
                        imageLP.height = imageSize.getHeight();
                        imageView.setLayoutParams(imageLP);
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // A custom target must show the placeholder and error drawables itself,
                        // which is why both callbacks set them on the view.
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                    }
                });
    }
}
