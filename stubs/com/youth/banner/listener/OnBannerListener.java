// Stand-in for the youth Banner 1.x (com.youth.banner): told the index of a tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
