/*
 * Wraps a list of DataBean records, each a flat set of fifteen String fields plus one int, read
 * and written through one getter and one setter apiece. No method derives, validates or links
 * values, so each field reflects only what was last set. Walking the result means calling
 * getData() and then the per-record getters, and the outer list is null until setData runs.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class LiveWhoseenmeF1CardListBean {
    private List<LiveWhoseenmeF1CardListBean.DataBean> data;

    public List<LiveWhoseenmeF1CardListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<LiveWhoseenmeF1CardListBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String area;
        /**
         * Kept as a String, so any age or date arithmetic needs the caller to parse it first, and
         * nothing here checks its format.
         */
        private String birthday;
        /**
         * The only primitive field: it reads as 0 when never set, so a missing value cannot be
         * told apart from a real 0, unlike the String fields, which read as null.
         */
        private int conform;
        private String create_time;
        private String education;
        private String head_ico;
        /**
         * A single String even though the name is plural, so splitting it into separate entries is
         * left to the caller.
         */
        private String imgs;
        private String monthly;
        private String occupation;
        private String sex;
        private String sgao;
        private String signature;
        private String status;
        private String true_name;
        /**
         * user_id is a String, so comparing two records needs equals, not ==; for example, two
         * separately set "42" values are equal by equals but may be different objects.
         */
        private String user_id;
        private String workarea;

        public String getArea() {
            return area;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getConform() {
            return conform;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEducation() {
            return education;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getImgs() {
            return imgs;
        }

        public String getMonthly() {
            return monthly;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getSex() {
            return sex;
        }

        public String getSgao() {
            return sgao;
        }

        public String getSignature() {
            return signature;
        }

        public String getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getWorkarea() {
            return workarea;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setConform(int conform) {
            this.conform = conform;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSgao(String sgao) {
            this.sgao = sgao;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWorkarea(String workarea) {
            this.workarea = workarea;
        }
    }
}
