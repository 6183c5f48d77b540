/*
 * Wraps a list of goods rows in a data field. Each DataBean carries goods_id, img, name, sale and
 * two price strings. The class only stores values, and the list is returned by reference and is
 * null until set.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopmallHomeNewgoodsListBean {
    private List<ShopmallHomeNewgoodsListBean.DataBean> data;

    public List<ShopmallHomeNewgoodsListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<ShopmallHomeNewgoodsListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Every value is a String, including sale and both prices, so numeric use needs parsing that
     * copes with null or non-numeric text. A new row starts with all six fields null.
     */
    public static class DataBean {
        private String goods_id;
        private String img;
        private String market_price;
        private String name;
        private String sale;
        private String sell_price;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getSale() {
            return sale;
        }

        public String getSell_price() {
            return sell_price;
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

        public void setSale(String sale) {
            this.sale = sale;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }
    }
}
