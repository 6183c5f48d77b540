/*
 * Shows the category list passed in the "list" parcelable extra as a two-column grid. Tapping an
 * item returns its position with result code 413 and closes the screen, so the caller maps the
 * position back to its own copy of the list. An item decoration spaces the two columns evenly.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.RecycleViewGoodsTypeAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.ArrayList;

/**
 * 商品的更多分类
 */
public class MoreGoodsTypeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * Arrives through the intent and is handed to the adapter as-is, so item positions match
     * indices in the caller's list.
     */
    private ArrayList<ShopDetailsBean.CateListBean> list;

    private RecycleViewGoodsTypeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_goods_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("更多分类");
        titleBar.leftBack(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new RecycleViewGoodsTypeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Added once here; a second decoration would add its offsets on top of these.
        mRecyclerView.addItemDecoration(new MyItemDecoration());
        Intent intent = getIntent();
        list = intent.getParcelableArrayListExtra("list");
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                // The caller must read "position" together with result code 413; no category data
                // is returned, only the index.
                mIntent.putExtra("position", position);
                setResult(413, mIntent);
                finish();
            }
        });
    }

    /**
     * Every item gets 14dp below it. Even positions (left column) get 14dp on the left and 7dp on
     * the right, and odd positions get the mirror image. The outer edges are 14dp and the gap
     * between columns is 7+7=14dp. For example, position 3 is odd and lands in the right column
     * with 7dp left and 14dp right.
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = UIUtils.dp2px(14);

            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = UIUtils.dp2px(14);
                outRect.right = UIUtils.dp2px(7);
            } else {
                outRect.left = UIUtils.dp2px(7);
                outRect.right = UIUtils.dp2px(14);
            }
        }
    }
}
