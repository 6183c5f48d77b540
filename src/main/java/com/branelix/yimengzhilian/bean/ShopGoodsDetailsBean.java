/*
 * Holds a goods detail in three parts: a FormBean of descriptive text, a list of photo entries and
 * a list of products. The product entries reuse the ProductBean type nested in GoodsDetailBean, so
 * changing that class changes what this holder carries. Everything here is plain state: setters
 * store references as given and getters return them.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopGoodsDetailsBean {
    private FormBean form;
    /**
     * Each GoodsPhotoBean wraps one img string, so the photos keep the order of this list.
     */
    private List<GoodsPhotoBean> goods_photo;
    private List<GoodsDetailBean.ProductBean> product;

    public FormBean getForm() {
        return form;
    }

    public List<GoodsPhotoBean> getGoods_photo() {
        return goods_photo;
    }

    public List<GoodsDetailBean.ProductBean> getProduct() {
        return product;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    public void setGoods_photo(List<GoodsPhotoBean> goods_photo) {
        this.goods_photo = goods_photo;
    }

    public void setProduct(List<GoodsDetailBean.ProductBean> product) {
        this.product = product;
    }

    public static class FormBean {
        /**
         * Every form value is text, goods_freight and video_url included, so goods_freight must be
         * parsed before arithmetic: Double.parseDouble("12.5") gives 12.5, while a null value
         * throws.
         */
        private String description;
        private String goods_freight;
        private String model_id;
        private String name;
        private String pricetemplate_id;
        /**
         * sync_social_circles is also a string, so checking it means comparing its contents rather
         * than testing a boolean.
         */
        private String sync_social_circles;
        private String video_url;

        public String getDescription() {
            return description;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getName() {
            return name;
        }

        public String getPricetemplate_id() {
            return pricetemplate_id;
        }

        public String getSync_social_circles() {
            return sync_social_circles;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGoods_freight(String goods_freight) {
            this.goods_freight = goods_freight;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPricetemplate_id(String pricetemplate_id) {
            this.pricetemplate_id = pricetemplate_id;
        }

        public void setSync_social_circles(String sync_social_circles) {
            this.sync_social_circles = sync_social_circles;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    public static class GoodsPhotoBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
