/*
 * Binds balance bill rows, showing the note, the amount, and the creation time. The amount's
 * colour depends on whether it contains a minus sign.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyBalancebillListBean;

public class MyBanlancebillAdapter extends BaseQuickAdapter<MyBalancebillListBean, BaseViewHolder> {
    public MyBanlancebillAdapter() {
        super(R.layout.item_my_balancebill);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBalancebillListBean item) {
        String title = item.getNote();
        String money = item.getAmount();
        String time = item.getTime();

        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(money)) {
            money = "";
        }
        if (TextUtils.isEmpty(time)) {
            time = "";
        }
        helper.setText(R.id.tv_title,title);
        helper.setText(R.id.tv_money,money);
        // The prefix is written even when the time is empty.
        helper.setText(R.id.tv_time,"创建时间："+time);
        String moneyTextColor;
        // A minus sign anywhere in the text counts. "-12.00" gets #555555, while "12.00" or an
        // empty amount gets #548FF2.
        if (money.contains("-")) {
            moneyTextColor="#555555";
        } else {
            moneyTextColor="#548FF2";
        }
        ((TextView)helper.getView(R.id.tv_money)).setTextColor(Color.parseColor(moneyTextColor));
    }
}
