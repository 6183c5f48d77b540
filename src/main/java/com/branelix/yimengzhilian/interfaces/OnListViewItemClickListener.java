/*
 * Row callbacks for a plain tap, a switch, a view, and a seek with its progress.
 */
package com.branelix.yimengzhilian.interfaces;

public interface OnListViewItemClickListener {
    void itemClick(int position);
    void itemSwitchClick(int position);
    void itemViewClick(int position);
    void itemSeekClick(int position, int progress);
}
