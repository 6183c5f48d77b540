/*
 * Wraps a DataBean that carries two things side by side: a list of CommissionListBean rows and one
 * GetOrderCommissionTotalBean with finish_amount and pending_amount. The totals are stored as
 * given and are never computed from the rows, so the two can disagree if set separately. Every
 * amount is a String.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MyCommissionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CommissionListBean> commissionList;
        /**
         * The field name itself starts with "get", so its bean getter becomes
         * getGetOrderCommissionTotal and its setter setGetOrderCommissionTotal.
         */
        private GetOrderCommissionTotalBean getOrderCommissionTotal;

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        public GetOrderCommissionTotalBean getGetOrderCommissionTotal() {
            return getOrderCommissionTotal;
        }

        public void setCommissionList(List<CommissionListBean> commissionList) {
            this.commissionList = commissionList;
        }

        public void setGetOrderCommissionTotal(GetOrderCommissionTotalBean getOrderCommissionTotal) {
            this.getOrderCommissionTotal = getOrderCommissionTotal;
        }

        public static class CommissionListBean {
            private String commission_profit_amount;
            /**
             * is_pay is a String, not a boolean, so a test on it compares text with equals. An
             * unset row returns null, which a literal's equals handles but a method call on the
             * field itself would not.
             */
            private String is_pay;
            private String order_create_time;
            private String username;

            public String getCommission_profit_amount() {
                return commission_profit_amount;
            }

            public String getIs_pay() {
                return is_pay;
            }

            public String getOrder_create_time() {
                return order_create_time;
            }

            public String getUsername() {
                return username;
            }

            public void setCommission_profit_amount(String commission_profit_amount) {
                this.commission_profit_amount = commission_profit_amount;
            }

            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            public void setOrder_create_time(String order_create_time) {
                this.order_create_time = order_create_time;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Adding the two totals needs parsing; for example, finish_amount "80" and pending_amount
         * "20" make 100. A null in either must be handled first.
         */
        public static class GetOrderCommissionTotalBean {
            private String finish_amount;
            private String pending_amount;

            public String getFinish_amount() {
                return finish_amount;
            }

            public String getPending_amount() {
                return pending_amount;
            }

            public void setFinish_amount(String finish_amount) {
                this.finish_amount = finish_amount;
            }

            public void setPending_amount(String pending_amount) {
                this.pending_amount = pending_amount;
            }
        }
    }
}
