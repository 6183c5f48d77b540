/*
 * The outer class only hosts DataBean, whose four strings have getters but no setters here, so
 * this class gives no way to assign them and they read as null until assigned by other means.
 */
package com.branelix.yimengzhilian.bean;

public class LiveLiveNewbrushGiftListBean {

    public static class DataBean {
        private String count;
        private String head_ico;
        private String img;
        private String true_name;

        public String getCount() {
            return count;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getImg() {
            return img;
        }

        public String getTrue_name() {
            return true_name;
        }
    }
}
