/*
 * Lists users from LiveLiveAskLianmaiListBean.DataBean, each row showing a name, an avatar and a
 * check mark whose visibility follows the bean's check flag. initView fills the name, using an
 * empty string when it is missing, and loads the avatar with Glide after trimming a leading slash.
 * It also wires a row click that reports the position to an optional listener. The adapter never
 * changes the check flag itself, so the caller must update the beans and notify the adapter for
 * the mark to change.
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
import com.branelix.yimengzhilian.bean.LiveLiveAskLianmaiListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveLiveAskLianmaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LiveLiveAskLianmaiListBean.DataBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveLiveAskLianmaiAdapter(Context mContext, List<LiveLiveAskLianmaiListBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.live_item_live_asklianmai, null);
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

        String title = data.get(position).getTrue_name();
        // A missing name is shown as an empty label, so a recycled row does not keep another
        // user's name.
        title = TextUtils.isEmpty(title) ? "" : title;
        String img = data.get(position).getHead_ico();

        myHolder.tv.setText(title);

        if (TextUtils.isEmpty(img)){
            // No avatar URL means the default head icon is set directly in place of any earlier
            // image.
            myHolder.iv.setImageResource(R.drawable.default_headicon);
        }else{
            // Example: "/upload/a.png" becomes "upload/a.png"; a path that is just "/" is left as
            // it is, because the length check requires at least one character after the slash.
            if(img.startsWith("/") && (img.length() > 1)){
                img = img.substring(1);
            }
            // The default head icon also covers the loading time and a failed load.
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
                // Only the position is passed on, from the value captured at bind; with no
                // listener the tap is dropped.
                if (LiveLiveAskLianmaiAdapter.this.onItemClickListener == null) return;
                LiveLiveAskLianmaiAdapter.this.onItemClickListener.onItemClick(position);
            }
        });

        boolean isCheck = data.get(position).isCheck();
        // Both branches set the visibility because holders are reused; GONE also removes the mark
        // from the layout, unlike INVISIBLE.
        if(isCheck){
            myHolder.v_check.setVisibility(View.VISIBLE);
        }else{
            myHolder.v_check.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final TextView tv;
        private final View ll_all;
        private final View v_check;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
            v_check = itemView.findViewById(R.id.v_check);
        }
    }
}
