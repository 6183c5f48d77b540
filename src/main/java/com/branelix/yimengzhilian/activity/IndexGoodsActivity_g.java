/*
 * Shows one goods item passed in as a SwipeCardBean_g: its image loaded by Glide, its name,
 * selling price and a struck-through market price. Tapping the detail link opens login when no
 * user id is stored, and otherwise opens the goods SKU screen for the item's id. Tapping the
 * blurred background closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.SwipeCardBean_g;

public class IndexGoodsActivity_g extends BaseActivity {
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
    private SwipeCardBean_g bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_goods_g;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Requires extras with a "bean" Parcelable; without it the getter calls below throw.
        bean = getIntent().getExtras().getParcelable("bean");
        // Glide.with(this) ties the image load to this activity's lifecycle, and the bean's image
        // value is passed through BaseContent.getCompleteImageUrl before loading.
        Glide.with(this).load(BaseContent.getCompleteImageUrl(bean.getImg())).into(ivImage);
        marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvTitle.setText(bean.getName());
        priceText.setText(bean.getSell_price());
        // Only the market price gets the currency prefix here, so a market price of 99 shows as "¥
        // 99".
        marketPrice.setText("¥ " + bean.getMarket_price());
        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(IndexGoodsActivity_g.this, GoodsSkuActivity.class);
                    // The SKU screen receives the item's id under the "id" extra.
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                    // Called right after startActivity so the opening uses the push_bottom_in and
                    // push_bottom_out animations instead of the default transition.
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            }
        });
        blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
