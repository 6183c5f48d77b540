/*
 * Shows the outcome of a payment using values passed in the launching Intent: the amount, the
 * payment method as an icon and label, and one of two detail sections. onCreate binds the views,
 * fills them once and wires two click handlers; nothing changes afterwards except through those
 * handlers. When the amount extra equals "zwh", the device section is shown with an optional
 * recharge-code row; otherwise only the account section is shown. Tapping the recharge row copies
 * its code to the clipboard.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.circleImageView)
    ImageView circleImageView;
    @BindView(R.id.money_number)
    TextView moneyNumber;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.device_layout)
    LinearLayout deviceLayout;
    @BindView(R.id.account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.recharge_num)
    TextView rechargeNum;
    @BindView(R.id.recharge_layout)
    RelativeLayout rechargeLayout;
    private String userId;
    /**
     * Recharge code from the Intent; a missing or empty value hides the recharge row.
     */
    private String rechargeCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every later line in this method reads them, so binding must
        // come first.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setRightText("通知对方");
        userId = getIntent().getStringExtra("userId");
        rechargeCode = getIntent().getStringExtra("rechargeCode");
        String payTypePic = getIntent().getStringExtra("payType");
        String textMoney = getIntent().getStringExtra("textMoney");
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        // The textMoney extra is dereferenced here, so callers must always supply it.
        if (textMoney.equals("zwh")) {
            deviceLayout.setVisibility(View.VISIBLE);
            accountLayout.setVisibility(View.GONE);
            // The recharge row starts out visible and is hidden again when no code was passed; for
            // example, a rechargeCode of "" or null leaves the row GONE.
            rechargeLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rechargeCode)) {
                rechargeNum.setText(rechargeCode);
            } else {
                rechargeLayout.setVisibility(View.GONE);
            }
        } else {
            rechargeLayout.setVisibility(View.GONE);
            deviceLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.VISIBLE);
        }
        // Codes "0" to "4" select a built-in label and icon, and code "3" sets only the label,
        // leaving the layout's own image. Any other value is treated as an image path: the label
        // reads as balance payment and Glide loads the completed URL with rounded options. For
        // example, "2" gives the WeChat label and the chat icon.
        if (TextUtils.equals("0", payTypePic)) {
            payType.setText("余额支付");
            circleImageView.setImageResource(R.mipmap.logo);
        } else if (TextUtils.equals("1", payTypePic)) {
            payType.setText("支付宝支付");
            circleImageView.setImageResource(R.drawable.zhifubao_icon);
        } else if (TextUtils.equals("2", payTypePic)) {
            payType.setText("微信支付");
            circleImageView.setImageResource(R.drawable.chat);
        } else if (TextUtils.equals("3", payTypePic)) {
            payType.setText("银联支付");
        } else if (TextUtils.equals("4", payTypePic)) {
            circleImageView.setImageResource(R.drawable.demo_qrcode);
            payType.setText("二维码支付");
        } else {
            payType.setText("余额支付");
            Glide.with(this).load(BaseContent.getCompleteImageUrl(payTypePic)).apply(GlideUtils.optionsRound(this)).into(circleImageView);
        }
        // The same extra that chose the layout is shown as the amount, so with "zwh" that text
        // itself appears.
        moneyNumber.setText(textMoney);
        // The right-hand "notify the other party" text only closes this screen.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the recharge row currently shows, which is the rechargeCode set
                // above.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(rechargeNum.getText().toString());
                showToast("已复制到剪切板！");
            }
        });
    }


}
