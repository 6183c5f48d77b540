/*
 * Binds user rows for a BaseQuickAdapter list, each with a circular avatar that Glide loads from
 * the completed image URL, a name and the mobile number. A tap on shop_icon is reported through
 * the library's child-click listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.CareCommonBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.CircleImageView;

public class BlackListAdapter extends BaseQuickAdapter<CareCommonBean, BaseViewHolder> {

    public BlackListAdapter() {
        super(R.layout.item_black_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareCommonBean item) {
        CircleImageView circleImageView = helper.getView(R.id.circleImageView);
        // mContext is the context held by BaseQuickAdapter, and options2 supplies the shared Glide
        // request options.
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getHead_ico()))
                .apply(GlideUtils.options2())
                .into(circleImageView);

        // A non-empty remark takes the place of the true name in the name slot; the mobile number
        // is shown either way.
        if (!TextUtils.isEmpty(item.getSet_remark())) {
            helper.setText(R.id.name, item.getSet_remark()).setText(R.id.message, item.getMobile());
        } else {
            helper.setText(R.id.name, item.getTrue_name()).setText(R.id.message, item.getMobile());
        }

        helper.addOnClickListener(R.id.shop_icon);
    }
}
