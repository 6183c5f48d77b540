/*
 * Plain holder for a list of shop templates, each with an image string and a title string; data
 * and both strings stay null until their setters run, so callers of getData must allow for null.
 */
package com.branelix.yimengzhilian.bean.shop;

import java.util.List;

public class ShopTemplateListBean {
    private List<ShopTemplateListBean.DataBean> data;

    public List<ShopTemplateListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<ShopTemplateListBean.DataBean> data) {
        this.data = data;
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

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
