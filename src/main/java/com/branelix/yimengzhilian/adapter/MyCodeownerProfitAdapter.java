/*
 * Binds profit rows showing the goods image, the name, and the amount prefixed with "获利: ". A null
 * or empty amount leaves only the prefix.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyCodeownerProfitListBean;

public class MyCodeownerProfitAdapter extends BaseQuickAdapter<MyCodeownerProfitListBean.DataBean, BaseViewHolder> {

    public MyCodeownerProfitAdapter() {
        super(R.layout.item_my_codeowner_profit);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCodeownerProfitListBean.DataBean item) {
        String img = item.getImg();
        String title = item.getName();
        String money = item.getAmount();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(money)) {
            money = "";
        }
        // The image load is skipped for an empty URL, so no Glide request is made for it.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(mContext).load(img).into(((ImageView) helper.getView(R.id.image_goods_pic)));
        }
        helper.setText(R.id.textview_title, title);
        helper.setText(R.id.textview_money, "获利: " + money);
    }
}
