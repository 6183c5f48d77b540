/*
 * Binds user rows for a BaseQuickAdapter list, each with an avatar that Glide loads and a display
 * name. Any name made of 11 digits is shown with its middle four digits masked. The true name is
 * preferred and the user name is the fallback. Taps on care_btn reach the host through the
 * child-click listener.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.CareBean;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;

public class CareListAdapter extends BaseQuickAdapter<CareBean, BaseViewHolder> {

    public CareListAdapter() {
        super(R.layout.item_care_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareBean item) {

        Glide.with(mContext)
                .load(BaseContent.getCompleteImageUrl(item.getHead_ico()))
                .apply(GlideUtils.options2())
                .into(((ImageView) helper.getView(R.id.user_icon)));

        // 11 位纯数字视为手机号，中间四位打码
        String user_name = item.getUsername();
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }
        // Characters 3 to 6 are replaced: "12345678901" becomes "123****8901".
        if (user_name.length() == 11 && isAllNum(user_name)) {
            user_name = user_name.substring(0, 3) + "****" + user_name
                    .substring(7);
        }
        String true_name = item.getTrue_name();
        if (TextUtils.isEmpty(true_name)) {
            true_name = "";
        }
        if (true_name.length() == 11 && isAllNum(true_name)) {
            true_name = true_name.substring(0, 3) + "****" + true_name
                    .substring(7);
        }
        // The choice tests the raw true name, so an empty true name falls back to the masked user
        // name.
        helper.setText(R.id.user_name, TextUtils.isEmpty(item.getTrue_name()) ? user_name : true_name)
                .addOnClickListener(R.id.care_btn);
    }

    /**
     * Returns true only when the string is non-empty and each single-character substring parses
     * with Integer.valueOf. The first failure stops the loop, so "12a" returns false.
     */
    private boolean isAllNum(String str) {
        boolean flag = true;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            try {
                String c = str.substring(i, i + 1);
                Integer.valueOf(c);
            } catch (Exception e) {
                flag = false;
                break;
            }
        }
        return flag;
    }

}
