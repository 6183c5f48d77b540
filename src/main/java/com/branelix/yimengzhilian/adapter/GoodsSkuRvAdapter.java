/*
 * Lists spec groups, each with its name above a nested two-column grid of its options driven by
 * GoodsSkuRv2Adapter. When an option is tapped, the inner adapter moves that group's is_check
 * flag. This adapter then marks the group's is_exist_checkguige as "1" and calls its own listener
 * with no arguments. The caller therefore reads the choice back from the shared beans. Each bind
 * builds a fresh inner adapter and layout manager, so selection lives only in the beans.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.GoodsSkuListBean;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor swaps this list for the caller's list by reference; null gives zero groups.
     */
    private List<GoodsSkuListBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        /**
         * item点击回调
         */
        void onItemClick();
    }

    public GoodsSkuRvAdapter(Context context, List<GoodsSkuListBean.DataBean> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //1、布局调用
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_sku_rv, parent, false);
        //2、视图缓存
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    private void initView(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position);
        String title = data.get(position).getName();
        if (title == null) {
            title = "";
        }
        myHolder.mm_title.setText(title);
        // The grid is two columns wide, and a new manager is made on every bind rather than reused
        // from the holder.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(mContext, 2);
        // getParams is passed by reference, so the inner adapter's is_check writes update the same
        // option beans this list holds.
        GoodsSkuRv2Adapter adapter = new GoodsSkuRv2Adapter(mContext, data.get(position).getParams());
        myHolder.rv.setLayoutManager(layoutManager);
        myHolder.rv.setAdapter(adapter);

        String spec_id = data.get(position).getId();
        String spec_type = data.get(position).getType();

        // Because this inner listener is always set, the inner adapter updates is_check even when
        // no outer listener exists; only the group flag and outer callback depend on
        // mItemClickListener.
        adapter.setItemClickListener(new GoodsSkuRv2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (mItemClickListener == null)
                    return;
                // Marks that this group now has a chosen option; the flag is set to "1" and never
                // cleared here.
                data.get(position).setIs_exist_checkguige("1");
                mItemClickListener.onItemClick();
            }
        });

        myHolder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * Holds the group title, the clickable row and the nested option grid.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView mm_title;
        private final View click_item;
        private final RecyclerView rv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mm_title = itemView.findViewById(R.id.mm_title);
            click_item = itemView.findViewById(R.id.click_item);
            rv = itemView.findViewById(R.id.rv);
        }
    }

}
