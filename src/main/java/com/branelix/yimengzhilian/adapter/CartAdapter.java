/*
 * Binds shopping-cart rows for a BaseQuickAdapter list: name, SKU text, price, count, product
 * image, and the select, add and reduce controls. Their state is read from MyCartBean. Taps on the
 * count, add, reduce and select controls reach the host through the library's child-click
 * listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.MyCartBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

/**
 * 购物车Adapter
 */
public class CartAdapter extends BaseQuickAdapter<MyCartBean, BaseViewHolder> {

    private boolean flag;

    public CartAdapter() {
        super(R.layout.item_cart_layout);
    }

    /**
     * Requests a rebind of all rows, then stores the given flag.
     */
    public void notifyDataChanged(boolean flag) {
        this.notifyDataSetChanged();
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCartBean item) {
        helper.setText(R.id.goods_name, item.getName())
                .setText(R.id.goods_style, "")
                .setText(R.id.goods_price, "¥  " + item.getSell_price())
                .setText(R.id.goods_number, String.valueOf(item.getCount()))
                .addOnClickListener(R.id.goods_number)
                .addOnClickListener(R.id.num_reduce)
                .addOnClickListener(R.id.num_add)
                .addOnClickListener(R.id.goods_select)
        ;

        helper.getView(R.id.goods_select).setSelected(item.isGoodsStatus());

        // For each button, enabled and selected both follow the bean's add or reduce flag. A
        // disabled button does not fire its click, so taps on it are not reported to the host.
        helper.getView(R.id.num_add).setSelected(item.isAddEnable());
        helper.getView(R.id.num_add).setEnabled(item.isAddEnable());

        helper.getView(R.id.num_reduce).setEnabled(item.isReduceEnable());
        helper.getView(R.id.num_reduce).setSelected(item.isReduceEnable());

        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getImg()))
                .apply(GlideUtils.options2())
                .into(((ImageView) helper.getView(R.id.goods_logo)));


        TextView tv_sku = helper.getView(R.id.goods_style);
        // With no SKU, the style text is made INVISIBLE rather than GONE, so it keeps its layout
        // space; its text was already set to "" above.
        if (TextUtils.isEmpty(item.getSku())) {
            tv_sku.setVisibility(View.INVISIBLE);
        } else {
            tv_sku.setVisibility(View.VISIBLE);

            tv_sku.setText(item.getSku());
        }
    }
}
