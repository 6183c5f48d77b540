/*
 * Binds deposit withdrawal records showing name, withdrawal time, note, remark, amount and a
 * status label.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.PayBean;

//押金提现记录

public class DepositListAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {

    public DepositListAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {
        // The status label is chosen in order. is_del "1" gives 已取消 whatever the status. Otherwise
        // status "-1", "0" and "1" give 失败, 未处理 and 处理中, and any other status, null included,
        // gives 成功.
        helper.setText(R.id.text_name, item.getName())
                .setText(R.id.text_time, "提现时间:  " + item.getTime())
                .setText(R.id.order_number, item.getNote())
                .setText(R.id.text_status, item.getRe_note())
                .setText(R.id.text_delete, TextUtils.equals("1",
                        item.getIs_del()) ? "已取消" : TextUtils.equals("-1",
                        item.getStatus()) ? "失败" : TextUtils.equals("0",
                        item.getStatus()) ? "未处理" : TextUtils.equals("1",
                        item.getStatus()) ? "处理中" : "成功")
                .setText(R.id.text_content, item.getAmount());
    }

}
