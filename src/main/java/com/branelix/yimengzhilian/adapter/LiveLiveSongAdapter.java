/*
 * Shows a song list through BaseQuickAdapter, which owns the data list and the holder creation.
 * Each row gets its title and a check mark whose visibility follows the item's check flag.
 */
package com.branelix.yimengzhilian.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveSongListBean;

import java.util.List;

public class LiveLiveSongAdapter extends BaseQuickAdapter<LiveLiveSongListBean.DataBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;


    public LiveLiveSongAdapter(Context context, List<LiveLiveSongListBean.DataBean> data) {
        // The library inflates this layout for every row and keeps the given list as its data.
        super(R.layout.live_item_live_song, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveLiveSongListBean.DataBean item) {

        //设置内容
        String title = item.getTitle();
        // The title is passed on unchanged, with no check for null or empty.
        helper.setText(R.id.tv,title);

        //设置选中图标是否显示
        helper.setVisible(R.id.vImg,item.isCheck());

    }
}
