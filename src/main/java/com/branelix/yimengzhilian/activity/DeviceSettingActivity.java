/*
 * Screen for creating, changing or cancelling a monthly automatic deduction for one device, filled
 * in from the launching intent. onCreate binds the views, getIntentData copies the extras into
 * fields, and initData builds the screen. A non-empty createTime means a rule already exists, and
 * a match between preUserId and the stored user id decides whether this user may change or cancel
 * it. The amount is entered through a dialog into payMoney. The charge_set button then calls
 * setBuckle for a new rule or updateBuckle for an existing one, and the title bar's right text
 * leads to cancelBuckle. Each request closes the screen when the reply's ecode is "200".
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.pay_units)
    TextView payUnits;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.text_status2)
    TextView textStatus2;
    @BindView(R.id.daikou_money)
    TextView daikouMoney;
    @BindView(R.id.daikou_layout)
    LinearLayout daikouLayout;
    @BindView(R.id.charge_set)
    Button chargeSet;
    /**
     * A non-empty createTime means a deduction rule already exists. payMoney is the amount sent by
     * both set and update, and each dialog entry replaces it.
     */
    private String createTime, payMoney;
    private String deviceId;
    private String address;
    private String company;
    private String companyId;
    private String payType;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.user_buckle)
    TextView userBuckle;
    @BindView(R.id.user_date)
    TextView userDate;
    @BindView(R.id.choice_layout)
    LinearLayout choiceLayout;
    @BindView(R.id.the_date)
    TextView theDate;
    @BindView(R.id.text_status1)
    TextView textStatus1;
    private OptionsPickerView optionsPickerView;
    private List<String> list;
    /**
     * typeName is written by getType and keeps its last value. prestoreTime is the day picked in
     * the picker, from "1" to "28".
     */
    private String industryId, typeName, prestoreTime;
    /**
     * preUserId identifies who set up the existing rule. Only when it matches the stored user id
     * do the edit and cancel controls appear.
     */
    private String preUserId = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getIntentData must run before initData, because initData reads every field it fills.
        getIntentData();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_setting;
    }

    /**
     * Every extra is read as a string, and any that is absent leaves its field null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        industryId = intent.getStringExtra("industryId");
        deviceId = intent.getStringExtra("deviceId");
        address = intent.getStringExtra("address");
        company = intent.getStringExtra("company");
        companyId = intent.getStringExtra("companyId");
        payType = intent.getStringExtra("payType");
        createTime = intent.getStringExtra("createTime");
        payMoney = intent.getStringExtra("money");
        preUserId = intent.getStringExtra("preUserId");
    }

    protected void initData() {

        // Three cases follow: a rule owned by this user, a rule owned by someone else (the button
        // is hidden), and no rule at all (the button is shown and the date reads as not yet
        // opened).
        if (!TextUtils.isEmpty(createTime)) {
            userDate.setText(createTime);
            final String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
            // TextUtils.equals is also true when both values are null.
            if (TextUtils.equals(preUserId, userId)) {
                chargeSet.setVisibility(View.VISIBLE);
                titleBar.setRightText("解约代扣");
                titleBar.setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancelBuckle runs only after the user confirms, and choosing cancel does
                        // nothing.
                        DialogUtil.showCustomDialog(DeviceSettingActivity.this, "确定要解约代扣吗？", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                cancelBuckle();
                            }

                            @Override
                            public void no() {

                            }
                        });

                    }
                });
            } else {
                chargeSet.setVisibility(View.GONE);
            }

        } else {
            chargeSet.setVisibility(View.VISIBLE);
            userDate.setText("暂未开通");
        }

        titleBar.leftBack(this);
        titleBar.setTitle("设置代扣");
        payUnits.setText(company);
        userNumber.setText(deviceId);
        userType.setText(payType);
        userAddress.setText(address);
        userBuckle.setText("账户余额");
        // An amount passed in is shown with the yuan suffix. Otherwise the label stays empty and
        // shows only its hint.
        if (!TextUtils.isEmpty(payMoney)) {
            daikouMoney.setText(payMoney + "元");
        } else {
            daikouMoney.setHint("请输入每月代扣金额（20元起)");
        }

        // getType supplies the fee name in this caption. For example, industryId "2" gives
        // "每月水费代扣额度上限：".
        textStatus2.setText("每月" + getType(industryId) + "代扣额度上限：");

        list = new ArrayList<>();
        // The loop runs for i from 1 to 28, giving 28 entries from "每月1号" to "每月28号".
        for (int i = 1; i < 29; i++) {
            list.add("每月" + i + "号");
        }

        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is a zero-based index, so adding 1 gives the day. For example, index 4
                // gives prestoreTime "5" and the label "每月5号".
                prestoreTime = String.valueOf(options1 + 1);
                theDate.setText(list.get(options1));
            }
        }).setCancelColor(Color.parseColor("#28B2D7"))
                .setSubmitColor(Color.parseColor("#28B2D7"))
                .isDialog(false)
                .build();
        optionsPickerView.setPicker(list);
    }

    /**
     * Maps industryId "1" to "8" to a fee name. Any other id leaves typeName unchanged, so the
     * previous name is returned, or null if none was set before.
     */
    private String getType(String industryId) {
        switch (industryId) {
            case "1":
                typeName = "电费";
                break;
            case "2":
                typeName = "水费";
                break;
            case "3":
                typeName = "燃气费";
                break;
            case "4":
                typeName = "暖气费";
                break;
            case "5":
                typeName = "消防费";
                break;
            case "6":
                typeName = "安监费";
                break;
            case "7":
                typeName = "环保费";
                break;
            case "8":
                typeName = "市政费";
                break;
        }
        return typeName;
    }

    @OnClick({R.id.choice_layout, R.id.daikou_layout, R.id.charge_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.charge_set:
                // This check reads the label, not payMoney. When only the hint shows, getText is
                // empty and the user is asked to enter an amount.
                String moneyString = daikouMoney.getText().toString();
                if (TextUtils.isEmpty(moneyString)) {
                    showToast("请填写代扣金额");
                    return;
                }
                if (FastClickUtil.isSlowClick()) {
                    // An existing rule is updated, and otherwise a new one is created. Both send
                    // the current payMoney.
                    if (!TextUtils.isEmpty(createTime)) {
                        updateBuckle();
                    } else
                        setBuckle();
                }
                break;
            case R.id.choice_layout:
                break;
            case R.id.daikou_layout:
                // When a rule exists, only its owner may change the amount, and other users get
                // the haven_set_pre message. With no rule, anyone may enter an amount.
                if (!TextUtils.isEmpty(createTime)) {
                    final String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                    if (TextUtils.equals(preUserId, userId)) {
                        DialogUtil.showSingleEditDialog(this, "请填写金额(元)", "确定", "3", new DialogUtil.SingleEditDialogListener() {
                            @Override
                            public void ok(String value) {
                                // Only the field and the label change here. Nothing is sent until
                                // charge_set is tapped.
                                payMoney = value;
                                daikouMoney.setText(value + "元");
                            }
                        });

                    } else {
                        showToast(getResources().getString(R.string.haven_set_pre));
                    }
                } else {
                    DialogUtil.showSingleEditDialog(this, "请填写金额(元)", "确定", "3", new DialogUtil.SingleEditDialogListener() {
                        @Override
                        public void ok(String value) {
                            payMoney = value;
                            daikouMoney.setText(value + "元");
                        }
                    });
                }
                break;
        }
    }

    // 修改代扣
    private void updateBuckle() {
        // Sends payMoney, deviceId and industryId through S_RequestParams.setBuckle with a fixed
        // "1" and two nulls, the same parameters setBuckle uses. Only the endpoint path differs.
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?/AutomaticDeposit/updatePerstoreRules.do")
                .tag(this)
                .params(S_RequestParams.setBuckle(payMoney, deviceId, "1", null, null, industryId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String ecode = jsonObject.optString("ecode");
                            // On success the screen closes, so the user returns to the previous
                            // screen.
                            if (ecode.equals("200")) {
                                showToast("设置成功");
                                finish();
                            } else {
                                // Any ecode other than "200", an empty one included, is reported
                                // as a failed setting.
                                showToast("设置失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("设置失败");
                        }
                    }
                });
    }

    //设置代扣
    private void setBuckle() {
        // Creates the rule with the same parameters as updateBuckle, including the current
        // payMoney, which may still be null if no amount was ever entered or passed in.
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?/AutomaticDeposit/setPerstoreRules.do")
                .tag(this)
                .params(S_RequestParams.setBuckle(payMoney, deviceId, "1", null, null, industryId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String ecode = jsonObject.optString("ecode");
                            if (ecode.equals("200")) {
                                showToast("设置成功");
                                finish();
                            } else {
                                showToast("设置失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("设置失败");
                        }
                    }
                });
    }

    //解除代扣
    private void cancelBuckle() {
        // Removes the rule for deviceId using the parameters from S_RequestParams.getBuckle. As
        // with the other two requests, the screen closes only when ecode is "200".
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?/AutomaticDeposit/deletePerstoreRules.do")
                .tag(this)
                .params(S_RequestParams.getBuckle(deviceId, "1"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String ecode = jsonObject.optString("ecode");
                            if (ecode.equals("200")) {
                                showToast("解约成功");
                                finish();
                            } else {
                                showToast("解约失败");
                            }
                        } catch (JSONException e) {
                            // A body that does not parse as JSON only prints the stack trace, with
                            // no toast.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
