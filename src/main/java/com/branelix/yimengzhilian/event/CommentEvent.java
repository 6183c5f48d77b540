package com.branelix.yimengzhilian.event;

/**
 * EventBus event posted after a comment was sent; msg is the posted text ("refresh").
 */
public class CommentEvent {
    private String msg;

    public CommentEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
