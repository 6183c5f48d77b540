/*
 * Carries one address: receiver, phones, province, city and area, a select flag, and a nested
 * ChineseBean with its own copy of the three place fields. Every field has a getter and setter,
 * and none is checked or derived, so the two place sets can differ.
 */
package com.branelix.yimengzhilian.bean;

public class AddressBean {
    private String accept_name;
    private String address;
    private String area;
    /**
     * Null unless set; callers must check it before reading its fields.
     */
    private ChineseBean chinese;
    private String city;
    private String id;
    /**
     * A string, not a boolean; the class does not fix which text marks the default, so compare it
     * exactly as it is sent.
     */
    private String is_default;
    private String mobile;
    private String province;
    /**
     * The only non-string field; false on a new instance until setSelect(true) is called.
     */
    private boolean select;
    private String telphone;

    public String getAccept_name() {
        return accept_name;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public ChineseBean getChinese() {
        return chinese;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getTelphone() {
        return telphone;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setChinese(ChineseBean chinese) {
        this.chinese = chinese;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * Static, so it can be created without an AddressBean; its area, city and province are set
     * separately from the outer ones.
     */
    public static class ChineseBean {
        private String area;
        private String city;
        private String province;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
