/*
 * Models an order detail as a tree: a top-level holder with a list of goods lines, a member row,
 * an order info block with nested freight data, a list of refund entries and seller info. Only the
 * goods line type, GoodsInfoBean, implements Parcelable, so a single line, not the whole order,
 * can be placed in a Parcel or Bundle. The other types are plain getter/setter holders. Getters
 * hand back the stored references, lists included, so a caller that edits a returned list changes
 * this bean. Flag-like values such as is_oper_permission and is_pull_order stay Strings and are
 * not interpreted here.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShopOrderDetailBean {
    /**
     * Null until set, because nothing here creates a default list. Callers that iterate it must
     * check for null first.
     */
    private List<ShopOrderDetailBean.GoodsInfoBean> goods_info;
    /**
     * Kept as a String, and this class gives its value no meaning. Any comparison against a
     * particular value happens in callers.
     */
    private String is_oper_permission;
    private String is_pull_order;
    private ShopOrderDetailBean.MemberRowBean memberRow;
    private ShopOrderDetailBean.OrderInfoBean order_info;
    /**
     * The simple nested name refers to the same type as ShopOrderDetailBean.RefundInfoBean. The
     * list is null until set.
     */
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

    public void setGoods_info(List<ShopOrderDetailBean.GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public void setIs_oper_permission(String is_oper_permission) {
        this.is_oper_permission = is_oper_permission;
    }

    public void setIs_pull_order(String is_pull_order) {
        this.is_pull_order = is_pull_order;
    }

    public void setMemberRow(ShopOrderDetailBean.MemberRowBean memberRow) {
        this.memberRow = memberRow;
    }

    public void setOrder_info(ShopOrderDetailBean.OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public void setRefundInfo(List<RefundInfoBean> refundInfo) {
        this.refundInfo = refundInfo;
    }

    public void setSeller_mobile(String seller_mobile) {
        this.seller_mobile = seller_mobile;
    }

    public void setSeller_user_info(ShopOrderDetailBean.SellerUserInfoBean seller_user_info) {
        this.seller_user_info = seller_user_info;
    }

    /**
     * One goods line. Unlike the other nested holders it is Parcelable, so its writeToParcel and
     * Parcel constructor must stay in step field by field, including the inline encoding of
     * goods_array.
     */
    public static class GoodsInfoBean implements Parcelable {
        private String goods_id;
        private String id;
        /**
         * A boolean that goes through the Parcel as a single byte, so its state survives
         * parcelling along with the strings.
         */
        private boolean select;
        private String img;
        private String goods_price;
        private String goods_nums;
        private GoodsArrayBean goods_array;

        /**
         * The platform looks this up when unparcelling. Each call builds a fresh GoodsInfoBean
         * from the Parcel's current read position.
         */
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

        /**
         * Leaves the strings and goods_array null and select false.
         */
        public GoodsInfoBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. A mismatch would shift
         * every later value.
         */
        protected GoodsInfoBean(Parcel in) {
            goods_id = in.readString();
            id = in.readString();
            // Restores the boolean from one byte: 1 gives true and 0 gives false. Any other
            // non-zero byte would also read as true.
            select = in.readByte() != 0;
            img = in.readString();
            goods_price = in.readString();
            goods_nums = in.readString();
            // Presence flag for goods_array. A 0 leaves it null and reads nothing more, so no
            // strings are consumed. A non-zero byte builds a new GoodsArrayBean and reads name,
            // then value. Its private fields can be assigned directly because the class is nested
            // inside GoodsInfoBean.
            if (in.readByte() != 0) {
                goods_array = new GoodsArrayBean();
                goods_array.name = in.readString();
                goods_array.value = in.readString();
            }
        }

        /**
         * 0, because only strings and bytes are written and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(id);
            // Written as byte 1 or 0, which matches the != 0 test on read.
            dest.writeByte(select ? (byte) 1 : (byte) 0);
            dest.writeString(img);
            dest.writeString(goods_price);
            dest.writeString(goods_nums);
            // GoodsArrayBean is not Parcelable itself, so it is flattened inline as a 1/0 presence
            // byte, followed by name and value only when present. Example: with goods_array null,
            // the record ends after goods_nums plus one 0 byte; with it set, two more strings
            // follow. Without the flag the reader could not tell whether those two strings exist,
            // and later reads would misalign.
            dest.writeByte(goods_array != null ? (byte) 1 : (byte) 0);
            if (goods_array != null) {
                dest.writeString(goods_array.name);
                dest.writeString(goods_array.value);
            }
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

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        /**
         * Returns the stored object itself, so edits to its name or value change what the next
         * writeToParcel writes.
         */
        public GoodsArrayBean getGoods_array() {
            return goods_array;
        }

        public void setGoods_array(GoodsArrayBean goods_array) {
            this.goods_array = goods_array;
        }

        /** name: the goods name; value: the chosen spec. */
        public static class GoodsArrayBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Plain holder of three strings with no parcel support. It is reached only through
     * getMemberRow and is null until set.
     */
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

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }

    /**
     * Order-level data, mostly Strings, plus the int is_refund and the nested freight object.
     * Values such as order_amount, real_amount and create_time are stored as text, so parsing
     * belongs to callers, and a null or empty string passes through unchanged.
     */
    public static class OrderInfoBean {
        private String accept_name;
        private String address;
        private String area_str;
        private String city_str;
        private String create_time;
        private String distribution_status;
        /**
         * Nested object that may be null. Callers must check it before reading delivery_code or
         * freight_name.
         */
        private FreightBean freight;
        private String isEvaluate;
        /**
         * Unlike the String fields around it, this is a primitive int, so it defaults to 0 and can
         * never be null.
         */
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

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea_str(String area_str) {
            this.area_str = area_str;
        }

        public void setCity_str(String city_str) {
            this.city_str = city_str;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDistribution_status(String distribution_status) {
            this.distribution_status = distribution_status;
        }

        public void setFreight(FreightBean freight) {
            this.freight = freight;
        }

        public void setIsEvaluate(String isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public void setLimit_time(String limit_time) {
            this.limit_time = limit_time;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setProvince_str(String province_str) {
            this.province_str = province_str;
        }

        public void setReal_amount(String real_amount) {
            this.real_amount = real_amount;
        }

        public void setReal_freight(String real_freight) {
            this.real_freight = real_freight;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Two-string holder reached through OrderInfoBean.getFreight. It adds no behaviour beyond
         * storage.
         */
        public static class FreightBean {
            private String delivery_code;
            private String freight_name;

            public String getDelivery_code() {
                return delivery_code;
            }

            public String getFreight_name() {
                return freight_name;
            }

            public void setDelivery_code(String delivery_code) {
                this.delivery_code = delivery_code;
            }

            public void setFreight_name(String freight_name) {
                this.freight_name = freight_name;
            }
        }
    }

    /**
     * Each refund entry carries only an id string. The list that holds these entries lives on the
     * outer bean and may be null.
     */
    public static class RefundInfoBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Seller details as two strings, kept apart from the seller_mobile string on the outer bean.
     */
    public static class SellerUserInfoBean {
        private String head_ico;
        private String true_name;

        public String getHead_ico() {
            return head_ico;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setHead_ico(String head_ico) {
            this.head_ico = head_ico;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }
}
