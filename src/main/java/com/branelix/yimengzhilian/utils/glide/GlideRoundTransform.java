/*
 * A Glide bitmap transformation that rounds corners, with the radius converted from dp to pixels
 * once, at construction. Glide's caches tell transformations apart by equals, hashCode and the
 * disk cache key, so all three are built from the class id and the pixel radius.
 */
package com.branelix.yimengzhilian.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded picture; the radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.branelix.yimengzhilian.utils.glide.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Example: 8 dp at density 3 gives a 24 px radius, so the same dp yields different radii
        // on different screens.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are rounded on the bitmap as Glide
        // hands it over.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The id and the radius are hashed as text, such as the id followed by "24", so transforms
        // with different radii do not share a cached image.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
