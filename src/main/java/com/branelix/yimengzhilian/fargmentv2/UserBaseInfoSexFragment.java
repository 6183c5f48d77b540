/*
 * Shows two gender icons, records which one was tapped as a code (1 or 2), and on "next" opens
 * EditUserInfoActivity with that choice as a text label plus the phone number. newInstance packs
 * the phone and code into the arguments, and start reads the phone back after the views are bound.
 * start also wires the three listeners; the next button reads the arguments again at click time.
 * selectMan and selectWoman swap the two icons' images so one shows as selected and the other as
 * unselected.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.base.BaseFragmentV2;

public class UserBaseInfoSexFragment extends BaseFragmentV2 {
    /**
     * Sex code: 1 after tapping the man icon, 2 after tapping the woman icon. It starts at 2, so
     * pressing next without any tap sends the woman label.
     */
    private int currentSex = 2;
    private String phone;
    @BindView(R.id.vMan)
    ImageView vMan;
    @BindView(R.id.vWoman)
    ImageView vWoman;

    @BindView(R.id.vNext)
    TextView vNext;

    /**
     * Values travel in a Bundle so they survive fragment re-creation; the keys "mobile" and "code"
     * must match the reads in start and in the next listener.
     */
    public static UserBaseInfoSexFragment newInstance(String phone, String code) {
        UserBaseInfoSexFragment userBaseInfoSexFragment = new UserBaseInfoSexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", phone);
        bundle.putString("code", code);
        userBaseInfoSexFragment.setArguments(bundle);
        return userBaseInfoSexFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_info_base_sex;
    }

    @Override
    public void start() {
        phone = getArguments().getString("mobile");
        vMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMan();
                currentSex = 1;
            }
        });
        vWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWoman();
                currentSex = 2;
            }
        });

        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getArguments().getString("mobile");
                String code = getArguments().getString("code");
                hideSoftInput();
                Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
                // Only 2 maps to the woman label; any other value, such as 1, sends 男.
                intent.putExtra("sex",currentSex == 2?"女":"男");
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
        });

    }

    public void selectWoman() {
        vMan.setImageResource(R.mipmap.weimen);
        vWoman.setImageResource(R.mipmap.women);
    }

    public void selectMan() {
        vMan.setImageResource(R.mipmap.men);
        vWoman.setImageResource(R.mipmap.weiwomen);
    }
}
