/*
 * Feeds a sticky-header list view with shopping cart goods, grouping the rows under store headers
 * by seller id. setList swaps in the caller's list, records whether goods images should load, and
 * refreshes the view. Header rows and goods rows keep view holders in the view tag, so recycled
 * views skip inflation and view lookups. Each tap on a store checkbox, the add or reduce button, a
 * goods checkbox or a quantity is passed to the CartListClickListener as a row position, and the
 * adapter itself changes no cart state.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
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
import com.branelix.yimengzhilian.bean.ShoppingCartBean;
import com.branelix.yimengzhilian.interfaces.CartListClickListener;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * @类说明:购物车adapter
 */
public class ShoppingCartAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Starts empty so getCount returns 0 before setList is called; afterwards it refers to the
     * caller's own list, not a copy.
     */
    private List<ShoppingCartBean.CartListBean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private CartListClickListener listener;
    /**
     * Decides whether getView loads goods images, and is set together with the list in setList.
     */
    private boolean flag;

    public ShoppingCartAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置适配器数据
     *
     * @param list
     */
    public void setList(List<ShoppingCartBean.CartListBean> list, boolean flag) {
        this.list = list;
        this.flag = flag;
        // Triggers a full redraw of all headers and rows for the new list.
        notifyDataSetChanged();
    }

    /**
     * 设置适配器监听事件
     *
     * @param listener
     */
    public void setCartListClickListener(CartListClickListener listener) {
        // Must be set before any row is tapped, because every click handler calls it without a
        // null check.
        this.listener = listener;

    }


    /**
     * Headerviewholder
     */
    class HeaderViewHolder {
        LinearLayout parentStatus;
        ImageView logo;
        TextView storeName;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        // Header views are inflated once, and their child views are cached in a HeaderViewHolder
        // stored as the view's tag.
        HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.item_shopping_cart_store, parent, false);
            holder.parentStatus = convertView.findViewById(R.id.store_select);
            holder.logo = convertView.findViewById(R.id.store_logo);
            holder.storeName = convertView.findViewById(R.id.store_name);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        holder.storeName.setText(list.get(position).getTrue_name());
        // The store checkbox look follows the item's parentStatus flag through the selected state.
        holder.parentStatus.setSelected(list.get(position).isParentStatus());
        holder.parentStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position of the item this header was built from.
                listener.storeStatusClick(position);
            }
        });

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent items that return the same seller id share one header, so the list is expected
        // to be ordered by store.
        return list.get(position).getSeller_id();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when items are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shopping_cart_goods, parent, false);
            holder.goodsName = convertView.findViewById(R.id.goods_name);
            holder.goodsStyle = convertView.findViewById(R.id.goods_style);
            holder.goodsPrice = convertView.findViewById(R.id.goods_price);
            holder.goodsNumber = convertView.findViewById(R.id.goods_number);
            holder.reduce = convertView.findViewById(R.id.num_reduce);
            holder.image = convertView.findViewById(R.id.goods_logo);
            holder.add = convertView.findViewById(R.id.num_add);
            holder.goodsSelect = convertView.findViewById(R.id.goods_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The enabled and selected states come straight from the item's flags, so the add or
        // reduce button cannot be tapped while its flag is false.
        holder.goodsSelect.setSelected(list.get(position).isGoodsStatus());
        holder.add.setSelected(list.get(position).isAddEnable());
        holder.add.setEnabled(list.get(position).isAddEnable());
        holder.reduce.setEnabled(list.get(position).isReduceEnable());
        holder.reduce.setSelected(list.get(position).isReduceEnable());
        // Listeners are replaced on every bind so a recycled view reports its current position,
        // not the one it was first built for.
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goodsAddClick(position);
            }
        });
        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goodsReduceClick(position);
            }
        });
        holder.goodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goodsStatusClick(position);
            }
        });
        holder.goodsNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.goodsNumberClick(position);
            }
        });


        // Images load only when flag is true; otherwise the image view is left as it is.
        if (flag) {
            Glide.with(mContext)
                    .load(BaseContent.getCompleteImageUrl(list.get(position).getImg()))
                    .apply(GlideUtils.options2())
                    .into(holder.image);
        }
        holder.goodsName.setText(list.get(position).getName());
        // The count is joined to an empty string so setText receives a String.
        holder.goodsNumber.setText(list.get(position).getCount() + "");

        // When info is null, style and price are cleared, so a recycled view does not keep the
        // previous item's text there.
        if (list.get(position).getInfo()!=null) {
            holder.goodsStyle.setText(list.get(position).getInfo().getNew_spec_array());
            holder.goodsPrice.setText(list.get(position).getInfo().getSell_price());
        } else {
            holder.goodsStyle.setText("");
            holder.goodsPrice.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView goodsName, goodsStyle, goodsPrice, goodsNumber;
        ImageView image, reduce, add;
        LinearLayout goodsSelect;
    }


}
