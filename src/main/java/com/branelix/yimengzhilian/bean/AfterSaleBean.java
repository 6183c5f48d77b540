/*
 * Models one after-sale request together with the order goods it concerns, and makes the whole
 * tree passable between Android components as a Parcelable. The outer bean parcels 21 strings and
 * then its goods list. Each GoodsInfoBean parcels its strings with a nested GoodsArrayBean written
 * in the middle, and GoodsArrayBean parcels three strings. At every level, writeToParcel and the
 * protected Parcel constructor must visit fields in the same order, and each CREATOR calls that
 * constructor. Adding or removing a field therefore means editing the field, both methods and the
 * accessors together.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every scalar value, amounts and times included, is kept as a string exactly as set; nothing here
 * parses or validates them.
 */
public class AfterSaleBean implements Parcelable {

    private String id;//id
    private String order_no;//订单号
    private String order_id;//订单ID
    private String user_id;//用户ID
    private String amount;//售后费用
    private String time;//申请时间
    private String admin_id;//操作人
    private String pay_status;//支付状态
    private String content;//描述
    private String dispose_time;//处理时间
    private String dispose_idea;//拒绝理由
    private String if_del;//是否删除此订单
    private String order_goods_id;//order_goods表ID
    private String seller_id;
    private String way;//退货类型
    private String trade_no;//交易号
    private String img_list;//上传商品图片
    /**
     * 物流信息
     */
    private String user_freight_id;
    private String user_delivery_code;
    private String user_send_time;
    /**
     * Carried through the Parcel like every other string; nothing in this class reads or computes
     * it.
     */
    private String _hash;

    /**
     * Each element is a full GoodsInfoBean, so parcelling the outer bean also parcels every nested
     * goods entry and its spec object.
     */
    private List<GoodsInfoBean> goods_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDispose_time() {
        return dispose_time;
    }

    public void setDispose_time(String dispose_time) {
        this.dispose_time = dispose_time;
    }

    public String getDispose_idea() {
        return dispose_idea;
    }

    public void setDispose_idea(String dispose_idea) {
        this.dispose_idea = dispose_idea;
    }

    public String getIf_del() {
        return if_del;
    }

    public void setIf_del(String if_del) {
        this.if_del = if_del;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getImg_list() {
        return img_list;
    }

    public void setImg_list(String img_list) {
        this.img_list = img_list;
    }

    public String getUser_freight_id() {
        return user_freight_id;
    }

    public void setUser_freight_id(String user_freight_id) {
        this.user_freight_id = user_freight_id;
    }

    public String getUser_delivery_code() {
        return user_delivery_code;
    }

    public void setUser_delivery_code(String user_delivery_code) {
        this.user_delivery_code = user_delivery_code;
    }

    public String getUser_send_time() {
        return user_send_time;
    }

    public void setUser_send_time(String user_send_time) {
        this.user_send_time = user_send_time;
    }

    public String get_hash() {
        return _hash;
    }

    public void set_hash(String _hash) {
        this._hash = _hash;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this bean.
     */
    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    /**
     * Keeps the caller's list reference and accepts null, but after a Parcel round trip goods_info
     * is always a fresh ArrayList built by the Parcel constructor.
     */
    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Returns 0 because nothing but strings and parcelable beans is written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in the fixed order below and the list last. The Parcel stores no field
     * names, so the constructor must read the same sequence. For example, writing an extra string
     * after amount without reading it would load that string into time, shift each later string
     * one field down, and leave the list read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.order_no);
        dest.writeString(this.order_id);
        dest.writeString(this.user_id);
        dest.writeString(this.amount);
        dest.writeString(this.time);
        dest.writeString(this.admin_id);
        dest.writeString(this.pay_status);
        dest.writeString(this.content);
        dest.writeString(this.dispose_time);
        dest.writeString(this.dispose_idea);
        dest.writeString(this.if_del);
        dest.writeString(this.order_goods_id);
        dest.writeString(this.seller_id);
        dest.writeString(this.way);
        dest.writeString(this.trade_no);
        dest.writeString(this.img_list);
        dest.writeString(this.user_freight_id);
        dest.writeString(this.user_delivery_code);
        dest.writeString(this.user_send_time);
        dest.writeString(this._hash);
        // The list goes last; readList needs GoodsInfoBean's class loader to rebuild each element,
        // and the constructor supplies it.
        dest.writeList(this.goods_info);
    }

    /**
     * Leaves all fields null, including goods_info, so callers that build the bean through setters
     * must supply a list before anything iterates it.
     */
    public AfterSaleBean() {
    }

