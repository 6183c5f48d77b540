package com.branelix.yimengzhilian.bean;

public class DiscountBean {
    private boolean available;
    private String end_time;
    private String id;
    private String is_close;
    private String is_userd;
    private String name;
    private String start_price;
    private String value;

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_close() {
        return is_close;
    }

    public String getIs_userd() {
        return is_userd;
    }

    public String getName() {
        return name;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getValue() {
        return value;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }
}
