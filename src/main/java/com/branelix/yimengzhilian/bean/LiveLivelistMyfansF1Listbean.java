/*
 * Wraps a list of entries that each pair a user's avatar and display name with a count, a live id,
 * the live's user id and two status strings. Every value is a string stored exactly as given, and
 * the list is the caller's object, so changes through getData show up in this wrapper.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLivelistMyfansF1Listbean {
    private List<LiveLivelistMyfansF1Listbean.DataBean> data;

    public List<LiveLivelistMyfansF1Listbean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLivelistMyfansF1Listbean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A string, so ordering entries by it needs numeric parsing first; in string order "100"
         * sorts before "99".
         */
        private String count;
        private String head_ico;
        private String live_id;
        /**
         * live_status and status are two separate fields with separate setters; setting one leaves
         * the other unchanged.
         */
        private String live_status;
        private String live_user_id;
        private String status;
        private String true_name;

        public String getCount() {
            return count;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getLive_id() {
            return live_id;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getLive_user_id() {
            return live_user_id;
        }

        public String getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public void setLive_user_id(String live_user_id) {
            this.live_user_id = live_user_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
