/*
 * Binds order rows: creation time, status text, order number and a nested list of the goods lines.
 * A tracking view is shown only for one status. For orders of type "groupon", a button finds the
 * group id stored for this order in shared preferences. It then opens GroupLaunchActivity with the
 * group and the first goods line. The copy and tracking taps go to the adapter's item-child click
 * listener.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.GroupLaunchActivity;
import com.branelix.yimengzhilian.adapter.OrderGoodsAdapter;
import com.branelix.yimengzhilian.bean.shop.OrderListBean;
import com.branelix.yimengzhilian.view.NoScrollListView;

public class ShopOrderRvAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public ShopOrderRvAdapter() {
        super(R.layout.shop_item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_create_time, "创建时间：" + item.getCreate_time()).
                setText(R.id.order_type, item.getStatus()).
                setText(R.id.tv_orderNumber, item.getOrder_no());

        // An exact text match on the status string; only "已发货" shows trace_info.
        if (item.getStatus().equals("已发货")) {
            helper.setVisible(R.id.trace_info, true);
        } else {
            helper.setVisible(R.id.trace_info, false);
        }

        helper.addOnClickListener(R.id.tv_copy).
                addOnClickListener(R.id.trace_info);

        // The nested list is disabled and not clickable, so its goods lines don't take presses
        // away from the order row.
        NoScrollListView listview = helper.getView(R.id.listView);

        listview.setClickable(false);
        listview.setPressed(false);
        listview.setEnabled(false);

        // A new OrderGoodsAdapter is made on each bind. With no goods, the adapter is set to null
        // so a recycled row doesn't keep the goods of the order it showed before.
        if (item.getGoods_detail() != null && item.getGoods_detail().size() > 0) {
            final OrderGoodsAdapter gAdapter = new OrderGoodsAdapter();
            helper.setAdapter(R.id.listView, gAdapter);
            gAdapter.setData(item.getGoods_detail());
        } else {
            listview.setAdapter(null);
        }


        String type = item.getType();
        // A null type becomes "" so the equals check can't throw.
        type = TextUtils.isEmpty(type) ? "" : type;
        if (type.equals("groupon")) {
            helper.getView(R.id.tv_groupSituation).setVisibility(View.VISIBLE);
            String order_id = item.getId();
            order_id = TextUtils.isEmpty(order_id) ? "" : order_id;
            // A final copy so the anonymous listener can capture the order id.
            final String finalOrder_id = order_id;
            // Set again on each bind, which replaces the listener of the order this recycled row
            // showed before.
            helper.getView(R.id.tv_groupSituation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(finalOrder_id)) {
                        Toast.makeText(mContext, "订单相关信息不存在无法查看", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String[] orderidGroupidAssociations;
                    // The stored value is a comma-separated list of "orderId-groupId" pairs. For
                    // example, with "12-7,15-9" and order id "15", the loop picks group id "9".
                    // The first match wins.
                    String orderidGroupidAssociation = MyApplication.getInstance().getBaseSharePreference().readOrderidGroupidAssociation();
                    // With nothing stored, the array is empty, the loop does not run, and the
                    // missing-group toast below is shown.
                    if (TextUtils.isEmpty(orderidGroupidAssociation)) {
                        orderidGroupidAssociations = new String[0];
                    } else {
                        orderidGroupidAssociations = orderidGroupidAssociation.split(",");
                    }
                    String groupId = "";
                    for (int i = 0; i < orderidGroupidAssociations.length; i++) {
                        if (finalOrder_id.equals(orderidGroupidAssociations[i].split("-")[0])) {
                            groupId = orderidGroupidAssociations[i].split("-")[1];
                            break;
                        }
                    }
                    // No match for this order means no launch, only a toast.
                    if (TextUtils.isEmpty(groupId)) {
                        Toast.makeText(mContext, "拼团相关信息不存在无法查看", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(mContext, GroupLaunchActivity.class);
                    intent.putExtra("groupId", groupId);

                    // The first goods line decides the target. A product_id of "0" opens by goods
                    // id with type "goods"; otherwise it opens by product id with type "product".
                    // An order without goods lines opens the group without them.
                    if (item.getGoods_detail() == null || item.getGoods_detail().isEmpty()) {
                        mContext.startActivity(intent);
                        return;
                    }
                    String product_id = item.getGoods_detail().get(0).getProduct_id();
                    String goods_id = item.getGoods_detail().get(0).getGoods_id();
                    String goodId;
                    String type;

                    // A product_id of "0", e.g. with goods_id "33", sends goodId "33" with type
                    // "goods".
                    if (product_id.equals("0")) {
                        goodId = goods_id;
                        type = "goods";
                    } else {
                        goodId = product_id;
                        type = "product";
                    }

                    intent.putExtra("goodId", goodId);
                    intent.putExtra("type", type);

                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.getView(R.id.tv_groupSituation).setVisibility(View.GONE);
        }
    }
}
