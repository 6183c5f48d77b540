package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveUserinfoPopupDetailsBean {
    private LiveLiveUserinfoPopupDetailsBean.DataBean data;

    public LiveLiveUserinfoPopupDetailsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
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
    }
}
