/*
 * Shows dynamic-post preview rows from LiveReleasedynamicLook1ListBean.DataBean, each with a title
 * and an optional image. onCreateViewHolder inflates the row without a parent and MyHolder caches
 * its image, text and clickable container. initView fills them on each bind and passes row taps to
 * the optional OnItemClickListener as the bound position.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveReleasedynamicLook1ListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveReleasedynamicLook1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor; getItemCount turns a null list into zero
     * rows.
     */
    private List<LiveReleasedynamicLook1ListBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LiveReleasedynamicLook1Adapter(Context mContext, List<LiveReleasedynamicLook1ListBean.DataBean> data){
        this.mContext = mContext;
        this.data = data;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_releasedynamic_look1, null);
        RecyclerView.ViewHolder holder = new LiveReleasedynamicLook1Adapter.MyHolder(view);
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
        LiveReleasedynamicLook1Adapter.MyHolder myHolder = (LiveReleasedynamicLook1Adapter.MyHolder) holder;
        myHolder.itemView.setTag(position);
        // A null or empty title becomes an empty string, so the row still shows with no text.
        String title = data.get(position).getTitle();
        if(TextUtils.isEmpty(title)){
            title = "";
        }
        // The picture comes from getIco2, while the title comes from getTitle.
        String img = data.get(position).getIco2();
        myHolder.tv.setText(title);
        // INVISIBLE keeps the image's space in the layout, so rows with and without a picture keep
        // their text aligned; VISIBLE is set again for recycled holders.
        if(TextUtils.isEmpty(img)){
            myHolder.iv.setVisibility(View.INVISIBLE);
        }else{
            myHolder.iv.setVisibility(View.VISIBLE);
            // The image is requested at 200×200 with no placeholder, so a recycled view keeps its
            // earlier picture until the new one arrives.
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200, 200)).into(myHolder.iv);
        }
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap on the row container is ignored.
                if(onItemClickListener == null){
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final TextView tv;
        private final View ll_all;


        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
