/*
 * Shows a horizontal strip of avatars for the mic-link requests, one per bean in the list given to
 * the constructor. Each bind loads the avatar through Glide, falling back to a default icon, and
 * wires an optional click listener that reports the row position. A separator on the right is
 * hidden on the last row, so separators only appear between avatars.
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
import com.branelix.yimengzhilian.bean.LiveLiveAskLianmaiListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦申请情况
 *
 */
public class LiveLiveVoiceAskLianmaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced by the caller's list; a null list counts as empty.
     */
    private List<LiveLiveAskLianmaiListBean.DataBean> data = new ArrayList<>(); ; //数据源
    private Context mContext;


    public LiveLiveVoiceAskLianmaiAdapter(Context context, List<LiveLiveAskLianmaiListBean.DataBean> data) {
        mContext = context;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied.
        View view = View.inflate(mContext, R.layout.live_item_live_voice_asklianmai, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Null counts as zero rows.
        int count = data == null ? 0 : data.size();
        return count;
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        myHolder.itemView.setTag(position);
        String img = data.get(position).getHead_ico();

        if (TextUtils.isEmpty(img)) {
            myHolder.iv.setImageResource(R.drawable.default_headicon);
        } else {
            // One leading slash is removed before loading; a lone "/" is kept as is.
            if (img.startsWith("/")) {//去掉开头的 /
                if (img.length() > 1) img = img.substring(1);
            }
            //显示图片
            Glide.with(mContext)
                    .load(img)
                    .apply(new RequestOptions().override(200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon))
                    .into(myHolder.iv);
        }

        // The listener is read on each click, so it may be set after binding; the position is the
        // one captured at this bind.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });

        // Uses the list size at bind time; after an item is appended, the former last row keeps
        // its hidden separator until it is rebound.
        if (position == data.size() - 1) {
            myHolder.v_right.setVisibility(View.GONE);
        } else {
            myHolder.v_right.setVisibility(View.VISIBLE);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int node);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final View ll_all;
        private final View v_right;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            ll_all = itemView.findViewById(R.id.ll_all);
            v_right = itemView.findViewById(R.id.v_right);
        }
    }


}
