/*
 * Shows a list of image URLs as RecyclerView cells, each loaded by Glide at 200 by 200 pixels, and
 * reports taps by position to an optional OnItemClickListener. The constructor stores the caller's
 * list reference itself, so later changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this default, so a null argument leaves data null and getItemCount
     * returns 0.
     */
    private List<String> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public DynamicImgAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.data = list;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_dynamic_img, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The tag records the bound position on the cell's root view.
        myHolder.itemView.setTag(position);
        String img = data.get(position);
        // An empty URL hides the image but keeps its space, because INVISIBLE is used rather than
        // GONE, so the cells after it do not shift.
        if (TextUtils.isEmpty(img)) {
            myHolder.iv.setVisibility(View.INVISIBLE);
        } else {
            myHolder.iv.setVisibility(View.VISIBLE);
            // override(200, 200) makes Glide decode the image at that size instead of its full
            // resolution.
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200, 200)).into(myHolder.iv);
        }

        // The position is captured at bind time; taps made before a listener is set are ignored.
        myHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

}
