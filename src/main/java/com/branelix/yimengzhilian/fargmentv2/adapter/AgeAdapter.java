/*
 * Binds age strings into item_age rows and highlights a row when it equals either the live
 * selection or the value checked at construction. Because of this, up to two rows can be
 * highlighted at once.
 */
package com.branelix.yimengzhilian.fargmentv2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;

import java.util.List;

public class AgeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Public so a caller can set it directly; the change shows only when the adapter next rebinds
     * rows.
     */
    public String currentAge = "";
    public String checkValue;

    public AgeAdapter(List<String> data,String checkValue) {
        super(R.layout.item_age, data);
        this.checkValue = checkValue;
        // Null becomes empty so the equals call in convert never runs on null.
        if (checkValue == null) {
            this.checkValue = "";
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.vAge, item);
        // "" + item turns a null item into "null", so equals always gets a non-null argument.
        if (currentAge.equals("" + item) || checkValue.equals("" + item)) {
            helper.itemView.setBackgroundResource(R.drawable.circle_purble_white);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.circle_white);
        }
    }
}
