/*
 * Binds share records into rows through BaseQuickAdapter's convert callback, which the library
 * calls for each row it shows. An edit flag set from outside with setEdit decides whether each
 * row's left selection area is visible. Text fields that are null become empty strings. The share
 * time is formatted from a timestamp string, and the market price is drawn struck through.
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
import com.branelix.yimengzhilian.bean.MyGoodsSharerecordListBean;
import com.branelix.yimengzhilian.utils.TimeUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class MyGoodsSharerecordAdapter extends BaseQuickAdapter<MyGoodsSharerecordListBean,BaseViewHolder> {

    public MyGoodsSharerecordAdapter(){
        super(R.layout.item_my_goods_sharerecord);
    }

    private boolean isEdit;
    /**
     * Calls notifyDataSetChanged so rows already on screen rebind and pick up the new visibility
     * of the selection area.
     */
    public void setEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, MyGoodsSharerecordListBean item) {
        helper.setVisible(R.id.left_select_layout,isEdit);

        String img = item.getImg();
        if (!TextUtils.isEmpty(img)){
            Glide.with(mContext).load(img).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.consult_image));
        }
        String name = item.getName();
        String market_price = item.getMarket_price();
        String sell_price = item.getSell_price();
        String share_time = item.getShare_time();
        if (name==null) name="";
        if (market_price==null) market_price="";
        if (sell_price==null) sell_price="";
        if (share_time==null) share_time="";
        // An empty share_time is shown as is; any other value must parse as a long, or
        // Long.parseLong throws. The selection area is registered for the adapter's child click
        // callback, so the host handles taps on it.
        helper.setText(R.id.consult_content,name)
                .setText(R.id.textview_originalPrice,"¥ "+market_price)
                .setText(R.id.car_price,sell_price)
                .setText(R.id.textview_shareTime,""+(TextUtils.isEmpty(share_time)?share_time:TimeUtils.timestampConvertFormattime(Long.parseLong(share_time),true,"yyyy-MM-dd HH:mm:ss"))).addOnClickListener(R.id.left_select_layout);
        TextView textview_originalPrice= (TextView) helper.getView(R.id.textview_originalPrice);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while adding the
        // strike-through.
        textview_originalPrice.getPaint().setFlags(textview_originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
