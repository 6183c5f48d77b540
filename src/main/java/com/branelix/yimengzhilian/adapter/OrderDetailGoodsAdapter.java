package com.branelix.yimengzhilian.adapter;

/**
 * Goods of an order on the buyer's order details: the same rows as the shop's order details.
 */
public class OrderDetailGoodsAdapter extends OrderDetailAdapter {
}
