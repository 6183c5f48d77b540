package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveChatProposalListBean {
    private List<LiveChatProposalListBean.DataBean> data;

    public List<LiveChatProposalListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String anew;
        private String describe;
        private String id;
        private String title;

        public String getAnew() {
            return anew;
        }

        public String getDescribe() {
            return describe;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
