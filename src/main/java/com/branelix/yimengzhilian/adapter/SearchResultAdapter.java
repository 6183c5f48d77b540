/*
 * Binds each goods entry of a shop search result to one list row, showing its name, its sell price
 * after a yuan sign, its creation time and a thumbnail.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class SearchResultAdapter extends BaseQuickAdapter<ShopDetailsBean.GoodsListBean, BaseViewHolder> {

    public SearchResultAdapter() {
        super(R.layout.shop_item_reception_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.GoodsListBean item) {
        helper.setText(R.id.tv, item.getName())
                .setText(R.id.tv_price, "¥ " + item.getSell_price())
                .setText(R.id.tv_time, item.getCreate_time());
        ImageView iv = helper.getView(R.id.iv);
        // BaseContent turns the stored image path into a full URL before Glide loads it into the
        // row with the shared options2 request settings.
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getImg())).apply(GlideUtils.options2()).into(iv);
    }
}
