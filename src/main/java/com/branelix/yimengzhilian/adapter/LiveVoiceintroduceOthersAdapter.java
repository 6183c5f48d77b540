/*
 * Lists other users' voice introductions; each row shows a name and avatar, and tapping it plays
 * that user's audio clip while the row's wave image animates. All rows share one MediaPlayer and
 * one AnimationDrawable, so starting a clip resets the previous row's wave and releases the
 * previous player first. Playback is asynchronous: play_mp3 prepares the player, and the prepared
 * callback starts the audio and the wave 300 ms later. When the screen ends, release() frees
 * whatever player is left.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveVoiceintroduceOthersListBean;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LiveVoiceintroduceOthersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the list passed to the constructor and may be null. getItemCount treats null as
     * empty.
     */
    private List<LiveVoiceintroduceOthersListBean.DataBean> data = new ArrayList<>();
    /**
     * The single player shared by every row, or null when nothing is loaded or after release().
     */
    private MediaPlayer mediaPlayer;
    /**
     * The wave animation of the row that is playing or last played. play_mp3 and release() reset
     * it to frame 0.
     */
    private AnimationDrawable anim_wave;

    public LiveVoiceintroduceOthersAdapter(Context context, List<LiveVoiceintroduceOthersListBean.DataBean> list) {
        mContext = context;
        data = list;
    }

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent ignores the layout_ attributes on the row's root view.
        View view = View.inflate(mContext, R.layout.live_item_voiceintroduce_others, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        int count = 0;
        if (data == null) {
            count = 0;
        } else {
            count = data.size();
        }
        return count;
    }

    private void initView(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position);
        String title = data.get(position).getTrue_name();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        String img = data.get(position).getHead_ico();
        String audio = data.get(position).getAudio();
        myHolder.tv.setText(title);
        if (TextUtils.isEmpty(img)) {
            myHolder.iv.setImageResource(R.drawable.default_headicon);
        } else {
            Glide.with(mContext).load(img).
                    apply(new RequestOptions()
                            .override( 200, 200)
                            .placeholder(R.drawable.default_headicon)
                            .error(R.drawable.default_headicon))
                    .into(myHolder.iv);
        }
        // The listener is set again on every bind and captures this position's audio URL and this
        // holder's wave view. An empty URL shows a toast and plays nothing.
        myHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(audio)) {
                    ToastUtils.showShortToast("该用户的语音介绍不存在了,去听听别人的吧");
                    return;
                }
                play_mp3(audio, myHolder.iv_wave);
            }
        });
    }

    /**
     * Looks up the row's four views once per inflated row so binding does not search the view tree
     * again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;
        private final ImageView iv_wave;
        private final TextView tv;
        private final View ll_all;

        public MyHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            iv_wave = itemView.findViewById(R.id.iv_wave);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

    /**
     * The order matters. First the old wave is stopped and reset, then the new row's drawable is
     * taken, which must be an AnimationDrawable or the cast fails. Next the old player is released
     * before a new one is created, so only one player exists at a time.
     */
    public void play_mp3(String url, ImageView iv_wave) {
        if (anim_wave != null && anim_wave.isRunning()) {
            //把第一帧图片设置为当前前景
            anim_wave.selectDrawable(0);
            anim_wave.stop();//关闭动画
        }
        anim_wave = (AnimationDrawable) iv_wave.getDrawable();
        Log.e("LiveChatAdapter", "play_mp3.url=" + url);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url); // 指定音频文件的路径
            // prepareAsync() fetches the clip off the UI thread; start is posted once it is ready.
            mediaPlayer.prepareAsync(); // 让MediaPlayer进入到准备状态
        } catch (IOException e) {
            e.printStackTrace();
            // setDataSource is the call that throws IOException, and it runs after the player was
            // constructed, so the field is non-null here. Returning early means no listeners are
            // attached to a player that was never set up.
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // Playback and the wave start together 300 ms after preparation, unless another row or
        // the screen's end has released this player meanwhile. The Handler posts to the main
        // thread's looper.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != mp) {
                            return;
                        }
                        mediaPlayer.start(); // 开始播放
                        anim_wave.start();
                    }
                }, 300);
            }
        });

        // On completion only the wave is reset to its first frame. The finished player stays held
        // until the next play_mp3 or release().
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e("LiveChatAdapter", "播放完毕");
                anim_wave.selectDrawable(0);
                anim_wave.stop();
            }
        });
    }

    /**
     * Stops the wave and releases the last clip's player, so nothing plays on after the screen
     * closes.
     */
    public void release() {
        // The wave is reset even when it is not running, so the row shows its first frame after
        // the screen closes.
        if (anim_wave != null) {
            anim_wave.selectDrawable(0);
            anim_wave.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
