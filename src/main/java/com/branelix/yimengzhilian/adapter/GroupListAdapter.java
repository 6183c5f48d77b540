/*
 * Binds open group rows showing the leader's avatar, username, member count, and a time text built
 * from the row's reset_time.
 */
package com.branelix.yimengzhilian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.GroupBean;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class GroupListAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    public GroupListAdapter() {
        super(R.layout.item_group_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        // The avatar path is expanded to a full URL before Glide loads it.
        Glide.with(mContext).load(BaseContent.getCompleteImageUrl(item.getHead_ico())).apply(GlideUtils.options2()).into((ImageView) helper.getView(R.id.circleImageView));
        // reset_time must parse as an int, or NumberFormatException is thrown. Its absolute value
        // is formatted, so "-90" and "90" both pass 90 to DateMethod.getSecondTime.
        helper.setText(R.id.user_name,item.getUsername())
                .setText(R.id.people,item.getNum())
                .setText(R.id.time, DateMethod.getSecondTime(Math.abs(Integer.parseInt(item.getReset_time()))));
    }

}
