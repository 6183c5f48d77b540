/*
 * Sets grid span sizes so the adapter's header and footer positions use a configured span, while
 * ordinary items use one span.
 */
package com.branelix.yimengzhilian.view.shop.refreshview.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

public class XSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private BaseRecyclerAdapter adapter;
    private int mSpanSize = 1;

    public XSpanSizeLookup(BaseRecyclerAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isFooter(position) || adapter.isHeader(position);
        // With spanSize 3, a header or footer fills three columns and every other item takes 1.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
