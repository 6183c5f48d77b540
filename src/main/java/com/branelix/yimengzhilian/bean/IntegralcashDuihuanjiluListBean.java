/*
 * Holds one record with an image, order_no, spend_point, time and a nested goods_array object that
 * carries only a name.
 */
package com.branelix.yimengzhilian.bean;

public class IntegralcashDuihuanjiluListBean {
    /**
     * Despite its name, goods_array holds a single GoodsArrayBean, not a list; it is null until
     * setGoods_array runs, so reading its name needs a null check.
     */
    private GoodsArrayBean goods_array;
    private String img;
    private String order_no;
    private String spend_point;
    /**
     * time stays as the raw string given.
     */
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

    public void setGoods_array(GoodsArrayBean goods_array) {
        this.goods_array = goods_array;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setSpend_point(String spend_point) {
        this.spend_point = spend_point;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class GoodsArrayBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
