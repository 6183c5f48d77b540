/*
 * Binds each DynamicBean in a feed to one list row: author header, follow and like controls, text,
 * pictures, a video tile, a voice clip, nested lists of likers and comments, and the distance to
 * the logged-in user. convert runs for every bound row and rebuilds the nested adapters and click
 * handlers each time. It writes the current row's views into shared fields such as banner, which
 * initBanner then reads. Banner height is measured on a worker thread that downloads the first
 * picture and hands the row position to a Handler, which resizes the view kept in two
 * position-indexed lists. One MediaPlayer and one AnimationDrawable are shared by all rows, so
 * starting a clip or opening a video releases whatever played before.
 */
package com.branelix.yimengzhilian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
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
import com.branelix.yimengzhilian.holder.StringImageHolderView2;
import com.branelix.yimengzhilian.interfaces.ListClickListener;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.DrawableTextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the single layout item_dynamic_layout, and BaseQuickAdapter calls convert once
 * per bound position.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * These fields are reassigned on every convert call, so they only hold the objects of the most
     * recently bound row.
     */
    private DynamicPraiseAdapter dpAdapter;
    private DynamicCommentAdapter dcAdapter;
    private ListClickListener listener;
    private DrawableTextView dtv;
    private ConvenientBanner banner;

    public DynamicAdapter() {
        super(R.layout.item_dynamic_layout);
    }

    /**
     * Receives comment taps as (row adapter position, comment position). Set it before any comment
     * is tapped, because convert's comment handlers call it directly.
     */
    public void setListClickListener(ListClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by every row, so at most one clip is kept. Callbacks compare their own player with
     * this field to tell whether they are still current.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Wave animation of the voice icon that belongs to the clip in mediaPlayer. It is reset to
     * frame 0 and stopped before another clip or a video starts.
     */
    private AnimationDrawable anim_wave;

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicBean item) {
        // The follow button shows only when the post's user id differs from the stored id of the
        // logged-in user. TextUtils.equals treats two nulls as equal, so the button is then
        // hidden.
        helper.setVisible(R.id.care_btn,!TextUtils.equals(item.getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId()));
        String user_name = item.getUser_name();
        //用户名显示，如果用户名为纯数字类型并且长度为11位,则使用星号格式显示
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }
        // Only eleven all-digit names are masked. For example, 12345678901 becomes 123****8901,
        // keeping the first three and last four characters.
        if (user_name.length() == 11 && isAllNum(user_name)) {
            user_name = user_name.substring(0, 3) + "****" + user_name.substring(7);
        }
        // A favorite of 1 shows the followed label and any other value shows the follow prompt.
        // Taps on the four listed ids go to the adapter's item-child click listener instead of
        // being handled here.
        helper.setText(R.id.dynamic_name, user_name)
                .setText(R.id.dynamic_time, DateMethod.getStandardDate2(item.getTime() + ""))
                .setText(R.id.care_btn, item.getFavorite() == 1 ? "已关注" : "＋ 关注")
                .setText(R.id.dynamic_text, item.getContent())

                .setText(R.id.praise_num, item.getThumbup() + "")
                .addOnClickListener(R.id.praise_view)
                .addOnClickListener(R.id.care_btn)
                .addOnClickListener(R.id.share_praise)
                .addOnClickListener(R.id.say_something);

        // The stored head icon path goes through Method.urlDelPreSlash and then
        // BaseContent.getCompleteImageUrl before Glide loads it.
        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(Method.urlDelPreSlash(item.getHead_ico())))
                .apply(GlideUtils.options2())
                .into((ImageView) helper.getView(R.id.user_icon));

        dtv = (DrawableTextView)helper.getView(R.id.praise_view);
        // An isthumb of 1 shows the red pressed icon; any other value shows the plain one.
        if (item.getIsthumb() == 1){
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_press_red));
        }else {
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_no));
        }
        banner = (ConvenientBanner)helper.getView(R.id.banner);
        List<String> imgs = item.getImgs();
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        // A single entry that is empty or the string "0" means the post has no pictures. The list
        // is emptied and written back to the bean, so initBanner and later binds also see an empty
        // list.
        if (imgs.size() == 1) {
            if(TextUtils.isEmpty(imgs.get(0)) || imgs.get(0).equals("0")) {
                imgs.clear();
                item.setImgs(imgs);
            }
        }
        if (imgs.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // This branch only runs when there are pictures, so bannerHeightCreate always gets a
        // non-empty list. Here item.getImgs() is the same list as imgs, because imgs was only
        // replaced when the bean returned null.
        if (imgs.size() > 0) {
            bannerHeightCreate(item.getImgs(), (ConvenientBanner) helper.getView(R.id.banner), helper.getPosition());
        }
        // initBanner reads the banner field assigned above, so this call must stay after that
        // assignment.
        initBanner(item);

        //点赞人头像
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView_praise);
        // A new layout manager and adapter are created on each bind, so a recycled row never keeps
        // the previous post's likers.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        dpAdapter = new DynamicPraiseAdapter();
        recyclerView.setAdapter(dpAdapter);
        dpAdapter.setNewData(item.getThumbimgs());
        DynamicPraiseAdapter dpAdapter;
        dpAdapter = this.dpAdapter;
        dpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes item.getThumbimgs(), the same list handed to dpAdapter
                // above.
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

        //评论列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext) {
            // Returning false stops the comment list from scrolling on its own inside the feed
            // row.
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
                // Only taps on another user's comment reach the listener; a tap on the user's own
                // comment does nothing. helper.getAdapterPosition() is read at tap time, so it
                // gives the row's current position.
                if (!item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemClick(helper.getAdapterPosition(), position);
                }
            }
        });
        dcAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A long press is forwarded only for the user's own comments. Returning true
                // consumes the long press in every case.
                if (item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemLongClick(helper.getAdapterPosition(), position);
                }
                return true;
            }
        });

        // Tapping the header opens the author's profile. An empty user id makes the tap do
        // nothing.
        helper.getView(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String targetUserId = item.getUser_id();
                if (TextUtils.isEmpty(targetUserId)) {
                    return;
                }
                Intent intent = new Intent(mContext, LiveUserDataActivity.class);
                intent.putExtra("targetUserId", targetUserId);
                mContext.startActivity(intent);
            }
        });
        // Whatever visibility was chosen above, the banner ends up hidden at this point, and
        // pictures show through the grid below.
        banner.setVisibility(View.GONE);
        //九宫格图片
        RecyclerView rv_img = (RecyclerView) helper.getView(R.id.rv_img);
        // The grid has three columns with its own scrolling turned off; the outer feed does the
        // scrolling.
        NoScrollGridLayoutManager gridLayoutManager_img = new NoScrollGridLayoutManager(mContext, 3);
        gridLayoutManager_img.setScrollEnabled(false);
        rv_img.setLayoutManager(gridLayoutManager_img);
        DynamicImgAdapter imgAdapter = new DynamicImgAdapter(mContext, imgs);

        rv_img.setAdapter(imgAdapter);
        // This copy is captured by the tap handler. It is the same list the grid shows, so the
        // tapped position indexes into the list sent to PhotoActivity.
        List<String> finalImgs = imgs;
        imgAdapter.setItemClickListener(new DynamicImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("ID", position);
                intent.putExtra("herId", item.getUser_id());
                intent.putExtra("drr", (Serializable) finalImgs);
                mContext.startActivity(intent);
            }
        });

        String video_img = item.getVideo_img();
        String video = item.getVideo();
        // The video tile shows when either a cover or a video URL exists. A missing cover makes
        // the cover view INVISIBLE rather than GONE, so the tile keeps its space.
        if (TextUtils.isEmpty(video_img) && TextUtils.isEmpty(video)) {
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(video_img)) {
                helper.getView(R.id.iv_video).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
                // The cover URL is loaded as stored, without the path completion used for the head
                // icon.
                Glide.with(mContext)
                        .load(video_img)
                        .apply(new RequestOptions().override(150, 300))//override调用设置宽高 参数为像素值
                        .into((ImageView) helper.getView(R.id.iv_video));
            }

            String finalVideo = video;
            helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening a video first silences any voice clip: the wave is reset to its
                    // first frame and the shared player is released.
                    if (anim_wave!=null){
                        if (anim_wave.isRunning()) {
                            anim_wave.selectDrawable(0);
                            anim_wave.stop();
                        }
                    }

                    if (mediaPlayer!=null){
                        mediaPlayer.release();
                        mediaPlayer = null;
                   }
                    if (TextUtils.isEmpty(finalVideo)) {
                        Toast.makeText(mContext, "视频地址不存在", Toast.LENGTH_SHORT).show();
                    } else {

                        // LiveDouyinActivity gets only the post id. The raw URL is used only by
                        // the callback registered below, which opens seeVideo when that activity
                        // reports it could not load data by id.
                        String id = item.getId();
                        if (TextUtils.isEmpty(id)) {
                            ToastUtils.showShortToast("动态相关信息不存在,无法播放视频");
                        } else {
                            Intent intent = new Intent(mContext, LiveDouyinActivity.class);
                            intent.putExtra("id", id);
                            mContext.startActivity(intent);
                            LiveDouyinActivity.setIdGetVideoDataErrListener(new LiveDouyinActivity.IdGetVideoDataErrListener() {
                                @Override
                                public void idGetVideoDataErrListen() {
                                    seeVideo(finalVideo);
                                }
                            });
                        }
                    }
                }

            });
        }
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
            // Each tap starts playback over through play_mp3, passing this row's voice icon, whose
            // drawable becomes the shared animation.
            helper.getView(R.id.ll_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play_mp3(audio, ((ImageView) helper.getView(R.id.iv_voice)));
                }
            });
        }

        //定位计算
        String targetUserlat = item.getLat();
        // Both location strings are comma separated with longitude first and latitude second. A
        // null, empty or one-part string leaves the missing parts empty.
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
        // Distance is computed only when all four parts are present. The arguments go latitudes
        // first (post, user), then longitudes (post, user). A part that is not a number makes
        // Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(targetUserLongitude) && !TextUtils.isEmpty(targetUserLatitude)
                && !TextUtils.isEmpty(loginUserLongitude) && !TextUtils.isEmpty(loginUserLatitude)) {
            distance = Method.lonandlatReckonDistance(Double.valueOf(targetUserLatitude), Double.valueOf(loginUserLatitude),
                    Double.valueOf(targetUserLongitude), Double.valueOf(loginUserLongitude));
        }
        // An empty result hides the distance label; otherwise the label shows the text from
        // lonandlatReckonDistance after a prefix.
        if (TextUtils.isEmpty(distance)) {
            helper.getView(R.id.tv_distance).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_distance).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_distance)).setText("距你" + distance);
        }
    }

    /**
     * Sets up the banner in the field with this post's picture list and a two-drawable page
     * indicator centred horizontally. A tap opens PhotoActivity at the tapped page, with the
     * author's id and the full list as extras.
     */
    private void initBanner(DynamicBean item) {
        banner.setPages(new CBViewHolderCreator<StringImageHolderView2>() {
                            @Override
                            public StringImageHolderView2 createHolder() {
                                return new StringImageHolderView2();
                            }
                        }, item.getImgs()
                )
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("ID", position);
                        intent.putExtra("herId", item.getUser_id());
                        intent.putExtra("drr", (Serializable) item.getImgs());
                        mContext.startActivity(intent);
                    }
                });
    }

    /**
     * 验证是否是数字
     */
    private boolean isAllNum(String str) {
        // Parses each character on its own with Integer.valueOf. Any character that throws, such
        // as a letter, sign or space, gives false, so "123a" fails at its fourth character. Null
        // or empty input is also false.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            String c = str.substring(i, i + 1);
            try {
                Integer.valueOf(c);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    ////////////////////////////
    //banner高度自适应: 子线程获取网络图片宽高, 按屏幕宽度计算banner高度, 再通过Handler更新banner尺寸
    private final String bannerHeightCreateLogkeyName = "动态轮播高度自适应";//日志关键字
    private List<ConvenientBanner> bannerHeightCreateBanners = new ArrayList<>();//储存的轮播banner集合
    private List<Integer> bannerHeightCreateHeights = new ArrayList<>();//储存的轮播banner高度集合

    private void bannerHeightCreate(final List<String> bannerDataList, final ConvenientBanner banner, final int position) {

        // The default of 360 dp (1080 px at density 3.0) is stored before any download, so the
        // handler has a height even when measuring fails.
        int bannerDefaultHeight = dpConversionPx(360);
        // The two lists are indexed by row position and grow to cover it. With size 2 and position
        // 5, slots 2 to 4 are filled with a null banner and height 0, then the banner goes in at
        // 5. With size 3 and position 3, the banner is simply appended.
        if (position > bannerHeightCreateBanners.size() - 1) {
            //这个要么是递增,要么跳跃式增长
            if ((bannerHeightCreateBanners.size() - 1) == (position - 1)) {
                //依次增长,例如0-1,1--2,2--3,...
                bannerHeightCreateBanners.add(banner);
                bannerHeightCreateHeights.add(bannerDefaultHeight);
            } else {
                int iMax = position - bannerHeightCreateBanners.size();
                for (int i = 0; i < iMax; i++) {//跳跃增长时用空位补齐
                    bannerHeightCreateBanners.add(null);
                    bannerHeightCreateHeights.add(0);
                }
                bannerHeightCreateBanners.add(banner);
                bannerHeightCreateHeights.add(bannerDefaultHeight);
            }
        } else {
            //已有位置,替换为当前banner并重置为默认高度
            bannerHeightCreateBanners.set(position, banner);
            bannerHeightCreateHeights.set(position, bannerDefaultHeight);
        }

        // These returns send no message, so the view keeps its current layout height.
        if (bannerDataList == null) {
            return;
        }
        if (bannerDataList.size() == 0) {
            return;
        }

        String imgUrl = null;
        // Only the first non-empty URL is measured, so later pictures of other proportions still
        // get that height.
        for (int i = 0; i < bannerDataList.size(); i++) {
            String imgUrl_test = bannerDataList.get(i);
            if (!TextUtils.isEmpty(imgUrl_test)) {
                imgUrl = imgUrl_test;
                break;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            bannerHandler.sendEmptyMessage(position);//无图片地址,banner高度维持默认值
            return;
        }

        final String finalImgUrl = imgUrl;
        // The image is measured off the main thread. The worker hands the height to bannerHandler,
        // which stores it in the list and resizes the view on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int[] imgWH;
                try {
                    imgWH = getImgWH(finalImgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    //子线程无法更改UI,使用Handler
                    Log.e(bannerHeightCreateLogkeyName, "getImgWH.e=" + e.toString());
                    bannerHandler.sendEmptyMessage(position);
                    return;
                }
                // Needs mContext to be an Activity. This cast and the display lookup sit outside
                // the try block, so a failure here is not caught by it.
                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                int screenWidth = display.getWidth();
                display.getHeight();
                // Past this check the height scales by screen width over image width. For example,
                // a 1080 px screen and an 800×600 image give 600 × 1080 / 800 = 810 px, truncated
                // to int.
                if (imgWH[0] == 0) {//避免除数为0
                    bannerHandler.sendEmptyMessage(position);
                    return;
                }
                //屏幕宽度/原图的宽度 = 缩放比
                //原图的高度 x 缩放比 = 当前图片的高度
                int imgInScreenHeight = (int) (imgWH[1] * ((double) screenWidth / imgWH[0]));
                //banner高度赋值
                bannerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the handler's thread, so both lists are only written there;
                        // the message that follows applies the stored height.
                        bannerHeightCreateHeights.set(position, imgInScreenHeight);
                        bannerHandler.sendEmptyMessage(position);
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads and fully decodes the image only to read its size, returning {width, height}. The
     * bitmap is recycled at once, and the stream and connection are closed in finally. If the data
     * cannot be decoded, decodeStream returns null and the resulting exception reaches the
     * caller's catch, as network errors do.
     */
    private static int[] getImgWH(String urls) throws Exception {
        URL url = new URL(urls);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.connect();
        InputStream is = conn.getInputStream();
        try {
            Bitmap image = BitmapFactory.decodeStream(is);
            int srcWidth = image.getWidth();
            int srcHeight = image.getHeight();
            int[] imgSize = {srcWidth, srcHeight};
            image.recycle();
            return imgSize;
        } finally {
            is.close();
            conn.disconnect();
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter. msg.what carries the row position.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bannerHandlerHandle(msg);
        }
    };

    private void bannerHandlerHandle(Message msg) {
        // Every message is sent after bannerHeightCreate has put a banner at that position, so
        // both lookups find the slot filled by the latest bind of that row.
        ViewGroup.LayoutParams layoutParams = bannerHeightCreateBanners.get(msg.what).getLayoutParams();
        layoutParams.height = bannerHeightCreateHeights.get(msg.what);
        bannerHeightCreateBanners.get(msg.what).setLayoutParams(layoutParams);
    }

    private int dpConversionPx(int dpValue) {
        // The cast truncates. For example, 360 dp at density 2.75 gives 990 px.
        float scale = mContext.getResources().getDisplayMetrics().density;//获取手机分辨率的密度比例系数
        return (int) (dpValue * scale);//将dp值转换为px值
    }

    /////////////////////////////


    /**
     * 解码
     */
    public static String dynamicCommentDecode(String comment) {
        // Null or empty input becomes "" before decoding. Decoding turns %XX escapes into UTF-8
        // characters and '+' into a space, so "a%20b+c" becomes "a b c". A malformed escape such
        // as a trailing '%' makes URLDecoder throw IllegalArgumentException, which this catch does
        // not handle.
        if (TextUtils.isEmpty(comment)) {
            comment = "";
        }
        try {
            //对评论进行解码
            comment = URLDecoder.decode(comment, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return comment;
    }

    /**
     * Fallback player: opens VideoDetailActivity with the raw video URL under the extra key
     * videoUrl.
     */
    private void seeVideo(String url) {
        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("videoUrl", url);
        mContext.startActivity(intent);
    }


    public void play_mp3(String url, ImageView iv_voice) {
        // The previous clip's wave is reset to its first frame and stopped before anim_wave moves
        // to the new icon, so only one row animates at a time.
        if (anim_wave!=null){
            if (anim_wave.isRunning()) {
                anim_wave.selectDrawable(0);
                anim_wave.stop();
            }
        }

        // The icon's drawable must be an AnimationDrawable, or this cast throws.
        anim_wave = (AnimationDrawable) iv_voice.getDrawable();

        // Releasing the old player first means its pending delayed start no longer matches
        // mediaPlayer and is skipped.
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
       try {

           mediaPlayer = new MediaPlayer();
           mediaPlayer.setDataSource(url);
           // prepareAsync() fetches the clip off the UI thread. If setDataSource throws
           // IOException, the player is released and nothing is started.
           mediaPlayer.prepareAsync();
       }catch (IOException e){
           e.printStackTrace();
           mediaPlayer.release();
           mediaPlayer = null;
           return;
       }
        // 300 ms after preparation the clip and its animation start, unless another clip or a
        // video has released this player meanwhile.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check compares identity with the player this callback belongs to.
                        // After a release, mediaPlayer is null or a newer player.
                        if (mediaPlayer != mp) {
                            return;
                        }
                        mediaPlayer.start();
                        anim_wave.start();
                    }
                }, 300);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the wave returns to frame 0. The field is cleared only if it still
                // refers to this player, so a newer clip is left alone, and this player is
                // released either way.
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
