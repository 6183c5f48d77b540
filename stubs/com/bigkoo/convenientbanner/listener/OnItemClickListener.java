// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): told the index of a tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
