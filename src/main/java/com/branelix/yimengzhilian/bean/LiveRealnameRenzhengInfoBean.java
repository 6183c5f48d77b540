/*
 * Holds a list of records, each carrying five String values (id_number, name, obverse, reverse,
 * status) with a plain getter and setter per value and no checks or conversions. The outer object
 * only wraps the list, so a reader calls getData() and then each DataBean's getters.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveRealnameRenzhengInfoBean {
    /**
     * Null until setData is called; getData returns the same list reference that was stored, so
     * changes made through it show in this object.
     */
    private List<LiveRealnameRenzhengInfoBean.DataBean> data;

    public List<LiveRealnameRenzhengInfoBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveRealnameRenzhengInfoBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id_number;
        private String name;
        private String obverse;
        private String reverse;
        private String status;

        public String getId_number() {
            return id_number;
        }

        public String getName() {
            return name;
        }

        public String getObverse() {
            return obverse;
        }

        public String getReverse() {
            return reverse;
        }

        public String getStatus() {
            return status;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObverse(String obverse) {
            this.obverse = obverse;
        }

        public void setReverse(String reverse) {
            this.reverse = reverse;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
