/*
 * Groups six lists of dress-up items under one data object, each list held in its own field. Four
 * item types are empty subclasses of DressBjBean and so share its eleven string fields and
 * accessors, while DressQpBean is a separate Serializable class with the same field names. Every
 * value, including money and days, is a string, so any caller doing arithmetic must parse it first
 * and handle null or non-numeric text itself.
 */
package com.branelix.yimengzhilian.bean;

import java.io.Serializable;
import java.util.List;

public class LiveLiveDressupListBean {
    /**
     * A single object rather than a list; it stays null until setData is called, so
     * getData().getDress_bj() on a fresh instance throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The six lists are independent: an item in one list is not linked to any other list, and any
     * list may be null while the others are set.
     */
    public static class DataBean {
        /**
         * Setters store the given list object itself, so adding to or removing from a list
         * returned by a getter changes what this object holds.
         */
        private List<LiveLiveDressupListBean.DataBean.DressBjBean> dress_bj;
        private List<LiveLiveDressupListBean.DataBean.DressBkBean> dress_bk;
        private List<LiveLiveDressupListBean.DataBean.DressJcBean> dress_jc;
        private List<LiveLiveDressupListBean.DataBean.DressKpBean> dress_kp;
        private List<LiveLiveDressupListBean.DataBean.DressQpBean> dress_qp;
        private List<LiveLiveDressupListBean.DataBean.DressTxBean> dress_tx;

        public List<LiveLiveDressupListBean.DataBean.DressBjBean> getDress_bj() {
            return dress_bj;
        }

        public List<LiveLiveDressupListBean.DataBean.DressBkBean> getDress_bk() {
            return dress_bk;
        }

        public List<LiveLiveDressupListBean.DataBean.DressJcBean> getDress_jc() {
            return dress_jc;
        }

        public List<LiveLiveDressupListBean.DataBean.DressKpBean> getDress_kp() {
            return dress_kp;
        }

        public List<LiveLiveDressupListBean.DataBean.DressQpBean> getDress_qp() {
            return dress_qp;
        }

        public List<LiveLiveDressupListBean.DataBean.DressTxBean> getDress_tx() {
            return dress_tx;
        }

        public void setDress_bj(List<LiveLiveDressupListBean.DataBean.DressBjBean> dress_bj) {
            this.dress_bj = dress_bj;
        }

        public void setDress_bk(List<LiveLiveDressupListBean.DataBean.DressBkBean> dress_bk) {
            this.dress_bk = dress_bk;
        }

        public void setDress_jc(List<LiveLiveDressupListBean.DataBean.DressJcBean> dress_jc) {
            this.dress_jc = dress_jc;
        }

        public void setDress_kp(List<LiveLiveDressupListBean.DataBean.DressKpBean> dress_kp) {
            this.dress_kp = dress_kp;
        }

        public void setDress_qp(List<LiveLiveDressupListBean.DataBean.DressQpBean> dress_qp) {
            this.dress_qp = dress_qp;
        }

        public void setDress_tx(List<LiveLiveDressupListBean.DataBean.DressTxBean> dress_tx) {
            this.dress_tx = dress_tx;
        }

        /**
         * Base item type for the bj list and, through subclassing, for the bk, jc, kp and tx
         * lists; a change to its fields or accessors reaches all five.
         */
        public static class DressBjBean {
            private String addtime;
            /**
             * Also text rather than a number, so the same parsing applies before using it as a
             * count.
             */
            private String days;
            private String id;
            private String img;
            private String label;
            private String labels;
            /**
             * Kept as text: a value such as "12.50" must go through a parser like BigDecimal
             * before any sum or comparison, and plain string comparison would order "9" after
             * "10".
             */
            private String money;
            private String status;
            private String title;
            private String type;
            private String ximg;

            /**
             * Each getter returns its field as stored, so any of them can return null when the
             * value was never set.
             */
            public String getAddtime() {
                return addtime;
            }

            public String getDays() {
                return days;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getLabel() {
                return label;
            }

            public String getLabels() {
                return labels;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getXimg() {
                return ximg;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setXimg(String ximg) {
                this.ximg = ximg;
            }
        }

        /** The same item as DressBjBean, in the bk list. */
        public static class DressBkBean extends DressBjBean {
        }

        /** The same item as DressBjBean, in the jc list. */
        public static class DressJcBean extends DressBjBean {
        }

        /** The same item as DressBjBean, in the kp list. */
        public static class DressKpBean extends DressBjBean {
        }

        /**
         * Not a subclass of DressBjBean even though the fields match, so a DressQpBean cannot go
         * into any of the other five lists or be handled as a DressBjBean; it alone is marked
         * Serializable, so it can pass through Java object serialization, which works here because
         * every field is a String.
         */
        public static class DressQpBean implements Serializable {
            private String addtime;
            private String days;
            private String id;
            private String img;
            private String label;
            private String labels;
            private String money;
            private String status;
            private String title;
            private String type;
            private String ximg;

            /**
             * Read access covers days, img, labels, money, title, type and ximg; addtime, id,
             * label and status have setters in this class but no getter.
             */
            public String getDays() {
                return days;
            }

            public String getImg() {
                return img;
            }

            public String getLabels() {
                return labels;
            }

            public String getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getXimg() {
                return ximg;
            }

            /**
             * Setters store values as given, with no trimming or checks.
             */
            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setXimg(String ximg) {
                this.ximg = ximg;
            }
        }

        /** The same item as DressBjBean, in the tx list. */
        public static class DressTxBean extends DressBjBean {
        }
    }
}
