/*
 * Shows the bill details for one device: the most recent payment date and amount, plus the
 * company, device id and address passed in by the caller. onCreate binds the views, reads the
 * three intent extras and calls getData, which posts the device id to the recharge-bill endpoint.
 * The response drives a VaryViewHelper that switches helperLayout between its loading, data and
 * error states. Every failure path offers a retry that calls getData again.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.PayRecodeBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitNoPayActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.recent_date)
    TextView recentDate;
    @BindView(R.id.recent_money)
    TextView recentMoney;
    @BindView(R.id.user_company)
    TextView userCompany;
    @BindView(R.id.device_ids)
    TextView deviceIds;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    /**
     * Values read from the launching intent in onCreate; getStringExtra gives null for any extra
     * the caller did not put.
     */
    private String address;
    private String deviceId;
    private String company;
    /**
     * Switches helperLayout between loading, data and error states; built in onCreate before
     * getData first uses it.
     */
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_debit;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding; each later use of titleBar,
        // helperLayout or the text views depends on this call coming first.
        ButterKnife.bind(this);
        titleBar.setTitle("账单详情");
        titleBar.leftBack(this);

        // Must exist before getData, whose first step is helper.showLoadingView().
        helper = new VaryViewHelper(helperLayout);
        helper.setContext(this);

        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        deviceId = intent.getStringExtra("deviceId");
        company = intent.getStringExtra("company");

        // deviceId is already read here because the request parameters are built from it.
        getData();

    }

    /**
     * Shows the loading state, then posts deviceId with the literal "1" as request parameters. The
     * callbacks switch the helper to the data or error state, and each retry re-enters this
     * method, which shows loading again.
     */
    private void getData() {
        helper.showLoadingView();
        // Tagged with this activity so OkHttpUtils can cancel the request by that tag.
        OkHttpUtils.post().url("http://api.example/index.php?/deviceRecharge/getAllRechargeBill.do")
                .tag(this)
                .params(S_RequestParams.getDeviceRecodeData(deviceId, String.valueOf(1)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or HTTP failure: the retry listener simply re-runs the whole
                        // request.
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only ecode "200" counts as success. Any other code shows the
                            // server's msg and the error view with a retry. A missing key throws
                            // JSONException, which is logged and shows the same error view.
                            if (TextUtils.equals(obj.getString("ecode"), "200")) {
                                // Parses the "data" string into a list; a null or empty result
                                // falls through to the placeholder branch below.
                                List<PayRecodeBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), PayRecodeBean.class);
                                if (objList != null && objList.size() > 0) {
                                    helper.showDataView();
                                    // Treats the first element as the most recent payment.
                                    // substring(0, 10) keeps the date part, so a value in
                                    // yyyy-MM-dd HH:mm:ss form shows as yyyy-MM-dd; the value must
                                    // be at least 10 characters long.
                                    recentDate.setText("最近缴费：" + objList.get(0).getRechargeTime().substring(0, 10));
                                    recentMoney.setText("缴费金额：" + objList.get(0).getMoney() + "元");
                                } else {
                                    // An empty bill list still counts as success: the data view is
                                    // shown with placeholder text and a zero amount instead of an
                                    // error.
                                    helper.showDataView();
                                    recentDate.setText("最近缴费：暂无最近缴费");
                                    recentMoney.setText("缴费金额：0.00元");
                                }
                                // Set after either branch, so the caller's company, device id and
                                // address appear whether or not any payment exists.
                                userCompany.setText(company);
                                deviceIds.setText(deviceId);
                                userAddress.setText(address);
                            } else {
                                // Non-200 codes show the server's "msg" text before the retryable
                                // error view.
                                showToast(obj.getString("msg"));
                                helper.showErrorView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }
                });
    }
}
