package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopGoodsDetailsBean {
    private FormBean form;
    private List<GoodsPhotoBean> goods_photo;
    private List<ProductBean> product;

    public FormBean getForm() {
        return form;
    }

    public List<GoodsPhotoBean> getGoods_photo() {
        return goods_photo;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class FormBean {
        private String description;
        private String goods_freight;
        private String model_id;
        private String name;
        private String pricetemplate_id;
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
    }

    public static class GoodsPhotoBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class ProductBean {
    }
}
