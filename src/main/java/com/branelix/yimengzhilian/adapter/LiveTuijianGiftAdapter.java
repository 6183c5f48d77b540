/*
 * Shows each gift bean as an image plus a label joining its title, its count and the measure word
 * 个. A null or empty title, count or image is turned into an empty string or the placeholder
 * drawable, so every row binds without a null. Taps on the row's ll_all view send the position to
 * an optional listener.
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
import com.branelix.yimengzhilian.bean.SwipeCardBean;

import java.util.ArrayList;
import java.util.List;

public class LiveTuijianGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<SwipeCardBean.DataBean.LwBean> data = new ArrayList<>();

    public LiveTuijianGiftAdapter(Context mContext, List<SwipeCardBean.DataBean.LwBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_tuijian_gift, null);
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
        String count = data.get(position1).getCount();


        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        if (TextUtils.isEmpty(count)) {
            count = "";
        }

        // May be null or empty; the isEmpty check below sends both cases to the placeholder.
        String img = data.get(position1).getImg();


        // Takes the last character of the title: "Rose" gives "e", "Gift2" gives "2", and an empty
        // title leaves this empty so the digit check is skipped.
        String titleLastplace = "";
        if (title.length() == 1) {
            titleLastplace = title;
        } else if (title.length() > 1) {
            titleLastplace = title.substring(title.length() - 1);
        }
        // A title ending in a digit gets a space so it does not run into the count
        if (!TextUtils.isEmpty(titleLastplace)) {
            try {
                // Succeeds only when that character is a digit; otherwise the
                // NumberFormatException is caught and the title is left unchanged.
                Integer.valueOf(titleLastplace);
                title = title + " ";
            } catch (Exception e) {
            }
        }

        // With title "Gift2" and count "3" the label is "Gift2 3个", not "Gift23个"; with "Rose" and
        // "5" it is "Rose5个". An empty count still gets 个.
        myHolder.tv.setText(title + count + "个");


        if (TextUtils.isEmpty(img)) {
            myHolder.iv.setImageResource(R.drawable.image_placeholder);
        } else {
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200, 200).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)).into(myHolder.iv);
        }
        // Captures position1 at bind time and does nothing when no listener has been set.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
