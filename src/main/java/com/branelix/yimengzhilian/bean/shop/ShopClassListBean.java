/*
 * The outer class has no members of its own and only scopes DataBean, a row of id and name plus a
 * select flag.
 */
package com.branelix.yimengzhilian.bean.shop;

public class ShopClassListBean {

    public static class DataBean {
        private String id;
        private String name;
        /**
         * A primitive boolean, so select starts false and can never be null, unlike id and name.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
