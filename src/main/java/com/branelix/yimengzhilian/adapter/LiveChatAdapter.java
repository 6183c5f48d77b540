/*
 * Renders a live chat conversation in a RecyclerView, where each LiveChatBean row shows either a
 * proposal card or a chat bubble. For chat rows, initView parses the JSON chat content into a
 * type, a text and a url, then puts it on the right or left side by comparing the sender id with
 * the logged-in user id read in the constructor. Text rows copy to the clipboard when tapped,
 * image rows open a full-screen viewer, and voice rows play through a single MediaPlayer and wave
 * animation shared by all rows. A long press on one's own message opens a confirm dialog, which
 * posts a delete request on a background thread and removes the row when the server answers with
 * code 200.
 */
package com.branelix.yimengzhilian.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.bean.LiveChatBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Adapter for chat rows; the Context given to it must be an Activity, because the delete dialog
 * and request cast it to one.
 */
public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the list passed to the constructor; adding or removing items here changes what
     * is displayed, and a null list shows no rows.
     */
    private List<LiveChatBean> data = new ArrayList<>();
    private String targetUserHeadicon;
    private OnItemClickListener onItemClickListener;
    private OnItemSayhelloClickListener onItemSayhelloClickListener;
    private Context mContext;
    private String loginUserId;
    private String loginUserHeadicon;
    /**
     * Only one player exists for the whole adapter; play_mp3 releases it before starting another
     * clip, so two voice messages never play together.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The wave animation of the row currently playing; it is kept so that a new tap or the end of
     * playback can reset it to its first frame.
     */
    private AnimationDrawable anim_wave;

    /**
     * Holds the views for both sides of a row (the target user's and the logged-in user's) plus
     * the proposal card, all from one layout; initView shows or hides them for each bind.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final View ll_all;
        private final View ll_proposal;
        private final View ll_sayhello;
        private final View ll_chat;
        private final View ll_targetUser;
        private final View ll_loginUser;
        private final ImageView iv_headicon_targetUser;
        private final ImageView iv_headicon_loginUser;
        private final TextView tv_time_targetUser;
        private final TextView tv_time_loginUser;
        private final TextView tv_content_targetUser;
        private final TextView tv_content_loginUser;
        private final ImageView iv_imgContent_targetUser;
        private final ImageView iv_imgContent_loginUser;
        private final TextView tv_proposal_title;
        private final TextView tv_proposal_content;
        private final TextView tv_proposal_describe;
        private final View ll_voiceContent_targetUser;
        private final View ll_voiceContent_loginUser;
        private final TextView tv_voiceContent_targetUser;
        private final TextView tv_voiceContent_loginUser;
        private final ImageView iv_voiceContent_targetUser;
        private final ImageView iv_voiceContent_loginUser;

        public MyHolder(View itemView) {
            super(itemView);
            ll_targetUser = itemView.findViewById(R.id.ll_targetUser);
            iv_headicon_targetUser = (ImageView) itemView.findViewById(R.id.iv_headicon_targetUser);
            tv_time_targetUser = (TextView) itemView.findViewById(R.id.tv_time_targetUser);
            tv_content_targetUser = (TextView) itemView.findViewById(R.id.tv_content_targetUser);
            ll_voiceContent_targetUser = itemView.findViewById(R.id.ll_voiceContent_targetUser);
            iv_voiceContent_targetUser = (ImageView) itemView.findViewById(R.id.iv_voiceContent_targetUser);
            tv_voiceContent_targetUser = (TextView) itemView.findViewById(R.id.tv_voiceContent_targetUser);
            iv_imgContent_targetUser = (ImageView) itemView.findViewById(R.id.iv_imgContent_targetUser);
            ll_loginUser = itemView.findViewById(R.id.ll_loginUser);
            iv_headicon_loginUser = (ImageView) itemView.findViewById(R.id.iv_headicon_loginUser);
            tv_time_loginUser = (TextView) itemView.findViewById(R.id.tv_time_loginUser);
            tv_content_loginUser = (TextView) itemView.findViewById(R.id.tv_content_loginUser);
            ll_voiceContent_loginUser = itemView.findViewById(R.id.ll_voiceContent_loginUser);
            iv_voiceContent_loginUser = (ImageView) itemView.findViewById(R.id.iv_voiceContent_loginUser);
            tv_voiceContent_loginUser = (TextView) itemView.findViewById(R.id.tv_voiceContent_loginUser);
            iv_imgContent_loginUser = (ImageView) itemView.findViewById(R.id.iv_imgContent_loginUser);
            ll_all = itemView.findViewById(R.id.ll_all);
            ll_proposal = itemView.findViewById(R.id.ll_proposal);
            ll_sayhello = itemView.findViewById(R.id.ll_sayhello);
            ll_chat = itemView.findViewById(R.id.ll_chat);
            tv_proposal_title = (TextView) itemView.findViewById(R.id.tv_proposal_title);
            tv_proposal_content = (TextView) itemView.findViewById(R.id.tv_proposal_content);
            tv_proposal_describe = (TextView) itemView.findViewById(R.id.tv_proposal_describe);
        }
    }

    /**
     * Reads the logged-in user's id and avatar once, so a login change while the adapter exists is
     * not seen.
     */
    public LiveChatAdapter(Context context, List<LiveChatBean> list, String targetUserHeadicon) {
        this.mContext = context;
        this.data = list;
        this.targetUserHeadicon = targetUserHeadicon;
        loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        loginUserHeadicon = MyApplication.getInstance().getBaseSharePreference().readAvatar();
        // An empty avatar is stored as "", which initView treats as no avatar and replaces with
        // the default head icon.
        if(TextUtils.isEmpty(loginUserHeadicon)){
            loginUserHeadicon = "";
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setItemSayhelloClickListener(OnItemSayhelloClickListener onItemSayhelloClickListener) {
        this.onItemSayhelloClickListener = onItemSayhelloClickListener;
    }

    /**
     * viewType is ignored: every row uses the same layout and is switched between proposal and
     * chat by visibility.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so no parent layout params are applied to the row view.
        View view = View.inflate(mContext, R.layout.live_item_chat, null);
        RecyclerView.ViewHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder,position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Binds one row; every visibility and listener is set again on each call because holders are
     * reused for other positions.
     */
    private void initView(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position);

        LiveChatBean bean = data.get(position);
        Boolean isProposal = bean.isProposal();

        // Proposal rows hide the chat area and show the proposal card instead.
        if (isProposal) {
            myHolder.ll_proposal.setVisibility(View.VISIBLE);
            myHolder.ll_chat.setVisibility(View.GONE);

            //判断chatdatas是否都是提询内容
            //方法：如果有一个不是提询内容就跳出循环
            //如果所有chatdatas都是提询内容，则选择第1项提询内容(即position==0时)才显示 “打招呼”按钮
            Boolean isChatdatasAllProposal = true;
            // Scans the whole list on every bind of a proposal row. For example, with [proposal,
            // proposal] row 0 shows the button, but with [proposal, chat] no row shows it.
            for(int i=0;i < data.size();i++){
                Boolean isProposal_pri = data.get(i).isProposal();
                if(! isProposal_pri){
                    isChatdatasAllProposal = false;
                    break;
                }
            }

            if(position == 0 && isChatdatasAllProposal){
                myHolder.ll_sayhello.setVisibility(View.VISIBLE);

                // The position is captured at bind time; rows are rebound after a delete, so the
                // value stays current.
                myHolder.ll_sayhello.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemSayhelloClickListener == null) {
                            return;
                        }
                        onItemSayhelloClickListener.onItemSayhelloClick(position);
                    }
                });
            }else{
                myHolder.ll_sayhello.setVisibility(View.GONE);
            }

            // Missing proposal fields become "" so that setText never receives null, and empty
            // content or description lines are hidden below.
            String proposal_title = bean.getProposal_title();
            String proposal_content = bean.getProposal_content();
            String proposal_describe = bean.getProposal_describe();
            if (TextUtils.isEmpty(proposal_title)) {
                proposal_title = "";
            }
            if (TextUtils.isEmpty(proposal_content)) {
                proposal_content = "";
            }
            if (TextUtils.isEmpty(proposal_describe)) {
                proposal_describe = "";
            }
            myHolder.tv_proposal_title.setText(proposal_title);
            myHolder.tv_proposal_content.setText(proposal_content);
            myHolder.tv_proposal_describe.setText(proposal_describe);
            if (TextUtils.isEmpty(proposal_content)) {
                myHolder.tv_proposal_content.setVisibility(View.GONE);
            } else {
                myHolder.tv_proposal_content.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(proposal_describe)) {
                myHolder.tv_proposal_describe.setVisibility(View.GONE);
            } else {
                myHolder.tv_proposal_describe.setVisibility(View.VISIBLE);
            }
        } else {
            myHolder.ll_proposal.setVisibility(View.GONE);
            myHolder.ll_chat.setVisibility(View.VISIBLE);

            String userId = bean.getUserId();
            String chatContent = bean.getChatContent();
            String createTime = bean.getCreateTime();

            // Stays "" when the JSON is missing or invalid, so none of the "1", "2" or "3"
            // branches match and the row falls back to plain text.
            String messageType = "";//文本内容，语音内容 ,图片内容
            String content = "";
            String url = "";

            // chatContent is expected to be a JSON object with messageDesc, messageType and url;
            // any parse failure is swallowed and leaves all three values empty.
            try {
                JSONObject chatContentObject = new JSONObject(chatContent);

                if (chatContentObject.has("messageDesc") && chatContentObject.get("messageDesc") != null) {
                    content = chatContentObject.get("messageDesc").toString();
                }

                if (chatContentObject.has("messageType") && chatContentObject.get("messageType") != null) {
                    messageType = chatContentObject.get("messageType").toString();
                }

                if (chatContentObject.has("url") && chatContentObject.get("url") != null) {
                    url = chatContentObject.get("url").toString();
                }
            } catch (Exception e) {
            }

            // These hold the views of whichever side the message is drawn on; they stay null when
            // the message type picks none.
            TextView tv_time = null;
            TextView tv_content = null;

            View ll_content = null;
            ImageView iv_img = null;
            ImageView iv_wave = null;
            ImageView iv_headicon = null;
            String img = null;
            // userId must not be null here; a match with the stored login id draws the message on
            // the logged-in user's side.
            if (userId.equals(loginUserId)) {//是登陆用户的聊天信息
                tv_time = myHolder.tv_time_loginUser;
                if(messageType.equals("1")){
                    tv_content = myHolder.tv_content_loginUser;
                }else if(messageType.equals("2")){
                    tv_content = myHolder.tv_voiceContent_loginUser;
                    ll_content = myHolder.ll_voiceContent_loginUser;
                    iv_wave = myHolder.iv_voiceContent_loginUser;
                }else if(messageType.equals("3")){
                    // For type "3" on this side only the image view is picked; tv_content stays
                    // null but is not needed in the image branch.
                    iv_img = myHolder.iv_imgContent_loginUser;
                }
                iv_headicon = myHolder.iv_headicon_loginUser;
                iv_headicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LiveUserDataActivity.class);
                        intent.putExtra("targetUserId",bean.getUserId());
                        mContext.startActivity(intent);
                    }
                });
                // When the sender id is the string "0", a fixed logo is loaded as the head icon
                // instead of the user's avatar.
                if(bean.getUserId().equals("0")){//自己是官方时
                    Glide.with(mContext).load("https://assets.example/image/guanfanglogo.png").apply(new RequestOptions().override(200, 200)).into(iv_headicon);
                }
                myHolder.ll_loginUser.setVisibility(View.VISIBLE);
                myHolder.ll_targetUser.setVisibility(View.GONE);

                // The chosen avatar is loaded further down; for sender "0" this is the same fixed
                // logo.
                img = bean.getUserId().equals("0") ? "https://assets.example/image/guanfanglogo.png" : loginUserHeadicon;

                // Only the logged-in user's own messages offer deletion on long press.
                myHolder.ll_chat.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        delOwnChatRecordPre(position);
                        return false;
                    }
                });
            } else {//是目标用户的聊天信息
                tv_time = myHolder.tv_time_targetUser;
                if(messageType.equals("1")){//文本内容
                    tv_content = myHolder.tv_content_targetUser;
                }else if(messageType.equals("2")){//语音内容
                    tv_content = myHolder.tv_voiceContent_targetUser;
                    ll_content = myHolder.ll_voiceContent_targetUser;
                    iv_wave = myHolder.iv_voiceContent_targetUser;
                }else if(messageType.equals("3")){//图片内容
                    // Target-side image rows also pick the text view, which the image branch hides
                    // again.
                    iv_img = myHolder.iv_imgContent_targetUser;
                    tv_content = myHolder.tv_content_targetUser;
                }
                iv_headicon = myHolder.iv_headicon_targetUser;
                // Here the check is on getOtherUserId, not on the sender id used on the login
                // side.
                if(bean.getOtherUserId().equals("0")){//目标用户是官方时
                    Glide.with(mContext).load("https://assets.example/image/guanfanglogo.png").apply(new RequestOptions().override(200, 200)).into(iv_headicon);
                }

                iv_headicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LiveUserDataActivity.class);
                        intent.putExtra("targetUserId",bean.getUserId());
                        mContext.startActivity(intent);
                    }
                });
                myHolder.ll_loginUser.setVisibility(View.GONE);
                myHolder.ll_targetUser.setVisibility(View.VISIBLE);

                // Left-side rows always use the avatar passed to the constructor.
                img = targetUserHeadicon;

                // A no-op listener replaces any delete listener that a reused holder kept from a
                // row of the logged-in user.
                myHolder.ll_chat.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
            }

            // Reset to the defaults (text shown, voice and image hidden) before the type branches
            // below show only what they need; without this a reused holder could show a stale
            // image or voice bar.
            myHolder.tv_content_loginUser.setVisibility(View.VISIBLE);
            myHolder.tv_content_targetUser.setVisibility(View.VISIBLE);
            myHolder.ll_voiceContent_loginUser.setVisibility(View.GONE);
            myHolder.ll_voiceContent_targetUser.setVisibility(View.GONE);
            myHolder.iv_imgContent_loginUser.setVisibility(View.GONE);
            myHolder.iv_imgContent_targetUser.setVisibility(View.GONE);

            if (TextUtils.isEmpty(createTime)) {
                tv_time.setText("");
            } else {
                // Drops the last three characters before formatting, so createTime needs at least
                // three characters; for example, a 13-character value is formatted from its first
                // 10 characters.
                tv_time.setText(Method.getStandardDate2(createTime.substring(0,createTime.length() - 3)));
            }

            // With no avatar url the default icon is set directly; otherwise Glide shows the same
            // icon while loading and on error.
            if (TextUtils.isEmpty(img)) {
                iv_headicon.setImageResource(R.drawable.default_headicon);
            } else {
                Glide.with(mContext)
                        .load(img)
                        .apply(new RequestOptions()
                                .override(200, 200)
                                .placeholder(R.drawable.default_headicon)
                                .error(R.drawable.default_headicon))
                        .into(iv_headicon);
            }

            // For image messages the picture url is read from messageDesc (content), not from the
            // url field.
            if(messageType.equals("3")){//图片内容
                if(! TextUtils.isEmpty(content)){
                    Glide.with(mContext).load(content).apply(new RequestOptions().override(200, 200)).into(iv_img);
                }

                // Hides the text view of the sender's side, since only the image is shown.
                if (userId.equals(loginUserId)) {//是登陆用户的聊天信息
                    myHolder.tv_content_loginUser.setVisibility(View.GONE);
                } else {//是目标用户的聊天信息
                    myHolder.tv_content_targetUser.setVisibility(View.GONE);
                }

                iv_img.setVisibility(View.VISIBLE);
                // Copied to a local variable that is never reassigned, because the anonymous
                // listener can only capture effectively final locals.
                String finalContent1 = content;
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(finalContent1);
                        // The viewer gets a one-item list and index 0, so it shows only this
                        // image.
                        seeBigimg(0,imgs);
                    }
                });
            }else{
                // Covers an empty or unknown message type, where no text view was picked: the
                // content is shown as plain text on the sender's side, and an unparsable message
                // gives a blank bubble.
                if (tv_content == null) {
                    tv_content = userId.equals(loginUserId) ? myHolder.tv_content_loginUser : myHolder.tv_content_targetUser;
                }
                tv_content.setText(content);
                if(messageType.equals("1")){//文本内容
                    String finalContent1 = content;
                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a text message copies its text to the system clipboard and
                            // confirms with a toast.
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(finalContent1);//将内容放入系统剪贴板
                            ToastUtils.showShortToast("文本内容已复制剪切板");
                        }
                    });
                }else if(messageType.equals("2")){//语音内容
                    // Voice rows hide the text view and show the voice bar instead; the duration
                    // or label text was already set on tv_content above.
                    if (userId.equals(loginUserId)) {//是登陆用户的聊天信息
                        myHolder.tv_content_loginUser.setVisibility(View.GONE);
                    } else {//是目标用户的聊天信息
                        myHolder.tv_content_targetUser.setVisibility(View.GONE);
                    }

                    ll_content.setVisibility(View.VISIBLE);
                    String finalUrl = url;
                    ImageView finalIv_wave = iv_wave;
                    // Plays the url from the JSON url field and animates this row's wave icon; a
                    // second tap restarts playback from the start.
                    ll_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            play_mp3(finalUrl, finalIv_wave);
                        }
                    });
                }
            }
        }

        // Both the whole row and the chat area forward the bound position to the item click
        // listener, if one is set.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });

        myHolder.ll_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });

    }

    /**
     * Stops any animation still running from an earlier clip and resets it to frame 0 before
     * taking over the new row's icon.
     */
    public void play_mp3(String url, ImageView iv_wave) {
        if(anim_wave != null && anim_wave.isRunning()){
            anim_wave.selectDrawable(0);
            anim_wave.stop();
        }

        // The wave ImageView's drawable must be an AnimationDrawable, or this cast throws.
        anim_wave = (AnimationDrawable) iv_wave.getDrawable();

        Log.e("LiveChatAdapter","play_mp3.url="+url);

        // Releasing the old player stops any clip in progress, so only the newest tap plays.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The Handler is made inside the prepared callback, so the delayed start runs
                    // on the looper of that callback's thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // If another tap replaced the player during the 300 ms delay, this
                            // older, released player is not started.
                            if (mp != mediaPlayer) {
                                return;
                            }
                           mp.start();
                            // anim_wave is read from the field when the runnable runs; the player
                            // check above keeps it matched to the newest tap.
                            anim_wave.start();
                        }
                    }, 300);//延时0.3秒启动音乐和动画
                }
            });
            // Preparation runs asynchronously, so the call returns at once and playback starts
            // from onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // On a bad data source the method returns before the completion listener is set,
            // leaving the animation stopped.
            return;
        }

        // When playback ends, the wave is reset to its first frame and stopped.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e("LiveChatAdapter","播放完毕");
                anim_wave.selectDrawable(0);
                anim_wave.stop();
            }
        });
    }

    /**
     * Starts the image viewer with the index of the first image to show under "ID" and the full
     * url list under "drr".
     */
    private void seeBigimg(int positio, ArrayList<String> drr) {
        Intent intent = new Intent(mContext, PhotoActivity.class);
        intent.putExtra("ID", positio);//用户点击的是哪一张图片，position就是哪一张图片的下标
        intent.putExtra("drr", drr);//传递所有图片
        mContext.startActivity(intent);
    }

    private void delOwnChatRecordPre(final int position) {
        // mContext is cast to Activity because AlertDialog.Builder needs a window context here.
        AlertDialog dialog = new AlertDialog.Builder((Activity) mContext)
                .setTitle("是否删除该聊天记录?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is the one captured at bind time; rows are rebound after
                        // any removal, so it matches the current list.
                        delOwnChatRecord(position);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
        // Buttons are only available after show(); getButton returns null on a dialog that has not
        // been shown yet.
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positive.setTextColor(mContext.getResources().getColor(R.color.blue));
        negative.setTextColor(mContext.getResources().getColor(R.color.blue));
    }

    public void delOwnChatRecord(final int position) {
        String url = "https://im.example:9000/instant/deleteByMessaging";
        Log.e("LiveChatActivity", "delOwnChatRecord.url=" + url);

        String siteId = "1";
        // An id of -1 means the bean has no record id to send, so no request is made and the user
        // is told it cannot be deleted.
        final int id = data.get(position).getId();
        if (id == -1) {
            ToastUtils.showShortToast("聊天记录相关信息不存在无法删除");
            return;
        }

        final OkHttpClient okHttpClient = new OkHttpClient();
        // Form fields: the record id, the logged-in user, the other user taken from the hosting
        // Activity's "targetUserId" intent extra, and a fixed site id of "1".
        final RequestBody body = new FormBody.Builder()
                .add("id", "" + id)
                .add("userId", loginUserId)
                .add("otherUserId", ((Activity)mContext).getIntent().getStringExtra("targetUserId"))
                .add("siteId", siteId)
                .build();
        final Request request = new Request.Builder()
                .url(url)//请求的url
                .post(body)
                .build();
        Log.e("LiveChatActivity", "delOwnChatRecord.param.id=" + id
                + " userId=" + loginUserId
                + " otherUserId=" + ((Activity)mContext).getIntent().getStringExtra("targetUserId")
                + " siteId=" + siteId);

        // Created on the calling thread, which is the main thread when reached from the dialog, so
        // posted results run there and may touch views.
        final Handler handler = new Handler();
        // execute() blocks, so the call runs on a new thread rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {//如果请求成功
                        //得到服务器返回的具体内容
                        String result = response.body().string();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("LiveChatActivity", "delChatRecord.result=" + result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.getInt("code");
                                    // On code 200 the row is removed and the whole list rebinds,
                                    // which refreshes the positions every row's listeners
                                    // captured.
                                    if (code == 200) {
                                        data.remove(position);
                                        notifyDataSetChanged();
                                    } else {
                                        // getString throws when "message" is absent, which ends in
                                        // the parse-error toast below; an empty message becomes a
                                        // text that includes the code.
                                        String message = jsonObject.getString("message");
                                        if (TextUtils.isEmpty(message)) {
                                            message = "删除异常,code=" + code;
                                        }
                                        ToastUtils.showShortToast(message);
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShortToast("删除异常,数据解析异常");
                                }
                            }
                        });

                    } else {//返回结果错误
                        // A non-2xx response is closed here because its body is never read.
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast("删除失败,请检查您的网络情况");
                            }
                        });
                    }
                } catch (Exception e) {//请求异常
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast("删除失败,请检查您的网络情况");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Receives the bound position when a row or its chat area is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the bound position when the greeting button is tapped; it is shown only on row 0
     * while every row is a proposal.
     */
    public interface OnItemSayhelloClickListener {
        void onItemSayhelloClick(int position);
    }
}
