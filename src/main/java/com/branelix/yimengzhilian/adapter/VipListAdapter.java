/*
 * Feeds a ListView with VIP goods rows built from item_vip_list, using convertView reuse. A new
 * row is inflated and given a ButterKnife-bound ViewHolder that is stored as its tag, and a
 * recycled row takes that holder back from its tag. setList swaps in the caller's list and asks
 * the view to redraw. getView then reads each item by position to fill in the name, monthly sales,
 * saving, prices and an optional image.
 */
package com.branelix.yimengzhilian.adapter;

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
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.VipGoodsBean;
import com.branelix.yimengzhilian.utils.NumberUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class VipListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list so getCount works before setList is called. setList stores the
     * caller's list reference itself.
     */
    private List<VipGoodsBean> list = new ArrayList<>();

    public void setList(List<VipGoodsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to setList counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public VipGoodsBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // With a null root, the layout_* attributes on the item's root element are not
            // applied.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The saving is sell price minus group price, and both strings must be numeric. For
        // example, "50" and "45.5" give 4.5.
        Double sub = Double.parseDouble(list.get(i).getSell_price()) - Double.parseDouble(list.get(i).getGroup_price());

        String img = list.get(i).getGg_img();
        // A null or empty image hides the view with INVISIBLE, which keeps its space. The else
        // branch must set VISIBLE again, because a recycled row may have been hidden for an
        // earlier item.
        if (TextUtils.isEmpty(img)) {
            holder.goodsImg.setVisibility(View.INVISIBLE);
        } else {
            holder.goodsImg.setVisibility(View.VISIBLE);
            Glide.with(viewGroup.getContext()).load(BaseContent.getCompleteImageUrl(img)).apply(GlideUtils.options2()).into(holder.goodsImg);
        }
        holder.goodsName.setText(list.get(i).getName());
        holder.sellNum.setText("月销: " + list.get(i).getSale());
        holder.saveMoney.setText("省 ¥" + NumberUtils.formatNumber(sub.doubleValue()));
        holder.sellMoney.setText(list.get(i).getGroup_price());
        holder.marketPrice.setText("¥ " + list.get(i).getMarket_price());
        // This is applied on every bind. OR-ing keeps the paint's other flags intact.
        holder.marketPrice.getPaint().setFlags(holder.marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.sell_num)
        TextView sellNum;
        @BindView(R.id.save_money)
        TextView saveMoney;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.sell_money)
        TextView sellMoney;
        @BindView(R.id.market_price)
        TextView marketPrice;
        @BindView(R.id.buy_now)
        TextView buyNow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
