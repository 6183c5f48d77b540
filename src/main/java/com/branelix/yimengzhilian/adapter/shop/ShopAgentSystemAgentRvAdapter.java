/*
 * Lists agent entries as rows that show each entry's title, and passes row taps to an optional
 * listener. RecyclerView calls onCreateViewHolder to inflate a row and cache its views in
 * MyHolder, then onBindViewHolder hands each position to initView. The constructor keeps a
 * reference to the caller's list, so rows reflect whatever that list holds when they are bound.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemAgentListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopAgentSystemAgentRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopAgentSystemAgentListBean> data = new ArrayList<>();
    private Context mContext;

    public ShopAgentSystemAgentRvAdapter(Context context, List<ShopAgentSystemAgentListBean> datas) {
        this.mContext = context;
        this.data = datas;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.shop_item_agentsystem_agentlist, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so initView is never asked to read from it.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder h = (MyHolder) holder;
        // Set again on every bind because a holder is reused for different positions.
        h.itemView.setTag(position);

        String title = data.get(position).getTitle();
        // A null title is shown as an empty string.
        if (TextUtils.isEmpty(title)) title = "";

        h.tv.setText(title);

        h.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is set are ignored; the position reported is the one
                // captured when this row was bound.
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(position);
            }
        });

    }

    /**
     * Finds the title view and the tappable container once per inflated row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private final TextView tv;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

}
