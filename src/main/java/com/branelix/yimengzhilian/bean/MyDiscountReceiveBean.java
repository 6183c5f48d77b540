package com.branelix.yimengzhilian.bean;

public class MyDiscountReceiveBean {
    private String end_time;
    private String id;
    private String name;
    private String point;
    private String start_price;
    private String value;

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPoint() {
        return point;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getValue() {
        return value;
    }
}
