package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CirclePpsFansnumListBean {
    private CirclePpsFansnumListBean.DataBean data;

    public CirclePpsFansnumListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CirclePpsFansnumListBean.DataBean.BdListBean> bd_list;
        private List<CirclePpsFansnumListBean.DataBean.ZtListBean> zt_list;

        public List<CirclePpsFansnumListBean.DataBean.BdListBean> getBd_list() {
            return bd_list;
        }

        public List<CirclePpsFansnumListBean.DataBean.ZtListBean> getZt_list() {
            return zt_list;
        }

        public static class BdListBean {
            private String create_time;
            private String name;

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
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
        }
    }
}
