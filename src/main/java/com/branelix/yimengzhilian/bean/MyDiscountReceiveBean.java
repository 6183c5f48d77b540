/*
 * Holds one entry of six Strings: end_time, id, name, point, start_price and value. Because
 * start_price and value are text, checking whether an order of 120 reaches a start_price of "100"
 * means parsing it to 100 first, and nothing here validates either field.
 */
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

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
