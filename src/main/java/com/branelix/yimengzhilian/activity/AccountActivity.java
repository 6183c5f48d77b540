/*
 * Shows the wallet screen: onCreate reads an optional scheme extra, sets up the title bar with a
 * link to the wallet details, and calls getData, which posts to the server and fills four amount
 * labels from the parsed AccountMoneyBean. The recharge button passes the balance currently on
 * screen to RechargeActivity, and the withdraw button opens DepositMoneyActivity. A RefreshEvent
 * carrying pay, delivered on the main thread, runs the same fetch again so the figures update
 * after a payment. When the screen is destroyed it unregisters from EventBus and, if it was opened
 * with a scheme, brings MainActivity back to the top.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.AccountMoneyBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.account_money)
    TextView accountMoney;
    @BindView(R.id.button_into)
    TextView buttonInto;
    @BindView(R.id.button_change)
    TextView buttonChange;
    @BindView(R.id.deposit_money)
    TextView depositMoney;
    @BindView(R.id.earnings_money)
    TextView earningsMoney;
    @BindView(R.id.wind_money)
    TextView windMoney;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Wraps the ScrollView so its content can give way to a loading view during each fetch.
     */
    private VaryViewHelper helper;
    /**
     * Non-empty only when the launching intent carried a scheme extra; onDestroy checks it to
     * decide whether to return to MainActivity.
     */
    private String scheme = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        scheme = getIntent().getStringExtra("scheme");
        titleBar.leftBack(this);
        titleBar.setTitle("我的钱包");
        titleBar.setRightText("钱包明细");
        titleBar.setRightTextColor(R.color.textColor_333);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IncomeActivity.class);
            }
        });
        buttonInto.setOnClickListener(this);
        buttonChange.setOnClickListener(this);
        helper = new VaryViewHelper(scrollView);
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_into://充值
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(this, RechargeActivity.class);
                    // Hands over the balance text exactly as shown, so before the first successful
                    // load it is whatever the layout holds.
                    intent.putExtra("money", accountMoney.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.button_change://提现
                startActivity(DepositMoneyActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only the pay message triggers a refetch; this screen ignores RefreshEvents with any
        // other message.
        if (TextUtils.equals("pay", event.getMsg())) {
            getData();
        }
    }

    private void getData() {
        helper.showLoadingView();
        OkHttpUtils.post()
                .url("http://test.example/index.php?controller=theapi&action=order_total")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request still shows the content view, keeping whatever values
                        // it held, plus a toast, rather than an error view.
                        helper.showDataView();
                        Toast.makeText(AccountActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.e("=============", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString yields an empty string when error_code is absent, so a
                            // missing code falls to the failure branch instead of throwing.
                            if (object.optString("error_code").equals("0")) {
                                helper.showDataView();
                                // data is read as a raw JSON string and parsed into the bean by
                                // FastJsonUtils.
                                AccountMoneyBean bean = FastJsonUtils.parseObject(object.optString("data"), AccountMoneyBean.class);

                                accountMoney.setText(bean.getBalance());//账户余额
                                depositMoney.setText(bean.getCash_withdraw());//可提现金额
                                earningsMoney.setText(bean.getCommission());//晋升累计收益
                                windMoney.setText(bean.getWait_settle());//乘风累计收益
                            } else {
                                helper.showDataView();
                                Toast.makeText(AccountActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering RefreshEvent to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (!TextUtils.isEmpty(scheme)) {
            // CLEAR_TOP brings an existing MainActivity to the front and finishes the activities
            // above it in its task, so leaving a screen opened with a scheme extra lands on the
            // main screen.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
