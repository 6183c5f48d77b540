/*
 * Holds one chat message as three strings: its text, its own id and the sending user's id. Nothing
 * is checked or trimmed, and unset values stay null.
 */
package com.branelix.yimengzhilian.bean;

public class LiveLiveChatBean {
    private String chatContent;
    private String id;
    private String userId;

    public String getChatContent() {
        return chatContent;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
