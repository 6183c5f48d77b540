/*
 * Binds each goods entry of a shop detail list into a reusable row: name, creation time, a price
 * prefixed with "¥ ", and an image loaded by Glide. setFlag must be called first, because each
 * bind compares the stored userId with the id saved in shared preferences to decide whether the
 * pull button shows at all.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class ShopReceptionGoodsListRvAdapter2 extends BaseQuickAdapter<ShopDetailsBean.GoodsListBean, BaseViewHolder> {

    public boolean flag;
    public String userId;

    public ShopReceptionGoodsListRvAdapter2() {
        super(R.layout.shop_item_reception_goods_list2);
    }

    /**
     * Stores the values that later binds read; rows already on screen keep their old state until
     * they are bound again.
     */
    public void setFlag(boolean flag, String userId) {
        this.flag = flag;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.GoodsListBean item) {
        helper
                .setText(R.id.tv, item.getName())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_price, "¥ " + item.getSell_price())
        ;
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getImg())).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.iv));


        // 判断 UserId 是否一致
        if (TextUtils.equals(userId, MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            // INVISIBLE, unlike GONE, still reserves the button's space in the row layout.
            helper.getView(R.id.async_goods).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.async_goods).setVisibility(View.VISIBLE);
            helper.setText(R.id.async_goods, TextUtils.equals("1", item.getGoods_pull_status()) ? "拉取" : "已拉取");
            if (TextUtils.equals("1", item.getGoods_pull_status())) {
                helper.addOnClickListener(R.id.async_goods);
            } else {
                // A recycled row may still carry a listener from an earlier status "1" bind, so it
                // is cleared here; only status "1" rows forward clicks to the adapter's
                // child-click callback.
                helper.getView(R.id.async_goods).setOnClickListener(null);
            }
        }
    }

}
