/*
 * Lists the goods lines of an order being confirmed in a ListView, fed with OrderSureBean goods
 * entries through setList. getView reuses row views through a holder kept in each view's tag. It
 * fills name, spec, total, quantity, image and a struck-through price. It also decides per row,
 * from the seller ids of the neighbouring rows, whether a divider line appears.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.OrderSureBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

//订单详情全部商品列表
public class ConfirmOrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderSureBean.GoodsBean.GoodsListBean> list = new ArrayList<>();
    /**
     * Holder of the row currently being bound; it is shared across getView calls and overwritten
     * on each one.
     */
    private ViewHolder holder;

    /**
     * Swaps in the new list reference and redraws; a null list makes getCount return 0.
     */
    public void setList(List<OrderSureBean.GoodsBean.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ConfirmOrderAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout_ attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The last row always shows the divider. Any other row shows it only when its seller
        // matches the previous row's and differs from the next row's. With seller ids A, A, B, B:
        // row 0 hides it (no previous row), row 1 shows it, row 2 hides it (A before B), and row 3
        // shows it as the last.
        if (position < getCount() - 1) {
            if (position > 0 && list.get(position - 1).getSeller_id().equals(list.get(position).getSeller_id()) &&
                    !list.get(position + 1).getSeller_id().equals(list.get(position).getSeller_id())) {
                holder.divideLine.setVisibility(View.VISIBLE);
            } else {
                holder.divideLine.setVisibility(View.GONE);
            }
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);
        }

        holder.storeName.setText(list.get(position).getGoods_no());
        Glide.with(context).load(list.get(position).getImg()).apply(GlideUtils.options2()).into(holder.goodsLogo);
        holder.goodsName.setText(list.get(position).getName());

        // An empty spec makes the text INVISIBLE, which keeps its space in the row layout.
        if (TextUtils.isEmpty(list.get(position).getSpec_array())) {
            holder.goodsStyle.setVisibility(View.INVISIBLE);
        } else {
            holder.goodsStyle.setVisibility(View.VISIBLE);
            holder.goodsStyle.setText(list.get(position).getSpec_array());
        }
        holder.goodsPrice.setText(list.get(position).getSum());
        holder.goodsNumber.setText("× " + list.get(position).getCount());

        // The strike flag is OR-ed into the existing paint flags, so flags already set on the
        // paint are kept.
        holder.goodsMarketPrice.setText("¥ " + list.get(position).getSell_price());
        holder.goodsMarketPrice.getPaint().setFlags(holder.goodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.store_logo)
        ImageView storeLogo;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.store_layout)
        LinearLayout storeLayout;
        @BindView(R.id.goods_logo)
        ImageView goodsLogo;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_style)
        TextView goodsStyle;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.goods_market_price)
        TextView goodsMarketPrice;
        @BindView(R.id.goods_number)
        TextView goodsNumber;
        @BindView(R.id.divide_line)
        View divideLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
