/*
 * Binds each points-mall goods bean to a row of the item_integralshopmall_goods layout. Each row
 * gets the picture through Glide, the name, the points cost and a sale count with a suffix. A
 * left-side view is shown or hidden by row position, and the constructor flag picks which parity
 * shows it.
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

public class IntegralShopmallGoodsAdapter extends BaseQuickAdapter<IntegralCashGoodsListBean, BaseViewHolder> {

    /**
     * Chooses the parity used in convert: true shows v_left on even positions, false on odd ones.
     */
    private boolean isBindRvInHeadView;

    public IntegralShopmallGoodsAdapter(Boolean isBindRvInHeadView) {
        super(R.layout.item_integralshopmall_goods);
        this.isBindRvInHeadView = isBindRvInHeadView;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCashGoodsListBean item) {

        String img = item.getImg();
        String name = item.getName();
        String spend_point = item.getSpend_point();
        String sale = item.getSale();

        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(spend_point)) {
            spend_point = "";
        }
        if (TextUtils.isEmpty(sale)) {
            sale = "";
        }

        // With no URL, no load is started and the image view is left as it is.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.image_goods_pic));
        }
        helper.setText(R.id.textview_title, name);
        helper.setText(R.id.textview_integral_number, spend_point);
        // An empty sale still gets the suffix, so the row reads " 人兑".
        helper.setText(R.id.textview_sale_number, sale + " 人兑");

        // Example: with the flag false, position 3 gives 3 % 2 = 1, which matches, so v_left
        // shows; position 2 gives 0 and hides it.
        if (helper.getPosition() % 2 == (isBindRvInHeadView ? 0 : 1)) {
            helper.getView(R.id.v_left).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_left).setVisibility(View.GONE);
        }
    }
}
