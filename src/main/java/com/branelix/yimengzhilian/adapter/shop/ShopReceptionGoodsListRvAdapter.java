/*
 * Binds the goods rows of a shop page: name, price, image and, optionally, the creation time.
 * setFlag supplies whether times may show and the shop owner's user id. That id is compared on
 * each bind with the logged-in user id read from shared preferences. Owners see no buy or pull
 * buttons. Other users see a pull button whose label and click depend on the item's pull status.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class ShopReceptionGoodsListRvAdapter extends BaseQuickAdapter<ShopDetailsBean.GoodsListBean, BaseViewHolder> {

    /**
     * Set through setFlag and read on every bind. Changing them does not rebind rows already on
     * screen.
     */
    public boolean flag;
    public String userId;

    public ShopReceptionGoodsListRvAdapter() {
        super(R.layout.shop_item_reception_goods_list);
    }

    public void setFlag(boolean flag,String userId) {
        this.flag = flag;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.GoodsListBean item) {

        helper.setText(R.id.tv, item.getName()).
                setText(R.id.tv_price, "¥ " + item.getSell_price());

        // A time needs both flag and a non-empty create_time. Its visibility then follows the
        // item's own isShowTime, so rows can hide the time one by one.
        if (flag && !TextUtils.isEmpty(item.getCreate_time())) {
            helper.setVisible(R.id.tv_time, item.isShowTime());
            helper.setText(R.id.tv_time, item.getCreate_time());
        } else {
            helper.setVisible(R.id.tv_time, false);
        }

        // TextUtils.equals also treats two nulls as equal, so a null userId matches a null stored
        // id and the buttons are hidden.
        if (TextUtils.equals(userId, MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            helper.setVisible(R.id.buy_goods,false);
            helper.setVisible(R.id.tv_goodsShare,false);
        } else {
            helper.setVisible(R.id.buy_goods,true);
            helper.setVisible(R.id.tv_goodsShare,true);
            helper.setText(R.id.tv_goodsShare, TextUtils.equals("1", item.getGoods_pull_status()) ? "拉取" : "已拉取");
            // Only status "1" registers the child click. Any other status clears the listener, so
            // a recycled row that was pullable stops reporting taps.
            if (TextUtils.equals("1", item.getGoods_pull_status()))
                helper.addOnClickListener(R.id.tv_goodsShare);
            else
                helper.getView(R.id.tv_goodsShare).setOnClickListener(null);
        }

        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getImg()))
                .apply(GlideUtils.options2())
                .into((ImageView) helper.getView(R.id.iv));
    }
}
