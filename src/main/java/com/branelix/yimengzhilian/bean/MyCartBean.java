package com.branelix.yimengzhilian.bean;

public class MyCartBean {
    private boolean addEnable;
    private int count;
    private boolean goodsStatus;
    private String img;
    private String name;
    private boolean reduceEnable;
    private String sell_price;
    private String sku;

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

    public void setReduceEnable(boolean reduceEnable) {
        this.reduceEnable = reduceEnable;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
