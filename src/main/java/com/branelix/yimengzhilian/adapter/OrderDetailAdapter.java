/*
 * Fills the item_confirm_order row layout with one goods line of a ShopOrderDetailBean order, for
 * use in a ListView-style list. setData replaces the backing list and triggers a redraw, and
 * getCount, getItem and getView all read that same list. getView reuses a recycled row through the
 * ViewHolder stored in the row's tag. The store header and market price parts of the layout are
 * hidden, so each row shows only the goods' own details.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.ShopOrderDetailBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of an order on the shop's order details: picture, name, spec, price and count of each goods line.
 */
public class OrderDetailAdapter extends BaseAdapter {

    /**
     * Starts empty, so the adapter shows no rows until setData is called.
     */
    private List<ShopOrderDetailBean.GoodsInfoBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list and redraws. A null list shows no rows.
     */
    public void setData(List<ShopOrderDetailBean.GoodsInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ShopOrderDetailBean.GoodsInfoBean getItem(int position) {
        // Unlike getCount, this does not guard against a null list; the position must be below
        // getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot in the list rather than to a
        // particular goods line.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root element's layout_ attributes are not applied
            // and the list gives the row default params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the tag so that a recycled row skips the findViewById lookups
            // in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopOrderDetailBean.GoodsInfoBean item = list.get(position);
        // Visibility is set on every bind, not only on creation, so a recycled row never carries
        // over a state from another position.
        holder.storeLayout.setVisibility(View.GONE);
        holder.goodsMarketPrice.setVisibility(View.GONE);
        // The divider shows under every row but the last: with 3 goods, positions 0 and 1 get a
        // line and position 2 does not.
        holder.divideLine.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);
        // getImg goes through getCompleteImageUrl before Glide loads it into the picture with the
        // options2 request options.
        Glide.with(parent.getContext()).load(BaseContent.getCompleteImageUrl(item.getImg()))
                .apply(GlideUtils.options2()).into(holder.goodsLogo);
        if (item.getGoods_array() != null) {
            holder.goodsName.setText(item.getGoods_array().getName());
            holder.goodsStyle.setText(item.getGoods_array().getValue());
        } else {
            holder.goodsName.setText("");
            holder.goodsStyle.setText("");
        }
        // Price and count are concatenated as given: a price of 19.9 and a count of 2 read "¥
        // 19.9" and "× 2".
        holder.goodsPrice.setText("¥ " + item.getGoods_price());
        holder.goodsNumber.setText("× " + item.getGoods_nums());
        return convertView;
    }

    /**
     * Caches the views found once per inflated row. This includes the store header and the market
     * price, which getView only hides.
     */
    static class ViewHolder {
        LinearLayout storeLayout;
        ImageView goodsLogo;
        TextView goodsName;
        TextView goodsStyle;
        TextView goodsPrice;
        TextView goodsMarketPrice;
        TextView goodsNumber;
        View divideLine;

        ViewHolder(View view) {
            storeLayout = view.findViewById(R.id.store_layout);
            goodsLogo = view.findViewById(R.id.goods_logo);
            goodsName = view.findViewById(R.id.goods_name);
            goodsStyle = view.findViewById(R.id.goods_style);
            goodsPrice = view.findViewById(R.id.goods_price);
            goodsMarketPrice = view.findViewById(R.id.goods_market_price);
            goodsNumber = view.findViewById(R.id.goods_number);
            divideLine = view.findViewById(R.id.divide_line);
        }
    }
}
