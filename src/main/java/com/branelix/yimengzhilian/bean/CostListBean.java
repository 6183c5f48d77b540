/*
 * One cost entry: seven strings plus a visible flag, all with plain accessors; purpose is the only
 * field with a default.
 */
package com.branelix.yimengzhilian.bean;

public class CostListBean {
    private String createTime;
    private String money;
    /**
     * Starts as an empty string, so getPurpose does not return null unless something sets it to
     * null.
     */
    private String purpose = "";
    /**
     * Separate text from purpose; nothing here ties the two together.
     */
    private String purposestatus;
    private String typeName;
    private String typeid;
    private String username;
    /**
     * False on a new instance; only setVisible changes it.
     */
    private boolean visible;

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getPurposestatus() {
        return purposestatus;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUsername() {
        return username;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setPurposestatus(String purposestatus) {
        this.purposestatus = purposestatus;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
