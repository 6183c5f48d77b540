/*
 * Wraps a list of user entries, each with a cover image reference, display name and user id held
 * as strings. Every accessor only reads or writes its field, with no checks, so a value never set
 * stays null, and the list is the same object the caller passed to setData.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveCanlianmaiListBean {
    private List<LiveLiveCanlianmaiListBean.DataBean> data;

    public List<LiveLiveCanlianmaiListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLiveCanlianmaiListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cover;
        private String true_name;
        private String user_id;

        public String getCover() {
            return cover;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
