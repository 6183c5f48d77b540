/*
 * Holds one cart row: String ids, name, img, sku, type and sell_price, an int count and three
 * boolean flags, each with its own accessor. No method links the flags to count, so a caller must
 * keep addEnable and reduceEnable consistent with the quantity it sets.
 */
package com.branelix.yimengzhilian.bean;

public class MyCartBean {
    private boolean addEnable;
    /**
     * Defaults to 0 and accepts any int, negatives included, because setCount does no bounds
     * check.
     */
    private int count;
    /**
     * goods_id and id are distinct fields, so one row can carry both, and neither is filled from
     * the other.
     */
    private String goods_id;
    private String id;
    private boolean goodsStatus;
    private String img;
    private String name;
    private boolean reduceEnable;
    /**
     * Text, not a number, so a row total needs parsing first; for example, sell_price "12.50" with
     * count 3 gives 37.50.
     */
    private String sell_price;
    private String sku;
    private String type;

    public int getCount() {
        return count;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSku() {
        return sku;
    }

    public boolean isAddEnable() {
        return addEnable;
    }

    public boolean isGoodsStatus() {
        return goodsStatus;
    }

    public boolean isReduceEnable() {
        return reduceEnable;
    }

    public void setAddEnable(boolean addEnable) {
        this.addEnable = addEnable;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsStatus(boolean goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReduceEnable(boolean reduceEnable) {
        this.reduceEnable = reduceEnable;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
