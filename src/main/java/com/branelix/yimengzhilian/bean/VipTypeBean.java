/*
 * Holds three strings, open_type, price and type_name, through plain accessors. price is text, so
 * any arithmetic must parse it first and allow for null.
 */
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

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
