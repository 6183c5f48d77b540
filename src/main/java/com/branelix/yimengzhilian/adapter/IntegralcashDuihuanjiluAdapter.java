/*
 * Fills each exchange-record row from one record bean: the picture via Glide, the goods name from
 * the nested goods array, the order number, the points spent (written in two places) and the time.
 * Every missing string is turned into empty text before it is set.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.IntegralcashDuihuanjiluListBean;

public class IntegralcashDuihuanjiluAdapter extends BaseQuickAdapter<IntegralcashDuihuanjiluListBean, BaseViewHolder> {

    public IntegralcashDuihuanjiluAdapter() {
        super(R.layout.item_integralcash_duihuanjilu);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralcashDuihuanjiluListBean item) {

        String img = item.getImg();
        String title = "";
        // The goods name sits in a nested object; when that object is null the title stays empty.
        if (item.getGoods_array() != null) {
            title = item.getGoods_array().getName();
        }
        String order_no = item.getOrder_no();
        String integral = item.getSpend_point();
        String time = item.getTime();

        if (TextUtils.isEmpty(img)) {
            img = "";
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(order_no)) {
            order_no = "";
        }
        if (TextUtils.isEmpty(integral)) {
            integral = "";
        }
        if (TextUtils.isEmpty(time)) {
            time = "";
        }

        if (!TextUtils.isEmpty(img)) {
            Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.image_goods_pic));
        } else {
            // An empty URL still issues a Glide request for this view, with null, so the view's
            // earlier request is replaced rather than left in place.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.image_goods_pic));
        }
        helper.setText(R.id.textview_order_number, order_no);
        helper.setText(R.id.textview_title, title);
        helper.setText(R.id.textview_integral_number, integral);
        helper.setText(R.id.textview_time, time);
        // Points spent goes to a second text view as well, from the same value.
        helper.setText(R.id.textview_integral_number2, integral);
    }

}
