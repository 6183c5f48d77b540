/*
 * One discount entry: seven strings and an available flag, with accessors only and nothing
 * computed.
 */
package com.branelix.yimengzhilian.bean;

public class DiscountBean {
    /**
     * The only boolean; false on a new instance and changed only through setAvailable, not derived
     * from end_time, is_close or is_userd.
     */
    private boolean available;
    private String end_time;
    private String id;
    /**
     * Stored as a string, not a boolean, like is_userd.
     */
    private String is_close;
    private String is_userd;
    private String name;
    /**
     * start_price and value are text; any comparison with an amount needs parsing first.
     */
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

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public void setIs_userd(String is_userd) {
        this.is_userd = is_userd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
