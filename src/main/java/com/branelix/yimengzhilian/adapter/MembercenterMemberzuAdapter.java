/*
 * Binds membership plan rows. Each row computes a sale price from a discount percentage and the
 * original price, and rewrites the duration text into Chinese units. Tapping a row's button
 * reports the row position and computed price to the registered listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyMembercenterMembersListBean;

public class MembercenterMemberzuAdapter extends BaseQuickAdapter<MyMembercenterMembersListBean.DataBean, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position and the sale price string exactly as it was computed for
         * display, which may be "-".
         */
        void onItemClickResponse(int checkPos, String price);
    }

    public MembercenterMemberzuAdapter() {
        super(R.layout.item_membercenter_memberzu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMembercenterMembersListBean.DataBean item) {
        String group_id = item.getId();
        String group_name = item.getGroup_name();
        String discount = item.getDiscount();
        String time = item.getTime();
        String originalprice = item.getPrice();
        item.getIsCheck();
        if (TextUtils.isEmpty(group_id)) {
        }
        if (TextUtils.isEmpty(group_name)) {
            group_name = "";
        }
        if (TextUtils.isEmpty(discount)) {
            discount = "";
        }
        if (TextUtils.isEmpty(time)) {
            time = "";
        }
        if (TextUtils.isEmpty(originalprice)) {
            originalprice = "-";
        }

        String sellprice = "-";
        try {
            // The discount is read as a percentage: discount "80" with price "100" gives 80.0,
            // shown as "80.0". An empty discount becomes "", and the original price falls back to
            // "-". Double.valueOf throws on either, the exception is caught, and the price stays
            // "-".
            sellprice = (Double.valueOf(discount) / 100.0 * Double.valueOf(originalprice)) + "";
        } catch (Exception e) {

        }

        // Worked examples: "1 year" becomes "1 年", then "1年", then "年"; "3 month" becomes
        // "3month", then "3月". Plus signs and spaces are removed before the "1年" check, so that
        // check matches.
        time = time.replace("year", "年").replace("+", "").replace(" ", "").replace("1年", "年").replace("month", "月");
        // The group name is added only when the list holds more than one plan, giving text such as
        // "立即开通" plus name plus " ¥80.0/年".
        helper.setText(R.id.textview_immediatelyOpenSellprice, "立即开通" + (getData().size() > 1 ? group_name : "") + " ¥" + sellprice + "/" + time);
        helper.setText(R.id.textview_immediatelyOpenOriginalprice, "¥" + originalprice + "/" + time);
        // A local copy is needed because the anonymous listener can only capture an effectively
        // final variable.
        String finalSellprice = sellprice;
        helper.getView(R.id.linear_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                // The position is read when the tap happens, not when the row is bound.
                onItemClickListener.onItemClickResponse(helper.getPosition(), finalSellprice);
            }
        });
    }
}
