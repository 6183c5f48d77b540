package com.branelix.yimengzhilian.bean;

public class CareBean {
    private String fauser_id;
    private String head_ico;
    private String true_name;
    private String username;

    public String getFauser_id() {
        return fauser_id;
    }

    public String getHead_ico() {
        return head_ico;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUsername() {
        return username;
    }
}
