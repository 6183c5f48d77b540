package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShopOrderDetailBean {
    private List<ShopOrderDetailBean.GoodsInfoBean> goods_info;
    private String is_oper_permission;
    private String is_pull_order;
    private ShopOrderDetailBean.MemberRowBean memberRow;
    private ShopOrderDetailBean.OrderInfoBean order_info;
    private List<RefundInfoBean> refundInfo;
    private String seller_mobile;
    private ShopOrderDetailBean.SellerUserInfoBean seller_user_info;

    public List<ShopOrderDetailBean.GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public String getIs_oper_permission() {
        return is_oper_permission;
    }

    public String getIs_pull_order() {
        return is_pull_order;
    }

    public ShopOrderDetailBean.MemberRowBean getMemberRow() {
        return memberRow;
    }

    public ShopOrderDetailBean.OrderInfoBean getOrder_info() {
        return order_info;
    }

    public List<RefundInfoBean> getRefundInfo() {
        return refundInfo;
    }

    public String getSeller_mobile() {
        return seller_mobile;
    }

    public ShopOrderDetailBean.SellerUserInfoBean getSeller_user_info() {
        return seller_user_info;
    }

    public static class GoodsInfoBean implements Parcelable {
        private String goods_id;
        private String id;
        private boolean select;

        public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel in) {
                return new GoodsInfoBean(in);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };

        public GoodsInfoBean() {
        }

        protected GoodsInfoBean(Parcel in) {
            goods_id = in.readString();
            id = in.readString();
            select = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(id);
            dest.writeByte(select ? (byte) 1 : (byte) 0);
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }
    }

    public static class MemberRowBean {
        private String head_ico;
        private String mobile;
        private String true_name;

        public String getHead_ico() {
            return head_ico;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTrue_name() {
            return true_name;
        }
    }

    public static class OrderInfoBean {
        private String accept_name;
        private String address;
        private String area_str;
        private String city_str;
        private String create_time;
        private String distribution_status;
        private FreightBean freight;
        private String isEvaluate;
        private int is_refund;
        private String limit_time;
        private String order_amount;
        private String order_no;
        private String pay_time;
        private String point;
        private String province_str;
        private String real_amount;
        private String real_freight;
        private String seller_id;
        private String send_time;
        private String status;
        private String telphone;
        private String type;
        private String user_id;

        public String getAccept_name() {
            return accept_name;
        }

        public String getAddress() {
            return address;
        }

        public String getArea_str() {
            return area_str;
        }

        public String getCity_str() {
            return city_str;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDistribution_status() {
            return distribution_status;
        }

        public FreightBean getFreight() {
            return freight;
        }

        public String getIsEvaluate() {
            return isEvaluate;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public String getLimit_time() {
            return limit_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPoint() {
            return point;
        }

        public String getProvince_str() {
            return province_str;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public String getReal_freight() {
            return real_freight;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public static class FreightBean {
            private String delivery_code;
            private String freight_name;

            public String getDelivery_code() {
                return delivery_code;
            }

            public String getFreight_name() {
                return freight_name;
            }
        }
    }

    public static class RefundInfoBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class SellerUserInfoBean {
        private String head_ico;
        private String true_name;

        public String getHead_ico() {
            return head_ico;
        }

        public String getTrue_name() {
            return true_name;
        }
    }
}
