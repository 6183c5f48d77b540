/*
 * Holds three strings, custName, mobilePhone and sysUserId, with plain accessors and no checks, so
 * each stays null until set.
 */
package com.branelix.yimengzhilian.bean;

public class TransferBean {
    private String custName;
    private String mobilePhone;
    private String sysUserId;

    public String getCustName() {
        return custName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }
}
