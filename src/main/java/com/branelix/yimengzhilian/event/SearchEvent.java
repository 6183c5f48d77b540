package com.branelix.yimengzhilian.event;

/**
 * EventBus event for a list refresh or keyword search: str is the keyword, type the kind of request.
 */
public class SearchEvent {
    private String str;
    private int type;

    public SearchEvent(String str, int type) {
        this.str = str;
        this.type = type;
    }

    public String getStr() {
        return str;
    }

    public int getType() {
        return type;
    }
}
