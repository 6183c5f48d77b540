/*
 * A BaseQuickAdapter that is given layout 0, so it overrides onCreateDefViewHolder to build each
 * cell in code: a FrameLayout with the picture and a delete mark. convert binds one LocalMedia to
 * a cell and registers the delete mark as a child click.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * The main pictures of a goods being published or edited, as square cells of a grid.
 * Each picture has a delete mark (R.id.iv_del) reported to the child-click listener; a tap on the
 * picture goes to the item-click listener.
 */
public class GridGoodsImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public GridGoodsImageAdapter() {
        // Layout id 0 is never inflated, because onCreateDefViewHolder below builds every cell
        // itself.
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The cell height is a third of the parent's width; for example, a 1080px parent gives
        // 360px squares for three columns. Before the parent is measured its width is 0, so the
        // size falls back to WRAP_CONTENT. The size is fixed when the cell is created.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // 4dp is converted to pixels by hand; at density 3.0 that is 12px.
        int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(parent.getContext());
        // The ids come from R so that convert and addOnClickListener can find these views by id.
        image.setId(R.id.iv_image);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView del = new ImageView(parent.getContext());
        del.setId(R.id.iv_del);
        del.setImageResource(android.R.drawable.ic_delete);
        // The delete mark is added after the picture, so it sits on top, pinned to the top-end
        // corner.
        cell.addView(del, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new BaseViewHolder(cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Registering iv_del makes a tap on the delete mark reach the adapter's child-click
        // listener instead of the item click.
        helper.addOnClickListener(R.id.iv_del);
        // The compressed file is shown when one exists; otherwise the original path is used.
        String path = item.isCompressed() ? item.getCompressPath() : item.getPath();
        Glide.with(mContext).load(path).into((ImageView) helper.getView(R.id.iv_image));
    }
}
