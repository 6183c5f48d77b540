package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MyMembercenterMembersListBean {
    private List<MyMembercenterMembersListBean.DataBean> data;

    public List<MyMembercenterMembersListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String discount;
        private String end_time;
        private String group_name;
        private String id;
        private int isCheck;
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

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
