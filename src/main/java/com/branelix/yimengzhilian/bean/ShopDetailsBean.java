/*
 * Describes a shop page as a list of categories, member data and seller data, each reached through
 * a getter of the outer class. Only CateListBean is Parcelable, so only categories can be written
 * into an Android Parcel, as used for Bundle or Intent extras. Its write and read steps must keep
 * the same field order. GoodsListBean is a separate nested holder with two boolean flags beside
 * its text fields.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShopDetailsBean {
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show up
     * here.
     */
    private List<ShopDetailsBean.CateListBean> cateList;
    private MemberInfoBean memberInfo;
    private ShopDetailsBean.SellerInfoBean sellerInfo;

    public List<ShopDetailsBean.CateListBean> getCateList() {
        return cateList;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public ShopDetailsBean.SellerInfoBean getSellerInfo() {
        return sellerInfo;
    }

    public void setCateList(List<ShopDetailsBean.CateListBean> cateList) {
        this.cateList = cateList;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setSellerInfo(ShopDetailsBean.SellerInfoBean sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    /**
     * Parcelable lets Android flatten a category into a Parcel and rebuild it through CREATOR;
     * only id and name are carried.
     */
    public static class CateListBean implements Parcelable {
        private String id;
        private String name;

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances; without
         * it, reading a CateListBean from a Parcel fails at runtime.
         */
        public static final Creator<CateListBean> CREATOR = new Creator<CateListBean>() {
            @Override
            public CateListBean createFromParcel(Parcel in) {
                return new CateListBean(in);
            }

            @Override
            public CateListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new CateListBean[size];
            }
        };

        /**
         * Keeps a no-argument constructor for ordinary creation, since declaring the Parcel
         * constructor removes the implicit default one.
         */
        public CateListBean() {
        }

        /**
         * Reads id and then name, the order writeToParcel writes them; a Parcel stores no field
         * names, so swapping either side would put the id into name and the name into id.
         */
        protected CateListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 declares that the written data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null id or name is written and read back as null, so the round trip keeps nulls as
            // they were.
            dest.writeString(id);
            dest.writeString(name);
        }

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

    public static class GoodsListBean {
        /**
         * check and showTime are booleans that start false, unlike the text fields, which start
         * null.
         */
        private boolean check;
        private String create_time;
        private String goods_pull_status;
        private String id;
        private String img;
        private String name;
        private String sell_price;
        private boolean showTime;

        public String getCreate_time() {
            return create_time;
        }

        public String getGoods_pull_status() {
            return goods_pull_status;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public boolean isCheck() {
            return check;
        }

        public boolean isShowTime() {
            return showTime;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGoods_pull_status(String goods_pull_status) {
            this.goods_pull_status = goods_pull_status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }
    }

    public static class MemberInfoBean {
        /**
         * is_fav is an int that reads 0 until set; this class gives its values no further meaning.
         */
        private int is_fav;
        private String shopMemberName;

        public int getIs_fav() {
            return is_fav;
        }

        public String getShopMemberName() {
            return shopMemberName;
        }

        public void setIs_fav(int is_fav) {
            this.is_fav = is_fav;
        }

        public void setShopMemberName(String shopMemberName) {
            this.shopMemberName = shopMemberName;
        }
    }

    /**
     * Holds seller details as ten strings, is_testshop and shop_auth_type included, so any test on
     * those compares string contents.
     */
    public static class SellerInfoBean {
        private String area;
        private String is_testshop;
        private String logo;
        private String province;
        private String qrcode_img;
        private String rand_id;
        private String shop_auth_type;
        private String shop_desc;
        private String true_name;
        /**
         * user_id is a String; compare ids with equals, since == compares references.
         */
        private String user_id;

        public String getArea() {
            return area;
        }

        public String getIs_testshop() {
            return is_testshop;
        }

        public String getLogo() {
            return logo;
        }

        public String getProvince() {
            return province;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }

        public String getRand_id() {
            return rand_id;
        }

        public String getShop_auth_type() {
            return shop_auth_type;
        }

        public String getShop_desc() {
            return shop_desc;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setIs_testshop(String is_testshop) {
            this.is_testshop = is_testshop;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setQrcode_img(String qrcode_img) {
            this.qrcode_img = qrcode_img;
        }

        public void setRand_id(String rand_id) {
            this.rand_id = rand_id;
        }

        public void setShop_auth_type(String shop_auth_type) {
            this.shop_auth_type = shop_auth_type;
        }

        public void setShop_desc(String shop_desc) {
            this.shop_desc = shop_desc;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
