package com.branelix.yimengzhilian.bean;

public class VipGoodsBean {
    private String gg_img;
    private String group_price;
    private String id;
    private String img;
    private String market_price;
    private String name;
    private String sale;
    private String sell_price;

    public String getGg_img() {
        return gg_img;
    }

    public String getGroup_price() {
        return group_price;
    }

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

    public String getSale() {
        return sale;
    }

    public String getSell_price() {
        return sell_price;
    }
}
