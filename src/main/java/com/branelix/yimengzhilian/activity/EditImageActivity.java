/*
 * Turns the "drr" path list into EditImgBean objects, hands that same list to EditImageAdapter for
 * the horizontal strip, and uses select to mark one bean and load its path into the large preview.
 * The images list is the only shared state: onCreate fills it once, select rewrites the select
 * flag on every bean, and the "完成" listener reads each bean's old path back out. The adapter and
 * preview must exist before select runs, which is why the first selection comes last in onCreate.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.EditImageAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.EditImgBean;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑图片: shows the picked pictures ("drr" extra, local paths) as a strip; the tapped one is
 * shown large. "完成" returns all paths, in order, as the "list" extra. Back returns nothing.
 */
public class EditImageActivity extends BaseActivity {

    /**
     * Filled once in onCreate and never resized later, so indexes from the strip stay valid for
     * select.
     */
    private final List<EditImgBean> images = new ArrayList<>();
    private EditImageAdapter adapter;
    private ImageView iv_preview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("编辑图片");
        titleBar.leftBack(this);
        titleBar.setRightText("完成");
        titleBar.setRightTextViewVisibility(View.VISIBLE);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built in strip order from each bean's old path; with no pictures the result is
                // an empty list, not null.
                ArrayList<String> list = new ArrayList<>();
                for (EditImgBean bean : images) {
                    list.add(bean.getOldPath());
                }
                Intent intent = new Intent();
                // The cast picks the Serializable overload of putExtra, so the caller must read
                // "list" with getSerializableExtra.
                intent.putExtra("list", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Unchecked cast; a missing extra yields null and leaves the strip empty.
        List<String> drr = (List<String>) getIntent().getSerializableExtra("drr");
        if (drr != null) {
            for (String path : drr) {
                EditImgBean bean = new EditImgBean();
                bean.setOldPath(path);
                images.add(bean);
            }
        }

        iv_preview = findViewById(R.id.iv_preview);
        RecyclerView rv_images = findViewById(R.id.rv_images);
        rv_images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new EditImageAdapter();
        rv_images.setAdapter(adapter);
        adapter.setNewData(images);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                select(i);
            }
        });
        // Guarded because select calls images.get(index), which would throw on an empty list.
        if (!images.isEmpty()) select(0);
    }

    /**
     * Index must be in range; with 3 images, select(1) sets the flags to false, true, false.
     */
    private void select(int index) {
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setSelect(i == index);
        }
        // Every bean's flag may have changed, so all rows are redrawn, not just the tapped one.
        adapter.notifyDataSetChanged();
        Glide.with(this).load(images.get(index).getOldPath()).into(iv_preview);
    }
}
