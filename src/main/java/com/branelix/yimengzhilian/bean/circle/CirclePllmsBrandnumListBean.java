/*
 * Wraps a list of DataBean rows under data, with each row holding goods_count, true_name and zsy
 * as strings behind plain getters and setters.
 */
package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CirclePllmsBrandnumListBean {
    /**
     * Null until setData is called, so callers must handle a missing list as well as an empty one
     * before iterating.
     */
    private List<CirclePllmsBrandnumListBean.DataBean> data;

    public List<CirclePllmsBrandnumListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<CirclePllmsBrandnumListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Every value is text, so sorting rows by goods_count or zsy needs each one parsed, for
     * example "12" before "9" only after conversion to numbers.
     */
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

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setZsy(String zsy) {
            this.zsy = zsy;
        }
    }
}
