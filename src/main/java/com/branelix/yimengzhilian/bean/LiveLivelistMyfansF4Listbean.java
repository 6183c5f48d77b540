/*
 * Wraps a list of entries holding avatar reference, display name, count, live id, live status and
 * live_follow_status, all strings. It matches the F3 entry apart from having no live_user field,
 * but the two DataBean classes are unrelated types, so an F3 entry cannot be stored in an F4 list
 * or passed where F4's DataBean is expected.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLivelistMyfansF4Listbean {
    private List<LiveLivelistMyfansF4Listbean.DataBean> data;

    public List<LiveLivelistMyfansF4Listbean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLivelistMyfansF4Listbean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so a caller sorting by it must parse it; an unset count is null.
         */
        private String count;
        private String head_ico;
        private String live_follow_status;
        private String live_id;
        private String live_status;
        private String true_name;

        /**
         * Each getter returns the stored reference unchanged.
         */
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

        public String getTrue_name() {
            return true_name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setLive_follow_status(String live_follow_status) {
            this.live_follow_status = live_follow_status;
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
    }
}
