/*
 * Lists weekly profit rows as a name and a ￥ amount. A name of 11 digits is masked in the middle,
 * and null or empty fields show as empty text.
 */
package com.branelix.yimengzhilian.adapter.circle;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsWeekprofitBean;

public class CircleDetailsWeekprofitAdapter extends BaseQuickAdapter<CircleDetailsWeekprofitBean, BaseViewHolder> {

    public CircleDetailsWeekprofitAdapter() {
        super(R.layout.item_circle_details_weekprofit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailsWeekprofitBean item) {
        String name = item.getName();
        String price = item.getSy();

        name = TextUtils.isEmpty(name) ? "" : name;
        // Once normalized, price is never null, so an empty value shows as just ￥.
        price = TextUtils.isEmpty(price) ? "" : price;

        // Both the length test and the digit test must pass. For example, "12345678901" becomes
        // "123****8901", while a 10-digit name stays as it is.
        if (name.length() == 11 && isAllNum(name)) {
            name = name.substring(0, 3) + "****" + name.substring(7);
        }

        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_price, "￥" + price);
    }

    private boolean isAllNum(String str) {
        // Each single-character substring must parse as an integer. Empty input and the first
        // failing character both give false.
        if (TextUtils.isEmpty(str)) return false;
        for (int i = 0; i < str.length(); i++) {
            String num = str.substring(i, i + 1);
            try {
                Integer.valueOf(num);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
}
