package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CirclePllmsBrandnumListBean {
    private List<CirclePllmsBrandnumListBean.DataBean> data;

    public List<CirclePllmsBrandnumListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_count;
        private String true_name;
        private String zsy;

        public String getGoods_count() {
            return goods_count;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getZsy() {
            return zsy;
        }
    }
}
