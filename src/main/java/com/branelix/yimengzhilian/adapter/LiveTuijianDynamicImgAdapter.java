/*
 * Shows an array of image strings, one per cell. A null or empty entry gets the placeholder
 * drawable, and any other entry is loaded by Glide at 200x200 with the same drawable as
 * placeholder and error image. A tap on the image itself sends the cell's position to the optional
 * listener.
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

public class LiveTuijianDynamicImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Starts as an empty array, but the constructor may replace it with null, and getItemCount
     * treats that as zero cells.
     */
    private String[] data = new String[0];

    public LiveTuijianDynamicImgAdapter(Context mContext, String[] data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_tuijian_dynamic_img, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.length;
    }

    private void initView(RecyclerView.ViewHolder holder, int position1) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position1);

        String img = data[position1];

        // Turns a null entry into an empty string; the next check then sends both null and empty
        // entries to the placeholder.
        if(TextUtils.isEmpty(img)){
            img = "";
        }


        if(TextUtils.isEmpty(img)){
            // Set directly without Glide, so a recycled cell drops the image it showed for a
            // previous entry.
            myHolder.iv.setImageResource(R.drawable.image_placeholder);
        }else{
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200, 200).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)).into(myHolder.iv);
        }

        // The listener is on iv, not on itemView, so only taps on the image area are reported.
        myHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener == null){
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

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
