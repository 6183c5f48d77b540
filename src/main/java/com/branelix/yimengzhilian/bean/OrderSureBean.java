/*
 * Holds the data for confirming an order as a plain tree of mutable holders: a list of
 * AddressListBean entries and one GoodsBean, which in turn owns a list of GoodsListBean lines.
 * Nothing is computed here. Each getter hands back exactly what the matching setter stored. An
 * unset object field reads as null, and the GoodsBean totals read as 0.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class OrderSureBean {
    /**
     * The setter stores the caller's list reference itself and the getter returns it, so adding to
     * or clearing the returned list changes this bean too.
     */
    private List<OrderSureBean.AddressListBean> addressList;
    /**
     * Null until setGoods is called, so a chain such as getGoods().getGoodsList() has to check
     * both levels for null.
     */
    private GoodsBean goods;

    public List<OrderSureBean.AddressListBean> getAddressList() {
        return addressList;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setAddressList(List<OrderSureBean.AddressListBean> addressList) {
        this.addressList = addressList;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * One address entry whose fields are all text, id included, so comparing ids means
     * String.equals rather than ==, which compares references.
     */
    public static class AddressListBean {
        private String accept_name;
        private String address;
        private String area_val;
        private String city_val;
        private String id;
        private String mobile;
        /**
         * Both province and province_val are kept, while city and area exist only in their _val
         * form; every field is set on its own and nothing keeps them in step.
         */
        private String province;
        private String province_val;

        public String getAccept_name() {
            return accept_name;
        }

        public String getAddress() {
            return address;
        }

        public String getArea_val() {
            return area_val;
        }

        public String getCity_val() {
            return city_val;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_val() {
            return province_val;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea_val(String area_val) {
            this.area_val = area_val;
        }

        public void setCity_val(String city_val) {
            this.city_val = city_val;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_val(String province_val) {
            this.province_val = province_val;
        }
    }

    /**
     * count is an int and final_sum a float, unlike the text-typed values on each GoodsListBean
     * line, so the two levels need converting before they are compared or added.
     */
    public static class GoodsBean {
        private int count;
        /**
         * A float carries about seven significant digits: storing 123456.78 actually keeps
         * 123456.78125, and arithmetic on the field carries that error along.
         */
        private float final_sum;
        private List<OrderSureBean.GoodsBean.GoodsListBean> goodsList;

        public int getCount() {
            return count;
        }

        public float getFinal_sum() {
            return final_sum;
        }

        public List<OrderSureBean.GoodsBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFinal_sum(float final_sum) {
            this.final_sum = final_sum;
        }

        public void setGoodsList(List<OrderSureBean.GoodsBean.GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One line item whose count, prices, points and sum are all strings: "2" and "9.90" give
         * 19.8 only after Integer.parseInt and Double.parseDouble, and a null or non-numeric value
         * makes those calls throw.
         */
        public static class GoodsListBean {
            private String count;
            private String goods_id;
            private String goods_no;
            private String img;
            private String name;
            private String point_price;
            private String product_id;
            private String sell_price;
            private String seller_id;
            /**
             * spec_array is held as one string; this class does not split or parse it.
             */
            private String spec_array;
            private String spend_point;
            private String sum;

            public String getCount() {
                return count;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_no() {
                return goods_no;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getPoint_price() {
                return point_price;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public String getSpec_array() {
                return spec_array;
            }

            public String getSpend_point() {
                return spend_point;
            }

            public String getSum() {
                return sum;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_no(String goods_no) {
                this.goods_no = goods_no;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPoint_price(String point_price) {
                this.point_price = point_price;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public void setSpec_array(String spec_array) {
                this.spec_array = spec_array;
            }

            public void setSpend_point(String spend_point) {
                this.spend_point = spend_point;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }
        }
    }
}
