/*
 * Binds a list of image URL strings to a RecyclerView, one image per row, through Glide, and
 * passes the row position to an optional listener when a row is tapped. onBindViewHolder delegates
 * to initView, which picks between hiding the image and loading it, then attaches the click
 * handler. The list is the caller's own object, and a null list yields zero rows.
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

public class LiveChatEmojiLatelyusedimgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveChatEmojiLatelyusedimgAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.live_item_chat_emojilatelyusedimg, null);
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
        // An empty entry makes the image INVISIBLE; the row still takes up its space, and the
        // stale bitmap of a recycled holder is not shown.
        if(TextUtils.isEmpty(img)){
            myHolder.iv.setVisibility(View.INVISIBLE);
        }else{
            // Visibility is restored here, since a recycled holder may arrive still hidden from an
            // earlier empty entry.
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
                // The position is fixed when the row is bound; nothing happens until a listener
                // has been set.
                if (LiveChatEmojiLatelyusedimgAdapter.this.onItemClickListener == null) return;
                LiveChatEmojiLatelyusedimgAdapter.this.onItemClickListener.onItemClick(position);
            }
        });

    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        private final View ll_all;
        private final ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
