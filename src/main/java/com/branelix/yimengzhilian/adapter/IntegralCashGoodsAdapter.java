/*
 * Binds two-column product cards for the point-deduction and new-trial lists with name, sold
 * count, point cost and cash price. A left spacer is shown on alternating positions, and the
 * constructor flag picks which parity gets it.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.IntegralCashGoodsListBean;

/**
 * 积分抵现、新品试用商品Adapter
 */
public class IntegralCashGoodsAdapter extends BaseQuickAdapter<IntegralCashGoodsListBean, BaseViewHolder> {

    /**
     * Selects whether even or odd positions get the left spacer.
     */
    private boolean isBindRvInHeadView;

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public IntegralCashGoodsAdapter(Boolean isBindRvInHeadView) {
        super(R.layout.item_integralcash_goods);
        this.isBindRvInHeadView = isBindRvInHeadView;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCashGoodsListBean item) {
        String img = item.getImg();
        String name = item.getName();
        String sale = item.getSale();
        String spend_point = item.getSpend_point();
        String point_price = item.getPoint_price();
        // Missing values become empty strings, so a null sale shows as "已售件" rather than
        // containing "null".
        if (TextUtils.isEmpty(name))
            name = "";
        if (TextUtils.isEmpty(sale))
            sale = "";
        if (TextUtils.isEmpty(spend_point))
            spend_point = "";
        if (TextUtils.isEmpty(point_price))
            point_price = "";
        if (!TextUtils.isEmpty(img))
            Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.image_goods_pic));
        helper.setText(R.id.textview_title, name);
        helper.setText(R.id.textview_sale_number, "已售" + sale + "件");
        helper.setText(R.id.textview_integral, spend_point + "伊梦");
        helper.setText(R.id.textview_price, "+¥" + point_price);
        // getPosition counts every adapter row, headers included. With the flag true, even
        // positions show v_left, otherwise odd ones; for example, position 2 shows the spacer only
        // when the flag is true.
        if (helper.getPosition() % 2 == (isBindRvInHeadView ? 0 : 1)) {
            helper.getView(R.id.v_left).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_left).setVisibility(View.GONE);
        }

    }

}
