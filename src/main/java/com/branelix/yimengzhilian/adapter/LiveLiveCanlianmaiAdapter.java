/*
 * Binds a list of LiveLiveCanlianmaiListBean.DataBean entries into rows that show each entry's
 * true_name and cover image, and reports row taps by position to an optional listener. The list
 * passed to the constructor is kept as given and read on every bind, so the caller must notify the
 * adapter after changing it.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveCanlianmaiListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 *  观众连麦 参连人
 */
public class LiveLiveCanlianmaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The empty default is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero rows.
     */
    private List<LiveLiveCanlianmaiListBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LiveLiveCanlianmaiAdapter(Context mContext, List<LiveLiveCanlianmaiListBean.DataBean> data){
        this.mContext = mContext;
        this.data = data;
    }
    /**
     * May be set at any time, because the click handlers read this field when a tap happens rather
     * than when the row is bound.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_live_canlianmai,null);
        RecyclerView.ViewHolder holder = new LiveLiveCanlianmaiAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        initView(viewHolder,position);
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * Reads the bean at this position on every bind. A null or empty true_name becomes an empty
     * label, so a recycled row never keeps an older name.
     */
    private void initView(RecyclerView.ViewHolder holder, int position){
        MyHolder vh = (MyHolder) holder;
        vh.itemView.setTag(position);
        String title = data.get(position).getTrue_name();
        String img = data.get(position).getCover();
        if (TextUtils.isEmpty(title)){
            title = "";
        }
        vh.tv.setText(title);

        // With no cover URL the default head icon is set directly. Otherwise Glide loads the URL
        // scaled to 200x200 and shows that same icon while loading and on failure.
        if (TextUtils.isEmpty(img)){
            vh.iv.setImageResource(R.drawable.default_headicon);
        }else{
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200,200).placeholder(R.drawable.default_headicon)

                    .error(R.drawable.default_headicon)).into(vh.iv);
        }
        vh.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener == null){
                    return;
                }
                // Passes the position captured at this bind, which is the same value stored as the
                // item view's tag.
                onItemClickListener.onItemClick(position);
            }
        });
    }
    /**
     * Looks up the image, name and clickable container once for each inflated row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{
        private final ImageView iv;
        private final TextView tv;
        private final View ll_all;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }

    }

    /**
     * Receives the position of the tapped row, which the caller uses to index its own list.
     */
    public interface OnItemClickListener{

        void onItemClick(int position);

    }

}
