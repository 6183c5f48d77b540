/*
 * Single-method callback reporting whether content sits at the bottom.
 */
package com.branelix.yimengzhilian.view.shop.refreshview.listener;

public interface OnBottomLoadMoreTime {
    boolean isBottom();
}
