/*
 * Holds one order: its id, order number, status, type, create time, courier fields and a list of
 * GoodsDetailBean items, each with its own ids, image, price, quantity and one GoodsArrayBean.
 * Reading an item's spec goes order to getGoods_detail(), to an item, to getGoods_array(), and
 * then to getName() or getValue(), and each step can return null if that level was never set.
 * Every value, including price and quantity, is a string.
 */
package com.branelix.yimengzhilian.bean.shop;

import java.util.List;

public class OrderListBean {
    /**
     * courier_no and cour_type have getters but no setters here, so code that fills this bean only
     * through setters leaves them null.
     */
    private String courier_no;
    private String cour_type;
    private String create_time;
    /**
     * The list passed to setGoods_detail is stored as given and returned by getGoods_detail, so
     * changes through either reference show up in both.
     */
    private List<GoodsDetailBean> goods_detail;
    private String id;
    private String order_no;
    private String status;
    private String type;

    public String getCourier_no() {
        return courier_no;
    }

    public String getCour_type() {
        return cour_type;
    }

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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGoods_detail(List<GoodsDetailBean> goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class GoodsDetailBean {
        private String goods_id;
        private String product_id;
        private String img;
        /**
         * Price and quantity are both text; a line total such as price "12.50" times nums "2",
         * giving 25.00, needs both parsed by the caller.
         */
        private String goods_price;
        private String goods_nums;
        /**
         * A single object rather than a list, so each item holds at most one name and value pair.
         */
        private GoodsArrayBean goods_array;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        public GoodsArrayBean getGoods_array() {
            return goods_array;
        }

        public void setGoods_array(GoodsArrayBean goods_array) {
            this.goods_array = goods_array;
        }

        /** name: the goods name; value: the chosen spec. */
        public static class GoodsArrayBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
