package com.branelix.yimengzhilian.bean;

public class GoodsDetailsBean {
    private GoodsDetailsBean.DataBean data;

    public GoodsDetailsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String img;
        private String market_price;
        private String name;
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
    }
}
