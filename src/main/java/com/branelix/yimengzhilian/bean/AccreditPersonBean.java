/*
 * Holds six string properties for one authorized person record, exposed only through plain getters
 * and setters with no validation, parsing or defaults. Every field starts as null and keeps
 * whatever a caller last set, so any check on the scope, flag or time text has to happen in the
 * code that reads these beans.
 */
package com.branelix.yimengzhilian.bean;

/**
 * It does not implement Parcelable, so it cannot be passed as a Parcelable extra in an Intent or
 * Bundle.
 */
public class AccreditPersonBean {

    private String authorizedScope;//授权权力
    private String cellPhone;//电话
    private String effectiveTime;//时间
    private String sysUserId;
    private String username;//用户名
    private String valveAuthFlag;//授权状态

    public String getAuthorizedScope() {
        return authorizedScope;
    }

    public void setAuthorizedScope(String authorizedScope) {
        this.authorizedScope = authorizedScope;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getValveAuthFlag() {
        return valveAuthFlag;
    }

    public void setValveAuthFlag(String valveAuthFlag) {
        this.valveAuthFlag = valveAuthFlag;
    }
}
