/*
 * A RecyclerView adapter over the caller's category list. onBindViewHolder styles each row by
 * comparing its position with selectedIndex. A tap is only passed up to the listener. The
 * highlight moves only when the caller calls setSelectedIndex, which rebinds every row.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;

import java.util.List;

/**
 * The left column of the goods categories: one name a row. The selected row (first at start) is
 * white with the name in the app colour; a tap goes to the OnItemClickListener, which selects it
 * with setSelectedIndex.
 */
public class GoodsClassifyLeftAdapter extends RecyclerView.Adapter<GoodsClassifyLeftAdapter.MyHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<GoodsClassifyListBean.DataBean> data;
    private Context mContext;
    /**
     * Defaults to 0, so the first row starts highlighted. An index outside the list highlights no
     * row.
     */
    private int selectedIndex;
    private OnItemClickListener onItemClickListener;

    public GoodsClassifyLeftAdapter(List<GoodsClassifyListBean.DataBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full rebind restyles both the old and the new selected rows.
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView, which MyHolder casts straight back from itemView.
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        // RecyclerView.LayoutParams with MATCH_PARENT width let the white background fill the
        // column.
        tv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MyHolder(tv);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tv.setText(data.get(position).getName());
        boolean selected = position == selectedIndex;
        // Background and text colour are set both ways on each bind, because holders are reused
        // between selected and unselected rows.
        holder.tv.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        holder.tv.setTextColor(selected ? mContext.getResources().getColor(R.color.app_color) : Color.BLACK);
        // A new listener is attached on each bind, capturing that bind's position. Tapping doesn't
        // change selectedIndex by itself.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;

        MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView;
        }
    }
}
