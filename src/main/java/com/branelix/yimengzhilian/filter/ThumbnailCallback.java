/*
 * Callback invoked with the Filter of a tapped thumbnail.
 */
package com.branelix.yimengzhilian.filter;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
