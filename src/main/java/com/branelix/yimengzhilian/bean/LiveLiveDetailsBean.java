package com.branelix.yimengzhilian.bean;

public class LiveLiveDetailsBean {
    private LiveLiveDetailsBean.DataBean data;

    public LiveLiveDetailsBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private int gz;
        private String id;
        private boolean isPushStream;
        private String is_type;
        private String status;
        private String true_name;
        private String user_id;

        public String getCover() {
            return cover;
        }

        public int getGz() {
            return gz;
        }

        public String getId() {
            return id;
        }

        public boolean getIsPushStream() {
            return isPushStream;
        }

        public String getIs_type() {
            return is_type;
        }

        public String getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public static class JflbBean {
            private String head_ico;

            public String getHead_ico() {
                return head_ico;
            }
        }
    }
}
