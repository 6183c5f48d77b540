/*
 * Renders a list of plain strings, one TextView per row, and forwards taps to an optional
 * OnItemClickListener. onCreateViewHolder inflates the row against its parent, MyHolder caches the
 * text and the v_top view, and initView sets the text, the click handler and v_top's visibility.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;

import java.util.ArrayList;
import java.util.List;

public class LivePrefectdataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LivePrefectdataAdapter(Context mContext, List<String> data){
        this.mContext = mContext;
        this.data = data;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_item_perfectdata, parent, false);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        return data ==  null ? 0 : data.size();
    }
    private void initView(RecyclerView.ViewHolder holder, int position){
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position);
        // A null or empty entry is shown as an empty string, so a gap in the list still takes a
        // row.
        String title = data.get(position);
        if(TextUtils.isEmpty(title)){
            title = "";
        }
        myHolder.tv.setText(title);
        // The handler sits on the TextView, not the whole row, so only taps on the text reach the
        // listener.
        myHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered a tap does nothing.
                if(onItemClickListener == null){
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });
        // v_top is hidden only on the first row; every later row shows it, and setting both states
        // keeps recycled holders right.
        if(position == 0){
            myHolder.v_top.setVisibility(View.GONE);
        }else{
            myHolder.v_top.setVisibility(View.VISIBLE);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        private final View v_top;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            v_top = itemView.findViewById(R.id.v_top);
        }
    }
}
