package com.branelix.yimengzhilian.bean;

public class DeviceAccountBean {
    private String billId;
    private String createTime;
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
}
