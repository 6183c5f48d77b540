/*
 * Renders each hobby bean as a single text row that joins its answer and answer_da fields with a
 * full-width colon, and passes row taps with their position to an optional listener. Null fields
 * are turned into empty strings before joining, so the row text is never null.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.SwipeCardBean;

import java.util.ArrayList;
import java.util.List;

public class LiveTuijianHobbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<SwipeCardBean.DataBean.QxahBean> data = new ArrayList<>();

    public LiveTuijianHobbyAdapter(Context mContext, List<SwipeCardBean.DataBean.QxahBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_tuijian_hobby, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        initView(holder, position1);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so initView never indexes it.
        return data == null ? 0 : data.size();
    }

    private void initView(RecyclerView.ViewHolder holder, int position1) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position1);

        String answer = data.get(position1).getAnswer();
        String answer_da = data.get(position1).getAnswer_da();

        if (TextUtils.isEmpty(answer)) {
            answer = "";
        }
        if (TextUtils.isEmpty(answer_da)) {
            answer_da = "";
        }


        String title = "";
        // answer "Hobby" with answer_da "Reading" gives "Hobby：Reading"; an empty answer drops the
        // colon and leaves "Reading"; both empty give "".
        title = TextUtils.isEmpty(answer) ? "" : answer +  "：";
        title += answer_da;


        myHolder.tv.setText(title);

        // Set on every bind with the position captured then; taps are ignored until
        // setItemClickListener is called.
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
        /**
         * The holder has no image view, because this row shows text only.
         */
        private final TextView tv;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            ll_all =  itemView.findViewById(R.id.ll_all);
        }
    }
}
