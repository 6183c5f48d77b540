/*
 * Binds a gift list to a RecyclerView, one row per gift with the sender's avatar, name, gift image
 * and a count shown as "X" followed by the number. Rows are read from the list handed to the
 * constructor. Avatar paths lose one leading slash before Glide loads them. Rows with no gift
 * image have their view cleared, so a recycled row does not show another row's gift.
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
import com.branelix.yimengzhilian.bean.LiveLiveNewbrushGiftListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveLiveNewbrushGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * The caller's list is used directly; null means zero rows.
     */
    private List<LiveLiveNewbrushGiftListBean.DataBean> data = new ArrayList<>(); ; //数据源
    private Context mContext;


    public LiveLiveNewbrushGiftAdapter(Context context, List<LiveLiveNewbrushGiftListBean.DataBean> data) {
        mContext = context;
        this.data =data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given to the inflater, so the root's XML layout params are not applied.
        View view = View.inflate(mContext, R.layout.live_item_live_newbrushgift, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        int count = data == null ? 0 : data.size();
        return count;
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        //设置标签
        myHolder.itemView.setTag(position);
        String head_ico = data.get(position).getHead_ico();//用户头像
        String true_name = data.get(position).getTrue_name();
        String img = data.get(position).getImg();
        // The count is a string and is shown as given, without number parsing.
        String count = data.get(position).getCount();//礼物个数

        if (TextUtils.isEmpty(true_name)) true_name = "";
        if (TextUtils.isEmpty(count)) count = "";
        myHolder.tv_userName.setText(true_name);
        // An empty or null count still shows the bare "X".
        myHolder.tv_giftNum.setText( "X" + count);

        //设置头像
        if (TextUtils.isEmpty(head_ico)) {
            myHolder.iv_userHeadicon.setImageResource(R.drawable.default_headicon);
        } else {
            // Only one leading slash is removed; a lone "/" is kept as is, and "//a.png" becomes
            // "/a.png".
            if (head_ico.startsWith("/")){//去掉开头的 /
                if (head_ico.length() > 1) head_ico = head_ico.substring(1);
            }
            //显示图片
            Glide.with(mContext)
                    .load(head_ico)
                    .apply(new RequestOptions().override(200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon))
                    .into(myHolder.iv_userHeadicon);
        }

        //设置礼物图片
        if (!TextUtils.isEmpty(img)) {
            //显示图片
            Glide.with(mContext)
                    .load(img)
                    .apply(new RequestOptions().override(200, 200)
                    )
                    .into(myHolder.iv_giftImg);
        } else {
            // Cancels any pending Glide load on this reused view first, so a late result cannot
            // fill a row that has no gift image.
            Glide.with(mContext).clear(myHolder.iv_giftImg);
            // Clearing the drawable as well leaves the gift slot blank rather than showing the
            // last image.
            myHolder.iv_giftImg.setImageDrawable(null);
        }


    }

    public interface OnItemClickListener {
        void onItemClick(int node);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_userHeadicon;
        private final ImageView iv_giftImg;
        private final View ll_all;
        private final TextView tv_userName;
        private final TextView tv_giftNum;

        public MyHolder(View itemView) {
            super(itemView);
            iv_userHeadicon = (ImageView) itemView.findViewById(R.id.iv_userHeadicon);
            iv_giftImg = (ImageView) itemView.findViewById(R.id.iv_giftImg);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_userName);
            tv_giftNum = (TextView) itemView.findViewById(R.id.tv_giftNum);
        }
    }


}
