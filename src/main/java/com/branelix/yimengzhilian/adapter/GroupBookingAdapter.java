/*
 * Binds group-buy product rows with the name, the joined and required group sizes, the price, a
 * struck-through market price, and the product image. The image path is expanded by
 * BaseContent.getCompleteImageUrl and loaded through Glide with GlideUtils.options2.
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
import com.branelix.yimengzhilian.bean.GroupBookingBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class GroupBookingAdapter extends BaseQuickAdapter<GroupBookingBean, BaseViewHolder> {

    public GroupBookingAdapter() {
        super(R.layout.item_group_booking);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBookingBean item) {
        // Counts get a text suffix, so assemble_num 12 shows "12人参团". The "" + before the price
        // forces the text overload of setText whatever type getPrice returns, since an int would
        // be taken as a string resource id.
        helper.setText(R.id.goods_name, item.getName())
                .setText(R.id.group_count, item.getAssemble_num()+"人参团")
                .setText(R.id.current_group, item.getNum()+"人团")
                .setText(R.id.sell_money, ""+item.getPrice())
                .setText(R.id.market_price,"¥ "+item.getMarket_price());
        TextView textView = helper.getView(R.id.market_price);
        // Strike-through is added to the paint's existing flags, keeping the others.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getImg())).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.goods_img));
    }
}
