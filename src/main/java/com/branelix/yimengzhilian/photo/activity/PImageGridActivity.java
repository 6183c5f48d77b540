/*
 * Single-image picker grid: it shows the dataList extra in three columns under the album title and
 * returns as soon as one image is tapped. A tap on an image whose file exists and whose item is
 * not flagged as an error ends the screen with code 23 and the path in the uri extra. Otherwise a
 * file-not-found toast appears and the grid stays open. Cancel also ends with code 23 but without
 * data, and back ends without setting a result.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.photo.adapter.PmageGridAdapter;
import com.branelix.yimengzhilian.photo.bean.ImageItem;
import com.branelix.yimengzhilian.utils.UIUtils;

import java.io.File;
import java.util.List;

@SuppressLint("Registered")
public class PImageGridActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_pimage_grid_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_image_grid_textView_title)
    TextView title;
    private PmageGridAdapter adapter;

    /**
     * Read once from the intent and cast unchecked; it has no fallback, so the caller must always
     * send it.
     */
    List<ImageItem> dataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //获取数据
        title.setText(getIntent().getStringExtra("album"));
        dataList = (List<ImageItem>)getIntent().getSerializableExtra("dataList");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PmageGridAdapter(dataList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_image_grid_iv:
                        File f = new File(PImageGridActivity.this.adapter.getData().get(position).getImagePath());
                        // Both checks must pass: the file must still be on disk and the item must
                        // not be flagged as an error; the path is read from the adapter's data at
                        // the tapped position.
                        if (f.exists() && !PImageGridActivity.this.adapter.getData().get(position).isError()) {
                            Intent intent = new Intent();
                            intent.putExtra("uri", PImageGridActivity.this.adapter.getData().get(position).getImagePath());
                            setResult(23, intent);
                            finish();
                        } else {
                            Toast.makeText(PImageGridActivity.this, "找不到该文件！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 3dp left, 2dp top and 4dp bottom spacing, plus 3dp right spacing
                // for the third column only (positions 2, 5, 8, ...).
                outRect.left = UIUtils.dp2px(3);
                outRect.top = UIUtils.dp2px(2);
                outRect.bottom = UIUtils.dp2px(4);
                if (parent.getChildPosition(view) % 3 == 2) {
                    outRect.right = UIUtils.dp2px(3);
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pimage_grid;
    }

    @Override
    @OnClick({R.id.activity_image_grid_linearLayout_back, R.id.activity_image_grid_textView_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back sets no result, so the caller gets the platform default RESULT_CANCELED; cancel
            // uses 23, the same code as a pick, so the caller must tell them apart by the missing
            // uri extra.
            case R.id.activity_image_grid_linearLayout_back:
                finish();
                break;
            case R.id.activity_image_grid_textView_cancel:
                setResult(23);
                finish();
                break;
        }
    }

}
