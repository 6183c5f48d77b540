package com.branelix.yimengzhilian.event;

/**
 * EventBus event posted when the dynamics (feed) changed; carries the class id of a new post or "".
 */
public class DynamicEvent {
    private String msg;

    public DynamicEvent(String msg) {
        this.msg = msg;
    }
}
