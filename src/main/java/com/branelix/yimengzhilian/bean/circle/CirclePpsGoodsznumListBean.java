package com.branelix.yimengzhilian.bean.circle;

import java.util.List;

public class CirclePpsGoodsznumListBean {
    private CirclePpsGoodsznumListBean.DataBean data;

    public CirclePpsGoodsznumListBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goods_count;
        private List<CirclePpsGoodsznumListBean.DataBean.GoodsListBean> goods_list;

        public String getGoods_count() {
            return goods_count;
        }

        public List<CirclePpsGoodsznumListBean.DataBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String name;
            private String sale;

            public String getName() {
                return name;
            }

            public String getSale() {
                return sale;
            }
        }
    }
}
