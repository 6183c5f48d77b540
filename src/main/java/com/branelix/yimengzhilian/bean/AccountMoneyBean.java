package com.branelix.yimengzhilian.bean;

public class AccountMoneyBean {
    private String after_sale;
    private String balance;
    private String cash_withdraw;
    private String commission;
    private String wait_evaluate;
    private String wait_pay;
    private String wait_receive;
    private String wait_send;
    private String wait_settle;

    public String getAfter_sale() {
        return after_sale;
    }

    public String getBalance() {
        return balance;
    }

    public String getCash_withdraw() {
        return cash_withdraw;
    }

    public String getCommission() {
        return commission;
    }

    public String getWait_evaluate() {
        return wait_evaluate;
    }

    public String getWait_pay() {
        return wait_pay;
    }

    public String getWait_receive() {
        return wait_receive;
    }

    public String getWait_send() {
        return wait_send;
    }

    public String getWait_settle() {
        return wait_settle;
    }
}
