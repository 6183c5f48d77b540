/*
 * Shows pricing templates as rows with a name, a markup-type label and four prices, and sends taps
 * on the row, its edit area and its delete area to three listener callbacks. Data comes from the
 * two-argument constructor or later through setDataList, which swaps the list and redraws.
 * onCreateViewHolder inflates a row and caches its views in MyHolder; onBindViewHolder passes each
 * position to initView, which fills the text and wires the clicks.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemTemplateListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopAgentSystemTemplateRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so an adapter built with the one-argument constructor shows zero rows until
     * setDataList supplies a list.
     */
    private List<ShopAgentSystemTemplateListBean> data = new ArrayList<>();
    private Context mContext;

    public ShopAgentSystemTemplateRvAdapter(Context context) {
        this.mContext = context;
    }

    public ShopAgentSystemTemplateRvAdapter(Context context, List<ShopAgentSystemTemplateListBean> datas) {
        this.mContext = context;
        this.data = datas;
    }

    /**
     * Replaces the list reference; notifyDataSetChanged makes RecyclerView rebind every visible
     * row, without which rows would keep the old list's content.
     */
    public void setDataList(List<ShopAgentSystemTemplateListBean> datas) {
        this.data = datas;

        notifyDataSetChanged();
    }

    /**
     * Each callback gets the adapter position of the row whose area was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onEditClick(int position);

        void onDeleteClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.shop_item_agentsystem_templatelist, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list, so setDataList(null) empties the view instead of failing in
        // initView.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder h = (MyHolder) holder;
        h.itemView.setTag(position);

        String title = data.get(position).getName();
        // TextUtils.equals is null-safe: a temp_type of "0" picks the first label, and any other
        // value, null included, picks the second.
        String description = TextUtils.equals("0", data.get(position).getTemp_type()) ? "固定加价" : "百分比加价";
        String money1 = data.get(position).getPrice_rate_one();
        String money2 = data.get(position).getPrice_rate_two();
        String money3 = data.get(position).getPrice_rate_three();
        String money4 = data.get(position).getPrice_rate_four();

        if (TextUtils.isEmpty(title)) title = "";
        if (TextUtils.isEmpty(description)) description = "";
        // Missing prices become empty strings, so the views below show just the currency sign; for
        // example price_rate_one "12.50" shows "¥12.50", and null shows "¥".
        if (TextUtils.isEmpty(money1)) money1 = "";
        if (TextUtils.isEmpty(money2)) money2 = "";
        if (TextUtils.isEmpty(money3)) money3 = "";
        if (TextUtils.isEmpty(money4)) money4 = "";

        h.tv.setText(title);
        h.tv_description.setText(description);
        h.tv_money1.setText("¥" + money1);
        h.tv_money2.setText("¥" + money2);
        h.tv_money3.setText("¥" + money3);
        h.tv_money4.setText("¥" + money4);

        // Each of the three handlers reads the listener at tap time, so it may be set after
        // binding; the position reported is the one captured when this row was bound.
        h.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(position);
            }
        });

        h.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener == null) return;
                onItemClickListener.onEditClick(position);
            }
        });

        h.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener == null) return;
                onItemClickListener.onDeleteClick(position);
            }
        });

    }

    /**
     * Caches the edit and delete containers, the six text views and the row container so binding
     * does no repeated view lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private final LinearLayout edit;
        private final LinearLayout delete;
        private final TextView tv;
        private final TextView tv_description;
        private final TextView tv_money1;
        private final TextView tv_money2;
        private final TextView tv_money3;
        private final TextView tv_money4;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            edit = itemView.findViewById(R.id.layout_edit);
            delete = itemView.findViewById(R.id.layout_delete);
            tv = itemView.findViewById(R.id.tv);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_money1 = itemView.findViewById(R.id.tv_money1);
            tv_money2 = itemView.findViewById(R.id.tv_money2);
            tv_money3 = itemView.findViewById(R.id.tv_money3);
            tv_money4 = itemView.findViewById(R.id.tv_money4);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

}
