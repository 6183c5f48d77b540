/*
 * Binds group-buy goods on the shop home page to rows showing a picture, name, group price, a
 * struck-through single-buy price, the group size tag and the assemble count.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.ShopmallHomePintuanListBean;

/**
 * 商城首页拼团商品列表
 */
public class ShopmallHomePintuanAdapter extends BaseQuickAdapter<ShopmallHomePintuanListBean.DataBean, BaseViewHolder> {

    public ShopmallHomePintuanAdapter() {
        super(R.layout.item_shopmall_homepintuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopmallHomePintuanListBean.DataBean item) {
        String gg_img = item.getGg_img();
        //图片
        if (TextUtils.isEmpty(gg_img)) {
            // An empty picture path hides the image but keeps its space. A non-empty one makes it
            // visible again, because a recycled row may have been hidden.
            helper.getView(R.id.image_goods_pic).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.image_goods_pic).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(gg_img).into((ImageView) helper.getView(R.id.image_goods_pic));
        }
        // The tag text adds a suffix to the group size, so num 3 gives 3人团; assemble_num is joined
        // to an empty string so setText always receives text.
        helper.setText(R.id.textview_title, item.getName())
                .setText(R.id.textview_groupPrice, item.getPrice())
                .setText(R.id.textview_sellPrice, "单价买¥" + item.getSell_price())
                .setText(R.id.textview_tab, item.getNum() + "人团")
                .setText(R.id.textview_tab_leftnum, "" + item.getAssemble_num());
        //添加中划线
        TextView tv_sellPrice = helper.getView(R.id.textview_sellPrice);
        tv_sellPrice.getPaint().setFlags(tv_sellPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
