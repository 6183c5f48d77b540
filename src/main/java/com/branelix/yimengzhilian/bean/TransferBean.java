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
}
