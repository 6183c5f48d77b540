/*
 * Wraps a list of DataBean entries, each pairing occupation_id with occupation_type as strings;
 * neither class copies or checks what its setters receive.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ZYBean {
    private List<ZYBean.DataBean> data;

    /**
     * Returns the stored list itself, which is null until setData runs, so code that iterates it
     * must allow for null.
     */
    public List<ZYBean.DataBean> getData() {
        return data;
    }

    public void setData(List<ZYBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String occupation_id;
        private String occupation_type;

        public String getOccupation_id() {
            return occupation_id;
        }

        public String getOccupation_type() {
            return occupation_type;
        }

        public void setOccupation_id(String occupation_id) {
            this.occupation_id = occupation_id;
        }

        public void setOccupation_type(String occupation_type) {
            this.occupation_type = occupation_type;
        }
    }
}
