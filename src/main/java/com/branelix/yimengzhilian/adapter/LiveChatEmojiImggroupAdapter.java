/*
 * Shows one selectable row per LiveChatEmojiImggroupBean, with its title and a background that
 * marks whether that group is checked. The checked flag lives on the beans in the caller's list. A
 * tap clears the flag on every bean, sets it on the tapped one, rebinds all rows and then passes
 * the position to the listener. initView reads the flag at bind time, so after that refresh each
 * row's background matches the list's current state.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveChatEmojiImggroupBean;

import java.util.ArrayList;
import java.util.List;

public class LiveChatEmojiImggroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LiveChatEmojiImggroupBean> data = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LiveChatEmojiImggroupAdapter(Context mContext, List<LiveChatEmojiImggroupBean> data) {
        this.mContext = mContext;
        // The adapter and its caller share this list, so check flags changed here are visible to
        // the caller and the other way round.
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.live_item_chat_emojiimggroup, null);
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
        String title = data.get(position).getTitle();
        String coverUrl = data.get(position).getCoverUrl();
        // This value is read once per bind; the click handler changes the bean, and the
        // notifyDataSetChanged call is what carries the new value into this branch.
        final boolean isCheck = data.get(position).isCheck();
        title = TextUtils.isEmpty(title) ? "" : title;
        myHolder.tv.setText(title);

        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only changes when a listener is set; with none, the tap leaves every
                // flag as it was.
                if (LiveChatEmojiImggroupAdapter.this.onItemClickListener == null) return;
                // Example: with three groups and group 0 checked, tapping group 2 leaves the flags
                // false, false, true, and the full refresh then paints the checked background on
                // row 2 only.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(false);
                }
                data.get(position).setCheck(true);
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so it already sees the tapped
                // group as the checked one.
                LiveChatEmojiImggroupAdapter.this.onItemClickListener.onItemClick(position);
            }
        });

        // Both branches set a drawable because holders are reused; without the else branch, a
        // recycled row would keep the checked look of an earlier item.
        if(isCheck){
            myHolder.iv_check_bg.setBackgroundResource(R.drawable.live_chat_emojiimggroup_checkbg);
        }else{
            myHolder.iv_check_bg.setBackgroundResource(R.drawable.live_chat_emojiimggroup_checknobg);
        }

    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final View ll_all;
        private final TextView tv;
        private final ImageView iv_check_bg;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv_check_bg = itemView.findViewById(R.id.iv_check_bg);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv = itemView.findViewById(R.id.tv);
        }
    }
}
