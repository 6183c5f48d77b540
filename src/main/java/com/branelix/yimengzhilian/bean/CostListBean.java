package com.branelix.yimengzhilian.bean;

public class CostListBean {
    private String createTime;
    private String money;
    private String purpose;
    private String purposestatus;
    private String typeName;
    private String username;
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
}
