/*
 * Holds eight String values for one user (birthday, head_ico, mobile, password, rand_id, sex,
 * true_name and user_id), each behind a plain getter and setter. Nothing is derived or checked,
 * and an unset field reads as null.
 */
package com.branelix.yimengzhilian.bean;

public class LoginBean {
    private String birthday;
    private String head_ico;
    private String mobile;
    /**
     * Kept as a plain String in memory, and getPassword returns it unchanged to any caller holding
     * this object.
     */
    private String password;
    /**
     * rand_id and user_id are separate fields, and nothing here keeps them in step.
     */
    private String rand_id;
    private String sex;
    private String true_name;
    private String user_id;

    public String getBirthday() {
        return birthday;
    }

    public String getHead_ico() {
        return head_ico;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getRand_id() {
        return rand_id;
    }

    public String getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRand_id(String rand_id) {
        this.rand_id = rand_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
