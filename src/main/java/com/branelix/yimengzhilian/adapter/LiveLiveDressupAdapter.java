/*
 * Binds dress-up items of type LiveLiveDressupListBean.DataBean.DressQpBean into cells that show
 * the title, image, category, duration in days, price and an optional corner badge. Cell taps are
 * forwarded by position to an optional listener. Each text field is normalised to an empty string
 * before use, so missing values blank the view instead of leaving a recycled cell's old text. The
 * type code chooses a category label, the labels string chooses a corner badge, and the parity of
 * the position toggles a spacer view.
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
import com.branelix.yimengzhilian.bean.LiveLiveDressupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 * 装扮列表
 */
public class LiveLiveDressupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The empty default is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero rows.
     */
    private List<LiveLiveDressupListBean.DataBean.DressQpBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LiveLiveDressupAdapter(Context mContext, List<LiveLiveDressupListBean.DataBean.DressQpBean> data){
        this.mContext = mContext;
        this.data = data;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_live_dressup,null);
        RecyclerView.ViewHolder holder = new LiveLiveDressupAdapter.MyHolder(view);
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

    /**
     * Reads all six fields of the bean at this position on each bind and replaces null or empty
     * values with "", so the equals checks below never see null.
     */
    private void initView(RecyclerView.ViewHolder holder, int position){
        MyHolder vh = (MyHolder) holder;
        vh.itemView.setTag(position);
        String title = data.get(position).getTitle();
        String img = data.get(position).getImg();
        String type = data.get(position).getType();
        String days = data.get(position).getDays();
        String money = data.get(position).getMoney();
        String labels = data.get(position).getLabels();
        if (TextUtils.isEmpty(title)){
            title = "";
        }
        if (TextUtils.isEmpty(type)){
            type = "";
        }
        if (TextUtils.isEmpty(days)){
            days = "";
        }
        if (TextUtils.isEmpty(money)){
            money = "";
        }
        if (TextUtils.isEmpty(labels)){
            labels = "";
        }
        // The codes "1" to "6" each map to one fixed category name. Any other value, including an
        // empty one, leaves typeStr empty, and that hides tv_type further down.
        String typeStr = "";
        if (type.equals("1")){
            typeStr = "聊天气泡";
        }else if (type.equals("2")){
            typeStr = "进场动效";
        }else if (type.equals("3")){
            typeStr = "头像挂件";
        }else if (type.equals("4")){
            typeStr = "卡片边框";
        }else if (type.equals("5")){
            typeStr = "直播背景";
        }else if (type.equals("6")){
            typeStr = "直播边框";
        }
        vh.tv.setText(title);
        vh.tv_type.setText(typeStr);
        // The day suffix is appended even when days is empty, so a missing value shows only the
        // suffix.
        vh.tv_day.setText(days+"天");
        vh.tv_money.setText(money);
        if (TextUtils.isEmpty(typeStr)){
            vh.tv_type.setVisibility(View.GONE);
        }else{
            vh.tv_type.setVisibility(View.VISIBLE);
        }

        // With no image URL the placeholder is set directly. Otherwise Glide loads the URL at
        // 200x200 and uses the same placeholder while loading and on error.
        if (TextUtils.isEmpty(img)){
            vh.iv.setImageResource(R.drawable.image_placeholder);
        }else{
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200,200).placeholder(R.drawable.image_placeholder)

                    .error(R.drawable.image_placeholder)).into(vh.iv);
        }

        // The badge is first made visible again because a recycled cell may have hidden it. Only
        // the exact strings 新品 and 热门 show a badge; any other label hides it.
        vh.iv_righttop.setVisibility(View.VISIBLE);
        if (labels.equals("新品")){
            vh.iv_righttop.setImageResource(R.drawable.live_live_dressupitem_righttopnew);
        } else if (labels.equals("热门")){
            vh.iv_righttop.setImageResource(R.drawable.live_live_dressupitem_righttophot);
        } else {
            vh.iv_righttop.setVisibility(View.GONE);
        }

        // Reports the position captured at this bind.
        vh.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener == null){
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });
        // Even positions show v_right and odd positions hide it, so 0 and 2 show it while 1 and 3
        // do not. The choice depends only on position, so after an insertion it shifts for every
        // later cell once those cells rebind.
        if (position % 2 ==0){
            vh.v_right.setVisibility(View.VISIBLE);
        }else{
            vh.v_right.setVisibility(View.GONE);
        }
    }
    /**
     * Looks up all eight views once for each inflated cell.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{
        private final ImageView iv;
        private final TextView tv;
        private final View ll_all;
        private final TextView tv_type;
        private final ImageView iv_righttop;
        private final TextView tv_day;
        private final TextView tv_money;
        private final View v_right;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv_righttop = itemView.findViewById(R.id.iv_righttop);
            tv = itemView.findViewById(R.id.tv);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_money = itemView.findViewById(R.id.tv_money);
            ll_all = itemView.findViewById(R.id.ll_all);
            v_right = itemView.findViewById(R.id.v_right);
        }

    }

    public interface OnItemClickListener{

        void onItemClick(int position);

    }

}
