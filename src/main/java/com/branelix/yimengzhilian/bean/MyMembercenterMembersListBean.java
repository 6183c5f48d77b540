/*
 * Wraps a list of DataBean entries, each holding six Strings (discount, end_time, group_name, id,
 * price, time) and one int isCheck. The list is null until setData runs, and each getter returns
 * the stored value with no conversion.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MyMembercenterMembersListBean {
    private List<MyMembercenterMembersListBean.DataBean> data;

    public List<MyMembercenterMembersListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MyMembercenterMembersListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String discount;
        private String end_time;
        private String group_name;
        private String id;
        /**
         * An int, not a boolean, so it defaults to 0 and its getter is getIsCheck. Nothing here
         * ensures that only one entry in the list has a given isCheck value.
         */
        private int isCheck;
        /**
         * price and discount are both text, so combining them needs parsing by the caller.
         */
        private String price;
        private String time;

        public String getDiscount() {
            return discount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getId() {
            return id;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
