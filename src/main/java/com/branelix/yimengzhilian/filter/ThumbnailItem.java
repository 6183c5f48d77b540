/*
 * Pairs a preview bitmap with the Filter it shows; a new item starts with no image and a default
 * Filter.
 */
package com.branelix.yimengzhilian.filter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;

    public ThumbnailItem() {
        image = null;
        filter = new Filter();
    }
}
