/*
 * Shows one level name per row and copies the bean's isSelect flag onto the text view's selected
 * state, so state-based drawables on that view reflect the choice. A changed flag only shows after
 * the row rebinds.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LevelBean;

public class RecycleViewChangeLevelAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {

    public RecycleViewChangeLevelAdapter() {
        super(R.layout.item_change_level_view);
    }


    @Override
    protected void convert(BaseViewHolder helper, LevelBean item) {
        helper.setText(R.id.text, item.getLevel());
        helper.getView(R.id.text).setSelected(item.isSelect());
    }
}
