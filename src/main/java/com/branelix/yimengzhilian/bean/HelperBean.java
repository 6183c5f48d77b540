/*
 * Holds hot_tel, online_consult and two entry lists, registerHelpList and shopHelpList, whose
 * nested types each hold an id and a name. All values are strings, or lists stored and returned as
 * given.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

public class HelperBean {
    /**
     * hot_tel is kept as text, so leading zeros or symbols stay exactly as set.
     */
    private String hot_tel;
    private String online_consult;
    /**
     * Both lists are null until their setters run, and are returned as the same references passed
     * in.
     */
    private List<RegisterHelpListBean> registerHelpList;
    private List<ShopHelpListBean> shopHelpList;

    public String getHot_tel() {
        return hot_tel;
    }

    public String getOnline_consult() {
        return online_consult;
    }

    public List<RegisterHelpListBean> getRegisterHelpList() {
        return registerHelpList;
    }

    public List<ShopHelpListBean> getShopHelpList() {
        return shopHelpList;
    }

    public void setHot_tel(String hot_tel) {
        this.hot_tel = hot_tel;
    }

    public void setOnline_consult(String online_consult) {
        this.online_consult = online_consult;
    }

    public void setRegisterHelpList(List<RegisterHelpListBean> registerHelpList) {
        this.registerHelpList = registerHelpList;
    }

    public void setShopHelpList(List<ShopHelpListBean> shopHelpList) {
        this.shopHelpList = shopHelpList;
    }

    /**
     * RegisterHelpListBean and ShopHelpListBean have identical fields but are separate types, so a
     * list of one cannot be assigned to the other.
     */
    public static class RegisterHelpListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ShopHelpListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
