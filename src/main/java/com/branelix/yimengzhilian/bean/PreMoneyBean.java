package com.branelix.yimengzhilian.bean;

public class PreMoneyBean {
    private String createTime;
    private String prestoreMoney;
    private String sysUserId;

    public String getCreateTime() {
        return createTime;
    }

    public String getPrestoreMoney() {
        return prestoreMoney;
    }

    public String getSysUserId() {
        return sysUserId;
    }
}
