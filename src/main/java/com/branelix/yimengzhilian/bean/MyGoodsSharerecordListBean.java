/*
 * Holds one entry with six Strings: id, img, market_price, name, sell_price and share_time, each
 * set and read as is. share_time is also text, so ordering entries by it relies on its string
 * format unless the caller parses it; with mixed formats, a plain string sort can misorder them.
 */
package com.branelix.yimengzhilian.bean;

public class MyGoodsSharerecordListBean {
    private String id;
    private String img;
    private String market_price;
    private String name;
    private String sell_price;
    private String share_time;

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

    public String getSell_price() {
        return sell_price;
    }

    public String getShare_time() {
        return share_time;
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

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }
}
