/*
 * Holds a user id, a user name and isSelect, all as strings; isSelect is text, not boolean, so a
 * check means comparing its contents, and it is null until set.
 */
package com.branelix.yimengzhilian.bean;

public class PopWindowBean {
    private String isSelect;
    private String userid;
    private String username;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsSelect() {
        return isSelect;
    }
}
