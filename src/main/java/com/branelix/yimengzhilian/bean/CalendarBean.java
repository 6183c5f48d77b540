/*
 * Immutable entry: all four values come from the constructor, and there are no setters.
 */
package com.branelix.yimengzhilian.bean;

public class CalendarBean {
    private String address;
    private boolean flag;
    private String name;
    private String time;

    /**
     * Arguments go name, time, address, flag, unlike the field order; swapping the two strings
     * compiles without complaint.
     */
    public CalendarBean(String name, String time, String address, boolean flag) {
        this.name = name;
        this.time = time;
        this.address = address;
        this.flag = flag;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public boolean isFlag() {
        return flag;
    }
}
