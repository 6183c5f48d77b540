/*
 * Carries the full detail of one goods item, with its photo list, product variants and seller, and
 * moves it between Android components as a Parcel. writeToParcel writes every field in one fixed
 * order, and the Parcel constructor, which CREATOR calls, reads them back in that same order. The
 * three nested types follow the same pattern for their own fields, and the outer write and read
 * delegate to them. Prices, counts and flags are all strings, stored as given.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Field order here has no effect on the Parcel; only the order of calls in writeToParcel and the
 * Parcel constructor matters.
 */
public class GoodsDetailBean implements Parcelable {
    private String content;
    private String description;
    private String goods_freight;
    private String img;
    private String is_del;
    private String is_delivery_fee;
    private String is_favorite;
    private String market_price;
    private String name;
    /**
     * An ArrayList, matching what createTypedArrayList returns on read; setPhoto also requires
     * one, so a caller holding another List type must copy it first.
     */
    private ArrayList<PhotoBean> photo;
    /**
     * Typed as List, but after unparceling it holds the ArrayList built by createTypedArrayList.
     */
    private List<GoodsDetailBean.ProductBean> product;
    private String sale;
    private String sell_price;
    /**
     * Written with writeParcelable, which records its class as well as its fields, and read back
     * using SellerBean's class loader.
     */
    private SellerBean seller;
    private String unit;
    private String video_url;

    /**
     * Required by the Parcelable contract: the system reads this static field to rebuild
     * instances. createFromParcel hands the Parcel to the protected constructor, and newArray
     * makes a typed array of the given size with every slot null.
     */
    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel in) {
            return new GoodsDetailBean(in);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };

    public GoodsDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The Parcel holds no field
     * names, so adding, removing or reordering a field in only one of the two methods shifts every
     * later read onto the wrong value.
     */
    protected GoodsDetailBean(Parcel in) {
        content = in.readString();
        description = in.readString();
        goods_freight = in.readString();
        img = in.readString();
        is_del = in.readString();
        is_delivery_fee = in.readString();
        is_favorite = in.readString();
        market_price = in.readString();
        name = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and rebuilds each element
        // through PhotoBean.CREATOR; a list written as null comes back null, and an empty list
        // comes back as an empty ArrayList.
        photo = in.createTypedArrayList(PhotoBean.CREATOR);
        product = in.createTypedArrayList(GoodsDetailBean.ProductBean.CREATOR);
        sale = in.readString();
        sell_price = in.readString();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable; a
        // seller written as null reads back as null.
        seller = in.readParcelable(SellerBean.class.getClassLoader());
        unit = in.readString();
        video_url = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested beans go through writeTypedList, which writes a count followed by each element's own
     * writeToParcel, so their inner field order is kept by those classes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(goods_freight);
        dest.writeString(img);
        dest.writeString(is_del);
        dest.writeString(is_delivery_fee);
        dest.writeString(is_favorite);
        dest.writeString(market_price);
        dest.writeString(name);
        dest.writeTypedList(photo);
        dest.writeTypedList(product);
        dest.writeString(sale);
        dest.writeString(sell_price);
        dest.writeParcelable(seller, flags);
        dest.writeString(unit);
        dest.writeString(video_url);
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public String getImg() {
        return img;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getIs_delivery_fee() {
        return is_delivery_fee;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<PhotoBean> getPhoto() {
        return photo;
    }

    public List<GoodsDetailBean.ProductBean> getProduct() {
        return product;
    }

    public String getSale() {
        return sale;
    }

    public String getSell_price() {
        return sell_price;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public String getUnit() {
        return unit;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setIs_delivery_fee(String is_delivery_fee) {
        this.is_delivery_fee = is_delivery_fee;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(ArrayList<PhotoBean> photo) {
        this.photo = photo;
    }

    public void setProduct(List<GoodsDetailBean.ProductBean> product) {
        this.product = product;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Parcels a single image string; it is the element type of the photo list, read and written
     * through createTypedArrayList and writeTypedList.
     */
    public static class PhotoBean implements Parcelable {
        private String img;

        public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
            @Override
            public PhotoBean createFromParcel(Parcel in) {
                return new PhotoBean(in);
            }

            @Override
            public PhotoBean[] newArray(int size) {
                return new PhotoBean[size];
            }
        };

        public PhotoBean() {
        }

        /**
         * Reads the one string written by writeToParcel; the read and the write must stay in step
         * if fields are added.
         */
        protected PhotoBean(Parcel in) {
            img = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One product variant with id, new_spec_array, sell_price and store_nums, all strings;
     * new_spec_array is kept as the raw text given, with no parsing here.
     */
    public static class ProductBean implements Parcelable {
        private String id;
        private String new_spec_array;
        private String sell_price;
        private String store_nums;

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

        public ProductBean() {
        }

        /**
         * Reads id, new_spec_array, sell_price and store_nums in the same order writeToParcel
         * writes them.
         */
        protected ProductBean(Parcel in) {
            id = in.readString();
            new_spec_array = in.readString();
            sell_price = in.readString();
            store_nums = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(new_spec_array);
            dest.writeString(sell_price);
            dest.writeString(store_nums);
        }

        public String getId() {
            return id;
        }

        public String getNew_spec_array() {
            return new_spec_array;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getStore_nums() {
            return store_nums;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNew_spec_array(String new_spec_array) {
            this.new_spec_array = new_spec_array;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public void setStore_nums(String store_nums) {
            this.store_nums = store_nums;
        }
    }

    /**
     * Parcels only the seller's user_id; it is written into the outer Parcel with writeParcelable
     * rather than as a typed list element.
     */
    public static class SellerBean implements Parcelable {
        private String user_id;

        public static final Creator<SellerBean> CREATOR = new Creator<SellerBean>() {
            @Override
            public SellerBean createFromParcel(Parcel in) {
                return new SellerBean(in);
            }

            @Override
            public SellerBean[] newArray(int size) {
                return new SellerBean[size];
            }
        };

        public SellerBean() {
        }

        protected SellerBean(Parcel in) {
            user_id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(user_id);
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
