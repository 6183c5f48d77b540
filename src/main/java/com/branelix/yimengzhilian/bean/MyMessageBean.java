/*
 * Holds one entry of four Strings: content, id, time and title. id is text, so matching two
 * entries needs equals, and every field reads as null until its setter runs.
 */
package com.branelix.yimengzhilian.bean;

public class MyMessageBean {
    private String content;
    private String id;
    private String time;
    private String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
