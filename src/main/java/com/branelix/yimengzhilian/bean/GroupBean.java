/*
 * Holds one group entry with head_ico, id, num, reset_time and username, all strings passed
 * through accessors unchanged.
 */
package com.branelix.yimengzhilian.bean;

public class GroupBean {
    private String head_ico;
    private String id;
    /**
     * num is a string; callers must parse it before any arithmetic.
     */
    private String num;
    /**
     * reset_time stays as text; no parsing to a time or countdown happens here.
     */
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

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReset_time(String reset_time) {
        this.reset_time = reset_time;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
