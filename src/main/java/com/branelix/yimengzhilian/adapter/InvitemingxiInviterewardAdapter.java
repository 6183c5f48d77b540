/*
 * Lists commission entries for the invite-reward view: the amount, a withdrawal status label
 * derived from the is_pay code, the order creation time and a masked username. Fields are replaced
 * with empty strings when missing, which also keeps the string switch from receiving null.
 * isAllNum gates the masking in the same way as in the friend-detail adapter.
 */
package com.branelix.yimengzhilian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyCommissionBean;

public class InvitemingxiInviterewardAdapter extends BaseQuickAdapter<MyCommissionBean.DataBean.CommissionListBean, BaseViewHolder> {

    public InvitemingxiInviterewardAdapter() {
        super(R.layout.item_invitemingxi_invitereward);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommissionBean.DataBean.CommissionListBean item) {

        String commission_profit_amount = item.getCommission_profit_amount();
        String username = item.getUsername();
        String is_pay = item.getIs_pay();
        //0:未提现  1：已提现  2：提现审核中
        String order_create_time = item.getOrder_create_time();

        if (TextUtils.isEmpty(commission_profit_amount)) {
            commission_profit_amount = "";
        }
        if (TextUtils.isEmpty(username)) {
            username = "";
        }
        // Needed before the switch below, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(is_pay)) {
            is_pay = "";
        }
        if (TextUtils.isEmpty(order_create_time)) {
            order_create_time = "";
        }

        // Only an 11-character all-digit name is masked: first three digits, four asterisks, last
        // four digits.
        if (username.length() == 11 && isAllNum(username)) {
            username = username.substring(0,3) + "****" + username.substring(7);
        }

        // Codes other than "0", "1" and "2", including the empty fallback, match no case and leave
        // the label empty.
        String payStatus = "";
        switch (is_pay) {
            case "0":
                payStatus = "未提现";
                break;
            case "1":
                payStatus = "已提现";
                break;
            case "2":
                payStatus = "提现审核中";
                break;
        }

        helper.setText(R.id.textview_money, commission_profit_amount);
        helper.setText(R.id.textview_payStatus, payStatus);
        helper.setText(R.id.textview_time, order_create_time);
        helper.setText(R.id.textview_userName, username);
    }

    /**
     * Same digit test as in the friend adapter: false for empty input, otherwise true only if
     * every character parses as an integer.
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
