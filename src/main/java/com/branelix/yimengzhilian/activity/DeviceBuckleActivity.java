/*
 * Shows one device's billing details and its automatic top-up rule, lets the user pick a
 * low-balance threshold and a top-up amount in a stepper dialog, and sends that rule to the
 * server. Intent extras fill the fields in getIntentData. setRemindString then renders the rule
 * text and decides which controls are offered, based on createTime and on whether preUserId equals
 * the stored user id. The dialog only changes leastMoney and payMoney in memory. Pressing the set
 * button posts them to the create endpoint when createTime is empty and to the update endpoint
 * otherwise, and the title bar can offer cancelling the rule.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.MyDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBuckleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from intent extras; leastMoney and payMoney are also overwritten by the dialog and
     * are the values sent to the server.
     */
    private String company;
    private String payType;
    private String address;
    private String industryId;
    private String companyId;
    private String deviceId;
    private String leastMoney;
    private String payMoney;
    private String createTime;
    private String preUserId;

    /**
     * Allowed threshold and top-up choices in ascending order. numPosition and moneyPosition index
     * into them, and the stepper enable rules stop at each array's first and last entries.
     */
    private String[] nums = {"20", "30", "50", "100"};
    private String[] moneys = {"20", "30", "50", "80", "100", "200", "300", "500"};
    private MyDialog dialog;
    private TextView num;
    private TextView autoMoney;
    private TextView remind;
    private Button sureButton;
    /**
     * Current stepper indexes, resynced from leastMoney and payMoney each time the dialog is
     * opened.
     */
    private int numPosition;
    private int moneyPosition;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.pay_units)
    TextView payUnits;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_buckle)
    TextView userBuckle;
    @BindView(R.id.user_date)
    TextView userDate;
    @BindView(R.id.buckle_text)
    TextView buckleText;
    @BindView(R.id.set_buckle)
    Button setBuckle;
    @BindView(R.id.money_set_layout)
    LinearLayout setLayout;
    private ImageView numAdd, moneyAdd, numReduce, moneyReduce;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_buckle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("设置预存");
        titleBar.leftBack(this);
        getIntentData();
        initDialog(this);
        setLayout.setOnClickListener(this);
        setBuckle.setOnClickListener(this);
        payUnits.setText(company);
        userNumber.setText(deviceId);
        userType.setText(payType);
        userAddress.setText(address);
        setRemindString();
        userBuckle.setText("账户余额");
    }

    /**
     * A non-empty createTime means a rule already exists. In that case the set button and the
     * cancel action are offered only when preUserId matches the stored user id, and another user's
     * rule hides the button. With no createTime the button is shown so a rule can be created.
     * Missing amounts default to threshold 0 and top-up 50 before the text is built.
     */
    private void setRemindString() {
        if (!TextUtils.isEmpty(createTime)) {
            userDate.setText(createTime);
            if (TextUtils.equals(preUserId, MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                titleBar.setRightText("解约代扣");
                setBuckle.setVisibility(View.VISIBLE);
                titleBar.setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling asks for confirmation first; the negative choice does
                        // nothing.
                        DialogUtil.showCustomDialog(DeviceBuckleActivity.this, "确定要解约代扣吗？", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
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
                setBuckle.setVisibility(View.GONE);
            }
        } else {
            setBuckle.setVisibility(View.VISIBLE);
            userDate.setText("暂未开通");
        }
        if (TextUtils.isEmpty(payMoney))
            payMoney = "50";
        if (TextUtils.isEmpty(leastMoney))
            leastMoney = "0";
        // Example for threshold 20 and top-up 50: the string is the fixed six-character prefix,
        // then 20, 元, the middle text, 50 and 元. The first span runs from index 6 to the first 元
        // at 8 and colours 20. The second runs from the end of 自动充值 at 14 to the last 元 at 16 and
        // colours 50.
        String str = "可用余额不足" + leastMoney + "元时自动充值" + payMoney + "元";
        SpannableString spannableString = new SpannableString(str);

        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.background_main)),
                6, str.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.background_main)),
                str.indexOf("自动充值") + 4, str.lastIndexOf("元"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        buckleText.setText(spannableString);
    }

    /**
     * A missing extra reads as null. TextUtils treats a null createTime as empty, and
     * setRemindString replaces null amounts with defaults.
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
        leastMoney = intent.getStringExtra("leastMoney");
        payMoney = intent.getStringExtra("money");
        preUserId = intent.getStringExtra("preUserId");
    }

    /**
     * Builds the stepper dialog once and keeps its views in fields, so onClick can refill them on
     * every open. Tapping the dialog's root view dismisses it without saving; only the confirm
     * button copies the shown values back.
     */
    public void initDialog(Context context) {
        dialog = new MyDialog(context, R.style.Translucent_NoTitle);
        View dialogview = LayoutInflater.from(context).inflate(
                R.layout.custom_buckle_dialog_layout, null);
        dialogview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        numAdd = (ImageView) dialogview.findViewById(R.id.num_add);
        numReduce = (ImageView) dialogview.findViewById(R.id.num_reduce);
        moneyAdd = (ImageView) dialogview.findViewById(R.id.money_add);
        moneyReduce = (ImageView) dialogview.findViewById(R.id.money_reduce);
        num = (TextView) dialogview.findViewById(R.id.dialog_edit_number);
        autoMoney = (TextView) dialogview.findViewById(R.id.dialog_edit_money);
        remind = (TextView) dialogview.findViewById(R.id.dialog_remind);
        sureButton = (Button) dialogview.findViewById(R.id.sure_set);


        // Each step moves the index and shows the new entry. It then recomputes which step buttons
        // are enabled at the array ends and rechecks the reminder against the other value.
        numAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numPosition++;
                num.setText(nums[numPosition]);
                numberUnClick(num.getText().toString());
                isShowReminder(num.getText().toString(), autoMoney.getText().toString());
            }
        });
        numReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numPosition--;
                num.setText(nums[numPosition]);
                numberUnClick(num.getText().toString());
                isShowReminder(num.getText().toString(), autoMoney.getText().toString());
            }
        });
        moneyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyPosition++;
                autoMoney.setText(moneys[moneyPosition]);
                moneyUnClick(autoMoney.getText().toString());
                isShowReminder(num.getText().toString(), autoMoney.getText().toString());
            }
        });
        moneyReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyPosition--;
                autoMoney.setText(moneys[moneyPosition]);
                moneyUnClick(autoMoney.getText().toString());
                isShowReminder(num.getText().toString(), autoMoney.getText().toString());
            }
        });

        // Copies the shown values into leastMoney and payMoney and redraws the rule text. Nothing
        // is sent until the screen's set button is pressed.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leastMoney = num.getText().toString();
                payMoney = autoMoney.getText().toString();
                setRemindString();
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addContentView(dialogview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }

    /**
     * At or below 20 only increasing is allowed, and at or above 100 only decreasing, matching the
     * ends of nums; selected is set together with enabled. Example: the default threshold 0 is
     * below 20, so only add works, and its first press moves numPosition from 0 to 1 and shows 30.
     */
    private void numberUnClick(String s) {
        if (Integer.parseInt(s) <= 20) {
            numAdd.setSelected(true);
            numAdd.setEnabled(true);
            numReduce.setSelected(false);
            numReduce.setEnabled(false);
        } else if (Integer.parseInt(s) >= 100) {
            numAdd.setSelected(false);
            numAdd.setEnabled(false);
            numReduce.setSelected(true);
            numReduce.setEnabled(true);
        } else {
            numAdd.setSelected(true);
            numAdd.setEnabled(true);
            numReduce.setSelected(true);
            numReduce.setEnabled(true);
        }
    }

    /**
     * The same rule for the top-up amount, with bounds 20 and 500 at the ends of moneys.
     */
    private void moneyUnClick(String s) {
        if (Integer.parseInt(s) <= 20) {
            moneyAdd.setSelected(true);
            moneyAdd.setEnabled(true);
            moneyReduce.setSelected(false);
            moneyReduce.setEnabled(false);
        } else if (Integer.parseInt(s) >= 500) {
            moneyAdd.setSelected(false);
            moneyAdd.setEnabled(false);
            moneyReduce.setSelected(true);
            moneyReduce.setEnabled(true);
        } else {
            moneyAdd.setSelected(true);
            moneyAdd.setEnabled(true);
            moneyReduce.setSelected(true);
            moneyReduce.setEnabled(true);
        }
    }

    // Shows the reminder when the threshold is not below the top-up amount
    private void isShowReminder(String s1, String s2) {
        if (Integer.parseInt(s1) >= Integer.parseInt(s2)) {
            remind.setVisibility(View.VISIBLE);
        } else {
            remind.setVisibility(View.GONE);
        }
    }

    /**
     * Values are compared as integers. If leastMoney matches no entry, numPosition is reset to 0.
     */
    private void getNumPosition() {
        numPosition = 0;
        for (int i = 0; i < nums.length; i++) {
            if (Integer.parseInt(leastMoney) == Integer.parseInt(nums[i]))
                numPosition = i;
        }
    }

    /**
     * The index is not reset here, so a payMoney that matches no entry keeps the previous
     * moneyPosition. The default 50 matches index 2.
     */
    private void getMoneyPosition() {
        for (int j = 0; j < moneys.length; j++) {
            if (Integer.parseInt(payMoney) == Integer.parseInt(moneys[j]))
                moneyPosition = j;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.money_set_layout:
                if (!TextUtils.isEmpty(createTime)) {
                    if (TextUtils.equals(preUserId, MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                        // Positions are synced before the texts are set so the next step starts
                        // from the value on screen.
                        getNumPosition();
                        getMoneyPosition();
                        num.setText(leastMoney);
                        autoMoney.setText(payMoney);
                        numberUnClick(leastMoney);
                        moneyUnClick(payMoney);
                        isShowReminder(num.getText().toString(), autoMoney.getText().toString());
                        dialog.show();
                    } else {
                        showToast(getResources().getString(R.string.haven_set_pre));
                    }
                } else {
                    getNumPosition();
                    getMoneyPosition();
                    num.setText(leastMoney);
                    autoMoney.setText(payMoney);
                    numberUnClick(leastMoney);
                    moneyUnClick(payMoney);
                    isShowReminder(num.getText().toString(), autoMoney.getText().toString());
                    dialog.show();
                }
                break;
            case R.id.set_buckle:
                if (!TextUtils.isEmpty(createTime)) {
                    updateBuckle();
                } else {
                    setBuckle();
                }
                break;
        }
    }

    /**
     * Posts the current leastMoney and payMoney for deviceId to the update endpoint. A success
     * response closes the screen. Any other ecode, or a body that is not JSON, shows the failure
     * toast, and a transport error only hides the progress.
     */
    private void updateBuckle() {
        CustomProgress.show(this, "加载中...", true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://api.example/index.php?/AutomaticDeposit/updatePerstoreRules.do")
                .tag(this);
        postFormBuilder
                .params(S_RequestParams.setBuckle(null, deviceId, "0", leastMoney, payMoney, industryId))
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
                            if (jsonObject.optString("ecode").equals("200")) {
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

    /**
     * Sends the same parameters to the create endpoint, used when no rule exists yet; responses
     * are handled as in updateBuckle.
     */
    private void setBuckle() {
        CustomProgress.show(this, "加载中...", true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://api.example/index.php?/AutomaticDeposit/setPerstoreRules.do")
                .tag(this);
        postFormBuilder
                .params(S_RequestParams.setBuckle(null, deviceId, "0", leastMoney, payMoney, industryId))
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
                            if (jsonObject.optString("ecode").equals("200")) {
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

    /**
     * Deletes the rule for deviceId. It is reached only from the title-bar action, which appears
     * only when the current user owns the rule. A body that is not JSON is only logged, with no
     * toast.
     */
    private void cancelBuckle() {
        CustomProgress.show(this, "加载中...", true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://api.example/index.php?/AutomaticDeposit/deletePerstoreRules.do")
                .tag(this);
        postFormBuilder
                .params(S_RequestParams.getBuckle(deviceId, "0"))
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
                            if (jsonObject.optString("ecode").equals("200")) {
                                showToast("解约成功");
                                finish();
                            } else {
                                showToast("解约失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
