/*
 * Binds after-sale records for a BaseQuickAdapter list. Each row shows the creation time, a status
 * label, the order number and a nested list of the record's goods that does not react to presses.
 * Taps on the copy button reach the host through the library's child-click listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.AfterSaleBean;
import com.branelix.yimengzhilian.view.NoScrollListView;

public class AfterSaleAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {
    public AfterSaleAdapter() {
        super(R.layout.item_after_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {
        String pay_status = item.getPay_status();
        // A null or empty pay_status becomes "", so the equals check cannot throw. Only "2" reads
        // as finished; any other value reads as in progress.
        if (TextUtils.isEmpty(pay_status)) {
            pay_status = "";
        }
        String order_type;
        if (pay_status.equals("2")) {
            order_type = "已完成";
        } else {
            order_type = "申请中";
        }


        helper.setText(R.id.tv_create_time, "创建时间：" + item.getTime())
                .setText(R.id.order_type, order_type)
                .setText(R.id.tv_orderNumber, item.getOrder_no());
        helper.addOnClickListener(R.id.tv_copy);


        NoScrollListView listview = helper.getView(R.id.listView);
        listview.setClickable(false);
        listview.setPressed(false);
        listview.setEnabled(false);

        if (item.getGoods_info() != null && item.getGoods_info().size() > 0) {
            AfterSaleGoodsAdapter gAdapter = new AfterSaleGoodsAdapter();
            helper.setAdapter(R.id.listView, gAdapter);
            gAdapter.setData(item.getGoods_info());
        } else {
            // Clearing the adapter keeps a recycled row from showing the goods of the record it
            // held before.
            helper.setAdapter(R.id.listView, null);
        }
    }

}
