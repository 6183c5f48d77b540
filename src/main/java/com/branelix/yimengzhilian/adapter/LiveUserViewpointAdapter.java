/*
 * Binds each viewpoint item to a row, writing its title and content into two text views, with null
 * or empty values shown as blank text.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveUserViewpointListBean;

public class LiveUserViewpointAdapter extends BaseQuickAdapter<LiveUserViewpointListBean, BaseViewHolder> {
    /**
     * Starts with no data, so items must be handed to the base adapter before any row is bound.
     */
    public LiveUserViewpointAdapter() {
        super(R.layout.live_item_user_viewpoint);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserViewpointListBean item) {
        String title = item.getTitle();
        String desc = item.getContent();
        String img = "";
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_desc, desc);
        if (TextUtils.isEmpty(img)) {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the text keeps
            // the same position with or without an image.
            helper.getView(R.id.iv).setVisibility(View.INVISIBLE);
        } else {
            Glide.with(mContext).load(img).into(((ImageView) helper.getView(R.id.iv)));
            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
        }
    }
}
