package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveRealnameRenzhengInfoBean {
    private List<LiveRealnameRenzhengInfoBean.DataBean> data;

    public List<LiveRealnameRenzhengInfoBean.DataBean> getData() {
        return data;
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
    }
}
