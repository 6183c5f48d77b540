/*
 * Holds two Strings, content and title, set and read through plain accessors; both stay null until
 * set, and no list wrapper surrounds them.
 */
package com.branelix.yimengzhilian.bean;

public class LiveUserViewpointListBean {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
