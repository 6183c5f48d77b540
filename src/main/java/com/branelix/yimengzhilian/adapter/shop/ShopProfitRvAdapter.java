/*
 * Binds profit rows with order number, buyer name, creation time, a status label and the order
 * amount.
 */
package com.branelix.yimengzhilian.adapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.ShopProfitListBean;

public class ShopProfitRvAdapter extends BaseQuickAdapter<ShopProfitListBean.ListBean, BaseViewHolder> {

    /**
     * Seven status labels, indexed by the numeric status minus one.
     */
    private String[] strs = {"生成订单", "支付订单", "取消订单", "失效订单", "完成订单", "退款中", "部分退款中"};

    public ShopProfitRvAdapter() {
        super(R.layout.shop_item_profit_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProfitListBean.ListBean item) {

        helper.setText(R.id.tv, item.getOrder_no()).
                setText(R.id.tv_name, item.getTrue_name()).
                setText(R.id.tv_time, item.getCreate_time()).
                setText(R.id.tv_status, strs[Integer.parseInt(item.getStatus()) - 1]).
                setText(R.id.tv_price, "¥ " + item.getOrder_amount());

    }
}
