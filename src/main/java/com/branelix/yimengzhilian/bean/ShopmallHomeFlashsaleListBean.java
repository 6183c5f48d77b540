package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopmallHomeFlashsaleListBean {
    private List<ShopmallHomeFlashsaleListBean.DataBean> data;

    public List<ShopmallHomeFlashsaleListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String award_value;
        private String end_time;
        private String g_img;
        private String g_name;
        private String img;
        private String name;
        private String sell_price;
        private String start_time;

        public String getAward_value() {
            return award_value;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getG_img() {
            return g_img;
        }

        public String getG_name() {
            return g_name;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
