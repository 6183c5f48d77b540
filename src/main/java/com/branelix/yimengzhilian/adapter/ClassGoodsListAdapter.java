/*
 * Binds each goods entry of a category list to a grid cell. Each cell shows an image, a title, a
 * sales count, a struck-through market price and a sell price, plus a left divider on odd
 * positions only. Glide loads the picture from the bean's image URL.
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
import com.branelix.yimengzhilian.bean.GoodsListBean;

//分类中的商品列表
public class ClassGoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public ClassGoodsListAdapter() {
        super(R.layout.item_newgoods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        String logo = item.getImg();
        String name = item.getName();
        String sellPrice = item.getSell_price();
        String marketPrice = item.getMarket_price();
        String saleCount = item.getSale();

        // A missing name becomes an empty title. A missing image URL clears the picture.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        if (!TextUtils.isEmpty(logo)) {
            Glide.with(mContext).load(logo).into((ImageView) helper.getView(R.id.image_goods_pic));
        } else {
            // Loading null instead of skipping the call makes Glide clear the recycled view, so
            // the previous item's picture is not left in the cell.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image_goods_pic));
        }

        helper.setText(R.id.textview_title, name);
        helper.setText(R.id.textview_sale_number, saleCount);
        // Only the market price gets the ¥ prefix, and no fallback is applied, so a null market
        // price would display as ¥null.
        helper.setText(R.id.textview_originalPrice, "¥" + marketPrice);
        // Sell price and sales count are set as given, with no prefix or empty-string default.
        helper.setText(R.id.textview_sellprice, sellPrice);

        //设置划去的中间线
        ((TextView) helper.getView(R.id.textview_originalPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.textview_originalPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //左侧竖线，仅奇数位置显示
        if (helper.getPosition() % 2 == 1)
            helper.getView(R.id.view_left).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.view_left).setVisibility(View.GONE);
    }
}
