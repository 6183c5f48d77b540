/*
 * Displays ranking rows from LiveRankingListBean.DataBean with an avatar, a name, a rank number
 * and a value label whose prefix depends on the type passed at construction. onCreateViewHolder
 * builds the row, MyHolder caches its views, and initView fills them and forwards row taps to the
 * optional OnItemClickListener with the adapter position. type is fixed for the adapter's
 * lifetime, so one instance shows a single ranking kind.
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
import com.branelix.yimengzhilian.bean.LiveRankingListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LiveRankingListBean.DataBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Selects the label prefix in initView: 0, 1, 3 and 4 each map to a prefix, 2 hides the value
     * label, and any other value gets no prefix.
     */
    private int type;

    public LiveRankingAdapter(Context mContext, List<LiveRankingListBean.DataBean> data, int type){
        this.mContext = mContext;
        this.data = data;
        this.type = type;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_ranking, null);
        RecyclerView.ViewHolder holder = new LiveRankingAdapter.MyHolder(view);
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
        LiveRankingAdapter.MyHolder myHolder = (LiveRankingAdapter.MyHolder) holder;
        myHolder.itemView.setTag(position);
        String name = data.get(position).getTrue_name();
        String headicon = data.get(position).getHead_ico();
        // count is kept as a String and joined into the label unchanged, with null or empty shown
        // as nothing.
        String count = data.get(position).getCount();

        if(TextUtils.isEmpty(name)){
            name = "";
        }
        if(TextUtils.isEmpty(count)){
            count = "";
        }
        myHolder.tv_name.setText(name);
        // The displayed rank is position plus four, so the first row reads "4." and the tenth row
        // reads "13.".
        myHolder.tv_serialnumber.setText((position+1+3)+".");
        String yimengValue_pre = "";
        if(type == 0){
            yimengValue_pre = "日";
        }else if(type == 1){
            yimengValue_pre = "日贡献";
        }else if(type == 3){
            yimengValue_pre = "周";
        }else if(type == 4){
            yimengValue_pre = "周贡献";
        }
        // The text is built for every type, even 2, and is then hidden below; for type 0 with
        // count "120" it reads the day prefix, the value name, then "120".
        myHolder.tv_yimengValue.setText(yimengValue_pre+"伊梦值"+count);
        // Both visibility branches are set because recycled holders would otherwise keep an
        // earlier state.
        if(type==2){
            myHolder.tv_yimengValue.setVisibility(View.GONE);
        }else{
            myHolder.tv_yimengValue.setVisibility(View.VISIBLE);
        }

        // Clearing the Glide target cancels a pending load from a recycled row before the default
        // icon is set.
        if(TextUtils.isEmpty(headicon)){
            Glide.with(mContext).clear(myHolder.iv_headicon);
            myHolder.iv_headicon.setImageResource(R.drawable.default_headicon);
        }else{
            // Loads at 200×200 with the default head icon as placeholder and on error, matching
            // the empty-URL branch.
            Glide.with(mContext).load(headicon)
                    .apply(new RequestOptions()
                            .override(200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon))
                    .into(myHolder.iv_headicon);
        }
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener == null){
                    return;
                }
                // The listener gets the position captured at bind time, which is correct only
                // while the list has not changed since that bind.
                onItemClickListener.onItemClick(position);
            }
        });
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_headicon;
        private final TextView tv_name;
        private final TextView tv_serialnumber;
        private final View ll_all;
        private final TextView tv_yimengValue;


        public MyHolder(View itemView) {
            super(itemView);
            iv_headicon = itemView.findViewById(R.id.iv_headicon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_serialnumber = itemView.findViewById(R.id.tv_serialnumber);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv_yimengValue = itemView.findViewById(R.id.tv_yimengValue);
        }
    }
}
