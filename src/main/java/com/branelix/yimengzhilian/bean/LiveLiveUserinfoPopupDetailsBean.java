/*
 * Wraps one user details record, not a list: avatar reference, display name, signature, an int gz
 * and a list of strings bq. The wrapper and record only store what they are given, so getData is
 * null until setData runs and each field keeps its default until its setter runs.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveUserinfoPopupDetailsBean {
    private LiveLiveUserinfoPopupDetailsBean.DataBean data;

    public LiveLiveUserinfoPopupDetailsBean.DataBean getData() {
        return data;
    }

    public void setData(LiveLiveUserinfoPopupDetailsBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored by reference: setBq keeps the caller's list, and an unset bq is null rather than
         * an empty list, so callers iterating it must check first.
         */
        private List<String> bq;
        private int gz;
        private String head_ico;
        private String signature;
        private String true_name;

        public List<String> getBq() {
            return bq;
        }

        public int getGz() {
            return gz;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getSignature() {
            return signature;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setBq(List<String> bq) {
            this.bq = bq;
        }

        public void setGz(int gz) {
            this.gz = gz;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
