/*
 * Binds new-arrival goods to rows showing a picture that Glide loads straight from the item's img
 * value, plus the name and the sell price.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.ShopmallHomeNewgoodsListBean;

/**
 * 新品商品列表
 */
public class ShopmallHomeNewgoodsAdapter extends BaseQuickAdapter<ShopmallHomeNewgoodsListBean.DataBean, BaseViewHolder> {

    public ShopmallHomeNewgoodsAdapter() {
        super(R.layout.item_shopmall_homenewgoods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopmallHomeNewgoodsListBean.DataBean item) {
        //图片
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.image_goods_pic));
        // Unlike the search result rows, the image path goes to Glide as it is, with no URL
        // completion and no request options.
        helper.setText(R.id.textview_title,item.getName())
              .setText(R.id.textview_sellprice,item.getSell_price());
    }
}
