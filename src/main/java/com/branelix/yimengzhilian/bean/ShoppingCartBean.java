package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShoppingCartBean {
    private List<CartListBean> cart_list;

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public static class CartListBean {
        private boolean addEnable;
        private int count;
        private boolean goodsStatus;
        private String goods_id;
        private int id;
        private String img;
        private InfoBean info;
        private String name;
        private boolean parentStatus;
        private boolean reduceEnable;
        private long seller_id;
        private String true_name;
        private String type;

        public int getCount() {
            return count;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public long getSeller_id() {
            return seller_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getType() {
            return type;
        }

        public boolean isAddEnable() {
            return addEnable;
        }

        public boolean isGoodsStatus() {
            return goodsStatus;
        }

        public boolean isParentStatus() {
            return parentStatus;
        }

        public boolean isReduceEnable() {
            return reduceEnable;
        }

        public void setAddEnable(boolean addEnable) {
            this.addEnable = addEnable;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGoodsStatus(boolean goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setParentStatus(boolean parentStatus) {
            this.parentStatus = parentStatus;
        }

        public void setReduceEnable(boolean reduceEnable) {
            this.reduceEnable = reduceEnable;
        }

        public static class InfoBean {
            private String new_spec_array;
            private String sell_price;

            public String getNew_spec_array() {
                return new_spec_array;
            }

            public String getSell_price() {
                return sell_price;
            }
        }
    }
}
