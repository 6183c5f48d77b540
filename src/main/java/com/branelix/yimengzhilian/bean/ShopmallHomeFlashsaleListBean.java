/*
 * Wraps a list of flash-sale rows in a single data field. Each DataBean holds ten String values,
 * including id and pid, with start_time and end_time kept as text. Nothing here parses or orders
 * the times, so any time comparison is done by callers. The list may be null when unset.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class ShopmallHomeFlashsaleListBean {
    /**
     * getData returns this list by reference. It is null until set, and edits to the returned list
     * change this bean.
     */
    private List<ShopmallHomeFlashsaleListBean.DataBean> data;

    public List<ShopmallHomeFlashsaleListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<ShopmallHomeFlashsaleListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so values such as sell_price and award_value must be parsed before
     * arithmetic. An empty or null value stays exactly as received.
     */
    public static class DataBean {
        private String id;
        private String pid;
        private String award_value;
        private String end_time;
        private String g_img;
        private String g_name;
        private String img;
        private String name;
        private String sell_price;
        private String start_time;

        public String getAward_value() {
            return award_value;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getG_img() {
            return g_img;
        }

        public String getG_name() {
            return g_name;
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

        public String getStart_time() {
            return start_time;
        }

        public void setAward_value(String award_value) {
            this.award_value = award_value;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setG_img(String g_img) {
            this.g_img = g_img;
        }

        public void setG_name(String g_name) {
            this.g_name = g_name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
