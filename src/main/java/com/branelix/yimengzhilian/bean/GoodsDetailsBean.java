/*
 * Wraps one data object holding a goods item's content, image, market and sell prices, name and
 * store count. All values are strings, set and read through accessors.
 */
package com.branelix.yimengzhilian.bean;

public class GoodsDetailsBean {
    /**
     * Null until setData is called, so readers must check it before calling any DataBean getter.
     */
    private GoodsDetailsBean.DataBean data;

    public GoodsDetailsBean.DataBean getData() {
        return data;
    }

    public void setData(GoodsDetailsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private String img;
        private String market_price;
        private String name;
        /**
         * Prices are strings, so any arithmetic or comparison needs the caller to parse them
         * first; a non-numeric value would fail there, not here.
         */
        private String sell_price;
        private String store_nums;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getStore_nums() {
            return store_nums;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public void setStore_nums(String store_nums) {
            this.store_nums = store_nums;
        }
    }
}
