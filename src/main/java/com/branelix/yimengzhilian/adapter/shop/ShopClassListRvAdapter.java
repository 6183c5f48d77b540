/*
 * Binds category rows through BaseQuickAdapter, showing each name and, in edit mode, a delete
 * check button whose selected state mirrors the item's isSelect flag.
 */
package com.branelix.yimengzhilian.adapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.ShopClassListBean;

public class ShopClassListRvAdapter extends BaseQuickAdapter<ShopClassListBean.DataBean, BaseViewHolder> {

    public ShopClassListRvAdapter() {
        super(R.layout.shop_item_class_list);
    }

    // Edit mode: shows the delete checkboxes on each item
    public boolean flag;

    /**
     * Only stores the mode; rows already bound keep their old button visibility until they are
     * bound again.
     */
    public void setEdit(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassListBean.DataBean item) {
        helper.setText(R.id.tv, item.getName());
        helper.setVisible(R.id.iv_delCheckBtn, flag);
        helper.getView(R.id.iv_delCheckBtn).setSelected(item.isSelect());
    }
}
