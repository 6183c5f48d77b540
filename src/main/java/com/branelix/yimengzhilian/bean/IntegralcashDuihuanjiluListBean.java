package com.branelix.yimengzhilian.bean;

public class IntegralcashDuihuanjiluListBean {
    private GoodsArrayBean goods_array;
    private String img;
    private String order_no;
    private String spend_point;
    private String time;

    public GoodsArrayBean getGoods_array() {
        return goods_array;
    }

    public String getImg() {
        return img;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getSpend_point() {
        return spend_point;
    }

    public String getTime() {
        return time;
    }

    public static class GoodsArrayBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
