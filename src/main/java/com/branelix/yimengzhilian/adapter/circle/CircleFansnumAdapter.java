/*
 * Shows one ranked fan-count row per entry: a one-based number, the name and the count. A missing
 * name or count shows as empty text.
 */
package com.branelix.yimengzhilian.adapter.circle;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.circle.CirclePllmsFansnumListBean;

public class CircleFansnumAdapter extends BaseQuickAdapter<CirclePllmsFansnumListBean.DataBean, BaseViewHolder> {

    public CircleFansnumAdapter() {
        super(R.layout.item_circle_fansnum);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclePllmsFansnumListBean.DataBean item) {
        // The rank is the holder position plus one. The int addition runs before the
        // concatenation, so position 0 gives 1, which then becomes "1".
        String no = helper.getPosition() + 1 + "";
        String name = item.getTrue_name();
        String num = item.getFssl();

        name = TextUtils.isEmpty(name) ? "" : name;
        num = TextUtils.isEmpty(num) ? "" : num;

        helper.setText(R.id.tv_no, no);
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_num, num);
    }
}
