/*
 * Shows each category bean's name in the charge_number1 text of the item_grid_view_money layout;
 * nothing else from the bean is read, and no click targets are registered here.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;

public class RecycleViewGoodsTypeAdapter extends BaseQuickAdapter<ShopDetailsBean.CateListBean, BaseViewHolder> {

    public RecycleViewGoodsTypeAdapter(){
        super(R.layout.item_grid_view_money);




    }




    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.CateListBean item) {
        helper.setText(R.id.charge_number1,item.getName());

    }
}
