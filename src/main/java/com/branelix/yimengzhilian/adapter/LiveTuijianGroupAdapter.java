/*
 * Shows each group bean as a title and an image loaded by Glide at 200x200, with the placeholder
 * drawable used when the image is empty or fails. A tap on the row's ll_all view always opens
 * LiveSmallgroupDetailsActivity and only then tells the optional listener which position was
 * tapped.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveSmallgroupDetailsActivity;
import com.branelix.yimengzhilian.bean.SwipeCardBean;

import java.util.ArrayList;
import java.util.List;

public class LiveTuijianGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference from the constructor; a null list gives zero rows.
     */
    private List<SwipeCardBean.DataBean.XzBean> data = new ArrayList<>();

    public LiveTuijianGroupAdapter(Context mContext, List<SwipeCardBean.DataBean.XzBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_tuijian_group, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        initView(holder, position1);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, int position1) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position1);

        String title = data.get(position1).getTitle();
        // Null becomes an empty string, so a recycled row does not keep an old title.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        String img = data.get(position1).getImg();

        myHolder.tv.setText(title);


        if (TextUtils.isEmpty(img)) {
            myHolder.iv.setImageResource(R.drawable.image_placeholder);
        } else {
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200, 200).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)).into(myHolder.iv);
        }

        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent has no extras, so the opened screen gets no data about the tapped
                // row; only the listener receives the position.
                Intent intent = new Intent(mContext, LiveSmallgroupDetailsActivity.class);
                // The intent has no FLAG_ACTIVITY_NEW_TASK, so mContext must be one that can start
                // an activity without it, such as an Activity.
                mContext.startActivity(intent);
                // Navigation happens before this check, so the details screen opens whether or not
                // a listener is set.
                if(onItemClickListener == null){
                    return;
                }
                onItemClickListener.onItemClick(position1);
            }
        });
    }


    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final TextView tv;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv);
            ll_all =  itemView.findViewById(R.id.ll_all);
        }
    }
}
