package com.branelix.yimengzhilian.bean;

public class MyUserInfoBean {
    private MyUserInfoBean.DataBean data;

    public MyUserInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String collection;
        private String coupon;
        private String fans;
        private String favorite;
        private String head_ico;
        private String income;
        private String is_mazhu;
        private String point;
        private String share;
        private String total_ma;
        private String tpw;
        private String true_name;

        public String getBalance() {
            return balance;
        }

        public String getCollection() {
            return collection;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getFans() {
            return fans;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getIncome() {
            return income;
        }

        public String getIs_mazhu() {
            return is_mazhu;
        }

        public String getPoint() {
            return point;
        }

        public String getShare() {
            return share;
        }

        public String getTotal_ma() {
            return total_ma;
        }

        public String getTpw() {
            return tpw;
        }

        public String getTrue_name() {
            return true_name;
        }
    }
}
