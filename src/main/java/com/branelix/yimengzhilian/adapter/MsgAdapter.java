/*
 * Binds message notification rows. Each row shows the sender's avatar, the post image, and the
 * sender's name, with eleven-character all-digit names masked. When a comment is attached, the row
 * also shows the decoded comment text and its time. Rows of type "0" show a heart in the content
 * slot.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MsgResponseEntity;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgResponseEntity.DataBean.DynamicRmationBean, BaseViewHolder> {


    /**
     * The given list becomes the adapter data, bound into the message item layout by convert.
     */
    public MsgAdapter(List<MsgResponseEntity.DataBean.DynamicRmationBean> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgResponseEntity.DataBean.DynamicRmationBean item) {
        if (item.getMember() != null) {
            Glide.with(helper.itemView.getContext()).load(item.getMember().getHead_ico()).into((ImageView) helper.getView(R.id.vIcon));
        }
        // The post image is loaded only when getDynamic() is present.
        if (item.getDynamic() != null) {
            Glide.with(helper.itemView.getContext()).load(item.getDynamic().getImgs()).into((ImageView) helper.getView(R.id.vContentImg));
        }
        if (item != null && item.getDynamic_comment() != null && item.getMember() != null) {
            String true_name = item.getMember().getTrue_name();
            String content=item.getDynamic_comment().getContent();
            if (TextUtils.isEmpty(true_name)) {
                true_name = "";
            }
            // Masking keeps the first three and last four characters: "12345678901" becomes
            // "123****8901".
            if (true_name.length() == 11 && isAllNum(true_name)) {
                true_name = true_name.substring(0, 3) + "****" + true_name.substring(7);
            }
            // Comment text is decoded by DynamicAdapter before it is shown, so it is stored in
            // encoded form.
            String content1 = DynamicAdapter.dynamicCommentDecode(content);

            helper.setText(R.id.vTitle, true_name)
                    .setText(R.id.vContent, content1)
                    .setText(R.id.vTime, item.getCreate_time());
        } else if (item != null && item.getMember() != null) {
            String true_name = item.getMember().getTrue_name();
            if (TextUtils.isEmpty(true_name)) {
                true_name = "";
            }
            if (true_name.length() == 11 && isAllNum(true_name)) {
                true_name = true_name.substring(0, 3) + "****" + true_name.substring(7);
            }
            helper.setText(R.id.vTitle, true_name);
        }


        // This runs after both branches, so for type "0" the heart replaces any comment text
        // written above.
        if (item.getType() != null && item.getType().equals("0")) {
            helper.setText(R.id.vContent, "♡");
        }

    }

    /**
     * Each character is parsed on its own with Integer.valueOf. Anything that fails, such as a
     * letter or a sign, returns false, and null or empty input also returns false.
     */
    private boolean isAllNum(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            String charAt = str.substring(i, i + 1);
            try {
                Integer.valueOf(charAt);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
}
