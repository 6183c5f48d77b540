/*
 * Binds staff entries to rows with a name, post and phone. Each row also gets a round avatar that
 * shows the end of the name on one of five fill colors chosen from the phone's last digit.
 */
package com.branelix.yimengzhilian.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.OaBean.StaffBean;
import com.branelix.yimengzhilian.view.CircleTextImageView;

public class StaffAdapter extends BaseQuickAdapter<StaffBean, BaseViewHolder> {
    /**
     * Holds the digit from the most recently bound phone; because it is a field, its value carries
     * over between binds.
     */
    private int number;

    public StaffAdapter() {
        super(R.layout.item_staff_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBean item) {
        helper.setText(R.id.name_team, item.getStaffName())
                .setText(R.id.text_status, item.getPost())
                .setText(R.id.phone_team, item.getStaffPhone());
        CircleTextImageView crm_icon = helper.getView(R.id.crm_icon);
        crm_icon.setTextColor(Color.WHITE);

        String staffName = item.getStaffName();
        String staffPhone = item.getStaffPhone();

        // With these defaults the avatar always has text, and an empty phone counts as digit 0.
        if (TextUtils.isEmpty(staffName)) {
            staffName = "经";
        }
        if (TextUtils.isEmpty(staffPhone)) {
            staffPhone = "0";
        }
        // A name longer than one character shows its last two characters, so a three-character
        // name shows its second and third.
        if (staffName.length() > 1) {
            crm_icon.setText(staffName.substring(staffName.length() - 2));
        } else {
            crm_icon.setText(staffName);
        }

        // 头像底色取决于电话号码的最后一位
        if (staffPhone != null && !"".equals(staffPhone)) {
            // A non-digit last character makes Character.digit return -1, which Math.max raises to
            // 0.
            number = Math.max(0, Character.digit(staffPhone.charAt(staffPhone.length() - 1), 10));
        }

        // The digit modulo 5 picks the color, so a phone ending in 7 gives 2 and the third color,
        // the same as a phone ending in 2.
        int i = number % 5;
        switch (i) {
            case 0:
                crm_icon.setFillColor(Color.parseColor("#1B82D2"));
                break;
            case 1:
                crm_icon.setFillColor(Color.parseColor("#16c294"));
                break;
            case 2:
                crm_icon.setFillColor(Color.parseColor("#f9d73a"));
                break;
            case 3:
                crm_icon.setFillColor(Color.parseColor("#d188e2"));
                break;
            case 4:
                crm_icon.setFillColor(Color.parseColor("#f7b45d"));
                break;
        }

    }
}
