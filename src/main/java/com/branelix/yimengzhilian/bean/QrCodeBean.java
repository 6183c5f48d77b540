package com.branelix.yimengzhilian.bean;

public class QrCodeBean {
    private String money;
    private String tel;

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
