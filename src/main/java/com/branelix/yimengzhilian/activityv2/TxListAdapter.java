/*
 * Renders one withdrawal record per row, using the item_tx_list layout. Each row is a JSONObject
 * from getTXList, and its fields are written straight into the row's text views.
 */
package com.branelix.yimengzhilian.activityv2;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;

import java.util.List;

public class TxListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public TxListAdapter(List<JSONObject> data) {
        super(R.layout.item_tx_list, data);
    }

    /**
     * vBlance shows "金额:" plus withdraw_amount, so "30" displays as "金额:30". A withdraw_status of
     * "0" shows "待审核"; any other value shows "已通过".
     */
    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper
                .setText(R.id.vId, item.getString("note"))
                .setText(R.id.vTime, item.getString("apply_time"))
                .setText(R.id.vBlance, "金额:" + item.getString("withdraw_amount"))
                .setText(R.id.vStatus, item.getString("withdraw_status").equals("0") ? "待审核" : "已通过");
    }
}
