/*
 * Shows a list of plain strings in a RecyclerView, one text label per row, and reports taps back
 * by position. RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder, which
 * hands off to initView to fill the label and attach the click handler. A click forwards the bound
 * position to the OnItemClickListener, if one has been set.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;

import java.util.ArrayList;
import java.util.List;

public class LiveChatEmojiEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveChatEmojiEmojiAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        // Keeps the caller's list object rather than a copy, so later changes to that list appear
        // once the adapter is notified; passing null makes getItemCount return 0, so nothing is
        // bound.
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with no parent; RecyclerView attaches the returned view itself.
        View view = View.inflate(mContext, R.layout.live_item_chat_emojiemoji, null);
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
        String title = data.get(position);
        // A null or empty string becomes an empty label, so a reused row never keeps the previous
        // row's text.
        title = TextUtils.isEmpty(title) ? "" : title;
        myHolder.tv.setText(title);

        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position used is the one captured when the row was bound; with no listener
                // set, the tap does nothing.
                if (LiveChatEmojiEmojiAdapter.this.onItemClickListener == null) return;
                LiveChatEmojiEmojiAdapter.this.onItemClickListener.onItemClick(position);
            }
        });

    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        private final TextView tv;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
