/*
 * Holds one goods record of eight string fields with plain accessors. Nothing here parses or
 * checks the values, so prices and counts arrive exactly as they were set.
 */
package com.branelix.yimengzhilian.bean;

public class VipGoodsBean {
    private String gg_img;
    /**
     * Like market_price and sell_price, held as text, so comparing or summing prices needs
     * conversion, which can fail on non-numeric strings.
     */
    private String group_price;
    private String id;
    private String img;
    private String market_price;
    private String name;
    /**
     * sale is also a string; no numeric range is enforced here.
     */
    private String sale;
    private String sell_price;

    public String getGg_img() {
        return gg_img;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public String getSale() {
        return sale;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setGg_img(String gg_img) {
        this.gg_img = gg_img;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }
}
