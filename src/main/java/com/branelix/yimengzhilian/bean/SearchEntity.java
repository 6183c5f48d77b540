package com.branelix.yimengzhilian.bean;

public class SearchEntity {
    private String baseperson;
    private String birthday;
    private String head_ico;
    private String signature;
    private String true_name;
    private String userid;

    public String getBaseperson() {
        return baseperson;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHead_ico() {
        return head_ico;
    }

    public String getSignature() {
        return signature;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUserid() {
        return userid;
    }
}
