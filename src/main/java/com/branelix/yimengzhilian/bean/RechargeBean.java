/*
 * Holds a recharge option's id and price text plus a selected flag that starts false.
 */
package com.branelix.yimengzhilian.bean;

public class RechargeBean {
    private String id;
    private String price;
    private boolean select;

    /**
     * Only the constructor assigns id here; price can change later through setPrice.
     */
    public RechargeBean(String id, String price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
