/*
 * Wraps a list of DataBean rows in a data field, each row holding eight Strings. The bean stores
 * what it is given: the list comes back by reference and is null until set.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopmallHomePintuanListBean {
    private List<ShopmallHomePintuanListBean.DataBean> data;

    public List<ShopmallHomePintuanListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<ShopmallHomePintuanListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Counts such as assemble_num and num, and the two prices, are text. Callers parse them and
     * handle null or empty values themselves.
     */
    public static class DataBean {
        private String assemble_num;
        private String gid;
        private String gg_img;
        /**
         * last_time is kept as a raw string, and no unit or format is assumed here.
         */
        private String last_time;
        private String name;
        private String num;
        /**
         * price and sell_price are separate fields, and this class does not relate one to the
         * other.
         */
        private String price;
        private String sell_price;

        public String getGid() {
            return gid;
        }

        public String getAssemble_num() {
            return assemble_num;
        }

        public String getGg_img() {
            return gg_img;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setAssemble_num(String assemble_num) {
            this.assemble_num = assemble_num;
        }

        public void setGg_img(String gg_img) {
            this.gg_img = gg_img;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }
    }
}
