/*
 * Binds each VipGoodsBean to an item_vip_area_list row in a BaseQuickAdapter list. Each row gets
 * the name, the market price struck through, the group price, a saving worked out as sell price
 * minus group price, and an image loaded with Glide. The layout id is fixed in the constructor,
 * and convert runs each time a row is bound.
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
import com.branelix.yimengzhilian.bean.VipGoodsBean;
import com.branelix.yimengzhilian.utils.NumberUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class VipAreaAdapter extends BaseQuickAdapter<VipGoodsBean, BaseViewHolder> {

    public VipAreaAdapter() {
        super(R.layout.item_vip_area_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGoodsBean item) {
        // Both price strings must parse as decimals, or parseDouble throws. For example, sell
        // "99.00" and group "79.00" give 20.0, which shows as "省 ¥" followed by
        // NumberUtils.formatNumber(20.0).
        Double sub = Double.parseDouble(item.getSell_price()) - Double.parseDouble(item.getGroup_price());
        TextView mark = helper.getView(R.id.market_price);
        // OR-ing adds strike-through and keeps the paint's other flags, so applying it again on a
        // reused row changes nothing.
        mark.getPaint().setFlags(mark.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.goods_name, item.getName())
                .setText(R.id.market_price, "¥ " + item.getMarket_price())
                .setText(R.id.sell_money, item.getGroup_price())
                .setText(R.id.save_money, "省 ¥" + NumberUtils.formatNumber(sub.doubleValue()));
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getImg())).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.goods_img));
    }
}
