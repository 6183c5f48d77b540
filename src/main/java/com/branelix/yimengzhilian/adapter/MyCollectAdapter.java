/*
 * Binds collected goods rows with an image, the name, a struck-through market price, and the sell
 * price. While edit mode is on, each row also shows a selection box. Taps on the box reach the
 * base adapter's child click listener, and the selected state is read from each item.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyCollectBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectBean, BaseViewHolder> {

    /**
     * One flag for every row. Each bind reads it to show or hide the selection box.
     */
    private boolean isEdit;

    /**
     * notifyDataSetChanged rebinds every visible row, so boxes appear or disappear at once when
     * edit mode changes.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public MyCollectAdapter() {
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectBean item) {
        helper.setVisible(R.id.left_select_layout, isEdit);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            Glide.with(mContext).load(img).apply(GlideUtils.options2()).into(((ImageView) helper.getView(R.id.consult_image)));
        }
        String name = item.getName();
        String market_price = item.getMarket_price();
        String sell_price = item.getSell_price();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        // Empty prices become "", so the original price shows only "¥ " and the sell price shows
        // blank.
        if (TextUtils.isEmpty(market_price)) {
            market_price = "";
        }
        if (TextUtils.isEmpty(sell_price)) {
            sell_price = "";
        }

        // Only the original price gets a "¥ " prefix; car_price receives the sell price as plain
        // text. Registering left_select_layout makes its taps reach the child click callback.
        helper.setText(R.id.consult_content, name)
                .setText(R.id.textview_originalPrice, "¥ " + market_price)
                .setText(R.id.car_price, sell_price)
                .addOnClickListener(R.id.left_select_layout);

        // Selection state comes from the bean, so a toggle must update item.isSelect() and rebind.
        // The original price's paint then gets strike-through added to its existing flags.
        helper.getView(R.id.left_select_layout).setSelected(item.isSelect());
        ((TextView) helper.getView(R.id.textview_originalPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.textview_originalPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
