/*
 * Holds six strings and an int timestamp, each with a getter and setter. It also holds two URL
 * strings, failUrl and successUrl, which can be set but have no getters in this class.
 */
package com.branelix.yimengzhilian.bean;

public class WeChatPayBean {
    private String appid;
    private String failUrl;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String successUrl;
    /**
     * An int, unlike the String timestamp in WxPayBean, so values above 2147483647 cannot be
     * stored and the setter accepts only numbers.
     */
    private int timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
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

    public int getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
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

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
