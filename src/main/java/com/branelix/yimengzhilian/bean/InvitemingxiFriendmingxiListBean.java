/*
 * Holds one entry with commission_amount, status, time, true_name and username, all strings stored
 * and returned unchanged.
 */
package com.branelix.yimengzhilian.bean;

public class InvitemingxiFriendmingxiListBean {
    /**
     * commission_amount is text, so any sum over entries needs each value parsed, with null or
     * non-numeric values handled by the caller.
     */
    private String commission_amount;
    /**
     * status is a string; this class does not interpret its values.
     */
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

    public void setCommission_amount(String commission_amount) {
        this.commission_amount = commission_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
