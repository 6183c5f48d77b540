/*
 * Binds coupons offered for selection in the shopping cart: value, name, minimum spend, expiry, a
 * used or expired badge, and a coloured or grey background by availability. Null fields become
 * empty strings first, so the texts and the badge checks below never meet null.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.DiscountBean;

//购物车中选择优惠券的优惠券列表
public class DiscountCoupon2Adapter extends BaseQuickAdapter<DiscountBean, BaseViewHolder> {

    public DiscountCoupon2Adapter() {
        super(R.layout.item_discount_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
        String discountCouponMoney = item.getValue();
        String moneyUseRestrictions = item.getName();
        String moneyDoorsill = item.getStart_price();
        String useTime = item.getEnd_time();
        String haveAlreadyExpired = item.getIs_close(); //是否过期，2为过期
        String notUsed = item.getIs_userd(); //是否使用，1已使用 2过期

        // Replacing nulls keeps the equals calls on notUsed and haveAlreadyExpired from throwing
        // and keeps "null" out of the displayed texts.
        if (TextUtils.isEmpty(discountCouponMoney)) {
            discountCouponMoney = "";
        }
        if (TextUtils.isEmpty(moneyUseRestrictions)) {
            moneyUseRestrictions = "";
        }
        if (TextUtils.isEmpty(moneyDoorsill)) {
            moneyDoorsill = "";
        }
        if (TextUtils.isEmpty(useTime)) {
            useTime = "";
        }
        if (TextUtils.isEmpty(haveAlreadyExpired)) {
            haveAlreadyExpired = "";
        }
        if (TextUtils.isEmpty(notUsed)) {
            notUsed = "";
        }

        helper.setText(R.id.discount_coupon_count, "" + discountCouponMoney);
        helper.setText(R.id.discount_coupon, moneyUseRestrictions);
        // For example, a start price of 100 shows 满100可用, and an empty one shows 满可用.
        helper.setText(R.id.discount_coupon_count_condition, "满" + moneyDoorsill + "可用");
        helper.setText(R.id.discount_coupon_count_time, "至" + useTime);

        // Used takes precedence: is_userd "1" shows only the used badge, even when is_close is
        // "2". Otherwise is_userd "2" or is_close "2" shows the failure badge, and any other
        // values hide both badges.
        if (notUsed.equals("1")) {
            helper.getView(R.id.haven_already_used).setVisibility(View.VISIBLE);
            helper.getView(R.id.haven_failure).setVisibility(View.GONE);
        } else if (notUsed.equals("2") || haveAlreadyExpired.equals("2")) {
            helper.getView(R.id.haven_already_used).setVisibility(View.GONE);
            helper.getView(R.id.haven_failure).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.haven_already_used).setVisibility(View.GONE);
            helper.getView(R.id.haven_failure).setVisibility(View.GONE);
        }

        // Availability comes from the bean's isAvailable flag, not from the used or expired
        // fields. It changes only the background and the colour of the go-to-use text.
        if (item.isAvailable()) {
            helper.getView(R.id.the_second_layout).setBackgroundResource(R.drawable.discount_background);
            ((TextView) helper.getView(R.id.textview_gotoUseText)).setTextColor(Color.parseColor("#191E2A"));
        } else {
            helper.getView(R.id.the_second_layout).setBackgroundResource(R.drawable.discount_background_gray);
            ((TextView) helper.getView(R.id.textview_gotoUseText)).setTextColor(Color.parseColor("#C4CFD1"));
        }
    }
}
