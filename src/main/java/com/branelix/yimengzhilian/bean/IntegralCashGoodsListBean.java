package com.branelix.yimengzhilian.bean;

public class IntegralCashGoodsListBean {
    private String id;
    private String img;
    private String name;
    private String point_price;
    private String sale;
    private String spend_point;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPoint_price() {
        return point_price;
    }

    public String getSale() {
        return sale;
    }

    public String getSpend_point() {
        return spend_point;
    }
}
