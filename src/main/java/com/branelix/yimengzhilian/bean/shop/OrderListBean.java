package com.branelix.yimengzhilian.bean.shop;

import java.util.List;

public class OrderListBean {
    private String create_time;
    private List<GoodsDetailBean> goods_detail;
    private String id;
    private String order_no;
    private String status;
    private String type;

    public String getCreate_time() {
        return create_time;
    }

    public List<GoodsDetailBean> getGoods_detail() {
        return goods_detail;
    }

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public static class GoodsDetailBean {
        private String goods_id;
        private String product_id;

        public String getGoods_id() {
            return goods_id;
        }

        public String getProduct_id() {
            return product_id;
        }
    }
}
