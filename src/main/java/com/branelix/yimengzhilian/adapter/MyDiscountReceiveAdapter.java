/*
 * Binds coupon rows showing the value, points needed, name, minimum spend, and expiry, each blank
 * when null. It also registers the receive button for the base adapter's child click callback.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyDiscountReceiveBean;

public class MyDiscountReceiveAdapter extends BaseQuickAdapter<MyDiscountReceiveBean, BaseViewHolder> {

    public MyDiscountReceiveAdapter() {
        super(R.layout.item_my_discount_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDiscountReceiveBean item) {
        String name = item.getName();
        String value = item.getValue();
        String end_time = item.getEnd_time();
        String point = item.getPoint();
        String start_price = item.getStart_price();

        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        if (TextUtils.isEmpty(end_time)) {
            end_time = "";
        }
        if (TextUtils.isEmpty(point)) {
            point = "";
        }
        if (TextUtils.isEmpty(start_price)) {
            start_price = "";
        }
        helper.setText(R.id.textview_coupon_value, value);
        helper.setText(R.id.textview_need_integral, point);
        helper.setText(R.id.textview_coupon_name, name);
        // A start price of "100" gives "满100可用", while an empty one gives "满可用".
        helper.setText(R.id.textview_coupon_useMinPrice, "满" + start_price + "可用");
        helper.setText(R.id.textview_coupon_endtime, "有效期：" + end_time);
        // The adapter does not handle the tap itself; it goes to whatever child click listener the
        // screen set on the adapter.
        helper.addOnClickListener(R.id.textview_receive);
    }


}
