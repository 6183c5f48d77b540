/*
 * Shows the avatars of LiveLiveDetailsBean.DataBean.JflbBean entries in a RecyclerView and reports
 * row taps by position. onBindViewHolder passes control to initView, which either sets the default
 * head icon or loads the bean's head image through Glide, then attaches the click handler. The
 * bean list belongs to the caller; a null list gives zero rows.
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
import com.branelix.yimengzhilian.bean.LiveLiveDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class LiveLiveAudienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LiveLiveDetailsBean.DataBean.JflbBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveLiveAudienceAdapter(Context mContext, List<LiveLiveDetailsBean.DataBean.JflbBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.live_item_live_audience, null);
        MyHolder myHolder = new MyHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        initView(holder, position);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {

        final MyHolder myHolder = ((MyHolder) holder);
        myHolder.itemView.setTag(position);

        String img = data.get(position).getHead_ico();
        if (TextUtils.isEmpty(img)){
            // An empty head image uses the default icon directly, overwriting whatever a recycled
            // holder showed.
            myHolder.iv.setImageResource(R.drawable.default_headicon);
        }else{
            // Drops one leading slash before loading, so "/img/u1.jpg" is requested as
            // "img/u1.jpg"; a lone "/" is passed through unchanged.
            if(img.startsWith("/") && (img.length() > 1)){
                img = img.substring(1);
            }
            // Decodes at 200 by 200 pixels and falls back to the default head icon while loading
            // and on error.
            Glide.with(mContext)
                    .load(img)
                    .apply(new RequestOptions()
                            .override(200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon)
                    )
                    .into(myHolder.iv);
        }

        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound; without a listener, the
                // click has no effect.
                if (LiveLiveAudienceAdapter.this.onItemClickListener == null) return;
                LiveLiveAudienceAdapter.this.onItemClickListener.onItemClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
