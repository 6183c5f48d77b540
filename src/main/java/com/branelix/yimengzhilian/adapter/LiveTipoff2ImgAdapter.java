/*
 * Loads one image per row from a caller-supplied list of strings through Glide, and passes taps on
 * each row's ll_all view to an optional listener along with that row's position. The list is held
 * by reference, so the caller's later changes show up only after the adapter is notified.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;

import java.util.ArrayList;
import java.util.List;

public class LiveTipoff2ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<String> data = new ArrayList<>();

    public LiveTipoff2ImgAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_tipoff2_img, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so initView is never called and the list is never indexed.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, int position1) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position1);

        String img = data.get(position1);
        // Unlike the other image adapters here, this load sets no size override and no placeholder
        // or error drawable, so Glide sizes the image to the view and nothing is shown while it
        // loads.
        Glide.with(mContext).load(img).  into(myHolder.iv);

        // Replaced on every bind, and captures position1, so the reported position is the one in
        // effect when this row was last bound.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets rows be tapped before any listener is set, with the tap then ignored.
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position1);
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
