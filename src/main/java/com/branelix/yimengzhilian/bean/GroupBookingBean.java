/*
 * Holds one group-booking entry: gid, assemble_num, image, name, num, price and market price, all
 * strings stored as set.
 */
package com.branelix.yimengzhilian.bean;

public class GroupBookingBean {
    /**
     * gid is declared first, but its accessors sit at the end of the class; field and method order
     * has no effect on behavior.
     */
    private String gid;
    private String assemble_num;
    private String img;
    private String market_price;
    private String name;
    private String num;
    /**
     * price and market_price are separate strings; nothing here relates or checks them.
     */
    private String price;

    public String getAssemble_num() {
        return assemble_num;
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

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public void setAssemble_num(String assemble_num) {
        this.assemble_num = assemble_num;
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

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
