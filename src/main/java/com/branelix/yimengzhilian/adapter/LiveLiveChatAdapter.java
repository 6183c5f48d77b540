/*
 * Renders live-room chat messages as rows with a sender avatar and one HTML-formatted line made of
 * a name prefix and the message. Each LiveLiveChatBean supplies a userId and a JSON string in
 * chatContent, from which messageDesc, userHeadicon and userName are read. Two flags fixed at
 * construction choose the styling: isVoice gives the voice bubble and a lighter text colour, and
 * isYule without isVoice also hides the avatar. A row tap reports its position, while a tap on the
 * avatar or the message bubble reports the sender's userId through a second listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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
import com.branelix.yimengzhilian.bean.LiveLiveChatBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 直播
 *  底部评论
 */
public class LiveLiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LiveLiveChatBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed for the adapter's lifetime; it selects the bubble background, the colour of the name
     * prefix and the text colour in initView.
     */
    private boolean isVoice;
    /**
     * Takes effect only while isVoice is false, in the last styling block of initView.
     */
    private boolean isYule;
    private OnItemHeadiconClickListener onItemHeadiconClickListener;

    public LiveLiveChatAdapter(Context mContext, List<LiveLiveChatBean> data, boolean isVoice, boolean isYule){
        this.mContext = mContext;
        this.data = data;
        this.isVoice = isVoice;
        this.isYule = isYule;
    }
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public void setItemHeadiconClickListener(OnItemHeadiconClickListener onItemHeadiconClickListener){
        this.onItemHeadiconClickListener=onItemHeadiconClickListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = View.inflate(mContext, R.layout.live_item_live_chat,null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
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
     * Every field starts as an empty string, so a missing key or content that cannot be parsed
     * leaves that field empty instead of null.
     */
    private void initView(RecyclerView.ViewHolder holder, int position){
        MyHolder vh = (MyHolder) holder;
        vh.itemView.setTag(position);
        String userId = "";
        String messageDesc = "";
        String userHeadicon = "";
        String userName = "";
        LiveLiveChatBean chatBean = data.get(position);
        userId = chatBean.getUserId();
        String chatContent = chatBean.getChatContent();
        // Any exception thrown while parsing chatContent is swallowed. The three JSON fields then
        // stay empty, but the row still shows the sender label.
        try {
            JSONObject jsonObject = new JSONObject(chatContent);
            if (jsonObject.has("messageDesc") && jsonObject.get("messageDesc")!=null){
                messageDesc = jsonObject.get("messageDesc").toString();
            }
            if (jsonObject.has("userHeadicon") && jsonObject.get("userHeadicon")!=null){
                userHeadicon = jsonObject.get("userHeadicon").toString();
            }
            if (jsonObject.has("userName") && jsonObject.get("userName")!=null){
                userName = jsonObject.get("userName").toString();
            }
        }catch (Exception e){
        }
        if (TextUtils.isEmpty(userId)){
            userId = "";
        }
        // Without a userName the label falls back to the fixed prefix followed by the userId. For
        // example, userId "15" gives 用户15, and an empty userId leaves just the prefix.
        if (TextUtils.isEmpty(userName)){
            userName = "用户"+userId;
        }
        String content = messageDesc;
        if (TextUtils.isEmpty(userHeadicon)){
            vh.iv_headicon.setImageResource(R.drawable.default_headicon);
        }else{
            Glide.with(mContext).load(userHeadicon).apply(new RequestOptions().override(200,200).placeholder(R.drawable.default_headicon)

                    .error(R.drawable.default_headicon)).into(vh.iv_headicon);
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
        // The anonymous listeners below need an effectively final value, and userId itself is
        // reassigned above, so it is copied here.
        String finalUserId = userId;
        vh.iv_headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemHeadiconClickListener == null){
                    return;
                }
                onItemHeadiconClickListener.onHeadiconItemClick(finalUserId);
            }
        });
        // A tap on the message bubble reports the same sender id as a tap on the avatar.
        vh.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemHeadiconClickListener == null){
                    return;
                }
                onItemHeadiconClickListener.onHeadiconItemClick(finalUserId);
            }
        });
        //声音聊天
        if (isVoice){
            // In voice mode the name prefix is wrapped in an #aaaaaa font tag and the text colour
            // is set to #eeeeee. Otherwise only the name gets #7F7EFF, and the text colour is left
            // untouched.
            vh.ll_content.setBackgroundResource(R.drawable.live_live_chat_textbgvoice);
            content = "<font color='#aaaaaa'>"+userName+"："+"</font>"+content;
            vh.tv_content.setTextColor(Color.parseColor("#eeeeee"));
        }else{
            content = "<font color='#7F7EFF'>"+userName+"："+"</font>"+content;
        }
        // When isYule is set and isVoice is not, the #7F7EFF prefix added above is stripped and
        // replaced by the #aaaaaa one, the avatar is hidden, and the voice bubble and text colour
        // are used. For example, name "A" and message "hi" end up as the #aaaaaa-wrapped "A："
        // followed by "hi".
        if (isYule && isVoice == false){
            vh.iv_headicon.setVisibility(View.GONE);
            vh.ll_content.setBackgroundResource(R.drawable.live_live_chat_textbgvoice);
            content = content.replace("<font color='#aaaaaa'>"+userName+"："+"</font>","");
            content = content.replace("<font color='#7F7EFF'>"+userName+"："+"</font>","");
            content = "<font color='#aaaaaa'>"+userName+"："+"</font>"+content;
            vh.tv_content.setTextColor(Color.parseColor("#eeeeee"));
        }
        // Html.fromHtml turns the font tags into coloured spans. messageDesc is inserted as is, so
        // any tags inside it are rendered as markup too.
        vh.tv_content.setText(Html.fromHtml(content));
    }
    /**
     * Looks up the avatar, text, row container and message bubble once for each inflated row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{
        private final ImageView iv_headicon;
        private final View ll_all;
        private final TextView tv_content;
        private final View ll_content;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_headicon = itemView.findViewById(R.id.iv_headicon);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_all = itemView.findViewById(R.id.ll_all);
            ll_content = itemView.findViewById(R.id.ll_content);
        }

    }

    public interface OnItemClickListener{

        void onItemClick(int position);

    }
    /**
     * Receives the sender's userId, which is an empty string when the bean has none.
     */
    public interface OnItemHeadiconClickListener{

        void onHeadiconItemClick(String user_id);

    }

}
