/*
 * Wraps a list of DataBean entries, each holding three Strings named ico, ico2 and title; every
 * accessor stores or returns the value as is, so an unset field reads as null.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveReleasedynamicLook1ListBean {
    private List<LiveReleasedynamicLook1ListBean.DataBean> data;

    public List<LiveReleasedynamicLook1ListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveReleasedynamicLook1ListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Each element keeps ico and ico2 as separate fields, and nothing here ties one to the other.
     */
    public static class DataBean {
        private String ico;
        private String ico2;
        private String title;

        public String getIco() {
            return ico;
        }

        public String getIco2() {
            return ico2;
        }

        public String getTitle() {
            return title;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setIco2(String ico2) {
            this.ico2 = ico2;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
