package com.branelix.yimengzhilian.bean;

public class VipTypeBean {
    private String open_type;
    private String price;
    private String type_name;

    public String getOpen_type() {
        return open_type;
    }

    public String getPrice() {
        return price;
    }

    public String getType_name() {
        return type_name;
    }
}
