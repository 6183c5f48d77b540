/*
 * Multi-image picker grid: it shows the album images from the dataList extra in three columns and
 * lets the user toggle up to size of them into drr. A tap on an item's frame toggles it, and a tap
 * on its image opens PhotoDetailsActivity with the same lists. The done button runs goToZoom on a
 * worker thread, which compresses the chosen files one by one with the shared pos cursor; mHandler
 * then opens EditImageActivity. A confirm result from the details screen and any editor result go
 * to this activity's caller with code 24, while back returns drr with code 25.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditImageActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.photo.adapter.ImageGridAdapter;
import com.branelix.yimengzhilian.photo.bean.ImageItem;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.CustomProgress;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class ImageGridActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_image_grid_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_image_grid_textView_title)
    TextView title;
    @BindView(R.id.activity_image_grid_btn)
    Button bt;
    /**
     * Maximum number of paths drr may hold; it is the size extra, or 9 when that extra is absent.
     */
    private int size;
    private ImageGridAdapter adapter;
    /**
     * Chosen image paths in tap order. This list is passed to the adapter and put in every
     * outgoing intent, and goToZoom overwrites its entries in place with compressed file paths.
     */
    private List<String> drr;
    /**
     * Every image of the album; onCreate and the toggle handler set each item's selected flag to
     * match drr.
     */
    private List<ImageItem> dataList;
    /**
     * Index in drr of the entry goToZoom handles next; it moves forward by one per entry.
     */
    private int pos = 0;
    /**
     * Keeps the done button from starting a second compression run; it is volatile because the
     * main thread sets it and the worker thread running goToZoom may clear it.
     */
    private volatile boolean zooming = false;
    /**
     * Request code for PhotoDetailsActivity; the next two are the result codes it returns to hand
     * back drr or to confirm.
     */
    public static final int PHOTODETAILS = 0x65;
    public static final int PHOTODETAILSBACK = 0x66;
    public static final int PHOTODETAILSCONFIRM = 0x67;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        size = getIntent().getIntExtra("size", 9);
        // Both lists arrive as Serializable extras and are cast unchecked; dataList has no
        // fallback, so the caller must always send it, because the adapter and the marking loop
        // below read it.
        drr = (List<String>) getIntent().getSerializableExtra("drr");
        dataList = (List<ImageItem>) getIntent().getSerializableExtra("dataList");
        title.setText(getIntent().getStringExtra("album"));
        // A missing drr extra means nothing is chosen yet, so an empty list is used.
        if (drr == null) {
            drr = new ArrayList<>();
            drr.clear();
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageGridAdapter(dataList, drr);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the frame toggles selection; a tap on the image opens the detail
                // viewer.
                switch (view.getId()) {
                    case R.id.item_image_grid_rl:
                        final String path = ImageGridActivity.this.adapter.getData().get(position).getImagePath();
                        LogUtils.e("==============", path);
                        // Items flagged as errors never toggle; they show the file-not-found toast
                        // through message 1.
                        if (!ImageGridActivity.this.adapter.getData().get(position).isError()) {
                            // Below the limit, an unselected item is added only if its file still
                            // exists on disk, and a selected one is removed. At the limit only
                            // deselection works, and any other tap shows the maximum toast through
                            // message 0. Example with size 9 and 9 chosen: tapping a chosen image
                            // drops the count to 8, while tapping a new one leaves it at 9.
                            if (drr.size() < size) {
                                if (!ImageGridActivity.this.adapter.getData().get(position).isSelected()) {
                                    File f = new File(path);
                                    if (f.exists()) {
                                        ImageGridActivity.this.adapter.getData().get(position).setSelected(true);
                                        drr.add(path);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        mHandler.sendEmptyMessage(1);
                                    }
                                } else if (ImageGridActivity.this.adapter.getData().get(position).isSelected()) {
                                    ImageGridActivity.this.adapter.getData().get(position).setSelected(false);
                                    drr.remove(path);
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (drr.size() >= size) {
                                //判断状态是否为选中状态
                                if (ImageGridActivity.this.adapter.getData().get(position).isSelected()) {
                                    ImageGridActivity.this.adapter.getData().get(position).setSelected(false);
                                    drr.remove(path);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }
                            // The count on the button is refreshed after every tap on a non-error
                            // item, even when nothing changed.
                            bt.setText("下一步(" + drr.size() + ")");
                        } else {
                            mHandler.sendEmptyMessage(1);
                        }
                        break;
                    case R.id.item_image_grid_iv:
                        // The detail screen gets the tapped position, the limit and both lists;
                        // its answer comes back in onActivityResult under PHOTODETAILS.
                        Intent intent = new Intent(ImageGridActivity.this, PhotoDetailsActivity.class);
                        //加载数据
                        intent.putExtra("ID", position);
                        intent.putExtra("size", size);
                        intent.putExtra("drr", (Serializable) drr);
                        intent.putExtra("dataList", (Serializable) dataList);
                        startActivityForResult(intent, PHOTODETAILS);
                        break;
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 3dp left, 2dp top and 4dp bottom spacing; only the third column
                // (adapter positions 2, 5, 8, ...) also gets 3dp right spacing, so the right edge
                // of the grid matches the left.
                outRect.left = UIUtils.dp2px(3);
                outRect.top = UIUtils.dp2px(2);
                outRect.bottom = UIUtils.dp2px(4);
                if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.right = UIUtils.dp2px(3);
                }
            }
        });

        // Marks each album item whose path is already in drr as selected by checking every item
        // against every chosen path; paths in drr that match no item are left alone.
        if (drr != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (drr.size() > 0) {
                    for (int j = 0; j < drr.size(); j++) {
                        if (dataList.get(i).getImagePath().equals(drr.get(j))) {
                            dataList.get(i).setSelected(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        bt.setText("完成(" + drr.size() + ")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_grid;
    }

    @Override
    @OnClick({R.id.activity_image_grid_linearLayout_back, R.id.activity_image_grid_textView_cancel, R.id.activity_image_grid_btn})
    public void onClick(View view) {
        // Back and cancel both close the screen: back returns the current drr with code 25, and
        // cancel returns code 24 with no data.
        switch (view.getId()) {
            case R.id.activity_image_grid_linearLayout_back:  //返回
                Intent intent = new Intent();
                intent.putExtra("drr", (Serializable) drr);
                setResult(25, intent);
                finish();
                break;
            case R.id.activity_image_grid_textView_cancel:  //取消
                setResult(24);
                finish();
                break;
            case R.id.activity_image_grid_btn: //完成
                // A tap while a run is in progress is ignored; otherwise goToZoom starts on a new
                // thread so the file work stays off the main thread.
                if (zooming) break;
                zooming = true;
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
     * The handler is created while the activity is built on the main thread, so with no explicit
     * Looper it handles messages there; the worker thread and the compression callbacks post here
     * so that toasts and the next activity start run on that thread. Codes: 0 means the limit is
     * reached, 1 a missing file or error item, 2 the end of compression.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(ImageGridActivity.this, "最多选择" + size + "张图片！", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(ImageGridActivity.this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    // Closes the progress dialog if one is showing, then opens EditImageActivity
                    // with drr as goToZoom left it; its result comes back under request code 666.
                    if (CustomProgress.dialogIshowing())
                        CustomProgress.hideProgress();
                    Intent intent1 = new Intent(ImageGridActivity.this, EditImageActivity.class);
                    intent1.putExtra("drr", (Serializable) drr);
                    startActivityForResult(intent1, 666);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTODETAILS:
                // Back from the details screen replaces drr with the list it returns and gives
                // that list to the adapter; a confirm result goes unchanged to this activity's
                // caller with code 24.
                if (resultCode == PHOTODETAILSBACK) {
                    drr = (List<String>) data.getSerializableExtra("drr");
                    adapter.setData(drr);
                    adapter.notifyDataSetChanged();
                } else if (resultCode == PHOTODETAILSCONFIRM) {
                    setResult(24, data);
                    finish();
                }
                break;
            // Whatever the editor returns, with its data, goes to the caller with code 24, and
            // this screen closes.
            case 666:
                setResult(24, data);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back acts like the back button: drr goes back to the caller with code 25.
        Intent intent = new Intent();
        intent.putExtra("drr", (Serializable) drr);
        setResult(25, intent);
        finish();
    }

    //对图片进行压缩，点击完成图片压缩
    private void goToZoom() {
        // An empty or missing selection ends the run and clears the guard so the button works
        // again.
        if (drr == null || drr.size() == 0) {
            zooming = false;
            return;
        }
        // Entries that contain url: are kept as they are and skipped; if the last entry is one of
        // them, the run still ends with message 2. Example: drr [a, url:b, c] compresses a, skips
        // url:b, compresses c, then sends 2.
        if (drr.get(pos).contains("url:")) {
            if (pos == drr.size() - 1) mHandler.sendEmptyMessage(2);
            else {
                pos++;
                goToZoom();
            }
            return;
        }
        // Each local file is compressed with setMaxSize 500, a 1920 by 1080 bound and gear 4; the
        // next entry starts only from a callback, so files are handled one at a time in list
        // order.
        Luban.compress(this, new File(drr.get(pos)))
                .setMaxSize(500)                //最大大小
                .setMaxHeight(1920)              //最大高度
                .setMaxWidth(1080)               //最大宽度
                .putGear(4)                     //压缩档位
                .launch(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's absolute path replaces the original at the same
                        // index, so drr keeps its order and length.
                        drr.set(pos, file.getAbsolutePath());
                        if (pos == drr.size() - 1) mHandler.sendEmptyMessage(2);
                        else {
                            pos++;
                            goToZoom();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the original path at this index and moves on.
                        if (pos == drr.size() - 1) mHandler.sendEmptyMessage(2);
                        else {
                            pos++;
                            goToZoom();
                        }
                    }
                });
    }
}
