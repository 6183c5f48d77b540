/*
 * Carries a prestore money amount, a creation time and a system user id, each as an unparsed
 * string behind plain accessors.
 */
package com.branelix.yimengzhilian.bean;

public class PreMoneyBean {
    /**
     * createTime is text, so any date comparison needs parsing first.
     */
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPrestoreMoney(String prestoreMoney) {
        this.prestoreMoney = prestoreMoney;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }
}
