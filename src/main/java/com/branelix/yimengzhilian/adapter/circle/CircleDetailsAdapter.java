/*
 * Lists profit records with a name, an amount and a time. Before binding, an 11-digit name is
 * masked in the middle and the seconds are trimmed from a full-length timestamp. isAllNum decides
 * whether a name counts as all digits.
 */
package com.branelix.yimengzhilian.adapter.circle;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.circle.CircleDetailsDayprofitBean;

public class CircleDetailsAdapter extends BaseQuickAdapter<CircleDetailsDayprofitBean, BaseViewHolder> {

    public CircleDetailsAdapter() {
        super(R.layout.item_circle_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailsDayprofitBean item) {
        String name = item.getName();
        String price = item.getSy();
        String time = item.getCreate_time();

        name = TextUtils.isEmpty(name) ? "" : name;
        price = TextUtils.isEmpty(price) ? "" : price;
        time = TextUtils.isEmpty(time) ? "" : time;

        // For example, "12345678901" becomes "123****8901". substring(7) keeps the last four
        // characters.
        if (name.length() == 11 && isAllNum(name)) {
            name = name.substring(0, 3) + "****" + name.substring(7);
        }

        // The literal only supplies the length 19. Any 19-character time loses its last three
        // characters, so "yyyy-MM-dd HH:mm:ss" ends at the minutes.
        if (time.length() == "2020-20-20 20:20:20".length()) {
            time = time.substring(0, time.length() - 3);
        }

        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_price, "￥" + price);
        helper.setText(R.id.tv_time, time);
    }

    private boolean isAllNum(String str) {
        if (TextUtils.isEmpty(str)) return false;
        for (int i = 0; i < str.length(); i++) {
            // Each character is parsed on its own. The first one that Integer.valueOf rejects ends
            // the check with false.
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
