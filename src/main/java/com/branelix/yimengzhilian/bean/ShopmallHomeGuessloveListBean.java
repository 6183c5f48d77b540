/*
 * Holds one goods row as six Strings with getters and setters. Unlike the list beans beside it
 * there is no data wrapper, so callers keep rows in their own collections.
 */
package com.branelix.yimengzhilian.bean;

public class ShopmallHomeGuessloveListBean {
    private String category_name;
    private String id;
    private String gg_img;
    /**
     * market_price and sell_price are text, so any comparison between them needs parsing by the
     * caller.
     */
    private String market_price;
    private String name;
    private String sell_price;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getGg_img() {
        return gg_img;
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

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setGg_img(String gg_img) {
        this.gg_img = gg_img;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }
}