    /**
     * Rebuilds the bean by consuming the Parcel in writeToParcel's order; it is protected and is
     * reached through CREATOR.
     */
    protected AfterSaleBean(Parcel in) {
        this.id = in.readString();
        this.order_no = in.readString();
        this.order_id = in.readString();
        this.user_id = in.readString();
        this.amount = in.readString();
        this.time = in.readString();
        this.admin_id = in.readString();
        this.pay_status = in.readString();
        this.content = in.readString();
        this.dispose_time = in.readString();
        this.dispose_idea = in.readString();
        this.if_del = in.readString();
        this.order_goods_id = in.readString();
        this.seller_id = in.readString();
        this.way = in.readString();
        this.trade_no = in.readString();
        this.img_list = in.readString();
        this.user_freight_id = in.readString();
        this.user_delivery_code = in.readString();
        this.user_send_time = in.readString();
        this._hash = in.readString();
        // A new list is created first because readList appends into a list it is given rather than
        // returning one.
        this.goods_info = new ArrayList<GoodsInfoBean>();
        in.readList(this.goods_info, GoodsInfoBean.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to rebuild AfterSaleBean instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<AfterSaleBean> CREATOR = new Parcelable.Creator<AfterSaleBean>() {
        @Override
        public AfterSaleBean createFromParcel(Parcel source) {
            return new AfterSaleBean(source);
        }

        @Override
        public AfterSaleBean[] newArray(int size) {
            return new AfterSaleBean[size];
        }
    };

    /**
     * One goods line of the after-sale order, parcelled on its own so it can sit inside the outer
     * list. Its seller_id is not linked to the outer bean's seller_id anywhere in this code.
     */
    public static class GoodsInfoBean implements Parcelable {

        private String id;//订单商品表ID
        private String order_id;//订单ID
        private String goods_id;//商品ID
        private String img;//商品图片
        private String product_id;//产品ID
        private String goods_price;//商品价格
        private String yj_price;
        private String real_price;//实际支付价格
        private String goods_nums;//商品数量
        private String goods_weight;//商品重量
        /**
         * Unlike the other fields this is an object, parcelled with writeParcelable rather than as
         * a string.
         */
        private GoodsArrayBean goods_array;//子规格
        private String is_send;//是否发送通知
        private String delivery_id;//配送方式
        private String seller_id;//店铺ID

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getYj_price() {
            return yj_price;
        }

        public void setYj_price(String yj_price) {
            this.yj_price = yj_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public GoodsArrayBean getGoods_array() {
            return goods_array;
        }

        public void setGoods_array(GoodsArrayBean goods_array) {
            this.goods_array = goods_array;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(String delivery_id) {
            this.delivery_id = delivery_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        /**
         * Returns 0; only strings and a nested Parcelable are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten strings, then goods_array, then three strings. The constructor must mirror
         * this order, so goods_array sits between goods_weight and is_send in the Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.order_id);
            dest.writeString(this.goods_id);
            dest.writeString(this.img);
            dest.writeString(this.product_id);
            dest.writeString(this.goods_price);
            dest.writeString(this.yj_price);
            dest.writeString(this.real_price);
            dest.writeString(this.goods_nums);
            dest.writeString(this.goods_weight);
            // writeParcelable records the object's class name before its content, which is why the
            // reader passes GoodsArrayBean's class loader. The incoming flags are forwarded to the
            // nested write.
            dest.writeParcelable(this.goods_array, flags);
            dest.writeString(this.is_send);
            dest.writeString(this.delivery_id);
            dest.writeString(this.seller_id);
        }

        /**
         * Leaves every field null, goods_array included.
         */
        public GoodsInfoBean() {
        }

        /**
         * Reads back in the write order; reading goods_array at any other position would misalign
         * every later read.
         */
        protected GoodsInfoBean(Parcel in) {
            this.id = in.readString();
            this.order_id = in.readString();
            this.goods_id = in.readString();
            this.img = in.readString();
            this.product_id = in.readString();
            this.goods_price = in.readString();
            this.yj_price = in.readString();
            this.real_price = in.readString();
            this.goods_nums = in.readString();
            this.goods_weight = in.readString();
            // The class loader lets the Parcel find GoodsArrayBean when recreating it; a
            // goods_array that was null when written comes back as null.
            this.goods_array = in.readParcelable(GoodsArrayBean.class.getClassLoader());
            this.is_send = in.readString();
            this.delivery_id = in.readString();
            this.seller_id = in.readString();
        }

        /**
         * Rebuilds GoodsInfoBean for the outer readList and for any direct parcelling; newArray
         * only allocates.
         */
        public static final Parcelable.Creator<GoodsInfoBean> CREATOR = new Parcelable.Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel source) {
                return new GoodsInfoBean(source);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };

        /**
         * A spec entry of three strings, name, goodsno and value, nested so GoodsInfoBean can
         * carry it through a Parcel.
         */
        public static class GoodsArrayBean implements Parcelable {

            private String name;
            private String goodsno;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoodsno() {
                return goodsno;
            }

            public void setGoodsno(String goodsno) {
                this.goodsno = goodsno;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Returns 0; only three strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes name, goodsno and value in that order, and the constructor reads them back in
             * the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.goodsno);
                dest.writeString(this.value);
            }

            public GoodsArrayBean() {
            }

            /**
             * Protected; reached through CREATOR when GoodsInfoBean reads its goods_array.
             */
            protected GoodsArrayBean(Parcel in) {
                this.name = in.readString();
                this.goodsno = in.readString();
                this.value = in.readString();
            }

            /**
             * Used by readParcelable in GoodsInfoBean after it resolves the class by name.
             */
            public static final Parcelable.Creator<GoodsArrayBean> CREATOR = new Parcelable.Creator<GoodsArrayBean>() {
                @Override
                public GoodsArrayBean createFromParcel(Parcel source) {
                    return new GoodsArrayBean(source);
                }

                @Override
                public GoodsArrayBean[] newArray(int size) {
                    return new GoodsArrayBean[size];
                }
            };
        }
    }

}
