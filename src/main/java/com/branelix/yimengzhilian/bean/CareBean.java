/*
 * Holds four strings for one user entry (fauser_id, head_ico, true_name and username) with getters
 * and setters only; nothing is checked, so any of them may be null.
 */
package com.branelix.yimengzhilian.bean;

public class CareBean {
    /**
     * Kept as a string, so compare ids with equals, not ==.
     */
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

    public void setFauser_id(String fauser_id) {
        this.fauser_id = fauser_id;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
