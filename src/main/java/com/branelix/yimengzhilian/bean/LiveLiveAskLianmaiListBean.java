/*
 * Wraps a list of user entries, each carrying an avatar reference, display name, user id and a
 * selection flag. setData keeps the caller's list object rather than a copy, so edits made through
 * getData change that same list.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveAskLianmaiListBean {
    private List<LiveLiveAskLianmaiListBean.DataBean> data;

    public List<LiveLiveAskLianmaiListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLiveAskLianmaiListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts false for each new entry and changes only through setCheck; the three strings
         * stay null until their setters run.
         */
        private boolean check;
        private String head_ico;
        private String true_name;
        private String user_id;

        public String getHead_ico() {
            return head_ico;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
