/*
 * Holds one saved item: goods_id, img, name and two prices as Strings, plus a boolean select with
 * isSelect and setSelect accessors. The select flag starts false and is not tied to any other
 * field.
 */
package com.branelix.yimengzhilian.bean;

public class MyCollectBean {
    private String goods_id;
    private String img;
    /**
     * market_price and sell_price are both text and nothing compares them, so a difference such as
     * "99" minus "79" equals 20 only after parsing.
     */
    private String market_price;
    private String name;
    private boolean select;
    private String sell_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getSell_price() {
        return sell_price;
    }

    public boolean isSelect() {
        return select;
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

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }
}
