/*
 * Binds recommended goods to rows showing a picture, name, category, sell price and a
 * struck-through original price. The buy button is registered as a child click, handled through
 * the adapter's item-child click listener.
 */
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
import com.branelix.yimengzhilian.bean.ShopmallHomeGuessloveListBean;

public class ShopmallHomeGuessloveAdapter_g extends BaseQuickAdapter<ShopmallHomeGuessloveListBean, BaseViewHolder> {

    public ShopmallHomeGuessloveAdapter_g() {
        super(R.layout.item_shopmall_homeguesslove_g);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopmallHomeGuessloveListBean item) {
        String gg_img = item.getGg_img();
        //封面图
        if (TextUtils.isEmpty(gg_img)) {
            // INVISIBLE rather than GONE keeps the picture's space, so rows without an image keep
            // the same layout size.
            helper.getView(R.id.image_goods_pic).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.image_goods_pic).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(gg_img).into((ImageView) helper.getView(R.id.image_goods_pic));
        }
        //标题
        helper.setText(R.id.textview_title,item.getName());
        //标签
        helper.setText(R.id.textview_classifyName,item.getCategory_name());
        //售价
        helper.setText(R.id.textview_sellprice,item.getSell_price());
        //原价
        helper.setText(R.id.textview_originalPrice,"原价买¥"+item.getMarket_price());
        //立即购买点击事件
        helper.addOnClickListener(R.id.textview_promptlyBuy);
        //添加中划线
        TextView tv_originalPrice = helper.getView(R.id.textview_originalPrice);
        // The strike-through flag is ORed into the existing paint flags so the other flags stay
        // set, and it is applied on every bind so recycled views have it too.
        tv_originalPrice.getPaint().setFlags(tv_originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
