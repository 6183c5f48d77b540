/*
 * Wraps a list of DataBean entries, each holding a content string and a type string, with no logic
 * of its own.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class AdvertisementListBean {
    /**
     * Null until set; callers must check it before iterating.
     */
    private List<AdvertisementListBean.DataBean> data;

    public List<AdvertisementListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<AdvertisementListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built on their own.
     */
    public static class DataBean {
        private String content;
        private String type;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
