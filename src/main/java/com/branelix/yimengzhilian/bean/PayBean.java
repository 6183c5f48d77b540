/*
 * Holds one payment record as nine independent text fields with getter and setter pairs and no
 * logic, each reading as null until set.
 */
package com.branelix.yimengzhilian.bean;

public class PayBean {
    /**
     * amount, status, is_del and time are strings too, so summing amounts or sorting by time needs
     * parsing by the caller; compared as text, "10" sorts before "9".
     */
    private String amount;
    private String event;
    private String id;
    private String is_del;
    private String name;
    private String note;
    private String re_note;
    private String status;
    private String time;

    public String getAmount() {
        return amount;
    }

    public String getEvent() {
        return event;
    }

    public String getId() {
        return id;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getRe_note() {
        return re_note;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRe_note(String re_note) {
        this.re_note = re_note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
