/*
 * Binds three face-down cards and reveals the reward on the first one tapped. onCreate reads the
 * "value" and "valueType" extras and hides the three face-up layouts. onViewClicked maps each card
 * id to its views and passes them to open. open keeps an opened flag, so a second tap has no
 * effect.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The reward of a sign-in: three closed cards; the one tapped opens and shows the reward from
 * the "value" extra, points (valueType 0, a number) or a ticket text (valueType 1). Only one card
 * opens. The close image ends the screen.
 */
public class SigninReceiveintegralActivity extends BaseActivity {

    /**
     * ButterKnife assigns these fields in onCreate; a missing id or a mismatched type throws at
     * that point.
     */
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.textview_describe)
    TextView textviewDescribe;
    @BindView(R.id.textview_card1_integral)
    TextView textviewCard1Integral;
    @BindView(R.id.textview_card1_integral_right)
    TextView textview_card1_integral_right;
    @BindView(R.id.linear_card1_open)
    LinearLayout linearCard1Open;
    @BindView(R.id.view_card1_noopen)
    View view_card1_noopen;
    @BindView(R.id.textview_card2_integral)
    TextView textviewCard2Integral;
    @BindView(R.id.textview_card2_integral_right)
    TextView textview_card2_integral_right;
    @BindView(R.id.linear_card2_open)
    LinearLayout linearCard2Open;
    @BindView(R.id.view_card2_noopen)
    View view_card2_noopen;
    @BindView(R.id.textview_card3_integral)
    TextView textviewCard3Integral;
    @BindView(R.id.textview_card3_integral_right)
    TextView textview_card3_integral_right;
    @BindView(R.id.linear_card3_open)
    LinearLayout linearCard3Open;
    @BindView(R.id.view_card3_noopen)
    View view_card3_noopen;

    /**
     * Shown as it came in, with no parsing, so points and ticket text both pass straight through.
     */
    private String value;
    /**
     * Only 0 counts as points; any other value, not just 1, is treated as text.
     */
    private int valueType;
    /**
     * Set by the first open and never reset, so the first card tapped stays the only one revealed.
     */
    private boolean opened;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin_receiveintegral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups work by id, so they need the layout already attached by the time
        // super.onCreate returns.
        ButterKnife.bind(this);
        value = getIntent().getStringExtra("value");
        // Without the extra this defaults to 0, so the reward is shown as points.
        valueType = getIntent().getIntExtra("valueType", 0);
        textviewTitle.setText("签到成功");
        textviewDescribe.setText("翻开一张卡片领取奖励");
        // All three face-up layouts start hidden; open reveals exactly one of them.
        linearCard1Open.setVisibility(View.GONE);
        linearCard2Open.setVisibility(View.GONE);
        linearCard3Open.setVisibility(View.GONE);
    }

    @OnClick({R.id.image_close, R.id.view_card1_noopen, R.id.view_card2_noopen, R.id.view_card3_noopen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.view_card1_noopen:
                open(view_card1_noopen, linearCard1Open, textviewCard1Integral, textview_card1_integral_right);
                break;
            case R.id.view_card2_noopen:
                open(view_card2_noopen, linearCard2Open, textviewCard2Integral, textview_card2_integral_right);
                break;
            case R.id.view_card3_noopen:
                open(view_card3_noopen, linearCard3Open, textviewCard3Integral, textview_card3_integral_right);
                break;
        }
    }

    /**
     * Example: with value "20" and valueType 0, tapping card 2 hides view_card2_noopen and shows
     * linearCard2Open with "20" and "积分". A later tap on card 1 or card 3 returns at the guard.
     */
    private void open(View closed, LinearLayout card, TextView integral, TextView right) {
        if (opened) return;
        opened = true;
        closed.setVisibility(View.GONE);
        card.setVisibility(View.VISIBLE);
        integral.setText(value);
        // Points get the 积分 label beside the number; any other type shows the value with no label.
        right.setText(valueType == 0 ? "积分" : "");
        // The description switches from the prompt to the result. With value "20": type 0 gives
        // "恭喜获得20积分", and any other type gives "恭喜获得20".
        textviewDescribe.setText(valueType == 0 ? "恭喜获得" + value + "积分" : "恭喜获得" + value);
    }
}
