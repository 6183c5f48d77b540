/*
 * Binds DynamicBean feed posts into RecyclerView rows. Each row shows a name, avatar, time, follow
 * button, text, like count, an image banner, a strip of liker avatars and a non-scrolling comment
 * list. Clicks on the like, follow, share and comment-prompt views go to optional callbacks with
 * the row position. Comment taps go to a ListClickListener, depending on whether the comment is
 * the logged-in user's. Each banner starts at a 360dp default height; a worker thread measures the
 * first image, and bannerHandler applies a height scaled to the screen width. Two parallel
 * position-indexed lists carry that state, and a position tag on each banner lets the handler skip
 * rebound holders.
 */
package com.branelix.yimengzhilian.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.holder.StringImageHolderView2;
import com.branelix.yimengzhilian.interfaces.ListClickListener;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.DrawableTextView;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Dynamic2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument, so it may end up null; getItemCount treats null as
     * empty.
     */
    private List<DynamicBean> data = new ArrayList<>();
    /**
     * Receives taps from the nested comment lists; it is called without a null check, so it must
     * be set through setListClickListener before any comment can be tapped.
     */
    private ListClickListener listener;

    private OnItemClickListener onItemClickListener;
    //点赞点击
    private OnItemPraiseviewClickListener onItemPraiseviewClickListener;
    //关注点击
    private OnItemCarebtnClickListener onItemCarebtnClickListener;
    //分享赞点击
    private OnItemSharepraiseClickListener onItemSharepraiseClickListener;
    //说点什么点击
    private OnItemSaysomethingClickListener onItemSaysomethingClickListener;

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setItemPraiseviewClickListener(OnItemPraiseviewClickListener onItemPraiseviewClickListener) {
        this.onItemPraiseviewClickListener = onItemPraiseviewClickListener;
    }

    public void setItemCarebtnClickListener(OnItemCarebtnClickListener onItemCarebtnClickListener) {
        this.onItemCarebtnClickListener = onItemCarebtnClickListener;
    }

    public void setItemSharepraiseClickListener(OnItemSharepraiseClickListener onItemSharepraiseClickListener) {
        this.onItemSharepraiseClickListener = onItemSharepraiseClickListener;
    }

    public void setItemSaysomethingClickListener(OnItemSaysomethingClickListener onItemSaysomethingClickListener) {
        this.onItemSaysomethingClickListener = onItemSaysomethingClickListener;
    }

    /**
     * The caller's list reference is kept as is. mContext is later cast to Activity on the
     * banner-measuring thread, so it must be an Activity whenever a post has images.
     */
    public Dynamic2Adapter(Context mContext, List<DynamicBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row layout's own layout attributes are not resolved
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.item_dynamic_layout, null);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        initView(holder, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up every row view once when the holder is created, so rebinding only updates content.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView dynamic_name;
        private final TextView dynamic_time;
        private final TextView care_btn;
        private final TextView dynamic_text;
        private final TextView praise_num;
        private final ImageView user_icon;
        private final DrawableTextView praise_view;
        private final View share_praise,say_something;
        private final ConvenientBanner banner;
        private final RecyclerView recyclerView_praise, recyclerView_comment;
        public MyHolder(View itemView) {
            super(itemView);
            dynamic_name = itemView.findViewById(R.id.dynamic_name);
            dynamic_time = itemView.findViewById(R.id.dynamic_time);
            care_btn = itemView.findViewById(R.id.care_btn);
            dynamic_text = itemView.findViewById(R.id.dynamic_text);
            praise_num = itemView.findViewById(R.id.praise_num);
            user_icon = itemView.findViewById(R.id.user_icon);
            praise_view = itemView.findViewById(R.id.praise_view);
            share_praise = itemView.findViewById(R.id.share_praise);
            say_something = itemView.findViewById(R.id.say_something);
            banner = itemView.findViewById(R.id.banner);
            recyclerView_praise = itemView.findViewById(R.id.recyclerView_praise);
            recyclerView_comment = itemView.findViewById(R.id.recyclerView_comment);
        }
    }

    private void initView(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates MyHolder instances, so this cast holds.
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemView.setTag(position);
        // Tags the banner with the position it now shows. bannerHandler_handle compares this tag
        // with a message's position to drop heights measured for an earlier binding of a recycled
        // banner.
        myHolder.banner.setTag(R.id.banner, position);
        final DynamicBean item = data.get(position);
        // Hides the follow button on the current user's own posts by comparing the post's user id
        // with the stored user id.
        myHolder.care_btn.setVisibility(TextUtils.equals(item.getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId()) ? View.GONE : View.VISIBLE);
        String user_name = item.getUser_name();
        if (TextUtils.isEmpty(user_name)){
            user_name = "";
        }
        // Eleven-character all-digit names are masked, keeping the first three and last four
        // characters; for example "12345678901" becomes "123****8901".
        if(user_name.length() == 11 && isAllNum(user_name)){
            user_name = user_name.substring(0,3) + "****"+ user_name.substring(7);
        }
        myHolder.dynamic_name.setText(user_name);
        myHolder.dynamic_time.setText(DateMethod.getStandardDate2(item.getTime() + ""));
        // A favorite value of 1 shows the followed label; any other value shows the follow prompt.
        myHolder.care_btn.setText(item.getFavorite() == 1 ? "已关注":"＋ 关注");
        myHolder.dynamic_text.setText(item.getContent());
        myHolder.praise_num.setText(item.getThumbup() + "");
        // Each of these click listeners reports the position captured at this bind, and does
        // nothing while its callback is unregistered.
        myHolder.praise_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPraiseviewClickListener == null){
                    return;
                }
                onItemPraiseviewClickListener.onItemPraiseviewClick(position);
            }
        });

        myHolder.care_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCarebtnClickListener == null){
                    return;
                }
                onItemCarebtnClickListener.onItemCarebtnClick(position);
            }
        });

        myHolder.share_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSharepraiseClickListener == null){
                    return;
                }
                onItemSharepraiseClickListener.onItemSharepraiseClick(position);
            }
        });

        myHolder.say_something.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSaysomethingClickListener == null){
                    return;
                }
                onItemSaysomethingClickListener.onItemSaysomethingClick(position);
            }
        });

        // The leading slash is stripped from the avatar path before it is turned into a full URL.
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(Method.urlDelPreSlash(item.getHead_ico()))).apply(GlideUtils.options2()).into(myHolder.user_icon);
        // An isthumb value of 1 selects the red pressed icon; any other value selects the
        // unpressed one.
        if (item.getIsthumb() == 1) {
            myHolder.praise_view.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_press_red));
        } else {
            myHolder.praise_view.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_no));
        }

        // A null image list is treated as empty for the visibility checks below.
        List<String> imgs = item.getImgs();
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        // A single entry that is empty or "0" counts as no image. The list is cleared in place and
        // stored back, so the banner and later binds see it as empty.
        if (imgs.size() == 1) {
            if (TextUtils.isEmpty(imgs.get(0)) || imgs.get(0).equals("0")) {
                imgs.clear();
                item.setImgs(imgs);
            }
        }
        if (imgs.size() == 0) {
            myHolder.banner.setVisibility(View.GONE);
        } else {
            myHolder.banner.setVisibility(View.VISIBLE);
        }
        // Only posts with at least one image register their banner for height measurement.
        if (imgs.size() > 0) {

            bannerHeightCreate(item.getImgs(),myHolder.banner, position);
        }
        // Pages and the page click handler are reset on every bind, whatever the image count.
        initBanner(item, myHolder.banner);

        // Fresh layout managers and adapters are created for both nested lists on every bind, then
        // filled from the post's liker images and comments.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myHolder.recyclerView_praise.setLayoutManager(layoutManager);
        DynamicPraiseAdapter dpAdapter = new DynamicPraiseAdapter();
        myHolder.recyclerView_praise.setAdapter(dpAdapter);
        dpAdapter.setNewData(item.getThumbimgs());

        // Vertical scrolling is turned off so the comment list does not scroll on its own inside
        // the outer list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        myHolder.recyclerView_comment.setLayoutManager(layoutManager1);
        DynamicCommentAdapter dcAdapter = new DynamicCommentAdapter();
        myHolder.recyclerView_comment.setAdapter(dcAdapter);
        dcAdapter.setNewData(item.getComment());

        // A tap on someone else's comment passes the post position and the comment index to
        // listener.itemClick; taps on the user's own comments are ignored here.
        dcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (!item.getComment().get(i).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemClick(position, i);
                }
            }
        });

        // A long press reaches listener.itemLongClick only for the user's own comments, and
        // returning true consumes the press in either case.
        dcAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                if (item.getComment().get(i).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    listener.itemLongClick(position, i);
                }
                return true;
            }
        });
    }

    public void setListClickListener(ListClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化banner(初始化数据)
     */
    private void initBanner(final DynamicBean item, ConvenientBanner banner) {
        // Each page is drawn by a StringImageHolderView2 built from one string of the post's image
        // list.
        banner
                .setPages(
                        new CBViewHolderCreator<StringImageHolderView2>() {
                            @Override
                            public StringImageHolderView2 createHolder() {
                                return new StringImageHolderView2();
                            }
                        }, item.getImgs())
                //设置指示器图片
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                //设置指示器居中对齐
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Opens PhotoActivity with the tapped page index as "ID" and the whole
                        // image list as "drr"; the list must be Serializable for the cast to
                        // succeed.
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("ID", position);
                        intent.putExtra("drr", (Serializable) item.getImgs());
                        mContext.startActivity(intent);
                    }
                });
    }

    /**
     * 是否全部是数字（判断是否是手机号）
     */
    private boolean isAllNum(String str) {
        // Null or empty input is reported as not all digits.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean flag = true;
        for (int i = 0; i < str.length(); i ++){
            // Each character is parsed on its own; the first one Integer.valueOf rejects, such as
            // a letter or a sign, ends the loop with false.
            String temp = str.substring(i, i + 1);
            try {
                Integer.valueOf(temp);
            } catch (Exception e) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Tag for the log line written when measuring an image fails.
     */
    private final String bannerHeightCreateLogkeyName = "动态轮播高度自适应";
    /**
     * 根据banner的内容自动适配高度，因为默认是固定高度
     */
    private List<ConvenientBanner> bannerHeightCreateBanners = new ArrayList<>();
    /**
     * Parallel to bannerHeightCreateBanners: index i holds the pixel height to apply to the banner
     * at position i, or 0 for padded gaps.
     */
    private List<Integer> bannerHeightCreateHeights = new ArrayList<>();
    /**
     * Records the banner and its default height at its position, then measures the first non-empty
     * image URL off the main thread. After a non-empty list, every path posts a message so the
     * handler applies a height.
     */
    private void bannerHeightCreate(final List<String> bannerDataList, ConvenientBanner banner, final int position) {
        // 360dp converted to pixels, e.g. 1080 at a density of 3.0.
        int bannerDefaultHeight = dpConversionPx(360);
        //给banner容器设置一个默认高度
        if (position > bannerHeightCreateBanners.size() - 1) {
            // When the lists end just before this position, the banner is appended. Otherwise the
            // gaps are filled with null banners and zero heights so that index equals position.
            // For example, with size 2 and position 5, placeholders go in at 2, 3 and 4 and the
            // banner lands at 5.
            if (bannerHeightCreateBanners.size() - 1 == position - 1) {
                bannerHeightCreateBanners.add(banner);
                bannerHeightCreateHeights.add(bannerDefaultHeight);

            } else {
                int iMax = position - bannerHeightCreateBanners.size();
                for (int i = 0; i < iMax; i++) {
                    bannerHeightCreateBanners.add(null);
                    bannerHeightCreateHeights.add(0);
                }
                bannerHeightCreateBanners.add(banner);
                bannerHeightCreateHeights.add(bannerDefaultHeight);
            }
        } else {
            // A position seen before is overwritten, so a rebound row goes back to the default
            // height until its new measurement arrives.
            bannerHeightCreateBanners.set(position, banner);
            bannerHeightCreateHeights.set(position, bannerDefaultHeight);
        }

        if (bannerDataList == null){
            return;
        }
        if (bannerDataList.size() == 0){
            return;
        }
        // Picks the first non-empty string, skipping empty ones.
        String imgUrl = null;
        for (int i = 0; i < bannerDataList.size(); i++) {
            String imgUrl_test = bannerDataList.get(i);
            if (!TextUtils.isEmpty(imgUrl_test)) {
                imgUrl = imgUrl_test;
                break;
            }
        }
        //对banner数据做验证
        if (TextUtils.isEmpty(imgUrl)) {
            // With no usable URL the handler is still messaged, with arg2 of 0, so it applies the
            // default height just stored.
            bannerHandler.sendEmptyMessage(position);
            return;
        }
        // The image is downloaded on a worker thread. The measured height travels in the message
        // and is written into the list by the handler on the main thread.
        final String finalImgUrl = imgUrl;
        //根据图片设置banner的高度
        new Thread(new Runnable() {
            @Override
            public void run() {
                int[] imgWH;
                try {
                    imgWH = getImgWH(finalImgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(bannerHeightCreateLogkeyName, "getImgWH.e=" + e.toString());
                    bannerHandler.sendEmptyMessage(position);
                    return;
                }
                // The window size is read through the Activity context; only the width feeds the
                // scale.
                WindowManager wManager=((Activity) mContext).getWindowManager();
                Display display=wManager.getDefaultDisplay();
                int screenWidth = display.getWidth();
                int screenHeight = display.getHeight();
                // A zero width cannot be scaled against, so the default height is kept instead.
                if (imgWH[0] == 0){
                    bannerHandler.sendEmptyMessage(position);
                    return;
                }
                // Scales the image to fill the screen width while keeping its aspect ratio; for
                // example, a 1080x720 image on a 1440-pixel-wide screen gives 720 * (1440 /
                // 1080.0) = 960.
                int imgInScreenHeight = (int) (imgWH[1] * ((double) screenWidth / imgWH[0]));
                //发送
                bannerHandler.obtainMessage(position, imgInScreenHeight, 1).sendToTarget();
            }
        }).start();
    }

    /**
     * 获取网络图片的宽高，注意是网络图片。
     * @param urls 图片的urls
     * @return 这个网络图片的 宽度, 高度
     * @throws Exception
     */
    private static int[] getImgWH(String urls) throws Exception {
        // Decodes the whole image only to read its size. If the stream cannot be decoded,
        // decodeStream gives null, getWidth throws, and the caller falls back to the default
        // height.
        Bitmap image;
        int srcWidth;
        int srcHeight;
        URL url = new URL(urls);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                image = BitmapFactory.decodeStream(is);
                srcWidth = image.getWidth();
                srcHeight = image.getHeight();
                int[] imgSize = new int[]{srcWidth, srcHeight};
                // Frees the pixel memory right away, since only the dimensions are kept.
                image.recycle();
                return imgSize;
            } finally {
                // The stream and the connection are closed in finally blocks, so both are released
                // even when decoding throws.
                is.close();
            }
        } finally {
            conn.disconnect();
        }

    }

    /**
     * Built with the no-argument constructor, the handler runs on the looper of the thread that
     * creates the adapter, which therefore must have one.
     */
    @SuppressLint("HandlerLeak")
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bannerHandler_handle(msg);
        }
    };
    /**
     * Applies the stored height for position msg.what; an arg2 of 1 means arg1 is a measured
     * height to save first, otherwise the saved default stays. Nothing happens if the banner in
     * that slot now carries another position tag.
     */
    private void bannerHandler_handle(Message msg){
        //修改banner高度
        if (!Integer.valueOf(msg.what).equals(bannerHeightCreateBanners.get(msg.what).getTag(R.id.banner))) {
            return;
        }
        if (msg.arg2 == 1) {
            bannerHeightCreateHeights.set(msg.what, msg.arg1);
        }
        // Setting the layout params again, instead of only changing the height field, makes the
        // banner lay itself out anew.
        ViewGroup.LayoutParams layoutParams = bannerHeightCreateBanners.get(msg.what).getLayoutParams();
        layoutParams.height = bannerHeightCreateHeights.get(msg.what);
        bannerHeightCreateBanners.get(msg.what).setLayoutParams(layoutParams);
    }

    /**
     * Multiplies by the display density and truncates toward zero.
     */
    private int dpConversionPx(int dpValue){
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Row-level callback types; each receives the adapter position captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemPraiseviewClickListener {
        void onItemPraiseviewClick(int position);
    }

    public interface OnItemCarebtnClickListener {
        void onItemCarebtnClick(int position);
    }

    public interface OnItemSharepraiseClickListener {
        void onItemSharepraiseClick(int position);
    }

    public interface OnItemSaysomethingClickListener {
        void onItemSaysomethingClick(int position);
    }
}
