package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopmallHomePintuanListBean {
    private List<ShopmallHomePintuanListBean.DataBean> data;

    public List<ShopmallHomePintuanListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String assemble_num;
        private String gg_img;
        private String last_time;
        private String name;
        private String num;
        private String price;
        private String sell_price;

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
    }
}
