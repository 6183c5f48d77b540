package com.branelix.yimengzhilian.bean;

public class MyGoodsSharerecordListBean {
    private String id;
    private String img;
    private String market_price;
    private String name;
    private String sell_price;
    private String share_time;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getShare_time() {
        return share_time;
    }
}
