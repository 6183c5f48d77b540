/*
 * Fills popular-goods rows with a picture, name, sell price, struck-through market price and
 * category name. All four text fields and the image url default to empty when null, so missing
 * data shows as blanks; a missing market price shows as a bare "¥".
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.GoodsListBean;

public class PopularGoodsListAdapter extends BaseQuickAdapter<GoodsListBean,BaseViewHolder> {

    public PopularGoodsListAdapter(){
        super(R.layout.item_populargoods_list);





    }




    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        String name = item.getName();
        String sell_price = item.getSell_price();
        String market_price = item.getMarket_price();
        String category_name = item.getCategory_name();
        String img = item.getImg();
        if (name==null) name="";
        if (sell_price==null) sell_price="";
        if (market_price==null) market_price="";
        if (category_name==null) category_name="";
        // A null url becomes empty; an empty url loads nothing, which clears the recycled picture.
        if (img==null) img="";
        if (!TextUtils.isEmpty(img)){
            Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.image_goods_pic));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image_goods_pic));
        }

        // The texts are set after the image load is started; each setText acts on this row's views
        // alone.
        helper.setText(R.id.textview_title,name);
        helper.setText(R.id.textview_sellprice,sell_price);
        helper.setText(R.id.textview_originalPrice,"¥"+market_price);
        helper.setText(R.id.textview_categoryName,category_name);
        TextView textview_originalPrice= (TextView) helper.getView(R.id.textview_originalPrice);
        // OR-ing in the flag adds the strike-through without dropping the paint's existing flags.
        textview_originalPrice.getPaint().setFlags(textview_originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
