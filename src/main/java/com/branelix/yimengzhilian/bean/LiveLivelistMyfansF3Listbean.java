package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLivelistMyfansF3Listbean {
    private List<LiveLivelistMyfansF3Listbean.DataBean> data;

    public List<LiveLivelistMyfansF3Listbean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String count;
        private String head_ico;
        private String live_follow_status;
        private String live_id;
        private String live_status;
        private String live_user;
        private String true_name;

        public String getCount() {
            return count;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getLive_follow_status() {
            return live_follow_status;
        }

        public String getLive_id() {
            return live_id;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getLive_user() {
            return live_user;
        }

        public String getTrue_name() {
            return true_name;
        }
    }
}
