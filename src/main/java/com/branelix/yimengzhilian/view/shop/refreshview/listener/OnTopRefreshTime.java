/*
 * Single-method callback reporting whether content sits at the top.
 */
package com.branelix.yimengzhilian.view.shop.refreshview.listener;

public interface OnTopRefreshTime {
    boolean isTop();
}
