/*
 * Lists cost records as numbered rows showing the staff name, description, fee type, amount, id
 * and creation date.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.OaBean.OaCostBean;

public class OaCostAdapter extends BaseQuickAdapter<OaCostBean, BaseViewHolder> {

    public OaCostAdapter() {
        super(R.layout.item_cost_select_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, OaCostBean item) {
        int position = helper.getLayoutPosition() + 1;
        // The row number is the layout position plus one, so the first row shows 1. The fee type
        // is a one-based code: "1" shows BaseContent.strs[0], so it must parse as an integer
        // within the array's range. A non-empty created time is cut to its first ten characters,
        // so it must be at least that long.
        helper.setText(R.id.code_number, String.valueOf(position))
                .setText(R.id.code_person, item.getStaffName())
                .setText(R.id.code_use, item.getFeeDesc())
                .setText(R.id.code_type, BaseContent.strs[Integer.parseInt(item.getFeeType()) - 1])
                .setText(R.id.code_money, item.getFeeMoney() + "元")
                .setText(R.id.code_code_num, item.getId())
                .setText(R.id.code_time, TextUtils.isEmpty(item.getCreatedTime()) ? "" : item.getCreatedTime().substring(0, 10));
    }

}
