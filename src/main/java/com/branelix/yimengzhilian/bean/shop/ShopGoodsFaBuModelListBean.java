/*
 * Holds one row of twelve string fields: cost, four numbered money values, four numbered price
 * values, specifications, store_number and type. Each field has a getter and a setter with no
 * logic between them.
 */
package com.branelix.yimengzhilian.bean.shop;

public class ShopGoodsFaBuModelListBean {
    private String cost;
    /**
     * money1 to money4 and price1 to price4 are separate fields rather than arrays, so code that
     * walks all four must call each numbered accessor in turn, and a fifth level would need new
     * fields and accessors.
     */
    private String money1;
    private String money2;
    private String money3;
    private String money4;
    private String price1;
    private String price2;
    private String price3;
    private String price4;
    private String specifications;
    /**
     * store_number is text, so a stock check such as "5" against an order of 3 needs it parsed to
     * a number first, with null or non-numeric text handled before parsing.
     */
    private String store_number;
    private String type;

    public String getCost() {
        return cost;
    }

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }

    public String getMoney3() {
        return money3;
    }

    public String getMoney4() {
        return money4;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getPrice4() {
        return price4;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getStore_number() {
        return store_number;
    }

    public String getType() {
        return type;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public void setMoney2(String money2) {
        this.money2 = money2;
    }

    public void setMoney3(String money3) {
        this.money3 = money3;
    }

    public void setMoney4(String money4) {
        this.money4 = money4;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }

    public void setPrice4(String price4) {
        this.price4 = price4;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setStore_number(String store_number) {
        this.store_number = store_number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
