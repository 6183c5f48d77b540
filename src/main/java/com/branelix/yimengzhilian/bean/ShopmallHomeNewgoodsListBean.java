package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopmallHomeNewgoodsListBean {
    private List<ShopmallHomeNewgoodsListBean.DataBean> data;

    public List<ShopmallHomeNewgoodsListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String market_price;
        private String name;
        private String sale;
        private String sell_price;

        public String getImg() {
            return img;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getName() {
            return name;
        }

        public String getSale() {
            return sale;
        }

        public String getSell_price() {
            return sell_price;
        }
    }
}
