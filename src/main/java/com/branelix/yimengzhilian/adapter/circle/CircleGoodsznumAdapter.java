/*
 * Shows one numbered goods sales row per entry: a one-based rank, the goods name and the sale
 * figure. Each null or empty field is replaced with "" before binding.
 */
package com.branelix.yimengzhilian.adapter.circle;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.circle.CirclePpsGoodsznumListBean;

public class CircleGoodsznumAdapter extends BaseQuickAdapter<CirclePpsGoodsznumListBean.DataBean.GoodsListBean, BaseViewHolder> {

    public CircleGoodsznumAdapter() {
        super(R.layout.item_circle_goodsznum);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclePpsGoodsznumListBean.DataBean.GoodsListBean item) {
        // This is evaluated left to right, so position 2 becomes 3 and then "3". The int addition
        // happens before the string concatenation.
        String no = helper.getPosition() + 1 + "";
        String name = item.getName();
        String sale = item.getSale();

        name = TextUtils.isEmpty(name) ? "" : name;
        sale = TextUtils.isEmpty(sale) ? "" : sale;

        helper.setText(R.id.tv_no, no);
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_sale, sale);
    }
}
