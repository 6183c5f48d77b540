/*
 * Full-screen pager that previews a list of images, lets the user mark or unmark each one into a
 * capped selection, and hands the selection back to the caller. onCreate reads the "ID", "size",
 * "drr" and "dataList" extras, then fills the pager with one Glide-loaded page per image. Page
 * changes keep the "n/total" title and the selection badge in step through refresh. The select row
 * edits drr in place. The done button starts a background thread that runs goToZoom over drr from
 * pos onward. When the last entry is handled, goToZoom sends message 2 to mHandler, which returns
 * drr with result code 103; back returns it with 102.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.photo.bean.ImageItem;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.ViewPagerFixed;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_photo_details_vp)
    ViewPagerFixed mViewPager;//显示图片的ViewPager
    @BindView(R.id.activity_photo_details_rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.activity_photo_details_rl)
    RelativeLayout rl_title;
    @BindView(R.id.activity_photo_details_tv_title)
    TextView tv_title;
    @BindView(R.id.activity_photo_details_tv_select)
    TextView tv_select;
    @BindView(R.id.activity_photo_details_btn)
    Button btn_commit;

    /**
     * Position of the page now shown; starts from the "ID" extra (default 0) and is updated on
     * every page change.
     */
    private int index;
    /**
     * Cursor into drr for goToZoom; it starts at 0, only ever increases, and is shared by the
     * recursive calls and the compression callbacks.
     */
    private int pos;
    private Intent intent;
    /**
     * Upper limit on drr's size, taken from the "size" extra with a default of 9; once drr reaches
     * it, the select row only allows unmarking.
     */
    private int size;//剩余张数
    /**
     * Selected image paths; the caller's list is changed in place and sent back in every result,
     * and an entry's position gives its badge number.
     */
    private List<String> drr;
    private ImageAdapter mAdapter;
    private List<ImageItem> dataList;//图片的数据源

    /**
     * Handles only what == 2, which goToZoom sends after the last drr entry; it hides the progress
     * dialog if showing, then returns drr with result code 103.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(103, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is requested before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.TRANSPARENT,0);
        ButterKnife.bind(this);
        index = this.getIntent().getIntExtra("ID", 0);
        size = this.getIntent().getIntExtra("size", 9);
        // Both lists are cast unchecked from the extras and are used below without null checks, so
        // the caller must supply both.
        drr = (List<String>) getIntent().getSerializableExtra("drr");
        dataList = (List<ImageItem>) getIntent().getSerializableExtra("dataList");
        // 0x60000000 is ARGB black with alpha 0x60, giving translucent bars over the image.
        rl_title.setBackgroundColor(0x60000000);
        rl_bottom.setBackgroundColor(0x60000000);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Keeps index, the "n/total" title and the badge in step with the swiped page; for
                // example, page 2 of 5 shows "3/5".
                index = arg0;
                tv_title.setText((index + 1) + "/" + dataList.size());
                refresh(index);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        mAdapter = new ImageAdapter(this);
        mAdapter.setDatas(dataList);
        mViewPager.setAdapter(mAdapter);
        // The title and badge are also set directly here, so they match the starting page even
        // when no page-selected event is reported for it.
        mViewPager.setCurrentItem(index);
        tv_title.setText((index + 1) + "/" + dataList.size());
        refresh(index);
        // The button shows the selection count when non-empty; for example, drr of 3 shows
        // "完成(3)".
        btn_commit.setText(drr.size() == 0 ? "完成" : "完成(" + drr.size() + ")");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_details;
    }

    @OnClick({R.id.activity_photo_details_rl_back, R.id.activity_photo_details_rl_select, R.id.activity_photo_details_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back row: returns drr as it stands, uncompressed, with result code 102.
            case R.id.activity_photo_details_rl_back:
                intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(102, intent);
                finish();
                break;
            // An item flagged as an error only toasts. Below the limit, an unmarked page whose
            // file exists is appended, and its badge shows the new size, which is its 1-based
            // position. A marked page is removed by value and its badge cleared. At the limit,
            // only unmarking works; for example, with size 9 and 9 entries, tapping an unmarked
            // page toasts the maximum.
            case R.id.activity_photo_details_rl_select:
                String path = dataList.get(index).getImagePath();
                if (!dataList.get(index).isError()) {
                    if (drr.size() < size) {
                        if (!tv_select.isSelected()) {
                            File f = new File(path);
                            if (f.exists()) {
                                drr.add(path);
                                tv_select.setSelected(true);
                                tv_select.setText(String.valueOf(drr.size()));
                            } else {
                                Toast.makeText(this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                            }
                        } else if (tv_select.isSelected()) {
                            drr.remove(path);
                            tv_select.setSelected(false);
                            tv_select.setText("");
                        }
                    } else if (drr.size() >= size) {
                        if (tv_select.isSelected()) {
                            drr.remove(path);
                            tv_select.setSelected(false);
                            tv_select.setText("");
                        } else {
                            Toast.makeText(this, "最多选择" + size + "张图片！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Refreshes the button count after any change made above.
                    btn_commit.setText(drr.size() == 0 ? "完成" : "完成(" + drr.size() + ")");
                } else {
                    Toast.makeText(this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.activity_photo_details_btn://完成
                // With nothing selected, the current image becomes the selection, so compression
                // always has at least one entry.
                if (drr.size() == 0) drr.add(dataList.get(index).getImagePath());
                CustomProgress.show(PhotoDetailsActivity.this, "加载中...", false, null);
                // Compression starts on a new thread; goToZoom begins at the current value of pos.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        goToZoom();
                    }
                }).start();
                break;
        }
    }

    /**
     * Scans drr for the current page's path. On a match, the badge shows the 1-based position,
     * e.g. the third entry shows "3". Each non-matching entry checked before that clears the
     * badge, so a path that is not found ends cleared.
     */
    private void refresh(int position) {
        for (int i = 0; i < drr.size(); i++) {
            if (TextUtils.equals(dataList.get(position).getImagePath(), drr.get(i))) {
                tv_select.setText(String.valueOf(i + 1));
                tv_select.setSelected(true);
                break;
            } else {
                tv_select.setText("");
                tv_select.setSelected(false);
            }
        }
    }


    /**
     * The system back key follows the same path as the back row: drr with result code 102.
     */
    @Override
    public void onBackPressed() {
        intent=new Intent();
        intent.putExtra("drr",(Serializable)drr);
        setResult(102,intent);
        finish();
    }

    /**
     * Builds one inflated page per position and removes it on destroy; state saving is disabled,
     * since saveState returns null and restoreState does nothing.
     */
    private class ImageAdapter extends PagerAdapter {

        private List<ImageItem> datas = new ArrayList<ImageItem>();
        private LayoutInflater inflater;

        public ImageAdapter(Context ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        public void setDatas(List<ImageItem> list) {
            // A null list keeps the empty default; otherwise the given list is held by reference,
            // here the same list as dataList.
            if (list != null) this.datas = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = inflater.inflate(R.layout.item_pager_image, container, false);
            if (view != null) {
                final PhotoView imageView = view.findViewById(R.id.image);
                // Tapping the photo closes the screen with a fade transition and sets no result
                // here.
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View arg0, float arg1, float arg2) {
                        finish();
                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                    }
                });
                final ProgressBar loading = new ProgressBar(PhotoDetailsActivity.this);
                FrameLayout.LayoutParams loadingLayoutParams=new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingLayoutParams.gravity= Gravity.CENTER;
                loading.setLayoutParams(loadingLayoutParams);
                ((FrameLayout) view).addView(loading);
                loading.setVisibility(View.VISIBLE);
                LogUtils.e("==============", "加载了"+position);
                // Loads through the application context with a 10%-size thumbnail first; the
                // spinner is hidden on both success and failure.
                Glide.with(MyApplication.getInstance()).load(dataList.get(position).getImagePath()).apply(GlideUtils.defaultOption())
                        .thumbnail(0.1f)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                loading.setVisibility(View.GONE);
                                // Returning false leaves Glide's own handling in place, so it
                                // still sets the resource or error drawable on imageView.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                loading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imageView);
                // The page view is added at index 0 of the container.
                container.addView(view, 0);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // Each page view is its own key object, as returned by instantiateItem.
            return arg0.equals(arg1);
        }

    }

    /**
     * 压缩图片到指定大小
     */
    private void goToZoom() {
        // Entries containing "url:" are skipped unchanged. Other entries are compressed by Luban,
        // limited to 500 KB and 1920x1080, with gear 4. On success the entry is replaced by the
        // compressed file's path; on error the original path stays. After the last index, message
        // 2 is sent. For example, drr [a, "url:b", c] from pos 0 compresses a, skips b, compresses
        // c and then sends 2.
        if (drr.get(pos).contains("url:")) {
            if (pos == drr.size() - 1) {
                mHandler.sendEmptyMessage(2);
                return;
            } else {
                pos++;
                goToZoom();
            }
        }else {
            Luban.compress(this, new File(drr.get(pos)))
                    .setMaxSize(500)                // limit the final image size（unit：Kb）
                    .setMaxHeight(1920)             // limit image height
                    .setMaxWidth(1080)              // limit image width
                    .putGear(4)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            drr.set(pos, file.getAbsolutePath());
                            if (pos == drr.size() - 1) {
                                mHandler.sendEmptyMessage(2);
                            } else {
                                pos++;
                                goToZoom();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            if (pos == drr.size() - 1) {
                                mHandler.sendEmptyMessage(2);
                            } else {
                                pos++;
                                goToZoom();
                            }
                        }
                    });
        }
    }
}
