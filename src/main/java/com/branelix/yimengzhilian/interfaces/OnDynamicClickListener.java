/*
 * Callbacks for a picture tap, which also passes a pID, and for a text tap.
 */
package com.branelix.yimengzhilian.interfaces;

public interface OnDynamicClickListener {
    void onPictureClick(int position,int pID);
    void onTextClick(int position);
}
