/*
 * Shows a plain list of option strings, one text row per string, using the item_choose_options
 * layout and the single text view inside it.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;

//选签建议
public class ChooseOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChooseOptionsAdapter() {
        super(R.layout.item_choose_options);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_choose_options_tv,item);
    }
}
