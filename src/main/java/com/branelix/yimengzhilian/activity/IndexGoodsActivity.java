/*
 * Opens a goods card screen from a Parcelable bean passed in the intent and strikes through the
 * market price. It reacts to two taps: the detail link sends users with no stored user id to
 * login, and the blurred background closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.SwipeCardBean;

public class IndexGoodsActivity extends BaseActivity {
    @BindView(R.id.blur)
    ImageView blur;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.market_price)
    TextView marketPrice;
    @BindView(R.id.look_detail)
    TextView lookDetail;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    private SwipeCardBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The intent must carry extras with a "bean" entry; with no extras at all, getExtras()
        // returns null and this line throws.
        bean = getIntent().getExtras().getParcelable("bean");
        // OR-ing in the strike-through flag keeps whatever flags the paint already had instead of
        // replacing them.
        marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty stored user id counts as not logged in.
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
                    startActivity(LoginActivity.class);
                }
            }
        });
        blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the blurred backdrop behaves like the back key, closing this screen.
                onBackPressed();
            }
        });
    }
}
