package com.branelix.yimengzhilian.bean;

public class GroupBookingBean {
    private String assemble_num;
    private String img;
    private String market_price;
    private String name;
    private String num;
    private String price;

    public String getAssemble_num() {
        return assemble_num;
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

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
