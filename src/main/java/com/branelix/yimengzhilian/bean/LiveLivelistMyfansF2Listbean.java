/*
 * Wraps a list of entries, each holding a user id, avatar reference, display name, count, live id,
 * live status and a status string named live_follow_status2. Values are strings stored as given,
 * with no checks, and setData keeps the caller's list rather than copying it.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLivelistMyfansF2Listbean {
    private List<LiveLivelistMyfansF2Listbean.DataBean> data;

    public List<LiveLivelistMyfansF2Listbean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLivelistMyfansF2Listbean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as text; a caller summing counts must parse each one, and the value stays null
         * until set.
         */
        private String count;
        private String head_ico;
        /**
         * Named with a 2 suffix in field, getter and setter, unlike the live_follow_status field
         * of the F3 and F4 beans, so code shared across those beans cannot call the same accessor
         * on this one.
         */
        private String live_follow_status2;
        private String live_id;
        private String live_status;
        private String true_name;
        private String user_id;

        public String getCount() {
            return count;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getLive_follow_status2() {
            return live_follow_status2;
        }

        public String getLive_id() {
            return live_id;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setLive_follow_status2(String live_follow_status2) {
            this.live_follow_status2 = live_follow_status2;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
