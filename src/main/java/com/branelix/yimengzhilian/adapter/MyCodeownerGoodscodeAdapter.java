/*
 * Binds goods rows showing an image, the name, and the sell price prefixed with ¥. A null or empty
 * price leaves just "¥".
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyCodeownerGoodscodeListBean;

public class MyCodeownerGoodscodeAdapter extends BaseQuickAdapter<MyCodeownerGoodscodeListBean.DataBean, BaseViewHolder> {
    public MyCodeownerGoodscodeAdapter() {
        super(R.layout.item_my_codeowner_goodscode);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCodeownerGoodscodeListBean.DataBean item) {
        String img = item.getImg();
        String title = item.getName();
        String money = item.getSell_price();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(money)) {
            money = "";
        }
        // Glide is asked to load only when an image URL is present. Otherwise the image view is
        // left untouched.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(mContext).load(img).into(((ImageView) helper.getView(R.id.image_goods_pic)));
        }

        helper.setText(R.id.textview_title, title);
        helper.setText(R.id.textview_money, "¥" + money);
    }
}
