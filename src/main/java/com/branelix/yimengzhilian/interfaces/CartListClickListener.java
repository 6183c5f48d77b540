/*
 * Five row-tap callbacks for a cart list, each given the tapped row's position.
 */
package com.branelix.yimengzhilian.interfaces;

public interface CartListClickListener {

    void goodsStatusClick(int position);

    void storeStatusClick(int position);

    void goodsNumberClick(int position);

    void goodsReduceClick(int position);

    void goodsAddClick(int position);
}
