/*
 * Shows recent searches by each bean's name and registers the row's item_search_recent_iv view for
 * the adapter's child click callback, so the host decides what a tap on it does. The keyword field
 * is not read here.
 */
package com.branelix.yimengzhilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.SearchContentBean;

public class SearchRecentAdapter extends BaseQuickAdapter<SearchContentBean, BaseViewHolder> {

    public SearchRecentAdapter() {
        super(R.layout.item_search_recent);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchContentBean item) {
        helper.setText(R.id.item_search_recent_tv, item.getName())
        .addOnClickListener(R.id.item_search_recent_iv);


    }
}
