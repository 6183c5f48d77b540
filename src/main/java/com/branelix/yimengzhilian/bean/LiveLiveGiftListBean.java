/*
 * Wraps a list of gift entries, each with an id, image reference, title and money held as strings,
 * plus an int isCheck. setData keeps the caller's list object, and money stays text, so a caller
 * totalling prices must parse each value.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveLiveGiftListBean {
    private List<LiveLiveGiftListBean.DataBean> data;

    public List<LiveLiveGiftListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveLiveGiftListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String img;
        /**
         * An int rather than a boolean, so it can carry any integer; it is 0 until setIsCheck is
         * called.
         */
        private int isCheck;
        private String money;
        private String title;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
