/*
 * Binds a product-detail comment row: avatar, nickname, text, like count and a relative time. The
 * like icon is selected when the viewer has liked the comment, and a delete button appears on the
 * viewer's own comments. Clicks on the like area and the delete button go to the adapter's
 * child-click listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.CommentBean;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.view.CircleImageView;

//商品详情的评论
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        Glide.with(mContext).load(item.getHeadPhoto()).into((CircleImageView) helper.getView(R.id.iv_avatar));
        // Only the exact string "1" marks the comment as liked; any other value, null included,
        // leaves the icon unselected.
        helper.getView(R.id.prise_icon).setSelected
                (TextUtils.equals("1", item.getIsPraiseComment()));

        // Compares the stored user id with the comment author's id; TextUtils.equals also treats
        // two nulls as equal, which would show the delete button.
        if (TextUtils.equals(MyApplication.getInstance()
                        .getBaseSharePreference().readUserId(),
                item.getSysUserId())) {
            helper.getView(R.id.comment_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_delete).setVisibility(View.GONE);
        }


        // An empty like count shows as 0. The creation time is parsed with the yyyy-MM-dd HH:mm:ss
        // pattern into a timestamp, which DateMethod.getStandardDate2 then formats.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.prise_layout)
                .addOnClickListener(R.id.comment_delete)
                .setText(R.id.prise_number, TextUtils.isEmpty(item.getZambiaCount())
                        ? "0" : item.getZambiaCount())
                .setText(R.id.tv_time, DateMethod.getStandardDate2(DateMethod
                        .getDateToTimestamp(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
    }
}
