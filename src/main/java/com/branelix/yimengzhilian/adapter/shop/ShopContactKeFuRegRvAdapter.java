/*
 * Shows the names from a list of register-help entries as rows and hands row taps to an optional
 * listener. onCreateViewHolder inflates the row layout and MyHolder caches its text view and
 * container; onBindViewHolder passes each position to initView, which sets the text and the click
 * handler. The list given to the constructor is kept by reference and has no setter, so it is
 * never replaced.
 */
package com.branelix.yimengzhilian.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.HelperBean;

import java.util.ArrayList;
import java.util.List;

public class ShopContactKeFuRegRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HelperBean.RegisterHelpListBean> data = new ArrayList<>();
    private Context mContext;

    public ShopContactKeFuRegRvAdapter(Context context, List<HelperBean.RegisterHelpListBean> data) {
        this.mContext = context;
        this.data = data;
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
        View view = View.inflate(mContext, R.layout.shop_item_contact_kefu_reglist, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so initView is never called with it.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder h = (MyHolder) holder;
        // Rewritten on each bind since holders move between positions.
        h.itemView.setTag(position);

        String title = data.get(position).getName();
        // A null name is shown as an empty string.
        if (TextUtils.isEmpty(title)) title = "";

        h.tv.setText(title);

        h.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so setting it after binding still works; the
                // position is the one fixed when the row was bound.
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(position);
            }
        });

    }

    /**
     * Finds the text view and clickable container once, when the row is inflated.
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
