package com.branelix.yimengzhilian.bean.shop;

public class ShopGoodsManageListBean {
    private String create_time;
    private String img;
    private String level_price_four;
    private String level_price_one;
    private String level_price_three;
    private String level_price_two;
    private String name;
    private String pricetemplate_name;
    private String sell_price;
    private String seller_category_name;

    public String getCreate_time() {
        return create_time;
    }

    public String getImg() {
        return img;
    }

    public String getLevel_price_four() {
        return level_price_four;
    }

    public String getLevel_price_one() {
        return level_price_one;
    }

    public String getLevel_price_three() {
        return level_price_three;
    }

    public String getLevel_price_two() {
        return level_price_two;
    }

    public String getName() {
        return name;
    }

    public String getPricetemplate_name() {
        return pricetemplate_name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSeller_category_name() {
        return seller_category_name;
    }
}
