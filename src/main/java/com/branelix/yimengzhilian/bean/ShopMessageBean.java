/*
 * Holds a shop's profile as eighteen String fields and lets it travel between Android components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Those two matching sequences are
 * the whole format: there are no field tags and no length prefix. The no-argument constructor plus
 * setters build an instance by hand, and getters return the fields unchanged. No field is
 * validated or converted, so a null, empty or non-numeric value passes straight through.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopMessageBean implements Parcelable {
    /**
     * Every field is a String, even ones whose values may look numeric or flag-like, such as
     * order_num or is_testshop. Callers parse them and must handle null, because a fresh instance
     * leaves every field null.
     */
    private String address;
    private String area;
    private String areaword;
    private String city;
    private String is_testshop;
    private String logo;
    private String opentime;
    private String order_num;
    private String province;
    private String rand_id;
    private String server_num;
    private String shop_auth_type;
    private String shop_desc;
    private String shop_income;
    private String shop_qrcode;
    private String shop_valid_time;
    private String true_name;
    private String wechat_num;

    /**
     * The Parcelable contract needs this public static field, since the platform looks it up to
     * rebuild instances. Renaming or removing it breaks unparcelling.
     */
    public static final Creator<ShopMessageBean> CREATOR = new Creator<ShopMessageBean>() {
        @Override
        public ShopMessageBean createFromParcel(Parcel in) {
            return new ShopMessageBean(in);
        }

        @Override
        public ShopMessageBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the caller to fill. For
            // example, size 3 gives three null slots.
            return new ShopMessageBean[size];
        }
    };

    /**
     * Leaves all eighteen fields null until setters run.
     */
    public ShopMessageBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because each readString
     * consumes the next entry. Swapping two lines here or there shifts values silently: area would
     * receive areaword's text, for example. A null that was written reads back as null.
     */
    protected ShopMessageBean(Parcel in) {
        address = in.readString();
        area = in.readString();
        areaword = in.readString();
        city = in.readString();
        is_testshop = in.readString();
        logo = in.readString();
        opentime = in.readString();
        order_num = in.readString();
        province = in.readString();
        rand_id = in.readString();
        server_num = in.readString();
        shop_auth_type = in.readString();
        shop_desc = in.readString();
        shop_income = in.readString();
        shop_qrcode = in.readString();
        shop_valid_time = in.readString();
        true_name = in.readString();
        wechat_num = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors, which is true because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format shared with the Parcel constructor, so a new field must
        // be added at the same position in both places. Flags are ignored because every value is a
        // plain string.
        dest.writeString(address);
        dest.writeString(area);
        dest.writeString(areaword);
        dest.writeString(city);
        dest.writeString(is_testshop);
        dest.writeString(logo);
        dest.writeString(opentime);
        dest.writeString(order_num);
        dest.writeString(province);
        dest.writeString(rand_id);
        dest.writeString(server_num);
        dest.writeString(shop_auth_type);
        dest.writeString(shop_desc);
        dest.writeString(shop_income);
        dest.writeString(shop_qrcode);
        dest.writeString(shop_valid_time);
        dest.writeString(true_name);
        dest.writeString(wechat_num);
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaword() {
        return areaword;
    }

    public String getCity() {
        return city;
    }

    public String getIs_testshop() {
        return is_testshop;
    }

    public String getLogo() {
        return logo;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getProvince() {
        return province;
    }

    public String getRand_id() {
        return rand_id;
    }

    public String getServer_num() {
        return server_num;
    }

    public String getShop_auth_type() {
        return shop_auth_type;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public String getShop_income() {
        return shop_income;
    }

    public String getShop_qrcode() {
        return shop_qrcode;
    }

    public String getShop_valid_time() {
        return shop_valid_time;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getWechat_num() {
        return wechat_num;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaword(String areaword) {
        this.areaword = areaword;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIs_testshop(String is_testshop) {
        this.is_testshop = is_testshop;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRand_id(String rand_id) {
        this.rand_id = rand_id;
    }

    public void setServer_num(String server_num) {
        this.server_num = server_num;
    }

    public void setShop_auth_type(String shop_auth_type) {
        this.shop_auth_type = shop_auth_type;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public void setShop_income(String shop_income) {
        this.shop_income = shop_income;
    }

    public void setShop_qrcode(String shop_qrcode) {
        this.shop_qrcode = shop_qrcode;
    }

    public void setShop_valid_time(String shop_valid_time) {
        this.shop_valid_time = shop_valid_time;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setWechat_num(String wechat_num) {
        this.wechat_num = wechat_num;
    }
}
