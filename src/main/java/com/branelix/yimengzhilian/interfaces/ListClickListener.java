/*
 * Tap and long-press callbacks keyed by group and child position.
 */
package com.branelix.yimengzhilian.interfaces;

public interface ListClickListener {
    void itemClick(int groupPosition,int childPosition);

    void itemLongClick(int groupPosition, int childPosition);
}
