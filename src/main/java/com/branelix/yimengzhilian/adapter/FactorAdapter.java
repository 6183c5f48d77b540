/*
 * Lists the model attributes of a PropInfoEntity and shows each attribute's name in the vKey text
 * view; the data list goes to the base adapter at construction.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.PropInfoEntity;

import java.util.List;

public class FactorAdapter extends BaseQuickAdapter<PropInfoEntity.DataBean.ModelAttrBean, BaseViewHolder> {
    public FactorAdapter(List<PropInfoEntity.DataBean.ModelAttrBean> data) {
        super(R.layout.item_factor_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropInfoEntity.DataBean.ModelAttrBean item) {
        helper.setText(R.id.vKey,item.getName());
    }
}
