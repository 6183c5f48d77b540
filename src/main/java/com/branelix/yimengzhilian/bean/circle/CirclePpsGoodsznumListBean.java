/*
 * Models a response whose single DataBean holds a goods_count string and a goods_list of rows,
 * each pairing a name with a sale string. Reading rows goes getData().getGoods_list(), and either
 * step may return null if it was never set.
 */
package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CirclePpsGoodsznumListBean {
    private CirclePpsGoodsznumListBean.DataBean data;

    public CirclePpsGoodsznumListBean.DataBean getData() {
        return data;
    }

    public void setData(CirclePpsGoodsznumListBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * goods_count is separate from goods_list, so nothing here keeps it equal to the list's
         * size.
         */
        private String goods_count;
        private List<CirclePpsGoodsznumListBean.DataBean.GoodsListBean> goods_list;

        public String getGoods_count() {
            return goods_count;
        }

        public List<CirclePpsGoodsznumListBean.DataBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public void setGoods_list(List<CirclePpsGoodsznumListBean.DataBean.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {
            private String name;
            /**
             * sale is kept as text, so summing or sorting by it needs parsing by the caller.
             */
            private String sale;

            public String getName() {
                return name;
            }

            public String getSale() {
                return sale;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSale(String sale) {
                this.sale = sale;
            }
        }
    }
}
