/*
 * Holds one template record as eight nullable strings and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two lists must therefore stay
 * aligned: adding, removing or reordering a field on one side only would shift every later value
 * into the wrong field. Getters and setters expose each field with no checks or conversion.
 */
package com.branelix.yimengzhilian.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopAgentSystemTemplateListBean implements Parcelable {
    /**
     * The Parcelable framework uses this factory to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray makes a typed array of null slots of the
     * requested size.
     */
    public static final Creator<ShopAgentSystemTemplateListBean> CREATOR = new Creator<ShopAgentSystemTemplateListBean>() {
        @Override
        public ShopAgentSystemTemplateListBean createFromParcel(Parcel in) {
            return new ShopAgentSystemTemplateListBean(in);
        }

        @Override
        public ShopAgentSystemTemplateListBean[] newArray(int size) {
            return new ShopAgentSystemTemplateListBean[size];
        }
    };
    private String id;
    private String name;
    private String seller_id;
    private String temp_type;
    /**
     * The four rates are kept as strings rather than numbers, so any parsing or formatting is left
     * to callers.
     */
    private String price_rate_one;
    private String price_rate_two;
    private String price_rate_three;
    private String price_rate_four;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getTemp_type() {
        return temp_type;
    }

    public void setTemp_type(String temp_type) {
        this.temp_type = temp_type;
    }

    public String getPrice_rate_one() {
        return price_rate_one;
    }

    public void setPrice_rate_one(String price_rate_one) {
        this.price_rate_one = price_rate_one;
    }

    public String getPrice_rate_two() {
        return price_rate_two;
    }

    public void setPrice_rate_two(String price_rate_two) {
        this.price_rate_two = price_rate_two;
    }

    public String getPrice_rate_three() {
        return price_rate_three;
    }

    public void setPrice_rate_three(String price_rate_three) {
        this.price_rate_three = price_rate_three;
    }

    public String getPrice_rate_four() {
        return price_rate_four;
    }

    public void setPrice_rate_four(String price_rate_four) {
        this.price_rate_four = price_rate_four;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order. Parcel.writeString accepts null, so unset fields
        // come back as null after the round trip.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.seller_id);
        dest.writeString(this.temp_type);
        dest.writeString(this.price_rate_one);
        dest.writeString(this.price_rate_two);
        dest.writeString(this.price_rate_three);
        dest.writeString(this.price_rate_four);
    }

    /**
     * The public no-argument constructor leaves every field null, for callers that fill the object
     * through setters.
     */
    public ShopAgentSystemTemplateListBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, because each readString
     * consumes the next entry.
     */
    protected ShopAgentSystemTemplateListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.seller_id = in.readString();
        this.temp_type = in.readString();
        this.price_rate_one = in.readString();
        this.price_rate_two = in.readString();
        this.price_rate_three = in.readString();
        this.price_rate_four = in.readString();
    }
}
