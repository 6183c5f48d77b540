/*
 * Holds one goods entry with id, image, name, point_price, sale and spend_point, each a string set
 * and read without checks.
 */
package com.branelix.yimengzhilian.bean;

public class IntegralCashGoodsListBean {
    /**
     * The id is a string, so compare it with equals.
     */
    private String id;
    private String img;
    private String name;
    private String point_price;
    private String sale;
    /**
     * spend_point and point_price are separate fields; nothing here derives one from the other, so
     * both must be set.
     */
    private String spend_point;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPoint_price() {
        return point_price;
    }

    public String getSale() {
        return sale;
    }

    public String getSpend_point() {
        return spend_point;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setSpend_point(String spend_point) {
        this.spend_point = spend_point;
    }
}
