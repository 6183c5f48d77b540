package com.branelix.yimengzhilian.bean;

import java.util.List;

public class HelperBean {
    private String hot_tel;
    private String online_consult;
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

    public static class RegisterHelpListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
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
    }
}
