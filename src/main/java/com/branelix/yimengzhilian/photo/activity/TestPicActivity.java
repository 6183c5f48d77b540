/*
 * Album picker that loads image buckets through AlbumHelper and lists them; it finishes at once if
 * none exist. In single mode, tapping a bucket opens PImageGridActivity with that bucket's images.
 * In multi mode, a bucket of at most 300 images opens ImageGridActivity directly with drr and
 * size. A larger bucket first opens SelectActivity to choose a 300-image range, and
 * onActivityResult slices that range before opening the grid. Confirmed results from either grid
 * are passed on to this activity's caller before it finishes.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.SelectActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.photo.AlbumHelper;
import com.branelix.yimengzhilian.photo.adapter.ImageBucketAdapter;
import com.branelix.yimengzhilian.photo.bean.ImageBucket;
import com.branelix.yimengzhilian.photo.bean.ImageItem;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestPicActivity extends BaseActivity {

    /**
     * Request codes 21 and 22 start the grids. Results 23 and 24 are forwarded to the caller, and
     * 25 returns from the multi grid without confirming.
     */
    public static final int CHOOSESINGLEPHOTO=21;
    public static final int CHOOSEMULTIPHOTO=22;
    public static final int CHOOSESINGLEPHOTORESULT=23;
    public static final int CHOOSEMULTIPHOTORESULT=24;
    public static final int CHOOSEMULTIPHOTORESULTUNDO=25;
    /**
     * 4869 is used both as the request code and as the expected result code from SelectActivity,
     * and is also passed to it as the "resultCode" string extra.
     */
    private static final int multiplechoiceDetailsJumpPagingChoose = 4869;
    @BindView(R.id.activity_image_bucket_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    ImageBucketAdapter adapter;
    AlbumHelper helper;
    List<ImageBucket> dataList;
    private boolean isSingle;
    private List<String> drr;
    private int size;
    /**
     * The bucket position and its full image list are kept while SelectActivity is open, so the
     * chosen range can be sliced when its result returns.
     */
    private int multiplechoiceDetailsJump_pagingChooseIndex;
    private List<ImageItem> multiplechoiceDetailsJump_pagingChooseImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("选择相册");
        titleBar.setRightText("取消");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Defaults are single mode and a limit of 9; drr comes from the caller as it is.
        isSingle= getIntent().getBooleanExtra("isSingle",true);
        drr= (List<String>) getIntent().getSerializableExtra("drr");
        size=getIntent().getIntExtra("size",9);
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        dataList = helper.getImagesBucketList();
        if(dataList!=null&&dataList.size()>0){
            initView();
        }else{
            showToast("相册无照片");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_bucket;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ImageBucketAdapter(dataList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSingle){
                    Intent intent = new Intent(TestPicActivity.this, PImageGridActivity.class);
                    intent.putExtra("album", (Serializable)dataList.get(position).bucketName);
                    intent.putExtra("dataList", (Serializable) dataList.get(position).imageList);
                    startActivityForResult(intent,CHOOSESINGLEPHOTO);
                }else {
                    multiplechoiceDetailsJump_pagingEntrance(position);
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CHOOSESINGLEPHOTO:
                // The caller gets the grid's data only when it is non-null, but this screen
                // finishes on that result code either way.
                if (resultCode==CHOOSESINGLEPHOTORESULT){
                    if (data!=null){
                        setResult(CHOOSESINGLEPHOTORESULT, data);
                    }
                    finish();
                }
                break;
            case CHOOSEMULTIPHOTO:
                if (resultCode==CHOOSEMULTIPHOTORESULT){
                    if (data!=null){
                        setResult(CHOOSEMULTIPHOTORESULT, data);
                    }
                    finish();
                }else if (resultCode==CHOOSEMULTIPHOTORESULTUNDO){
                    // The grid returned without confirming; its edited selection replaces drr, so
                    // the next bucket opened starts from it.
                    drr = (List<String>) data.getSerializableExtra("drr");
                }
                break;
            case multiplechoiceDetailsJumpPagingChoose:
                if (resultCode == multiplechoiceDetailsJumpPagingChoose) {
                    String str = data.getStringExtra("str");
                    // "str" is "min~max", 1-based and inclusive; for example, "301~600" copies
                    // indices 300 to 599.
                    int minnum = Integer.parseInt(str.split("~")[0]);
                    int maxnum = Integer.parseInt(str.split("~")[1]);
                    List<ImageItem> imgs = new ArrayList<>();
                    for (int i = minnum - 1; i <= maxnum - 1; i++) {
                        imgs.add(multiplechoiceDetailsJump_pagingChooseImgs.get(i));
                    }
                    multiplechoiceDetailsJump(multiplechoiceDetailsJump_pagingChooseIndex, imgs);
                }
                break;
        }

    }
    /**
     * 选相册翻页确定入口
     *
     * @param position
     */
    private void multiplechoiceDetailsJump_pagingEntrance(int position) {
        List<ImageItem> imgs = dataList.get(position).imageList;
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        int imgNum = imgs.size();
        if (imgNum == 0) {
            ToastUtils.showShortToast("暂无图片");
            return;
        }
        // Splits the bucket into 300-image pages. For example, 650 images give a remainder of 50,
        // 3 pages and ranges "1~300", "301~600", "601~650". For 600 images the remainder is 0,
        // giving 2 pages whose last page is counted as 300.
        int lastPageNum = imgNum % 300; //最后一页图片个数
        int pageNum = imgNum / 300 + (lastPageNum == 0 ? 0 : 1);
        lastPageNum = lastPageNum == 0 ? 300 : lastPageNum;
        if (pageNum == 1) {
            multiplechoiceDetailsJump(position, imgs);
        } else {
            Intent intent = new Intent(this, SelectActivity.class);
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 1; i <= pageNum; i++) {
                arrayList.add(((i - 1) * 300 + 1) + "~" + ((i == pageNum ? lastPageNum : 300) + (i - 1) * 300));
            }
            intent.putExtra("strlist", arrayList);
            intent.putExtra("resultCode", "4869");
            startActivityForResult(intent, multiplechoiceDetailsJumpPagingChoose);
            multiplechoiceDetailsJump_pagingChooseIndex = position;
            multiplechoiceDetailsJump_pagingChooseImgs = imgs;
        }
    }

    /**
     * Opens the multi-select grid with the bucket's name, the given images, the current drr and
     * the limit, so selections carry across buckets.
     */
    private void multiplechoiceDetailsJump(int position, List<ImageItem> imgs) {
        Intent intent=new Intent(this,ImageGridActivity.class);
        intent.putExtra("album", (Serializable)dataList.get(position).bucketName);
        intent.putExtra("dataList", (Serializable) imgs);
        intent.putExtra("drr", (Serializable)drr);
        intent.putExtra("size", size);
        startActivityForResult(intent,CHOOSEMULTIPHOTO);
    }
}
