/*
 * Binds each share entry into a row showing the person's name, the remark text and a head image
 * that Glide loads from the completed image address.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.ShareMyBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class ShopShareMyRvAdapter extends BaseQuickAdapter<ShareMyBean, BaseViewHolder> {

    public ShopShareMyRvAdapter() {
        super(R.layout.shop_item_share_my_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareMyBean item) {
        helper
                .setText(R.id.tv, item.getTrue_name())
                .setText(R.id.tv_content, item.getRemark())
        ;
        // GlideUtils.options2() supplies the request options; the cast needs R.id.iv in the row
        // layout to be an ImageView.
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getHead_ico())).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.iv));
    }

}
