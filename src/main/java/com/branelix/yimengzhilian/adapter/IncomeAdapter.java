/*
 * Binds balance record rows, turning the numeric event code into a label from BaseContent.strs and
 * showing time, note and amount.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.PayBean;

public class IncomeAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {

    public IncomeAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {
        // event is a 1-based index into BaseContent.strs, so "1" picks strs[0]. A value of "0",
        // one past the array length, or non-numeric text throws.
        int i = Integer.parseInt(item.getEvent());
        helper.setText(R.id.text_name, BaseContent.strs[i - 1])
                .setText(R.id.text_time, "创建时间:  " + item.getTime())
                .setText(R.id.order_number, item.getNote())
                .setText(R.id.text_content, item.getAmount());
    }

}
