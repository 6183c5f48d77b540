/*
 * Plain data holder for nine account figures. Each is kept as a String with a getter and setter
 * and no logic, so null, empty or non-numeric values pass through as received. Callers that
 * compare or add amounts such as balance or commission must parse them first.
 */
package com.branelix.yimengzhilian.bean;

public class AccountMoneyBean {
    private String after_sale;
    /**
     * Text, not a number: e.g. "12.50" must be parsed before any sum, and parsing fails on null.
     */
    private String balance;
    private String cash_withdraw;
    private String commission;
    /**
     * Like the other wait_ fields, a string; no count is checked or derived here.
     */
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

    public void setAfter_sale(String after_sale) {
        this.after_sale = after_sale;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCash_withdraw(String cash_withdraw) {
        this.cash_withdraw = cash_withdraw;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setWait_evaluate(String wait_evaluate) {
        this.wait_evaluate = wait_evaluate;
    }

    public void setWait_pay(String wait_pay) {
        this.wait_pay = wait_pay;
    }

    public void setWait_receive(String wait_receive) {
        this.wait_receive = wait_receive;
    }

    public void setWait_send(String wait_send) {
        this.wait_send = wait_send;
    }

    public void setWait_settle(String wait_settle) {
        this.wait_settle = wait_settle;
    }
}
