/*
 * Wraps one data object carrying an id, market price, sell price and store_nums, each as a string
 * with no parsing or checks.
 */
package com.branelix.yimengzhilian.bean;

public class GoodsGetHuoPinIdBean {
    /**
     * Null until setData runs; getData returns it unchanged.
     */
    private GoodsGetHuoPinIdBean.DataBean data;

    public GoodsGetHuoPinIdBean.DataBean getData() {
        return data;
    }

    public void setData(GoodsGetHuoPinIdBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String market_price;
        private String sell_price;
        /**
         * store_nums is text, so a caller needing a count has to parse it and handle a null or
         * non-numeric value.
         */
        private String store_nums;

        public String getId() {
            return id;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getStore_nums() {
            return store_nums;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public void setStore_nums(String store_nums) {
            this.store_nums = store_nums;
        }
    }
}
