/*
 * Binds chat-partner rows for a message list, where each row shows an avatar, a nickname, a
 * formatted time, a tag line and an unread badge from one LiveMsgChatuserListBean.DataBean.
 * onCreateViewHolder inflates a row and MyHolder caches its views, and onBindViewHolder passes
 * every bind to initView, which fills the views and attaches the click handlers. A click opens
 * LiveChatActivity for that user. A long click reports the row's id, visit flag and position to
 * the long-click listener. Times go through formattimeTurnJavatimestamp before display.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.bean.LiveMsgChatuserListBean;
import com.branelix.yimengzhilian.global.Method;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveMsgChatuserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this list with the caller's list reference, so changes the caller
     * makes to it appear only after a notify call.
     */
    private List<LiveMsgChatuserListBean.DataBean> data = new ArrayList<>();
    private LiveMsgChatuserAdapter.OnItemClickListener mItemClickListener;
    private LiveMsgChatuserAdapter.OnItemLongClickListener mItemLongClickListener;

    public LiveMsgChatuserAdapter(Context mContext, List<LiveMsgChatuserListBean.DataBean> data){
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; the full notify rebinds
     * every row, so the positions captured by the click handlers and the item tags match the
     * shortened list again.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_item_msg_chatuser, parent, false);
        RecyclerView.ViewHolder holder = new LiveMsgChatuserAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    public void setItemClickListener(LiveMsgChatuserAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setmItemLongClickListener(LiveMsgChatuserAdapter.OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so initView is never reached with null data.
        return data ==  null ? 0 : data.size();
    }
    /**
     * Every view is set in both branches of each check because holders are recycled and would
     * otherwise keep the last row's avatar, badge or visibility.
     */
    private void initView(RecyclerView.ViewHolder holder, int position){
        LiveMsgChatuserAdapter.MyHolder myHolder = (LiveMsgChatuserAdapter.MyHolder) holder;
        myHolder.itemView.setTag(position);
        String img = data.get(position).getChatUserHeadimg();
        // An empty avatar URL leaves the image space reserved but blank rather than collapsing the
        // row layout.
        if(TextUtils.isEmpty(img)){
            myHolder.iv.setVisibility(View.INVISIBLE);
        }else{
            myHolder.iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(img).into(myHolder.iv);
        }
        String chatUserNickname = data.get(position).getChatUserNickname();
        if(TextUtils.isEmpty(chatUserNickname)){
            chatUserNickname = "";
        }
        myHolder.mm_title.setText(chatUserNickname);
        String time = data.get(position).getCreateTime();
        long timeLong = formattimeTurnJavatimestamp(time);
        // Long.MIN_VALUE is the parser's failure signal, so a missing or malformed time shows as
        // an empty label instead of a wrong date.
        if(timeLong == Long.MIN_VALUE){
            myHolder.tv_time.setText("");
        }else{
            // Dividing by 1000 turns milliseconds into seconds, so 1,500,000,000,123 ms is passed
            // as the string "1500000000".
            myHolder.tv_time.setText(Method.getStandardDate2(""+timeLong/1000));
        }
        String chatUserTexttabs = data.get(position).getChatUserTexttabs();
        if(TextUtils.isEmpty(chatUserTexttabs)){
            chatUserTexttabs = "";
        }
        myHolder.tv_desc.setText(chatUserTexttabs);
        int notReadnumber = data.get(position).getNumber();
        // A zero or negative unread count removes the badge from the layout entirely; any positive
        // count is shown as plain digits.
        if(notReadnumber<=0){
            myHolder.tv_msg_num.setVisibility(View.GONE);
        }else{
            myHolder.tv_msg_num.setVisibility(View.VISIBLE);
            myHolder.tv_msg_num.setText(""+notReadnumber);
        }
        // The anonymous listener needs an effectively final copy, and this copy already has null
        // turned into "", so the chat title is never null.
        final String finalChatUserNickname = chatUserNickname;
        myHolder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String targetUserId = data.get(position).getChatUserId();
                // The literal text "undefined" counts as a missing id, so the emptiness check
                // below rejects it along with null and "".
                if(targetUserId!=null && targetUserId.equals("undefined")){
                    targetUserId = "";
                }
                if(TextUtils.isEmpty(targetUserId)){
                    Toast.makeText(mContext,"相关信息不存在无法操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The nickname, the id and the raw avatar URL travel as extras, so
                // LiveChatActivity can set its title and header without loading the user again.
                Intent intent = new Intent(mContext, LiveChatActivity.class);
                intent.putExtra("pageTitle", finalChatUserNickname);
                intent.putExtra("targetUserId", targetUserId);
                intent.putExtra("targetUserHeadicon", img);
                mContext.startActivity(intent);
            }
        });
        myHolder.click_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(mItemLongClickListener == null){
                    // The long press is consumed even with no listener, so it never falls through
                    // to the click handler.
                    return true;
                }
                int mId = data.get(position).getId();
                // Passes the bean's id, not the position, as the first argument, so the listener
                // can identify the record even if the list order changes.
                mItemLongClickListener.onItemLongClick(mId, data.get(position).isVisit(), position);
                return true;
            }
        });
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView mm_title;
        private final View click_item;
        private final TextView tv_desc;
        private final TextView tv_time;
        private final TextView tv_msg_num;
        private final ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            mm_title = (TextView) itemView.findViewById(R.id.mm_title);
            click_item = itemView.findViewById(R.id.click_item);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_msg_num = itemView.findViewById(R.id.tv_msg_num);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int id, boolean isVisit, int position);
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    //把“yyyy-MM-dd HH:mm:ss”格式的时间串转换成毫秒时间戳，失败时返回Long.MIN_VALUE
    //java的‘hh’是12小时制，12点会被解析成0点，所以先换成13点再减去一小时
    private long formattimeTurnJavatimestamp(String time){
        try{
            // Takes the part after the first space and splits it on colons, so for "… 12:30:00"
            // str[0] is "12"; a null time or a missing space throws here and is caught below.
            String[] str = time.split(" ")[1].split(":");
            int timeSpan = 0;
            if(Integer.parseInt(str[0])==12){
                timeSpan = 1*60*60*1000;
                // substring(0,11) keeps the ten-character date plus its space and substring(13)
                // keeps ":mm:ss", so only the two hour digits are swapped; this depends on a
                // two-digit hour.
                time = time.substring(0,11)+"13"+time.substring(13);
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date datee = format.parse(time);
            // For an input hour of 12 the one-hour offset takes the parsed 13:00 back to 12:00;
            // for other hours timeSpan stays 0.
            long ll = datee.getTime()-timeSpan;
            return ll;
        }catch (Exception e){
            return Long.MIN_VALUE;
        }
    }

}
