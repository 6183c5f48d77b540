/*
 * Models a response with one DataBean under data, which holds two lists, bd_list and zt_list, of
 * rows carrying a name and a create time. Unlike CirclePllmsFansnumListBean, data here is a single
 * object rather than a list, so the rows are reached through getData().getBd_list() and
 * getData().getZt_list().
 */
package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CirclePpsFansnumListBean {
    /**
     * Null until setData is called, so both list reads depend on checking it first.
     */
    private CirclePpsFansnumListBean.DataBean data;

    public CirclePpsFansnumListBean.DataBean getData() {
        return data;
    }

    public void setData(CirclePpsFansnumListBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list may be null on its own, independently of the other, so check each before
         * iterating.
         */
        private List<CirclePpsFansnumListBean.DataBean.BdListBean> bd_list;
        private List<CirclePpsFansnumListBean.DataBean.ZtListBean> zt_list;

        public List<CirclePpsFansnumListBean.DataBean.BdListBean> getBd_list() {
            return bd_list;
        }

        public List<CirclePpsFansnumListBean.DataBean.ZtListBean> getZt_list() {
            return zt_list;
        }

        public void setBd_list(List<CirclePpsFansnumListBean.DataBean.BdListBean> bd_list) {
            this.bd_list = bd_list;
        }

        public void setZt_list(List<CirclePpsFansnumListBean.DataBean.ZtListBean> zt_list) {
            this.zt_list = zt_list;
        }

        /**
         * BdListBean and ZtListBean have identical fields but are separate types, so a method
         * written for one won't accept the other.
         */
        public static class BdListBean {
            private String create_time;
            private String name;

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ZtListBean {
            private String create_time;
            private String name;

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
