package com.branelix.yimengzhilian.bean;

public class GoodsGetHuoPinIdBean {
    private GoodsGetHuoPinIdBean.DataBean data;

    public GoodsGetHuoPinIdBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String market_price;
        private String sell_price;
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
    }
}
