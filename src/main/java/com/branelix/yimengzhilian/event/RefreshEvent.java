package com.branelix.yimengzhilian.event;

/**
 * EventBus event asking screens to reload; msg names what changed ("pay", "order", "address", ...).
 */
public class RefreshEvent {
    private String msg;

    public RefreshEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
