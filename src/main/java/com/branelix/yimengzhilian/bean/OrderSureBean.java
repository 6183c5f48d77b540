package com.branelix.yimengzhilian.bean;

import java.util.List;

public class OrderSureBean {
    private List<OrderSureBean.AddressListBean> addressList;
    private GoodsBean goods;

    public List<OrderSureBean.AddressListBean> getAddressList() {
        return addressList;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class AddressListBean {
        private String accept_name;
        private String address;
        private String area_val;
        private String city_val;
        private String id;
        private String mobile;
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
    }

    public static class GoodsBean {
        private int count;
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
        }
    }
}
