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
}
