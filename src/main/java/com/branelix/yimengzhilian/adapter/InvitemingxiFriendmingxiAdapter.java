/*
 * Shows each invited friend in the friend-detail list: a masked phone-style username and real
 * name, a referral label when the status is "1", and the registration time with a suffix. convert
 * first turns each field into non-null text, so the length checks and the equals call below cannot
 * hit null. isAllNum decides whether a value gets masked.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.InvitemingxiFriendmingxiListBean;

public class InvitemingxiFriendmingxiAdapter extends BaseQuickAdapter<InvitemingxiFriendmingxiListBean, BaseViewHolder> {

    public InvitemingxiFriendmingxiAdapter() {
        super(R.layout.item_invitemingxi_friendmingxi);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitemingxiFriendmingxiListBean item) {

        String tel = item.getUsername();
        String true_name = item.getTrue_name();
        String status = item.getStatus();
        String time = item.getTime();

        if (TextUtils.isEmpty(tel)) {
            tel = "";
        }
        if (TextUtils.isEmpty(true_name)) {
            true_name = "";
        }
        if (TextUtils.isEmpty(status)) {
            status = "";
        }
        if (TextUtils.isEmpty(time)) {
            time = "";
        }
        // An 11-digit all-numeric value keeps its first 3 and last 4 digits, e.g. 13812345678
        // becomes 138****5678. Any other value is shown unchanged.
        if (tel.length() == 11 && isAllNum(tel)) {
            tel = tel.substring(0,3) + "****" + tel.substring(7);
        }
        if (true_name.length() == 11 && isAllNum(true_name)) {
            true_name = true_name.substring(0,3) + "****" + true_name.substring(7);
        }

        helper.setText(R.id.textview_tel, tel);
        helper.setText(R.id.textview_trueName, true_name);
        // Any status other than "1", including empty, yields a single space.
        helper.setText(R.id.textview_statusText, status.equals("1") ? " (有效推荐) " : " ");
        helper.setText(R.id.textview_time, TextUtils.isEmpty(time) ? "" : time + " 注册");
    }

    /**
     * Returns true only when str is non-empty and every one-character substring parses with
     * Integer.valueOf, that is, every character is a decimal digit. The scan stops at the first
     * failure.
     */
    private boolean isAllNum(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean flag = true;
        for (int i = 0; i < str.length(); i++) {
            String substring = str.substring(i, i + 1);
            try {
                Integer.valueOf(substring);
            } catch (Exception e) {
                flag = false;
                break;
            }
        }
        return flag;
    }
}
