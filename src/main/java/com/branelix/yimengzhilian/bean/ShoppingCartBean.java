/*
 * Models a cart as a list of CartListBean rows. Each row mixes data fields (ids, name, image,
 * count, seller) with four stored booleans: addEnable, reduceEnable, goodsStatus and parentStatus.
 * Nothing here derives those booleans from count or keeps them consistent with each other, so code
 * that changes count or selection must update them itself. InfoBean nests price and spec text
 * under each row.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShoppingCartBean {
    /**
     * Null until set. It is returned by reference, so removing a row from the returned list
     * removes it from this bean.
     */
    private List<CartListBean> cart_list;

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<CartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    public static class CartListBean {
        /**
         * All four booleans default to false on a new row, so isAddEnable and isReduceEnable both
         * return false until set.
         */
        private boolean addEnable;
        /**
         * Primitive int that defaults to 0. setCount accepts any value, including 0 or negatives,
         * with no bound check.
         */
        private int count;
        private boolean goodsStatus;
        private String goods_id;
        private String id;
        private String img;
        private InfoBean info;
        private String name;
        private boolean parentStatus;
        private boolean reduceEnable;
        /**
         * Stored as a long, while the other ids on the row are Strings, so comparing seller_id
         * with goods_id or id needs a conversion.
         */
        private long seller_id;
        private String true_name;
        private String type;

        public int getCount() {
            return count;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public long getSeller_id() {
            return seller_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getType() {
            return type;
        }

        public boolean isAddEnable() {
            return addEnable;
        }

        public boolean isGoodsStatus() {
            return goodsStatus;
        }

        public boolean isParentStatus() {
            return parentStatus;
        }

        public boolean isReduceEnable() {
            return reduceEnable;
        }

        public void setAddEnable(boolean addEnable) {
            this.addEnable = addEnable;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGoodsStatus(boolean goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentStatus(boolean parentStatus) {
            this.parentStatus = parentStatus;
        }

        public void setReduceEnable(boolean reduceEnable) {
            this.reduceEnable = reduceEnable;
        }

        public void setSeller_id(long seller_id) {
            this.seller_id = seller_id;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Per-row price and spec text. new_spec_array is a single String, not a parsed list, so
         * callers handle any structure inside it. sell_price is text as well.
         */
        public static class InfoBean {
            private String new_spec_array;
            private String sell_price;

            public String getNew_spec_array() {
                return new_spec_array;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setNew_spec_array(String new_spec_array) {
                this.new_spec_array = new_spec_array;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }
        }
    }
}
