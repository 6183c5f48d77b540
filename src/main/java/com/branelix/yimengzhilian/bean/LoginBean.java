package com.branelix.yimengzhilian.bean;

public class LoginBean {
    private String birthday;
    private String head_ico;
    private String mobile;
    private String password;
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
}
