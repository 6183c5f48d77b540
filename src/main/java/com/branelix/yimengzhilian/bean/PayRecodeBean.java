/*
 * Pairs a money amount with a recharge time, both kept as text with no parsing or checks, and
 * either reads as null until set.
 */
package com.branelix.yimengzhilian.bean;

public class PayRecodeBean {
    private String money;
    private String rechargeTime;

    public String getMoney() {
        return money;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }
}
