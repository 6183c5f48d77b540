/*
 * Holds one summary: three money totals and an order count as strings, plus a list of ListBean
 * rows that each carry an order number, an amount, a status, a time and true_name. The totals are
 * separate fields from the rows, so nothing here recomputes them from the list. A caller wanting a
 * sum over the rows, for example amounts "10" and "5.5" giving 15.5, parses and adds each
 * order_amount itself.
 */
package com.branelix.yimengzhilian.bean.shop;

import java.util.List;

public class ShopProfitListBean {
    private List<ShopProfitListBean.ListBean> list;
    /**
     * orderNum is a string independent of list, so it need not match list.size().
     */
    private String orderNum;
    /**
     * Accessor names follow these field names exactly, so callers use getTodayTotalMoeny,
     * getTotalMoeny and getWaitMoeny.
     */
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

    public void setList(List<ShopProfitListBean.ListBean> list) {
        this.list = list;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setTodayTotalMoeny(String todayTotalMoeny) {
        this.todayTotalMoeny = todayTotalMoeny;
    }

    public void setTotalMoeny(String totalMoeny) {
        this.totalMoeny = totalMoeny;
    }

    public void setWaitMoeny(String waitMoeny) {
        this.waitMoeny = waitMoeny;
    }

    /**
     * Each row's status is raw text, and this class maps no status values to meanings.
     */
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

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
