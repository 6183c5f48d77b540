/*
 * Binds the guard-effect list to a RecyclerView, showing one text line per entry from the list
 * given to the constructor. Each bind sets the text, wires an optional click listener that reports
 * the row position, and shows a top divider only on the first row.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF2EffectListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间守护-- 守护成效  适配器
 *
 */
public class LiveLiveGuardlistF2effectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Taken from the constructor, so it is the caller's own list; a null list shows no rows.
     */
    private List<LiveLiveGuardlistF2EffectListBean.DataBean> data = new ArrayList<>(); ; //数据源
    private Context mContext;


    public LiveLiveGuardlistF2effectAdapter(Context context, List<LiveLiveGuardlistF2EffectListBean.DataBean> data) {
        mContext = context;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's XML layout params are not applied.
        View view = View.inflate(mContext, R.layout.live_item_live_guardlist_f2effect, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        int count = data == null ? 0 : data.size();
        return count;
    }

    private void initView(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;

        myHolder.itemView.setTag(position);
        String title = data.get(position).getContent();

        // Null content is turned into an empty string before display.
        if (TextUtils.isEmpty(title)) title = "";
        myHolder.tv.setText(title);

        // Reports the position captured at this bind; with no listener set, clicks do nothing.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });

        //处理分割线显示
        if (position == 0){
            myHolder.v_top.setVisibility(View.VISIBLE);
        }else{
            myHolder.v_top.setVisibility(View.GONE);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int node);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        private final View ll_all;
        private final View v_top;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
            v_top = itemView.findViewById(R.id.v_top);
        }
    }


}
