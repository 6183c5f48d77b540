/*
 * Holds one entry of three Strings: amount, note and time. amount stays text, so summing entries
 * needs parsing; for example, "5.00" and "2.50" give 7.50 only after conversion.
 */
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
