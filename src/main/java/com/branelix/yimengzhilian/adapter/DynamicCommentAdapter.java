/*
 * Renders each comment of a post as one styled line: a plain comment reads name : content, and a
 * reply reads name 回复 replied-name : content. Names of 11 digits are masked in the middle, and the
 * content passes through DynamicAdapter.dynamicCommentDecode. The names are made bold with
 * StyleSpan ranges computed from the masked strings.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.DynamicBean;

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicBean.CommentBean, BaseViewHolder> {
    public DynamicCommentAdapter() {
        super(R.layout.item_dynamic_comment);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.CommentBean item) {
        String uName = item.getU_name();
        String rName = item.getRe_name();
        String content = item.getContent();
        content = DynamicAdapter.dynamicCommentDecode(content);

        // Masking runs before the span offsets are computed, so the bold ranges match the text
        // shown; a masked name keeps its 11-character length.
        if (uName.length() == 11) {
            if (isAllNum(uName)) {
                uName = (uName.substring(0, 3) + "****" + uName.substring(7));
            }
        }

        if (rName.length() == 11) {
            if (isAllNum(rName)) {
                rName = (rName.substring(0, 3) + "****" + rName.substring(7));
            }
        }

        // Any replayu_id other than the string 0, null included, selects the reply form.
        if (!TextUtils.equals(item.getReplayu_id(), "0")) {
            String s = uName + " 回复 " + rName + " : " + content;
            SpannableString text = new SpannableString(s);
            // The bold range for the replied name starts right after uName and the reply
            // marker.
            int index = uName.length() + " 回复 ".length();
            // With uName ab and rName xyz, index is 2 + 4 = 6 and end is 9, so the span covers
            // exactly xyz.
            int end = rName.length() + index;
            text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, uName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.content_comment, text);

        } else {
            // In the plain form only the author name, from 0 to its length, is bold.
            String s = uName + " : " + content;
            SpannableString text = new SpannableString(s);

            text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, uName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.content_comment, text);
        }

    }

    /**
     * Same digit test as in DynamicAdapter_g: true only when each character parses on its own with
     * Integer.valueOf, and false for empty input.
     */
    private boolean isAllNum(String str) {
        boolean flag = true;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            String c = str.substring(i, i + 1);
            try {
                Integer.valueOf(c);
            } catch (Exception e) {
                flag = false;
                break;
            }
        }
        return flag;
    }
}
