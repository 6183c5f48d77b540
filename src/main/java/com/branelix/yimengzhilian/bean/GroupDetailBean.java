/*
 * Holds the detail of one group: the goods id, image and name, the counts current_num, num and
 * rest_num, a reset_time, and a list of members that each carry only head_ico. All values are
 * strings passed through accessors without checks.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class GroupDetailBean {
    private String current_num;
    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String num;
    private String reset_time;
    /**
     * rest_num is stored on its own, not computed from num and current_num, so nothing here keeps
     * the three counts consistent.
     */
    private String rest_num;
    /**
     * Null until setUsers runs; the list reference is stored and returned as it is.
     */
    private List<UsersBean> users;

    public String getCurrent_num() {
        return current_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNum() {
        return num;
    }

    public String getReset_time() {
        return reset_time;
    }

    public String getRest_num() {
        return rest_num;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setCurrent_num(String current_num) {
        this.current_num = current_num;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReset_time(String reset_time) {
        this.reset_time = reset_time;
    }

    public void setRest_num(String rest_num) {
        this.rest_num = rest_num;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Each member carries only head_ico, kept as a string.
     */
    public static class UsersBean {
        private String head_ico;

        public String getHead_ico() {
            return head_ico;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }
    }
}
