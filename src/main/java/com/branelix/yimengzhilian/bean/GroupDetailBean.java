package com.branelix.yimengzhilian.bean;

import java.util.List;

public class GroupDetailBean {
    private String current_num;
    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String num;
    private String reset_time;
    private String rest_num;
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

    public static class UsersBean {
        private String head_ico;

        public String getHead_ico() {
            return head_ico;
        }
    }
}
