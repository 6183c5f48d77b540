package com.branelix.yimengzhilian.bean;

public class GroupBean {
    private String head_ico;
    private String id;
    private String num;
    private String reset_time;
    private String username;

    public String getHead_ico() {
        return head_ico;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getReset_time() {
        return reset_time;
    }

    public String getUsername() {
        return username;
    }
}
