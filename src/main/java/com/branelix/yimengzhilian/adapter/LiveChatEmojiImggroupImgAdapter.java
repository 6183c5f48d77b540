/*
 * Shows one image per URL string, loading each into an ImageView through Glide, and reports taps
 * by position. RecyclerView inflates rows in onCreateViewHolder and fills them through
 * onBindViewHolder and initView. The adapter keeps the caller's list, so getItemCount follows it
 * and returns 0 when it is null. A tap passes the bind-time position to an optional
 * OnItemClickListener.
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

public class LiveChatEmojiImggroupImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveChatEmojiImggroupImgAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.live_item_chat_emojiimggroupimg, null);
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
        String img = data.get(position);
        // A null or empty URL hides the image with INVISIBLE rather than GONE, so the cell keeps
        // its size in the layout and any image left on a reused holder stays out of sight.
        if(TextUtils.isEmpty(img)){
            myHolder.iv.setVisibility(View.INVISIBLE);
        }else{
            // Set back to VISIBLE on every load, because this holder may have been hidden while it
            // showed an empty entry earlier.
            myHolder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(img)
                    .apply(new RequestOptions()
                            .override(200, 200)
                    )
                    .into(myHolder.iv);
        }
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the position captured at bind; with no listener, the tap is ignored.
                if (LiveChatEmojiImggroupImgAdapter.this.onItemClickListener == null) return;
                LiveChatEmojiImggroupImgAdapter.this.onItemClickListener.onItemClick(position);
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
