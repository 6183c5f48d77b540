/*
 * Holds seven string fields, including appid, noncestr, partnerid, prepayid, sign, timestamp and
 * outTradeNo, each with a getter and setter. Nothing checks or converts what the setters receive.
 */
package com.branelix.yimengzhilian.bean;

public class WxPayBean {
    private String appid;
    private String noncestr;
    private String outTradeNo;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Held as a String, so the text passes through exactly as set, leading zeros included, and no
     * int range applies.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
