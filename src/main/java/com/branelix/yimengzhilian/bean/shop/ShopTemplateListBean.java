package com.branelix.yimengzhilian.bean.shop;

import java.util.List;

public class ShopTemplateListBean {
    private List<ShopTemplateListBean.DataBean> data;

    public List<ShopTemplateListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }
}
