/*
 * One callback that reports the tapped item's position in a list.
 */
package com.branelix.yimengzhilian.interfaces;

public interface OnRecyclerItemClickListener {
    void itemClick(int position);
}
