package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShopDetailsBean {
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

    public static class CateListBean implements Parcelable {
        private String id;
        private String name;

        public static final Creator<CateListBean> CREATOR = new Creator<CateListBean>() {
            @Override
            public CateListBean createFromParcel(Parcel in) {
                return new CateListBean(in);
            }

            @Override
            public CateListBean[] newArray(int size) {
                return new CateListBean[size];
            }
        };

        public CateListBean() {
        }

        protected CateListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }
    }

    public static class MemberInfoBean {
        private int is_fav;
        private String shopMemberName;

        public int getIs_fav() {
            return is_fav;
        }

        public String getShopMemberName() {
            return shopMemberName;
        }
    }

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
    }
}
