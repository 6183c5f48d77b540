/*
 * Shows a full-screen, swipeable gallery of the image entries passed in the launching Intent under
 * "drr", starting at the position given by "ID". The viewer can like the current image, follow the
 * user identified by "herId", delete images, and get the resulting list back. onCreate reads the
 * extras, builds the pager adapter over a copy of the list, and sets the counter and button labels
 * from like and follow flags held in the application's shared preferences. Like and follow
 * requests go out over HTTP with the stored cookie; each response writes the new flag back to
 * those preferences and relabels the button. The back control, the system back key and deleting
 * the last image all return the current list with result code 102.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.photo.FileUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.ViewPagerFixed;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Acts as its own click listener: the back and delete controls are routed into onClick by the view
 * binding.
 */
public class PhotoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_photo_rl_title) RelativeLayout rl_title;
    @BindView(R.id.activity_photo_tv_title) TextView       tv_title;
    @BindView(R.id.activity_photo_vp) ViewPagerFixed mViewPager;
    private Intent                             intent;
    /**
     * Working list of image entries: entries starting with "url:" are remote paths and others are
     * local file paths. Delete changes this list, and it is handed back as the result.
     */
    private List<String> drr;
    /**
     * Position of the image shown, kept in step with the pager by onPageSelected and by the delete
     * branch.
     */
    private int                                index;
    /**
     * Replaced by a new adapter after each delete.
     */
    private ImageAdapter                       mAdapter;

    /**
     * Id of the other user, sent as the like and follow target and used as a key for the stored
     * flags.
     */
    private String herId;
    @BindView(R.id.vGZ)
    LinearLayout vGZ;
    @BindView(R.id.vGood)
    LinearLayout vGood;
    @BindView(R.id.vGoodOne)
    TextView vGoodOne;
    @BindView(R.id.vGZUser)
    TextView vGZUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        ButterKnife.bind(this);

        // The caller must supply a serializable List<String> under "drr"; the list is used below
        // without a null check.
        drr = (List<String>) getIntent().getSerializableExtra("drr");
        // The start position defaults to 0 when there is no "ID" extra.
        index = getIntent().getIntExtra("ID", 0);
        herId = getIntent().getStringExtra("herId");
        // ARGB black at alpha 0x60, so the title bar is a translucent overlay over the photo.
        rl_title.setBackgroundColor(0x60000000);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                PhotoActivity.this.index = index;
                // The counter is 1-based over the real list size: page 2 of a 5-image list reads
                // "3/5".
                tv_title.setText(PhotoActivity.this.index + 1 + "/" + drr.size());
                // the extra copy of the first image at the end wraps back to the start
                if (index > drr.size() - 1) {
                    mViewPager.setCurrentItem(0, false);
                }
                // Relabels the like button from the flag stored for the current user, herId and
                // the image now shown.
                if (good(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                        PhotoActivity.this.herId,
                        mAdapter.datas.get(mViewPager.getCurrentItem()))){
                    vGoodOne.setText("取消赞");
                }else {
                    vGoodOne.setText("赞一下");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mAdapter = new ImageAdapter(this);
        List<String> drr1 = new ArrayList<>();
        drr1.addAll(drr);
        // With two or more images the pager gets [a,b,c,a] for drr [a,b,c], so that swiping past
        // the last image reaches the first again. A single image is not duplicated, and drr itself
        // is left unchanged.
        if (drr.size() > 1) drr1.add(drr.get(0));
        mAdapter.setDatas(drr1);
        mViewPager.setAdapter(mAdapter);
        // Called after setAdapter so the requested position exists in the pager.
        mViewPager.setCurrentItem(index);
        tv_title.setText(index + 1 + "/" + drr.size());
        // Toggles the like: it sends status "0" to remove an existing like and "1" to add one.
        vGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (good(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                        herId,
                        mAdapter.datas.get(mViewPager.getCurrentItem()))){
                    good(herId,"0");
                }else {
                    good(herId,"1");
                }


            }
        });

        // Toggles the follow in the same way, using the flag for the user pair only.
        vGZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().getBaseSharePreference()
                        .isGZ(MyApplication.getInstance().getBaseSharePreference().readUserId(), herId)){
                    gz(herId,"0");
                }else {
                    gz(herId,"1");
                }
            }
        });
        // With an empty list, a toast is shown and the initial labels are skipped, because reading
        // the current image needs at least one entry.
        if (mAdapter.datas.size()==0){
            ToastUtils.showShort("暂无更多图片");
            return;
        }
        if (good(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                herId,
                mAdapter.datas.get(mViewPager.getCurrentItem())))
        {
            vGoodOne.setText("取消赞");
        }else {
            vGoodOne.setText("赞一下");
        }
        // The follow label depends only on the current user and herId, not on the image shown.
        if (MyApplication.getInstance().getBaseSharePreference()
                .isGZ(MyApplication.getInstance().getBaseSharePreference().readUserId(), herId)){
            vGZUser.setText("取消关注");
        }else {
            vGZUser.setText("关注");
        }
    }

    /**
     * Sends a follow (tag "1") or unfollow (tag "0") request for herId, with the current image
     * path, the current user id and a fixed siteid of 1. The request is tagged with this activity
     * and carries the stored cookie. After a response, the stored follow flag ends as tag equals
     * "1" and the vGZUser label matches it.
     */
    public void gz(final String herId, final String tag) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("live_user_id", herId);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("status", tag);
        params.put("img", mAdapter.datas.get(mViewPager.getCurrentItem()));
        OkHttpUtils
                .get().url("https://test.api.example/live/live_follow")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .params(params)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The result is not used here, but a body fastjson cannot parse throws at
                        // this point, so the flag and the label are only updated for parseable
                        // responses.
                        JSONObject.parseObject(response);
                        MyApplication.getInstance().getBaseSharePreference().gz(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                                PhotoActivity.this.herId, true);
                        if (tag.equals("1")){
                            vGZUser.setText("取消关注");
                            MyApplication.getInstance().getBaseSharePreference().gz(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                                    PhotoActivity.this.herId,
                                    true);}
                        else {
                            vGZUser.setText("关注");
                            MyApplication.getInstance().getBaseSharePreference().gz(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                                    PhotoActivity.this.herId,
                                    false);
                        }

                    }
                });
    }

    /**
     * Sends a like ("1") or unlike ("0") for the image shown, with herId as thumb_id. img is read
     * before the request is sent so that the response can use it later.
     */
    public void good(final String herId, final String tag) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("thumb_id", herId);
        params.put("status", tag);
        final String img = mAdapter.datas.get(mViewPager.getCurrentItem());
        params.put("img", img);
        OkHttpUtils
                .get().url("https://test.api.example/userthumb/thumb_act")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .params(params)
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject.parseObject(response);
                        // The flag is stored against the image that was current when the request
                        // was sent.
                        if (tag.equals("1")) {
                            good(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                                    herId,
                                    img,
                                    true);
                        } else {
                            good(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                                    herId,
                                    img,
                                    false);

                        }
                        // The label reflects the image shown at response time, which may differ
                        // from img if the user swiped while the request was pending.
                        if (good(MyApplication.getInstance().getBaseSharePreference().readUserId(),
                                herId,
                                mAdapter.datas.get(mViewPager.getCurrentItem()))){
                            vGoodOne.setText("取消赞");
                        }else {
                            vGoodOne.setText("赞一下");
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    /**
     * The back control returns drr with result 102. Delete either closes the screen when one image
     * is left, or removes the current entry and rebuilds the pager.
     */
    @OnClick({R.id.activity_photo_rl_back, R.id.activity_photo_iv_delete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_photo_rl_back:
                intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(102, intent);
                finish();
                break;
            case R.id.activity_photo_iv_delete:
                if (drr.size() == 1) {//最后一张要删除，直接返回
                    drr.clear();
                    // Calls FileUtils.deleteAllDir before returning the now empty list.
                    FileUtils.deleteAllDir();
                    intent = new Intent();
                    intent.putExtra("drr", (Serializable) drr);
                    setResult(102, intent);
                    finish();
                } else {
                    if (!"url:".equals(drr.get(index).substring(0, 4))){//如果不是网络图片,删除指定文件
                        // Takes the name between the last '/' and the last '.'. For example
                        // "/a/b/img_3.png" gives "img_3", and "img_3.jpg" is deleted through
                        // FileUtils.
                        String newStr=drr.get(index).substring(drr.get(index).lastIndexOf("/") + 1, drr.get(index).lastIndexOf("."));
                        FileUtils.delFile(newStr+".jpg");
                    }

                    this.drr.remove(index);
                    // The rebuilt pager uses drr itself, without the extra first-image copy added
                    // in onCreate.
                    mAdapter = new ImageAdapter(this);
                    mAdapter.setDatas(this.drr);
                    mViewPager.setAdapter(mAdapter);
                    // Steps back one image, or stays at 0: deleting index 2 of 4 leaves index 1,
                    // and deleting index 0 keeps 0.
                    index = index == 0 ? index : index - 1;
                    mViewPager.setCurrentItem(index);
                    tv_title.setText(index + 1 + "/" + this.drr.size());
                }
                break;
        }
    }

    /**
     * System back returns the same result as the back control.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("drr", (Serializable) drr);
        setResult(102, intent);
        super.onBackPressed();
    }

    /**
     * Pager adapter that inflates one item_pager_image page per entry and loads the image into it
     * with Glide.
     */
    private class ImageAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private List<String>   datas = new ArrayList<>();

        ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Keeps a reference to the given list rather than copying it. A null argument keeps the
         * current list but still notifies the pager.
         */
        public void setDatas(List<String> datas) {
            if (datas != null) {
                this.datas = datas;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (null == datas) return 0;
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own root view, which is the object instantiateItem
            // returns.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.item_pager_image, container, false);
            if (view != null) {
                PhotoView imageView=view.findViewById(R.id.image);
                // Tapping a photo closes the screen with a fade animation and, unlike the back
                // paths, sets no result.
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                    @Override
                    public void onPhotoTap(View view, float v, float v1) {
                        finish();
                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                    }
                });

                // A centred spinner is added over each page and hidden by the Glide listener
                // whether the load succeeds or fails.
                final ProgressBar loading = new ProgressBar(PhotoActivity.this);
                FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                loadingLayoutParams.gravity = Gravity.CENTER;
                loading.setLayoutParams(loadingLayoutParams);
                ((FrameLayout) view).addView(loading);
                loading.setVisibility(View.VISIBLE);

                // For "url:" entries the prefix is stripped and the rest is expanded by
                // BaseContent.getCompleteImageUrl; other entries are loaded as given. A thumbnail
                // at 0.1 of full size is shown first. An empty entry starts no load, so its
                // spinner stays visible.
                if (!TextUtils.isEmpty(datas.get(position)))
                    Glide.with(MyApplication.getInstance())
                            .load(TextUtils.equals("url:",datas.get(position).substring(0,4))?BaseContent.getCompleteImageUrl(datas.get(position).substring(4)):datas.get(position))
                            .apply(GlideUtils.defaultOption())
                            .thumbnail(0.1f)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loading.setVisibility(View.GONE);
                                    // Returning false leaves Glide's own failure handling for the
                                    // target in place.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loading.setVisibility(View.GONE);
                                    // Returning false lets Glide still put the drawable into
                                    // imageView.
                                    return false;
                                }
                            })
                            .into(imageView);
                // The page view is inserted at child index 0 of the container.
                container.addView(view, 0);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Pager state is not kept: restoreState ignores its input and saveState returns null.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    
    /**
     * Writes the like flag for the (currentId, herId, url) triple to the shared preferences.
     */
    public void good(String currentId,String herId,String url,boolean tag){
        MyApplication.getInstance().getBaseSharePreference().imageGood(currentId,herId,url,tag);
    }
    
    /**
     * Reads the like flag stored for that same triple.
     */
    public boolean good(String currentId,String herId,String url){
        return  MyApplication.getInstance().getBaseSharePreference()
                .imageGood(currentId,herId,url);
    }
    
}
