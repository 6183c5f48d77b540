/*
 * Binds goods-management rows: the image loaded by Glide, name, category, sell price, price
 * template, creation time and four level prices, each with its label. The two flags from setFlag
 * apply to every row and decide which action buttons are visible. setFlag does not refresh the
 * list, so new flags show only on rows bound after the call. Taps on five of the action views go
 * to the adapter's item-child click listener.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.shop.ShopGoodsManageListBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class ShopGoodsManageRvAdapter extends BaseQuickAdapter<ShopGoodsManageListBean, BaseViewHolder> {

    /**
     * Both are compared as text ("0", "1", "2"). While still null they match no case, so rows get
     * the fallback set of buttons.
     */
    private String state, pull;

    public ShopGoodsManageRvAdapter() {
        super(R.layout.shop_item_goods_manage_list);
    }

    /**
     * Call this before the data is bound or refreshed, because this method does not trigger a
     * rebind.
     */
    public void setFlag(String state, String pull) {
        this.state = state;
        this.pull = pull;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsManageListBean item) {
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getImg()))
                .apply(GlideUtils.options2())
                .into((ImageView) helper.getView(R.id.iv));

        helper.setText(R.id.tv, item.getName()).
                setText(R.id.goods_type, item.getSeller_category_name()).
                setText(R.id.tv_price, "¥ " + item.getSell_price()).
                setText(R.id.template, item.getPricetemplate_name()).
                setText(R.id.create_time, item.getCreate_time()).
                setText(R.id.level1, "普通用户\n¥ " + item.getLevel_price_one()).
                setText(R.id.level2, "会员代理\n¥ " + item.getLevel_price_two()).
                setText(R.id.level3, "核心代理\n¥ " + item.getLevel_price_three()).
                setText(R.id.level4, "总代理\n¥ " + item.getLevel_price_four());

        // Pick the action buttons to show from the pull source and state
        if (TextUtils.equals("0", pull) && TextUtils.equals("0", state)) {
            helper.setVisible(R.id.ll_seeShop, false);
            helper.setVisible(R.id.ll_shareMy, true);
            helper.setVisible(R.id.ll_xiaJia, true);
            helper.setVisible(R.id.ll_shangJia, false);
            helper.setVisible(R.id.ll_yiXiaJia, false);
        } else if (TextUtils.equals("0", pull) && TextUtils.equals("2", state)) {
            helper.setVisible(R.id.ll_seeShop, false);
            helper.setVisible(R.id.ll_shareMy, true);
            helper.setVisible(R.id.ll_xiaJia, false);
            helper.setVisible(R.id.ll_shangJia, true);
            helper.setVisible(R.id.ll_yiXiaJia, false);
        } else if (TextUtils.equals("1", pull) && TextUtils.equals("0", state)) {
            helper.setVisible(R.id.ll_seeShop, true);
            helper.setVisible(R.id.ll_shareMy, false);
            helper.setVisible(R.id.ll_xiaJia, true);
            helper.setVisible(R.id.ll_shangJia, false);
            helper.setVisible(R.id.ll_yiXiaJia, false);
        } else {
            helper.setVisible(R.id.ll_seeShop, true);
            helper.setVisible(R.id.ll_shareMy, false);
            helper.setVisible(R.id.ll_xiaJia, false);
            helper.setVisible(R.id.ll_shangJia, false);
            helper.setVisible(R.id.ll_yiXiaJia, true);
        }

        // ll_yiXiaJia is not in this set, so tapping it raises no child click.
        helper.addOnClickListener(R.id.ll_seeShop).
                addOnClickListener(R.id.ll_delete).
                addOnClickListener(R.id.ll_shareMy).
                addOnClickListener(R.id.ll_xiaJia).
                addOnClickListener(R.id.ll_shangJia);
    }
}
