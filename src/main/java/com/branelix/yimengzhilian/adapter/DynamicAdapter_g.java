/*
 * Binds each DynamicBean to a feed row: an author header with masked all-digit names, follow and
 * praise state, a horizontal list of praise avatars, a non-scrolling comment list, and either an
 * image banner or a single image view. For rows with images, bannerHeightCreate stores the row's
 * banner, single-image view and a default height in three lists indexed by adapter position. It
 * then measures the first non-empty image on a worker thread. Results come back through
 * bannerHandler, whose message what field is the position. bannerHandlerHandle applies the stored
 * height to the banner and, for one-image rows, to the single image view. Comment taps go to the
 * ListClickListener with the row and comment positions, and image taps open PhotoActivity with the
 * image list.
 */
package com.branelix.yimengzhilian.adapter;

import android.app.Activity;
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
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.holder.StringImageHolderView2;
import com.branelix.yimengzhilian.interfaces.ListClickListener;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.DrawableTextView;

import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter_g extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * Both point at the views of the row most recently bound in convert; initBanner reads banner,
     * so it is only meaningful right after convert assigns it.
     */
    private ConvenientBanner banner;
    private DrawableTextView dtv;

    /**
     * Replaced with fresh instances on every convert call, so the fields only ever hold the
     * adapters of the last bound row.
     */
    private DynamicPraiseAdapter dpAdapter;
    private DynamicCommentAdapter dcAdapter;

    /**
     * Dereferenced without a null check inside the comment click handlers, so it must be set
     * through setListClickListener before any comment is tapped.
     */
    private ListClickListener listener;

    public DynamicAdapter_g() {
        super(R.layout.item_dynamic_layout_g);

    }

    public void setListClickListener(ListClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicBean item) {

        // The follow button is shown only when the post's user id differs from the id stored in
        // shared preferences.
        helper.setVisible(R.id.care_btn, !TextUtils.equals(item.getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId()));

        String user_name = item.getUser_name();
        // A null or empty name becomes an empty string so the length check below cannot fail.
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }

        // An 11-character all-digit name keeps its first three and last four characters:
        // 12345678901 is shown as 123****8901.
        if (user_name.length() == 11 && isAllNum(user_name)) {
            user_name = (user_name.substring(0, 3) + "****" + user_name.substring(7));
        }

        // A favorite of 1 shows the followed label and any other value the follow prompt; the four
        // registered ids report clicks through the base adapter's child click callback.
        helper.setText(R.id.dynamic_name, user_name)
                .setText(R.id.dynamic_time, DateMethod.getStandardDate2("" + item.getTime()))
                .setText(R.id.care_btn, item.getFavorite() == 1 ? "已关注" : "＋ 关注")
                .setText(R.id.dynamic_text, item.getContent())
                .setText(R.id.praise_num, "" + item.getThumbup())
                .addOnClickListener(R.id.praise_view)
                .addOnClickListener(R.id.care_btn)
                .addOnClickListener(R.id.share_praise)
                .addOnClickListener(R.id.say_something);

        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getHead_ico())).apply(GlideUtils.options2())
                .into((ImageView) helper.getView(R.id.user_icon));

        dtv = helper.getView(R.id.praise_view);
        // An isthumb of 1 selects the red praise drawable; every other value selects the plain
        // one.
        if (item.getIsthumb() == 1) {
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_press_red));
        } else {
            dtv.setLeftDrawable(mContext.getResources().getDrawable(R.drawable.praise_no));
        }

        banner = helper.getView(R.id.banner);
        // A null list is replaced by an empty local list so the size checks can run, but that list
        // is not written back to the item.
        List<String> imgs = item.getImgs();
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        // A single entry that is empty or the literal string 0 counts as no image; the cleared
        // list is stored back so initBanner and monographCreate_height also see it as empty.
        if (imgs.size() == 1) {
            if (TextUtils.isEmpty(imgs.get(0)) || imgs.get(0).equals("0")) {
                imgs.clear();
                item.setImgs(imgs);
            }
        }
        // These visibility settings are provisional: monographCreate_img runs last and hides the
        // banner again when exactly one image remains.
        if (imgs.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // Height measuring starts only for rows that still have images, keyed by
        // helper.getPosition().
        if (imgs.size() > 0) {
            bannerHeightCreate(item.getImgs(), (ConvenientBanner) helper.getView(R.id.banner), helper.getPosition(), (ImageView) helper.getView(R.id.iv_monograph));
        }
        // Must follow the banner assignment above, because initBanner configures the banner field
        // rather than a parameter.
        initBanner(item);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView_praise);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        dpAdapter = new DynamicPraiseAdapter();
        recyclerView.setAdapter(dpAdapter);
        dpAdapter.setNewData(item.getThumbimgs());

        // Vertical scrolling is turned off so the comment list does not scroll on its own inside
        // the outer feed list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView1 = helper.getView(R.id.recyclerView_comment);
        recyclerView1.setLayoutManager(layoutManager1);
        dcAdapter = new DynamicCommentAdapter();
        recyclerView1.setAdapter(dcAdapter);
        dcAdapter.setNewData(item.getComment());
        dcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a comment whose user id differs from the stored id reports the row's
                // adapter position and the comment index; taps on the viewer's own comments do
                // nothing.
                if (!item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemClick(helper.getAdapterPosition(), position);
                }
            }
        });

        dcAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the viewer's own comments report a long press, and returning true consumes
                // the gesture in both cases so no tap follows it.
                if (item.getComment().get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    listener.itemLongClick(helper.getAdapterPosition(), position);
                }
                return true;
            }
        });

        // Runs last so its visibility choice for one-image rows overrides the banner visibility
        // set earlier.
        monographCreate_img(imgs, helper.getView(R.id.iv_monograph), helper.getView(R.id.banner));

    }

    /**
     * Fills the banner with the item's image list as StringImageHolderView2 pages, with a
     * two-state, horizontally centred indicator.
     */
    private void initBanner(final DynamicBean item) {
        banner.setPages(new CBViewHolderCreator<StringImageHolderView2>() {
            @Override
            public StringImageHolderView2 createHolder() {
                return new StringImageHolderView2();
            }

        }, item.getImgs())
                .setPageIndicator(new int[]{R.drawable.shape_banner_nor, R.drawable.shape_banner_yes})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Opens PhotoActivity on the tapped page: ID carries the page index and
                        // drr carries the whole list, which the cast requires to be Serializable
                        // at runtime.
                        Intent intent = new Intent(mContext, PhotoActivity.class);
                        intent.putExtra("ID", position);
                        intent.putExtra("drr", (Serializable) item.getImgs());
                        mContext.startActivity(intent);

                    }
                });

    }


    /**
     * Returns true only when each single character parses with Integer.valueOf; an empty string
     * gives false, and a lone sign such as - fails to parse, so -123 gives false.
     */
    private boolean isAllNum(String str) {
        boolean flag = true;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            String c = str.substring(i, i + 1);
            try {
                Integer.valueOf(c);
            } catch (Exception e) {
                flag = false;
                break;
            }
        }
        return flag;
    }


    /**
     * 以下为动态轮播图高度自适应代码段
     */
    private final String bannerHeightCreateLogkeyName = "动态轮播高度自适应";
    /**
     * Three parallel lists indexed by adapter position hold each measured row's banner,
     * single-image view and target height in pixels; skipped positions are padded with null and 0.
     */
    private List<ConvenientBanner> bannerHeightCreateBanners = new ArrayList<>();
    private List<ImageView> monographHeightCreateMonographs;
    private List<Integer> bannerHeightCreateHeights = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so messages run on the thread that constructs the
     * adapter; each message's what field is a row position.
     */
    private Handler bannerHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bannerHandlerHandle(msg);
        }
    };

    {
        // Instance initializer; it runs before the constructor body, so this list exists before
        // any bind.
        monographHeightCreateMonographs = new ArrayList<>();
    }

    /**
     * 轮播高度自适应处理
     *
     * @param bannerDataList 自行需要适应的item的banner数据列表，因为item不同，需要从外界传入
     * @param banner         自行需要适应的item的banner
     * @param position       item的序号
     * @param iv_monograph   item的单图控件
     */
    private void bannerHeightCreate(List<String> bannerDataList, ConvenientBanner banner, int position, ImageView iv_monograph) {

        // 首先设置一个默认高度初始化
        final int bannerDefaultHeight = dpConversionPx(360);
        // A position past the end grows all three lists: with size 2 and position 5, three
        // placeholders fill indices 2 to 4 and the banner lands at index 5.
        if (position > bannerHeightCreateBanners.size() - 1) {
            // The position equals the current size, so the row is appended directly.
            if (bannerHeightCreateBanners.size() - 1 == position - 1) {
                bannerHeightCreateBanners.add(banner);
                monographHeightCreateMonographs.add(iv_monograph);
                bannerHeightCreateHeights.add(bannerDefaultHeight);
            } else {
                int iMax = position - bannerHeightCreateBanners.size();
                for (int i = 0; i < iMax; i++) {
                    bannerHeightCreateBanners.add(null);
                    monographHeightCreateMonographs.add(null);
                    bannerHeightCreateHeights.add(0);
                }
                bannerHeightCreateBanners.add(banner);
                monographHeightCreateMonographs.add(iv_monograph);
                bannerHeightCreateHeights.add(bannerDefaultHeight);
            }
        } else {
            // A position already in the lists overwrites that slot with the recycled row's views
            // and resets its height to the default.
            bannerHeightCreateBanners.set(position, banner);
            monographHeightCreateMonographs.set(position, iv_monograph);
            bannerHeightCreateHeights.set(position, bannerDefaultHeight);
        }
        // With no images, the default height is stored but no message is sent, so the banner keeps
        // its current layout height.
        if (bannerDataList == null) {
            return;
        }
        if (bannerDataList.size() == 0) {
            return;
        }
        // 获取图片链接,并通过网络获取到图片宽高，再为banner设置高度
        String imgUrl = null;
        // Only the first non-empty URL is measured; the banner height follows that image for all
        // of its pages.
        for (int i = 0; i < bannerDataList.size(); i++) {
            String imgUrl_test = bannerDataList.get(i);
            if (!TextUtils.isEmpty(imgUrl_test)) {
                imgUrl = imgUrl_test;
                break;
            }
        }
        // If every entry is empty, the message applies the default height stored above.
        if (TextUtils.isEmpty(imgUrl)) {
            bannerHandler.sendEmptyMessage(position);
            return;
        }
        final String finalImgUrl = imgUrl;
        // The download runs on its own new thread, one per call, so network access stays off the
        // handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int[] imgWH;
                try {
                    imgWH = getImgWH(finalImgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(bannerHeightCreateLogkeyName, "getImgWH.e=" + e.toString());
                    // Any failure, including a stream that does not decode, falls back to the
                    // default height.
                    bannerHandler.sendEmptyMessage(position);
                    return;
                }
                // The cast requires mContext to be an Activity.
                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                int screenWidth = display.getWidth();
                int screenHeight = display.getHeight();
                // A zero width would divide by zero below, so the default height is kept.
                if (imgWH[0] == 0) {
                    bannerHandler.sendEmptyMessage(position);
                    return;
                }
                // Scales the image to the full screen width and keeps its aspect ratio: an 800 by
                // 600 image on a 1080-pixel-wide screen gives 600 * 1.35 = 810.
                final int imgInScreenHeight = (int) (imgWH[1] * ((double) screenWidth / imgWH[0]));
                // The height is stored on the handler's thread before the message is queued, so
                // bannerHandlerHandle reads the new value.
                bannerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bannerHeightCreateHeights.set(position, imgInScreenHeight);
                        bannerHandler.sendEmptyMessage(position);
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads the whole image and decodes it only to read its width and height, then recycles
     * the bitmap; the finally blocks close the stream and disconnect even when decoding throws,
     * and every exception goes to the caller. A stream that does not decode gives a null bitmap,
     * and the getWidth call on it throws.
     */
    private static int[] getImgWH(String urls) throws Exception {
        URL url = new URL(urls);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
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
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Reads the slot for msg.what, which bannerHeightCreate fills before any message for that
     * position is sent.
     */
    private void bannerHandlerHandle(Message msg) {
        // msg.what 为 item 的序号
        ViewGroup.LayoutParams layoutParams = bannerHeightCreateBanners.get(msg.what).getLayoutParams();
        layoutParams.height = bannerHeightCreateHeights.get(msg.what);
        bannerHeightCreateBanners.get(msg.what).setLayoutParams(layoutParams);
        monographCreate_height(msg.what);
    }

    /*
     *  dp 转 px
     */
    private int dpConversionPx(int dpValue) {
        // The product is truncated toward zero: 360 dp at density 1.33 gives 478.8, stored as 478
        // px.
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Turns a null or empty comment into an empty string and URL-decodes it as UTF-8, so a%20b+c
     * becomes a b c; if UTF-8 is reported unsupported, the input is returned undecoded.
     */
    public static String dynamicCommentDecode(String comment) {
        if (TextUtils.isEmpty(comment)) {
            comment = "";
        }
        try {
            comment = URLDecoder.decode(comment, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return comment;
    }

    // 只有一张图时，把计算出的高度同步给单图控件
    private void monographCreate_height(int index) {
        // Looks the row up in the adapter data by the same position used as the list index, and
        // copies the stored height to the single image view only when that row has exactly one
        // image.
        DynamicBean item = getData().get(index);
        List<String> imgs = item.getImgs();

        if (imgs.size() == 1) {
            ImageView iv_monograph = monographHeightCreateMonographs.get(index);
            ViewGroup.LayoutParams layoutParams2 = iv_monograph.getLayoutParams();
            layoutParams2.height = bannerHeightCreateHeights.get(index);
            iv_monograph.setLayoutParams(layoutParams2);
        }

    }

    /**
     * 只有一张图时显示单图并隐藏轮播，否则隐藏单图
     *
     * @param imgs
     * @param iv_monograph
     * @param banner
     */
    private void monographCreate_img(final List<String> imgs, ImageView iv_monograph, ConvenientBanner banner) {
        // With exactly one image, the single view replaces the banner and loads the raw string
        // without BaseContent.getCompleteImageUrl; a tap opens PhotoActivity at index 0 with the
        // same list.
        if (imgs.size() == 1) {
            iv_monograph.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            String img = imgs.get(0);
            Glide.with(mContext).load(img).into(iv_monograph);

            iv_monograph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    intent.putExtra("ID", 0);
                    intent.putExtra("drr", (Serializable) imgs);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // For zero or several images the single view is hidden, and the banner keeps the
            // visibility chosen in convert.
            iv_monograph.setVisibility(View.GONE);
        }
    }

}
