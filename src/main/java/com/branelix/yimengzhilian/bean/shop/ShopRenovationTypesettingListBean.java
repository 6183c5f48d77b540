/*
 * The outer class only scopes DataBean, a row that exposes title and type strings through getters.
 */
package com.branelix.yimengzhilian.bean.shop;

public class ShopRenovationTypesettingListBean {

    public static class DataBean {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
