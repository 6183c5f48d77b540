/*
 * Holds one bank card's name and number as strings, plus a select flag.
 */
package com.branelix.yimengzhilian.bean;

public class BankListBean {
    private String bankCardName;
    private String bankCardNo;
    /**
     * False on a new instance; only setSelect changes it, and nothing here clears the flag on
     * other cards.
     */
    private boolean select;

    public String getBankCardName() {
        return bankCardName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
