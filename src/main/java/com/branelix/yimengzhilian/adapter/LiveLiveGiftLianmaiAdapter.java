/*
 * Lists users from LiveLiveAskLianmaiListBean.DataBean, each shown with true_name and head_ico,
 * and marks the row whose user_id equals giftReceiverUserid with a check view. The receiver id is
 * set only in the constructor, so moving the mark to another row requires a new adapter. Row taps
 * are reported by position to an optional listener.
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
import com.branelix.yimengzhilian.bean.LiveLiveAskLianmaiListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 * 请连人 连麦
 */
public class LiveLiveGiftLianmaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LiveLiveAskLianmaiListBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Compared against each row's user_id in initView. A null or empty value means no row is
     * marked.
     */
    private String giftReceiverUserid;

    public LiveLiveGiftLianmaiAdapter(Context mContext, List<LiveLiveAskLianmaiListBean.DataBean> data, String giftReceiverUserid){
        this.mContext = mContext;
        this.data = data;
        this.giftReceiverUserid = giftReceiverUserid;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_live_giftlianmai,null);
        RecyclerView.ViewHolder holder = new LiveLiveGiftLianmaiAdapter.MyHolder(view);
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

    private void initView(RecyclerView.ViewHolder holder, int position){
        MyHolder vh = (MyHolder) holder;
        vh.itemView.setTag(position);
        String title = data.get(position).getTrue_name();
        String img = data.get(position).getHead_ico();
        // A null or empty user_id becomes "", so the comparison below always has a non-null value.
        String lianmaiing_user_id = data.get(position).getUser_id();
        if (TextUtils.isEmpty(title)){
            title = "";
        }
        if (TextUtils.isEmpty(lianmaiing_user_id)){
            lianmaiing_user_id = "";
        }

        vh.tv.setText(title);

        if (TextUtils.isEmpty(img)){
            vh.iv.setImageResource(R.drawable.default_headicon);
        }else{
            // A leading slash is removed before loading, so "/img/a.png" becomes "img/a.png". A
            // lone "/" is kept because of the length check.
            if(img.startsWith("/") && img.length()>1){
                img = img.substring(1);
            }
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200,200).placeholder(R.drawable.default_headicon)

                    .error(R.drawable.default_headicon)).into(vh.iv);
        }
        vh.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener == null){
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });

        // The mark's visibility is set in both branches, so a recycled row that showed it gets
        // cleared. An empty receiver id marks no row, even a row whose user_id is also empty.
        if (TextUtils.isEmpty(giftReceiverUserid) == false && giftReceiverUserid.equals(lianmaiing_user_id)){
            vh.iv_ok.setVisibility(View.VISIBLE);
        }else{
            vh.iv_ok.setVisibility(View.GONE);
        }

    }
    public static class MyHolder extends RecyclerView.ViewHolder{
        private final ImageView iv;
        private final TextView tv;
        private final View ll_all;
        /**
         * Only its visibility is ever changed, so it is held as a plain View.
         */
        private final View iv_ok;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_ok = itemView.findViewById(R.id.iv_ok);
        }

    }

    /**
     * Receives the position of the tapped row.
     */
    public interface OnItemClickListener{

        void onItemClick(int position);

    }

}
