/*
 * Wraps a single DataBean holding sign-in state: two int counters, a miss_day string and a list of
 * SignListBean entries, each carrying one day_num string.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class SigninSituationListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * day and is_sign are primitives, so they read 0 when unset and cannot be null, unlike
         * miss_day.
         */
        private int day;
        private int is_sign;
        private String miss_day;
        /**
         * May be null. Each entry's day_num is text, so numeric use needs parsing, and the list
         * order is whatever was set.
         */
        private List<SigninSituationListBean.DataBean.SignListBean> sign_list;

        public int getDay() {
            return day;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getMiss_day() {
            return miss_day;
        }

        public List<SigninSituationListBean.DataBean.SignListBean> getSign_list() {
            return sign_list;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setMiss_day(String miss_day) {
            this.miss_day = miss_day;
        }

        public void setSign_list(List<SigninSituationListBean.DataBean.SignListBean> sign_list) {
            this.sign_list = sign_list;
        }

        public static class SignListBean {
            private String day_num;

            public String getDay_num() {
                return day_num;
            }

            public void setDay_num(String day_num) {
                this.day_num = day_num;
            }
        }
    }
}
