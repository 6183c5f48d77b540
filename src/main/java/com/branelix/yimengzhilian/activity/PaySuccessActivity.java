/*
 * Confirmation screen shown after a payment. It binds its views, sets a fixed title meaning
 * "payment succeeded", and adds a right-hand "done" action that closes the activity.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.recharge_num)
    TextView rechargeNum;
    @BindView(R.id.get_point)
    TextView getPoint;
    @BindView(R.id.button)
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fields stay null until binding, so this must run before titleBar is touched.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("支付成功");
        titleBar.setRightText("完成");
        String payType = getIntent().getStringExtra("payType");
        String textMoney = getIntent().getStringExtra("textMoney");
        // Besides the back arrow set by leftBack, the "done" text is a second way out; it simply
        // finishes the activity.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * One handler covers both ids and branches on the id of the clicked view.
     */
    @OnClick({R.id.pay_money, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_money:
                break;
            case R.id.button:
                break;
        }
    }
}
