package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ZYBean {
    private List<ZYBean.DataBean> data;

    public List<ZYBean.DataBean> getData() {
        return data;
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
    }
}
