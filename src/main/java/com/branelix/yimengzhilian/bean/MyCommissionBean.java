package com.branelix.yimengzhilian.bean;

import java.util.List;

public class MyCommissionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommissionListBean> commissionList;
        private GetOrderCommissionTotalBean getOrderCommissionTotal;

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        public GetOrderCommissionTotalBean getGetOrderCommissionTotal() {
            return getOrderCommissionTotal;
        }

        public static class CommissionListBean {
            private String commission_profit_amount;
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
        }

        public static class GetOrderCommissionTotalBean {
            private String finish_amount;
            private String pending_amount;

            public String getFinish_amount() {
                return finish_amount;
            }

            public String getPending_amount() {
                return pending_amount;
            }
        }
    }
}
