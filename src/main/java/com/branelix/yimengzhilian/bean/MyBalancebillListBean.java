package com.branelix.yimengzhilian.bean;

public class MyBalancebillListBean {
    private String amount;
    private String note;
    private String time;

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public String getTime() {
        return time;
    }
}
