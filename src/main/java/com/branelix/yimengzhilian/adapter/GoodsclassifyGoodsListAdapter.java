package com.branelix.yimengzhilian.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.GoodsListBean;

/**
 * 商品分类中的商品列表
 */
public class GoodsclassifyGoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {


    public GoodsclassifyGoodsListAdapter() {
        super(R.layout.item_goodsclassify_goodslist);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        String img = item.getImg();
        String name = item.getName();
        String sell_price = item.getSell_price();
        String market_price = item.getMarket_price();
        String sale = item.getSale();
        if (TextUtils.isEmpty(name))
            name = "";
        // Glide loads the image URL when present; otherwise it is given a null model so the
        // recycled view is cleared. An empty or null name is shown as blank text.
        if (!TextUtils.isEmpty(img))
            Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.image_goods_pic));
        else
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image_goods_pic));
        helper.setText(R.id.textview_title, name);
        helper.setText(R.id.textview_sale_number, sale);
        helper.setText(R.id.textview_originalPrice, "¥" + market_price);
        helper.setText(R.id.textview_sellprice, sell_price);
        TextView textView = helper.getView(R.id.textview_originalPrice);
        // Strike-through is added to the paint's existing flags, keeping the others.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Odd positions (1, 3, 5…) show the left spacer view and even positions hide it.
        if (helper.getPosition() % 2 == 1) {
            helper.getView(R.id.view_left).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_left).setVisibility(View.GONE);
        }
    }


}
