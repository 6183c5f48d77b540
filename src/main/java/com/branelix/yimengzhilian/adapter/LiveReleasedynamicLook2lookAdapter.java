/*
 * Binds a caller-supplied list of data beans to RecyclerView rows, drawing each row's ico2 image
 * through Glide at 200x200 and showing a check background wherever the parallel isChecks list
 * holds true at the same index. Both lists are kept by reference, and the adapter never changes
 * either one, so the caller updates isChecks and then notifies the adapter to move the highlight.
 * A tap on a row's ll_all view passes the bound position to the listener set through
 * setItemClickListener, if there is one.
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
import com.branelix.yimengzhilian.bean.LiveReleasedynamicLook1ListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveReleasedynamicLook2lookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LiveReleasedynamicLook1ListBean.DataBean> data = new ArrayList<>();
    /**
     * Read by index alongside data, so it must have an entry for every position that data has.
     */
    private List<Boolean> isChecks = new ArrayList<>();

    public LiveReleasedynamicLook2lookAdapter(Context mContext, List<LiveReleasedynamicLook1ListBean.DataBean> data,List<Boolean> isChecks) {
        this.mContext = mContext;
        this.data = data;
        this.isChecks = isChecks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_releasedynamic_look2look, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // The row count follows data alone; if isChecks is shorter, binding the extra rows fails
        // on isChecks.get.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, int position1) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position1);
        String img = data.get(position1).getIco2();
        if (TextUtils.isEmpty(img)) {
            // INVISIBLE keeps the image's space in the layout, so rows without an icon keep the
            // same size as rows with one.
            myHolder.iv.setVisibility(View.INVISIBLE);
        }else{
            myHolder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(img).apply(new RequestOptions().override(200, 200)).into(myHolder.iv);
        }

        // A new listener is set on every bind and captures position1, so it reports the position
        // as it was at bind time.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener == null){
                    return;
                }
                onItemClickListener.onItemClick(position1);
            }
        });

        // The Boolean is unboxed in the if below, so a null entry in isChecks throws a
        // NullPointerException here.
        Boolean isCheck = isChecks.get(position1);
        if(isCheck){
            //选中
            myHolder.v_ivCheckBg.setVisibility(View.VISIBLE);
        }else{
            //没选中
            myHolder.v_ivCheckBg.setVisibility(View.INVISIBLE);
        }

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
        private final View ll_all;
        private final View v_ivCheckBg;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            ll_all = itemView.findViewById(R.id.ll_all);
            v_ivCheckBg = itemView.findViewById(R.id.v_ivCheckBg);
        }
    }
}
