/*
 * Wraps a list of DataBean entries, each holding img, name and sell_price as Strings with plain
 * accessors. The list and every field stay null until set, and the price is kept as text, so any
 * comparison or sum needs parsing by the caller.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MyCodeownerGoodscodeListBean {
    private List<MyCodeownerGoodscodeListBean.DataBean> data;

    public List<MyCodeownerGoodscodeListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MyCodeownerGoodscodeListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String img;
        private String name;
        private String sell_price;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }
    }
}
