/*
 * Wraps a list of entries that pair a user's avatar and display name with a start time, an end
 * time and an isdue flag. The times are plain strings and isdue is a separate stored value, so
 * nothing here compares the times or derives the flag from them; whatever sets one must keep it
 * consistent with the other.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveGuardlistF1guardListBean {
    private List<LiveLiveGuardlistF1guardListBean.DataBean> data;

    public List<LiveLiveGuardlistF1guardListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLiveGuardlistF1guardListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String end_time;
        /**
         * Defaults to false for an entry whose flag is never set; its getter is isIsdue.
         */
        private boolean isdue;
        private String start_time;
        private String user_head_ico;
        private String user_true_name;

        public String getEnd_time() {
            return end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getUser_head_ico() {
            return user_head_ico;
        }

        public String getUser_true_name() {
            return user_true_name;
        }

        public boolean isIsdue() {
            return isdue;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setIsdue(boolean isdue) {
            this.isdue = isdue;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setUser_head_ico(String user_head_ico) {
            this.user_head_ico = user_head_ico;
        }

        public void setUser_true_name(String user_true_name) {
            this.user_true_name = user_true_name;
        }
    }
}
