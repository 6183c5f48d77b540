/*
 * Shows the avatar of each user who praised a post, in the horizontal list that DynamicAdapter_g
 * builds. The head image path goes through Method.urlDelPreSlash and
 * BaseContent.getCompleteImageUrl, and Glide loads the result with GlideUtils.options2 into
 * praise_icon.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class DynamicPraiseAdapter extends BaseQuickAdapter<DynamicBean.ThumbimgsBean, BaseViewHolder> {


    public DynamicPraiseAdapter() {
        super(R.layout.item_dynamic_praise);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.ThumbimgsBean item) {
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(Method.urlDelPreSlash(item.getHeadimg()))).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.praise_icon));

    }
}
