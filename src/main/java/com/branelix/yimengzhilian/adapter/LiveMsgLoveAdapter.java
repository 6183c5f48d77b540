/*
 * Shows a list of avatars for users from LiveWhoseenmeF1CardListBean.DataBean records, marking the
 * first entry with a heart icon. onCreateViewHolder builds the row and MyHolder caches the avatar,
 * the clickable container and the heart. initView loads the avatar through Glide with a default
 * head icon as fallback and wires a click that opens LiveMsgLoveActivity with that user's details.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveMsgLoveActivity;
import com.branelix.yimengzhilian.bean.LiveWhoseenmeF1CardListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveMsgLoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor swaps this list for the caller's own list reference, and getItemCount treats
     * null as empty.
     */
    private List<LiveWhoseenmeF1CardListBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LiveMsgLoveAdapter(Context mContext, List<LiveWhoseenmeF1CardListBean.DataBean> data){
        this.mContext = mContext;
        this.data = data;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root layout params come from RecyclerView's
        // defaults rather than from the list.
        View view = View.inflate(mContext, R.layout.live_item_msg_love, null);
        RecyclerView.ViewHolder holder = new LiveMsgLoveAdapter.MyHolder(view);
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
        LiveMsgLoveAdapter.MyHolder myHolder = (LiveMsgLoveAdapter.MyHolder) holder;
        myHolder.itemView.setTag(position);
        final String img = data.get(position).getHead_ico();
        if(TextUtils.isEmpty(img)){
            // Clearing first cancels any Glide request still loading into this recycled view, so a
            // late image from an earlier row cannot overwrite the default icon.
            Glide.with(mContext).clear(myHolder.iv);
            myHolder.iv.setImageResource(R.drawable.default_headicon);
        }else{
            // Images are requested at 200×200 pixels, and the default head icon is shown both
            // while loading and if the load fails.
            Glide.with(mContext).load(img)
                    .apply(new RequestOptions()
                            .override(200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon))
                    .into(myHolder.iv);
        }
        myHolder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at click time from the list and the position captured at bind,
                // so the opened screen reflects the data as it is then.
                String targetUserNickname = data.get(position).getTrue_name();
                String targetUserLovetime = data.get(position).getCreate_time();
                Intent intent = new Intent(mContext, LiveMsgLoveActivity.class);
                intent.putExtra("targetUserAvatar", img);
                // getUser_id goes into the extra unchanged, with no empty check, unlike the chat
                // adapter.
                intent.putExtra("targetUserId", data.get(position).getUser_id());
                intent.putExtra("targetUserNickname", targetUserNickname);
                intent.putExtra("targetUserLovetime", targetUserLovetime);
                mContext.startActivity(intent);
            }
        });
        // Only the row bound at position 0 shows the heart; the GONE branch clears it from
        // recycled holders that move to other positions.
        if(position == 0){
            myHolder.iv_heart.setVisibility(View.VISIBLE);
        }else{
            myHolder.iv_heart.setVisibility(View.GONE);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final View rl_all;
        private final View iv_heart;


        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            rl_all = itemView.findViewById(R.id.rl_all);
            iv_heart = itemView.findViewById(R.id.iv_heart);
        }
    }
}
