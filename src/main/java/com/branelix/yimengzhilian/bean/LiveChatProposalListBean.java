/*
 * Wraps a list of entries, each with anew, describe, id and title strings stored and returned
 * through accessors unchanged.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveChatProposalListBean {
    /**
     * Null until setData runs; callers must check it before iterating.
     */
    private List<LiveChatProposalListBean.DataBean> data;

    public List<LiveChatProposalListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveChatProposalListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry is plain; two entries with the same id are still distinct objects, since equals
     * is not overridden.
     */
    public static class DataBean {
        /**
         * anew is a string, and this class does not interpret its value.
         */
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

        public void setAnew(String anew) {
            this.anew = anew;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
