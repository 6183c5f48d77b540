/*
 * Binds a shop order row with its creation time, status and order number. The order's goods are
 * nested in a non-scrolling list built by OrderGoodsAdapter. Clicks on the copy button go to the
 * child-click listener.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.OrderListBean;
import com.branelix.yimengzhilian.view.NoScrollListView;

//商城支付明细
public class DealRecodeAdapter extends BaseQuickAdapter<OrderListBean,BaseViewHolder> {
    public DealRecodeAdapter() {
        super(R.layout.shop_item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_create_time,"创建时间："+item.getCreate_time())
                .setText(R.id.order_type,item.getStatus())
                .setText(R.id.tv_orderNumber,item.getOrder_no());
        helper.addOnClickListener(R.id.tv_copy);

        // The nested list is made disabled and unclickable so touches do not act on its rows.
        NoScrollListView listview = helper.getView(R.id.listView);
        listview.setClickable(false);
        listview.setPressed(false);
        listview.setEnabled(false);
        // A new goods adapter is built on each bind. Orders with null or empty goods clear the
        // list, so a recycled row shows none of the previous order's goods.
        if (item.getGoods_detail() != null && item.getGoods_detail().size() > 0) {
            OrderGoodsAdapter gAdapter = new OrderGoodsAdapter();
            helper.setAdapter(R.id.listView,gAdapter);
            gAdapter.setData(item.getGoods_detail());
        } else {
            listview.setAdapter(null);
        }
    }
}
