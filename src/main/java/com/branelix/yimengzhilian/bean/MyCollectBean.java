package com.branelix.yimengzhilian.bean;

public class MyCollectBean {
    private String img;
    private String market_price;
    private String name;
    private boolean select;
    private String sell_price;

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

    public boolean isSelect() {
        return select;
    }
}
