/*
 * Shows one numbered ranking row per entry: rank, name, goods count and an amount prefixed with ￥.
 * Any null or empty field shows as empty text.
 */
package com.branelix.yimengzhilian.adapter.circle;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.circle.CirclePllmsBrandnumListBean;

public class CircleBrandnumAdapter extends BaseQuickAdapter<CirclePllmsBrandnumListBean.DataBean, BaseViewHolder> {

    public CircleBrandnumAdapter() {
        super(R.layout.item_circle_brandnum);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclePllmsBrandnumListBean.DataBean item) {
        // The rank is one-based, taken from the holder position. Position 0 shows "1", because the
        // int addition runs before the string concatenation.
        String no = helper.getPosition() + 1 + "";
        String name = item.getTrue_name();
        String price = item.getZsy();
        String num = item.getGoods_count();

        // Null or empty values become "" so setText never gets null. An empty amount still shows
        // the bare ￥.
        name = TextUtils.isEmpty(name) ? "" : name;
        num = TextUtils.isEmpty(num) ? "" : num;
        price = TextUtils.isEmpty(price) ? "" : price;

        helper.setText(R.id.tv_no, no);
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_num, num);
        helper.setText(R.id.tv_price, "￥" + price);
    }
}
