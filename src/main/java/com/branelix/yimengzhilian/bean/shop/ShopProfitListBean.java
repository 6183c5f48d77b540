package com.branelix.yimengzhilian.bean.shop;

import java.util.List;

public class ShopProfitListBean {
    private List<ShopProfitListBean.ListBean> list;
    private String orderNum;
    private String todayTotalMoeny;
    private String totalMoeny;
    private String waitMoeny;

    public List<ShopProfitListBean.ListBean> getList() {
        return list;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTodayTotalMoeny() {
        return todayTotalMoeny;
    }

    public String getTotalMoeny() {
        return totalMoeny;
    }

    public String getWaitMoeny() {
        return waitMoeny;
    }

    public static class ListBean {
        private String create_time;
        private String order_amount;
        private String order_no;
        private String status;
        private String true_name;

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }
    }
}
