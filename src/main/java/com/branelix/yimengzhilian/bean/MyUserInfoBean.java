/*
 * Wraps a single DataBean, not a list, holding thirteen String values for one user with a getter
 * and setter per value. Counts and amounts alike are text, so nothing here adds, formats or
 * compares them, and each reads as null until set.
 */
package com.branelix.yimengzhilian.bean;

public class MyUserInfoBean {
    /**
     * Null until setData runs, so getData().getBalance() on an unset wrapper throws
     * NullPointerException.
     */
    private MyUserInfoBean.DataBean data;

    public MyUserInfoBean.DataBean getData() {
        return data;
    }

    public void setData(MyUserInfoBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Amount fields such as balance and income are Strings, so arithmetic needs parsing first;
         * for example, balance "10.50" plus income "2.25" is 12.75 only after conversion.
         */
        private String balance;
        private String collection;
        private String coupon;
        /**
         * fans, favorite, collection and share are also Strings, so a count of "9" sorts after
         * "10" in a plain string comparison.
         */
        private String fans;
        private String favorite;
        private String head_ico;
        private String income;
        /**
         * is_mazhu is a String rather than a boolean, so a test on it compares text with equals,
         * and a null value must be handled first.
         */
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

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setIs_mazhu(String is_mazhu) {
            this.is_mazhu = is_mazhu;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setTotal_ma(String total_ma) {
            this.total_ma = total_ma;
        }

        public void setTpw(String tpw) {
            this.tpw = tpw;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
