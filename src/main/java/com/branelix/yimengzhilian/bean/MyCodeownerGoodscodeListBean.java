package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MyCodeownerGoodscodeListBean {
    private List<MyCodeownerGoodscodeListBean.DataBean> data;

    public List<MyCodeownerGoodscodeListBean.DataBean> getData() {
        return data;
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
    }
}
