/*
 * Carries a single start time, kept as the raw string given, with no parsing or checks.
 */
package com.branelix.yimengzhilian.bean;

public class FlashsaleTimeListBean {
    private String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
