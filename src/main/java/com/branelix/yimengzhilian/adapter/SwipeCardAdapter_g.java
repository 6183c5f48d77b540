/*
 * Binds swipe-card goods to cards showing a title, sell price, struck-through market price, share
 * count, image and favorite icon. Five child views are registered as click targets, reported
 * through the adapter's item-child click listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.SwipeCardBean_g;
import com.branelix.yimengzhilian.view.DrawableTextView;

/**
 * @类说明:swipeCard的适配器
 */
public class SwipeCardAdapter_g extends BaseQuickAdapter<SwipeCardBean_g, BaseViewHolder> {

    /**
     * 初始化适配器
     */
    public SwipeCardAdapter_g() {
        super(R.layout.item_swipe_card_g);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwipeCardBean_g item) {
        TextView tv = helper.getView(R.id.market_price);
        // The strike-through flag is ORed in on every bind, so it stays on recycled cards and the
        // paint keeps its other flags.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.price_text, item.getSell_price())
                .setText(R.id.market_price, "¥ " + item.getMarket_price())
                .setText(R.id.num_share, item.getShare())
                .addOnClickListener(R.id.look_detail)
                .addOnClickListener(R.id.layout_parent)
                .addOnClickListener(R.id.iv_cart)
                .addOnClickListener(R.id.num_share)
                .addOnClickListener(R.id.tv_store);



        // BaseContent completes the image path into a full URL before Glide loads it.
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getImg())).into((ImageView) helper.getView(R.id.iv_image));
        DrawableTextView textview = helper.getView(R.id.tv_store);
        // Only is_favorite equal to 1 shows the store_black top icon; any other value shows
        // icon_store_index.
        if (item.getIs_favorite() == 1) {
            textview.setTopDrawable(mContext.getResources().getDrawable(R.drawable.store_black));
        } else {
            textview.setTopDrawable(mContext.getResources().getDrawable(R.drawable.icon_store_index));
        }

    }

}
