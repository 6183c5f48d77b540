package com.branelix.yimengzhilian.bean;

public class ShopmallHomeGuessloveListBean {
    private String category_name;
    private String gg_img;
    private String market_price;
    private String name;
    private String sell_price;

    public String getCategory_name() {
        return category_name;
    }

    public String getGg_img() {
        return gg_img;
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
}
