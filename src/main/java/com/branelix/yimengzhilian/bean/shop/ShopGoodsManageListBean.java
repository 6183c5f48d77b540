/*
 * Holds one goods row: an id, a name, an image, a creation time, category and template names, a
 * sell price, four level prices and a nested PullSellerInfoBean carrying a seller id. Reading the
 * seller goes through getPull_seller_info().getSeller_id(), where the outer call returns null if
 * that object was never set. All prices are strings, and nothing here ties the four level prices
 * to sell_price.
 */
package com.branelix.yimengzhilian.bean.shop;

public class ShopGoodsManageListBean {
    private String create_time;
    private String id;
    private String img;
    /**
     * Each level price has its own getter and setter; to read them in level order, call one, two,
     * three and four rather than following the declaration order.
     */
    private String level_price_four;
    private String level_price_one;
    private String level_price_three;
    private String level_price_two;
    private String name;
    private String pricetemplate_name;
    private String sell_price;
    private String seller_category_name;
    /**
     * A nested object rather than a flat seller_id string, so a null pull_seller_info must be
     * checked before calling getSeller_id.
     */
    private PullSellerInfoBean pull_seller_info;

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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLevel_price_four(String level_price_four) {
        this.level_price_four = level_price_four;
    }

    public void setLevel_price_one(String level_price_one) {
        this.level_price_one = level_price_one;
    }

    public void setLevel_price_three(String level_price_three) {
        this.level_price_three = level_price_three;
    }

    public void setLevel_price_two(String level_price_two) {
        this.level_price_two = level_price_two;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPricetemplate_name(String pricetemplate_name) {
        this.pricetemplate_name = pricetemplate_name;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSeller_category_name(String seller_category_name) {
        this.seller_category_name = seller_category_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PullSellerInfoBean getPull_seller_info() {
        return pull_seller_info;
    }

    public void setPull_seller_info(PullSellerInfoBean pull_seller_info) {
        this.pull_seller_info = pull_seller_info;
    }

    /**
     * Wraps a single seller_id string, which is null until setSeller_id is called.
     */
    public static class PullSellerInfoBean {
        private String seller_id;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }
    }
}
