package com.branelix.yimengzhilian.bean;

public class InvitemingxiFriendmingxiListBean {
    private String commission_amount;
    private String status;
    private String time;
    private String true_name;
    private String username;

    public String getCommission_amount() {
        return commission_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUsername() {
        return username;
    }
}
