/*
 * Shows one after-sale order passed in as a parcelable bean and lets the user cancel it. onCreate
 * fills the text fields and goods list straight from the bean, without a network request. An
 * order_type of "2" switches to a completed layout with the time, delivery and bottom-button areas
 * hidden. orderText1 opens the exclusive customer-service screen, and orderText3 sends the bean's
 * id to refunds_del. On success the screen finishes and posts RefreshEvent("order"), so the list
 * screen reloads.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.AfterSaleGoodsAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.AfterSaleBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_time)
    TextView refundTime;
    @BindView(R.id.layout_refund)
    LinearLayout layoutRefund;
    @BindView(R.id.because_refund)
    TextView becauseRefund;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.delivery_date)
    TextView deliveryDate;
    @BindView(R.id.delivery_name)
    TextView deliveryName;
    @BindView(R.id.layout_delivery)
    RelativeLayout layoutDelivery;
    @BindView(R.id.refund_code)
    TextView refundCode;
    @BindView(R.id.order_text1)
    TextView orderText1;
    @BindView(R.id.order_text2)
    TextView orderText2;
    @BindView(R.id.order_text3)
    TextView orderText3;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.icon_left)
    ImageView iconLeft;
    @BindView(R.id.limit_time)
    TextView limitTime;
    @BindView(R.id.remind_text)
    TextView remindText;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    /**
     * Filled once in onCreate with the bean's goods list.
     */
    private AfterSaleGoodsAdapter mAdapter;
    private VaryViewHelper helper;

    private AfterSaleBean bean;
    /**
     * Pay status from the list screen, "" when it had none. Only "2" changes the layout.
     */
    private String order_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("售后订单");

        helper = new VaryViewHelper(scrollView);

        // Expects the "bean" parcelable and the "order_type" string that AfterSaleActivity's row
        // click puts in the extras.
        Bundle bundle = getIntent().getExtras();
        bean = bundle.getParcelable("bean");
        order_type = bundle.getString("order_type");
        mAdapter = new AfterSaleGoodsAdapter();
        listView.setAdapter(mAdapter);
        mAdapter.setData(bean.getGoods_info());
        becauseRefund.setText(bean.getContent());
        // The amount is shown with a yuan sign and a space in front.
        refundMoney.setText("¥ "+bean.getAmount());
        refundTime.setText(bean.getTime());
        refundCode.setText(bean.getOrder_no());

        orderText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the service screen only when FastClickUtil.isSlowClick() returns true.
                if (FastClickUtil.isSlowClick()){
                    Intent intent = new Intent(AfterSaleDetailActivity.this, MyExclusiveKefuActivity.class);
                    startActivity(intent);
                }
            }
        });
        orderText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request starts on tap with the bean's id, with no confirmation step.
                cancleData(bean.getId());
            }
        });

        // For example, order_type "2" retitles the screen and hides the three areas. Any other
        // value keeps the full layout and its buttons.
        if (order_type.equals("2")){
            titleBar.setTitle("已完成");
            layoutTime.setVisibility(View.GONE);
            layoutDelivery.setVisibility(View.GONE);
            findViewById(R.id.ll_bottomBtn).setVisibility(View.GONE);
        }
    }

    /**
     * 取消售后订单
     * @param id
     */
    private void cancleData(final String id) {
        // The dialog is shown before the request, and both callbacks hide it again.
        CustomProgress.show(this, "取消中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        // The server receives a single parameter, id, the order's identifier from the bean.
        params.put("id", id);
        OkHttpUtils.post()
                .url("https://api.example/index.php?controller=theapi&action=refunds_del")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure closes the dialog and shows a message; the screen
                        // stays open.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("取消失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            String returnCode = obj.getString("return_code");
                            // On success the screen finishes and then posts the event that makes
                            // the list screen clear itself and reload from page 1.
                            if (TextUtils.equals(returnCode, "success")) {
                                showToast("已取消");
                                finish();
                                EventBus.getDefault().post(new RefreshEvent("order"));
                            } else {
                                // A non-success code shows the server's message and keeps the
                                // screen open.
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            // A malformed response only prints the stack trace. The dialog is
                            // already hidden and the screen stays open.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
