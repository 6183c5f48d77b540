/*
 * Fills new-goods rows with a picture, name, sale count and prices, with the market price struck
 * through. Rows at odd positions show the left spacer view and even ones hide it. Both branches
 * set the spacer's visibility, so a recycled row never keeps its old state.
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
import com.branelix.yimengzhilian.bean.ShopmallHomeNewgoodsListBean;

public class NewGoodsListAdapter extends BaseQuickAdapter<ShopmallHomeNewgoodsListBean.DataBean,BaseViewHolder> {

    public NewGoodsListAdapter(){
        super(R.layout.item_newgoods_list);





    }




    @Override
    protected void convert(BaseViewHolder helper, ShopmallHomeNewgoodsListBean.DataBean item) {
        String img = item.getImg();
        String name = item.getName();
        String sell_price = item.getSell_price();
        String market_price = item.getMarket_price();
        String sale = item.getSale();
        // Only name gets an empty-string default here; sale and both prices are passed to the
        // views as the bean returns them.
        if (name==null) name="";
        // A null or empty url clears the image instead of loading one.
        if (!TextUtils.isEmpty(img)){
            Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.image_goods_pic));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image_goods_pic));
        }

        helper.setText(R.id.textview_title,name);
        helper.setText(R.id.textview_sale_number,sale);
        helper.setText(R.id.textview_originalPrice,"¥"+market_price);
        helper.setText(R.id.textview_sellprice,sell_price);
        TextView textview_originalPrice= (TextView) helper.getView(R.id.textview_originalPrice);
        // OR-ing the flag keeps the paint's other flags while adding the strike-through.
        textview_originalPrice.getPaint().setFlags(textview_originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Positions 1, 3, 5 and so on show view_left, while 0, 2, 4 and so on hide it.
        if (helper.getPosition() % 2 == 1) {
            helper.getView(R.id.view_left).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_left).setVisibility(View.GONE);
        }



    }
}
