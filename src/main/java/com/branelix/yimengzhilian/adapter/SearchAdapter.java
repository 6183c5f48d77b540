/*
 * Shows each search bean's keyword in its row's text view. The bean's name field is not used here,
 * whereas the recent-search list shows the name instead.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.SearchContentBean;

public class SearchAdapter extends BaseQuickAdapter<SearchContentBean, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchContentBean item) {
        helper.setText(R.id.item_search_text, item.getKeyword());
    }
}
