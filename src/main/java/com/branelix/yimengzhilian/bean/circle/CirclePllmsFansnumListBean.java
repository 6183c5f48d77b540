/*
 * Wraps a list of DataBean rows under data, with each row pairing an fssl string with a true_name
 * string.
 */
package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CirclePllmsFansnumListBean {
    /**
     * Null until setData is called, and a null list must be handled apart from an empty one.
     */
    private List<CirclePllmsFansnumListBean.DataBean> data;

    public List<CirclePllmsFansnumListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<CirclePllmsFansnumListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String fssl;
        private String true_name;

        public String getFssl() {
            return fssl;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setFssl(String fssl) {
            this.fssl = fssl;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
