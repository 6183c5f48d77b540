/*
 * Binds option strings into item_tj rows. Unless it is in registration mode, it also highlights
 * the row matching the current selection held on a shared ModelAttrBean.
 */
package com.branelix.yimengzhilian.fargmentv2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.PropInfoEntity;

import java.util.List;

public class TJAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Kept by reference and read at each bind, so a selection changed elsewhere appears after the
     * adapter refreshes.
     */
    private PropInfoEntity.DataBean.ModelAttrBean entity;
    private boolean isReg;

    public TJAdapter(List<String> data, PropInfoEntity.DataBean.ModelAttrBean tjEntity, boolean isReg) {
        super(R.layout.item_tj, data);
        this.entity = tjEntity;
        this.isReg = isReg;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.vText, item);
        // In registration mode only the text is set, and row backgrounds are left as the layout
        // gives them.
        if (!isReg) {
            // A null or empty selection means nothing is chosen, so every row gets the plain
            // background.
            if(entity.getCurrentSelect()!=null&&!entity.getCurrentSelect().equals("")) {
                if (item.equals(entity.getCurrentSelect())) {
                    helper.itemView.setBackgroundResource(R.drawable.circle_white_gray);
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.circle_white);
                }
            }else{
                helper.itemView.setBackgroundResource(R.drawable.circle_white);
            }

        }
    }
}
