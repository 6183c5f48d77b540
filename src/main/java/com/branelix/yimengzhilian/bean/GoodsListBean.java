/*
 * Holds one entry of a goods list: category name, id, image, name, sale, and market and sell
 * prices, each a string stored as set.
 */
package com.branelix.yimengzhilian.bean;

public class GoodsListBean {
    private String category_name;
    /**
     * The id is a string, so comparing two entries by id needs equals, not ==.
     */
    private String id;
    private String img;
    private String market_price;
    private String name;
    /**
     * sale is text like the prices; nothing here converts it to a number.
     */
    private String sale;
    /**
     * sell_price and market_price are separate fields; no method here relates or compares them.
     */
    private String sell_price;

    public String getCategory_name() {
        return category_name;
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

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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
