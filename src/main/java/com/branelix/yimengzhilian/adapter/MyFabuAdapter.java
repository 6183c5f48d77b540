/*
 * Binds each post (DynamicBean) into the item_myfabu_layout row: the name (masked when it is an
 * 11-digit number), time, text, like count and icon, and a delete button shown only on the
 * signed-in user's own posts. Each row also gets a like-avatar strip, a comment list, a
 * three-column image grid, an optional video block, an optional voice clip and the distance to the
 * signed-in user. Delete, like, share and comment buttons are registered as child clicks for
 * BaseQuickAdapter to dispatch, comment taps go to the ListClickListener, and image, avatar and
 * video taps start activities directly. The MediaPlayer and its wave AnimationDrawable are
 * adapter-wide fields, so starting a clip or a video in any row stops the clip that was playing
 * before.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveDouyinActivity;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.activity.VideoDetailActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.holder.StringImageHolderView;
import com.branelix.yimengzhilian.interfaces.ListClickListener;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.DrawableTextView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFabuAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {

    /**
     * These views and nested adapters are overwritten on every convert call, so they only ever
     * point at the row bound most recently; initBanner reads banner and relies on that.
     */
    private ConvenientBanner banner;
    private DrawableTextView dtv;
    private DynamicPraiseAdapter dpAdapter;
    private DynamicCommentAdapter dcAdapter;

    /**
     * Wave animation of the voice row whose clip is loading or playing; play_mp3 and the video
     * click both reset it to frame 0 before anything new starts.
     */
    private AnimationDrawable anim_wave;
    //音频播放器
    private MediaPlayer mediaPlayer;
    /**
     * Receives comment taps and long presses; it must be set before any comment is touched, since
     * the handlers call it without a null check.
     */
    private ListClickListener listener;

    public void setListClickListener(ListClickListener listener) {
        this.listener = listener;
    }

    public MyFabuAdapter() {
        super(R.layout.item_myfabu_layout);
    }

    /**
     * Runs for each bound row and builds fresh praise, comment and image adapters every time, so
     * the nested lists show the current item and not one left over from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // TextUtils.equals treats two nulls as equal, so a post with no user id shows the delete
        // button if no user id is stored either.
        helper.setVisible(R.id.del_btn, TextUtils.equals(item.getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId()));
        String user_name = item.getUser_name();
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }
        // Names that look like an 11-digit number are masked in the middle: 12345678901 keeps its
        // first three characters, gets four stars, then characters from index 7 on, giving
        // 123****8901.
        if (user_name.length() == 11 && isAllNum(user_name)) {
            user_name = user_name.substring(0, 3) + "****" + user_name.substring(7);
        }
        helper.setText(R.id.dynamic_name, user_name)
                .setText(R.id.dynamic_time, DateMethod.getStandardDate2(item.getTime() + ""))
                .setText(R.id.dynamic_text, item.getContent())
                .setText(R.id.praise_num, "" + item.getThumbup())
                .addOnClickListener(R.id.praise_view)
                .addOnClickListener(R.id.del_btn)
                .addOnClickListener(R.id.share_praise)
                .addOnClickListener(R.id.say_something);

        // The head icon path is turned into a full URL by BaseContent before Glide loads it with
        // the shared options2 settings.
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getHead_ico()))
                .apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.user_icon));
        dtv = (DrawableTextView) helper.getView(R.id.praise_view);
        if (item.getIsthumb() == 1) {
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_press_red));
        } else {
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_no));
        }
        banner = (ConvenientBanner) helper.getView(R.id.banner);

        // The image list is normalised in place on the bean: null becomes an empty list and a lone
        // empty string is cleared, so the banner, its click handler and the grid all see an empty
        // list instead of null or a blank URL.
        List<String> imgs;
        if (item.getImgs() == null) {
            imgs = new ArrayList<>();
            item.setImgs(imgs);
        } else {
            imgs = item.getImgs();
        }
        if (imgs.size() == 1 && TextUtils.isEmpty(imgs.get(0))) {
            imgs.clear();
            item.setImgs(imgs);
        }
        if (imgs.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // Must run after banner is assigned above, because initBanner configures the field and
        // does not look the view up from helper.
        initBanner(item);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView_praise);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        dpAdapter = new DynamicPraiseAdapter();
        recyclerView.setAdapter(dpAdapter);
        dpAdapter.setNewData(item.getThumbimgs());
        // Tapping a like avatar opens that user's profile page by user id; an entry without a user
        // id only shows a toast.
        dpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String targetUserId = item.getThumbimgs().get(position).getUser_id();
                if (TextUtils.isEmpty(targetUserId)) {
                    ToastUtils.showShortToast("该点赞用户相关信息不存在无法查看用户主页");
                    return;
                }
                Intent intent = new Intent(mContext, LiveUserDataActivity.class);
                intent.putExtra("targetUserId", targetUserId);
                mContext.startActivity(intent);
            }
        });
        // Vertical scrolling is turned off so drags go to the outer list and the comments are laid
        // out inside the row.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView1 = (RecyclerView) helper.getView(R.id.recyclerView_comment);
        recyclerView1.setLayoutManager(layoutManager1);
        dcAdapter = new DynamicCommentAdapter();
        recyclerView1.setAdapter(dcAdapter);
        dcAdapter.setNewData(item.getComment());
        dcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping someone else's comment reports the row position and the comment index to
                // the listener; taps on the signed-in user's own comments do nothing here.
                if (!item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemClick(helper.getAdapterPosition(), position);
                }
            }
        });

        dcAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press forwards only the user's own comments, and it returns true in every
                // case, so the press is consumed even when nothing is forwarded.
                if (item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemLongClick(helper.getAdapterPosition(), position);
                }
                return true;
            }
        });

        //图片九宫格和视频模块
        banner.setVisibility(View.GONE);

        // Images go in a three-column grid with scrolling switched off, so every cell is laid out
        // inside the row.
        RecyclerView rv_img = helper.getView(R.id.rv_img);
        NoScrollGridLayoutManager gridLayoutManager_img = new NoScrollGridLayoutManager(mContext, 3);
        gridLayoutManager_img.setScrollEnabled(false);
        rv_img.setLayoutManager(gridLayoutManager_img);
        DynamicImgAdapter imgAdapter = new DynamicImgAdapter(mContext, imgs);
        rv_img.setAdapter(imgAdapter);
        // imgs is assigned in two branches and so is not effectively final; this copy lets the
        // click callback capture it. Tapping cell N opens PhotoActivity with ID = N and the whole
        // list as drr.
        List<String> finalImgs = imgs;
        imgAdapter.setItemClickListener(new DynamicImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int ID) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("ID", ID);
                intent.putExtra("drr", (Serializable) finalImgs);
                mContext.startActivity(intent);
            }
        });
        String video_img = item.getVideo_img();
        String video = item.getVideo();
        // The video block appears if either a cover or a URL is present; with a URL but no cover,
        // the thumbnail is made INVISIBLE rather than GONE, so it keeps its space and the block
        // can still be tapped.
        if (TextUtils.isEmpty(video_img) && TextUtils.isEmpty(video)) {
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(video_img)) {
                helper.getView(R.id.iv_video).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
                // Glide is asked for the cover at 150 by 300 pixels rather than the view's
                // measured size.
                Glide.with(mContext)
                        .load(video_img)
                        .apply(new RequestOptions().override(150, 300)).into((ImageView) helper.getView(R.id.iv_video));
            }
            String finalVideo = video;
            helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //当点击播放视频的时候停止声音播放
                    if (anim_wave != null) {
                        // Selecting frame 0 before stopping leaves the wave icon on its idle image
                        // instead of frozen mid-animation.
                        if (anim_wave.isRunning()) {
                            anim_wave.selectDrawable(0);
                            anim_wave.stop();
                        }
                    }
                    //释放音频播放
                    if (mediaPlayer != null) {
                        // Releasing and nulling the shared player also makes a pending delayed
                        // start from play_mp3 return without playing, because its identity check
                        // no longer matches.
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (TextUtils.isEmpty(finalVideo)) {
                        Toast.makeText(mContext, "视频地址不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        // The video screen is opened by post id, not by URL; a post without an id
                        // stops here with a toast.
                        String id = item.getId();
                        if (TextUtils.isEmpty(id)) {
                            ToastUtils.showShortToast("动态相关信息不存在,无法播放视频");
                            return;
                        }
                        Intent intent = new Intent(mContext, LiveDouyinActivity.class);
                        intent.putExtra("id", id);
                        mContext.startActivity(intent);
                        // This static listener is replaced on every tap; when LiveDouyinActivity
                        // invokes it, playback falls back to seeVideo with the raw video URL.
                        LiveDouyinActivity.setIdGetVideoDataErrListener(new LiveDouyinActivity.IdGetVideoDataErrListener() {
                            @Override
                            public void idGetVideoDataErrListen() {
                                seeVideo(finalVideo);
                            }
                        });
                    }
                }
            });
        }
        // The text view collapses when the post has no content.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.dynamic_text).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.dynamic_text).setVisibility(View.VISIBLE);
        }
        String audio = item.getAudio();
        if (TextUtils.isEmpty(audio)) {
            helper.getView(R.id.ll_voice).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_voice).setVisibility(View.VISIBLE);
            // Each tap restarts this row's clip from the beginning and animates this row's
            // iv_voice, stopping any clip playing in another row.
            helper.getView(R.id.ll_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play_mp3(audio, helper.getView(R.id.iv_voice));
                }
            });
        }
        //计算距离
        String targetUserlat = item.getLat();
        // Both locations are read as "longitude,latitude" strings, for example "116.40,39.90"; a
        // missing or one-part string leaves empty parts, and the distance is computed only when
        // all four parts are present.
        String loginUserLocationInfo = MyApplication.getInstance().getBaseSharePreference().readLocationInfo();
        String[] targetUserlats;
        String[] loginUserLocationInfos;
        if (TextUtils.isEmpty(targetUserlat)) {
            targetUserlats = new String[]{};
        } else {
            targetUserlats = targetUserlat.split(",");
        }
        if (TextUtils.isEmpty(loginUserLocationInfo)) {
            loginUserLocationInfos = new String[]{};
        } else {
            loginUserLocationInfos = loginUserLocationInfo.split(",");
        }
        String targetUserLongitude = targetUserlats.length > 0 ? targetUserlats[0] : "";
        String targetUserLatitude = targetUserlats.length > 1 ? targetUserlats[1] : "";
        String loginUserLongitude = loginUserLocationInfos.length > 0 ? loginUserLocationInfos[0] : "";
        String loginUserLatitude = loginUserLocationInfos.length > 1 ? loginUserLocationInfos[1] : "";
        String distance = "";
        // Arguments go in the order target latitude, own latitude, target longitude, own
        // longitude, each parsed with Double.valueOf.
        if (!TextUtils.isEmpty(targetUserLongitude) && !TextUtils.isEmpty(targetUserLatitude) && !TextUtils.isEmpty(loginUserLongitude) && !TextUtils.isEmpty(loginUserLatitude)) {
            distance = Method.lonandlatReckonDistance(Double.valueOf(targetUserLatitude), Double.valueOf(loginUserLatitude), Double.valueOf(targetUserLongitude), Double.valueOf(loginUserLongitude));
        }
        // An empty result, which includes every case with a missing coordinate, hides the label;
        // otherwise it reads 距你 followed by the value.
        if (TextUtils.isEmpty(distance)) {
            helper.getView(R.id.tv_distance).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_distance).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_distance)).setText("距你" + distance);
        }
    }

    /**
     * Gives the banner the bean's cleaned image list, two indicator drawables for idle and current
     * page, and a page tap that opens PhotoActivity at that index with the full list.
     */
    private void initBanner(DynamicBean item) {
        banner.setPages(new CBViewHolderCreator<StringImageHolderView>() {
            @Override
            public StringImageHolderView createHolder() {
                return new StringImageHolderView();
            }
        }, item.getImgs())
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("ID", position);
                        intent.putExtra("drr", (Serializable) item.getImgs());
                        mContext.startActivity(intent);
                    }
                });
    }

    //判断字符串是否全为数字
    private boolean isAllNum(String mString) {
        // Null or empty input is not all digits. Each character is parsed alone with
        // Integer.valueOf, and the first non-digit throws and ends the loop, so "123a" returns
        // false at index 3.
        if (TextUtils.isEmpty(mString)) {
            return false;
        }
        boolean isOK = true;
        for (int i = 0; i < mString.length(); i++) {
            String mStr = mString.substring(i, i + 1);
            try {
                Integer.valueOf(mStr);
            } catch (Exception e) {
                isOK = false;
                break;
            }
        }
        return isOK;
    }


    /**
     * Fallback for the video screen's error callback: hands the raw URL to VideoDetailActivity.
     */
    private void seeVideo(String finalVideo) {
        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("videoUrl", finalVideo);
        mContext.startActivity(intent);
    }

    /**
     * Stops any running wave, takes this row's icon drawable as the new wave (it must be an
     * AnimationDrawable for the cast), releases the old player and prepares the new URL; playback
     * and animation begin in onPrepared, and the completion handler resets both.
     */
    public void play_mp3(String url, ImageView iv_voice) {
        //如果在播放音频的过程中，正在播放别的音频那么要停掉前面播放的音频
        if (anim_wave != null) {
            if (anim_wave.isRunning()) {
                anim_wave.selectDrawable(0);
                anim_wave.stop();
            }
        }
        // 获取播放动画
        anim_wave = (AnimationDrawable) iv_voice.getDrawable();
        //释放之前的播放器
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            //设置音频文件到MediaPlayer对象中
            mediaPlayer = new MediaPlayer();
            // prepareAsync() fetches the clip off the UI thread; the start is posted once it is
            // prepared.
            mediaPlayer.setDataSource(url);
            //让MediaPlayer对象准备
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // On a data-source failure the new player is released and the field cleared, so no
            // prepared or completion listeners are attached and the wave stays on its idle frame.
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        //开始播放音频
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                new Handler().postDelayed(new Runnable() {
                    // Runs 300 ms after preparation, unless another clip or a video has
                    // released this player meanwhile.
                    public void run() {
                        if (mediaPlayer != mp) {
                            return;
                        }
                        mediaPlayer.start();
                        anim_wave.start();
                    }
                }, 300);
            }
        });
        //播放完后停止动画
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion puts the wave back on its first frame and releases the finished
                // player; the field is cleared only if it still points at this player, so a newer
                // clip started meanwhile keeps its reference.
                anim_wave.selectDrawable(0);
                anim_wave.stop();
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                }
                mp.release();
            }
        });
    }
}
