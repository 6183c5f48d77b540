/*
 * Holds one search result as six string fields with getter and setter pairs and no logic; unset
 * fields read as null.
 */
package com.branelix.yimengzhilian.bean;

public class SearchEntity {
    private String baseperson;
    /**
     * birthday is kept as text, so the class neither checks its format nor supports date
     * arithmetic without parsing.
     */
    private String birthday;
    private String head_ico;
    private String signature;
    private String true_name;
    /**
     * userid is a String, so two results match by equals, not by ==.
     */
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

    public void setBaseperson(String baseperson) {
        this.baseperson = baseperson;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
