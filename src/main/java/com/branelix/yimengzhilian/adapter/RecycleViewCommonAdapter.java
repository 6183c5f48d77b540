/*
 * Generic rows for any object type. The label is item.toString(), so a null item would throw.
 * Every row's image is loaded from getCompleteImageUrl(""), which is the same url for all rows.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;

public class RecycleViewCommonAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public RecycleViewCommonAdapter() {
        super(R.layout.item_view);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String name = item.toString();
        helper.setText(R.id.item_name, name);
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl("")).into((ImageView) helper.getView(R.id.item_image));

    }
}
