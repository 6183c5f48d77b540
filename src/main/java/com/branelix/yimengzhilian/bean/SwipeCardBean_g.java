/*
 * Holds one item record: id, img, name, share, two price strings and an int is_favorite. It can
 * cross component boundaries inside a Parcel, and the Parcel constructor reads the seven fields in
 * exactly the order writeToParcel writes them.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SwipeCardBean_g implements Parcelable {
    private String id;
    private String img;
    /**
     * An int rather than a boolean, passed through writeInt and readInt unchanged, so any value
     * the setter stores, not only 0 or 1, survives a round trip.
     */
    private int is_favorite;
    /**
     * Prices are strings; comparing or adding them needs parsing first.
     */
    private String market_price;
    private String name;
    private String sell_price;
    private String share;

    /**
     * The platform finds this public static field by name when it reads the bean from a Parcel.
     */
    public static final Creator<SwipeCardBean_g> CREATOR = new Creator<SwipeCardBean_g>() {
        @Override
        public SwipeCardBean_g createFromParcel(Parcel in) {
            return new SwipeCardBean_g(in);
        }

        @Override
        public SwipeCardBean_g[] newArray(int size) {
            return new SwipeCardBean_g[size];
        }
    };

    /**
     * Leaves every string null and is_favorite at 0.
     */
    public SwipeCardBean_g() {
    }

    /**
     * A string written as null by writeString reads back as null here.
     */
    protected SwipeCardBean_g(Parcel in) {
        id = in.readString();
        img = in.readString();
        is_favorite = in.readInt();
        market_price = in.readString();
        name = in.readString();
        sell_price = in.readString();
        share = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(img);
        dest.writeInt(is_favorite);
        dest.writeString(market_price);
        dest.writeString(name);
        dest.writeString(sell_price);
        dest.writeString(share);
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getShare() {
        return share;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setShare(String share) {
        this.share = share;
    }
}
