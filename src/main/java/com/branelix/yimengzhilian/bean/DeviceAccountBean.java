/*
 * Holds one bill entry (billId, createTime, feePayableMoney and settelPeriod) as strings with
 * plain accessors.
 */
package com.branelix.yimengzhilian.bean;

public class DeviceAccountBean {
    private String billId;
    private String createTime;
    /**
     * An amount kept as text: parse before summing, e.g. "80.00" plus "20.00" gives 100.00 only
     * after conversion.
     */
    private String feePayableMoney;
    private String settelPeriod;

    public String getBillId() {
        return billId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFeePayableMoney() {
        return feePayableMoney;
    }

    public String getSettelPeriod() {
        return settelPeriod;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeePayableMoney(String feePayableMoney) {
        this.feePayableMoney = feePayableMoney;
    }

    public void setSettelPeriod(String settelPeriod) {
        this.settelPeriod = settelPeriod;
    }
}
