/*
 * Holds a title fixed at construction, a check flag that starts false and can be set, and a
 * coverUrl exposed through a getter.
 */
package com.branelix.yimengzhilian.bean;

public class LiveChatEmojiImggroupBean {
    private boolean check;
    private String coverUrl;
    private String title;

    public LiveChatEmojiImggroupBean(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
