/*
 * Binds goods rows through BaseQuickAdapter, which inflates the row layout and calls convert on
 * each item bind to fill the image, name, price, selection state and pull-status label.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class ShopBatchSynGoodsRvAdapter extends BaseQuickAdapter<ShopDetailsBean.GoodsListBean, BaseViewHolder> {

    public ShopBatchSynGoodsRvAdapter() {
        super(R.layout.shop_item_batchsyn_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.GoodsListBean item) {
        // BaseContent turns the stored image path into a complete address before Glide loads it
        // with the shared options.
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getImg()))
                .apply(GlideUtils.options2())
                .into((ImageView) helper.getView(R.id.iv));

        helper.setText(R.id.tv,item.getName())
                .setText(R.id.tv_price,"¥ " + item.getSell_price());

        // One isCheck flag drives the check button and both shadow overlays, so they change
        // together.
        helper.setChecked(R.id.iv_checkBtn,item.isCheck());
        helper.setVisible(R.id.v_shadow1,item.isCheck())
                .setVisible(R.id.v_shadow2,item.isCheck());

        String goodsPullStatus = item.getGoods_pull_status();
        // A status of "1" shows the first label; any other value, null included, shows the second.
        helper.setText(R.id.sync_text, TextUtils.equals("1", goodsPullStatus) ? "拉取" : "已拉取");
    }
}
