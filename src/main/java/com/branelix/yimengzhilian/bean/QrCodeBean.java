package com.branelix.yimengzhilian.bean;

import com.branelix.yimengzhilian.MyApplication;

/** The collect-money QR code (ObtainMoneyActivity writes it, MoneyPayActivity reads it): "0" money lets the payer type the amount,
 *  and payeeId, the logged-in payee's id, is the key by which ScanActivity knows the code as one to pay. */
public class QrCodeBean {
    private String money = "0";
    private String tel;
    private String payeeId = MyApplication.getInstance().getBaseSharePreference().readUserId();

    public String getMoney() {
        return money;
    }

    public String getTel() {
        return tel;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
