/*
 * Withdrawal application form, prefilled from intent extras with balance, name, opening bank and
 * card number. The submit button checks the name, the card number and the amount in that order,
 * then shows the bank name derived from the card in a confirm dialog. Confirming calls submit(),
 * which posts the amount, name and a combined note to one of two endpoints chosen by the "type"
 * extra. handleData and getData are separate request paths: one posts an application and opens the
 * record list, the other loads the balance.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.BankCardUtils;
import com.branelix.yimengzhilian.utils.BankTextWatcher;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.MyTextWatcher;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请
 */
public class DepositMoneyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.the_money)
    TextView theMoney;
    @BindView(R.id.pay_text)
    TextView payText;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.submit_appeal)
    Button submitAppeal;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.edit_money)
    EditText editMoney;
    private String cardNumber;

    /**
     * Balance string filled by getData from the response's totalBalance.
     */
    private String money;
    private VaryViewHelper helper;
    /**
     * Copied from the "type" intent extra. "1" selects the withdraw_act endpoint; any other value,
     * including null, selects withdraw_act2.
     */
    String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_money;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleBar.setTitle("提现");
        // The keyboard is hidden before finishing so it does not stay up over the previous screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                finish();
            }
        });

        helper = new VaryViewHelper(helperLayout);
        type = getIntent().getStringExtra("type");

        // The balance shown here comes straight from the "money" extra; when the extra is absent,
        // string concatenation renders it as "null".
        theMoney.setText("¥ " + getIntent().getStringExtra("money"));
        editName.setText(getIntent().getStringExtra("name"));
        // editPhone is filled from the "openingbank" extra, and submit reads it back as the bank
        // of deposit.
        editPhone.setText(getIntent().getStringExtra("openingbank"));
        editBank.setText(getIntent().getStringExtra("bankcardnumber"));

        editBank.addTextChangedListener(new BankTextWatcher(editBank));
        editMoney.addTextChangedListener(new MyTextWatcher(editMoney));

        submitAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The checks run name, then card, then amount; the first failure shows a toast and
                // stops.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    showToast("请填写真实姓名");
                    return;
                }
                String text = editBank.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    showToast(getResources().getString(R.string.bank_empty));
                    return;
                }
                // Spaces are removed before checking, so "6222 0000 1111 2222" becomes 16 digits.
                // That passes the length test and then goes to checkBankCard.
                if (text.contains(" ")) {
                    text = text.replace(" ", "").trim();
                }
                if (text.length() >= 16 && Validation.checkBankCard(text)) {
                    if (TextUtils.isEmpty(editMoney.getText().toString()))
                    {
                        showToast("请输入提现金额");
                    }else {
                        // Amounts below 100 are rejected: "99.5" fails and "100" passes.
                        if (Double.parseDouble(editMoney.getText().toString())<100)
                        {
                            showToast("提现金额最低为100元");
                        }else {
                            // The bank name found from the card is only shown as the dialog
                            // message. submit() does not receive it, and the dialog has no cancel
                            // label.
                            final String bankName = BankCardUtils.getDetailNameOfBank(text);
                            DialogUtil.showCustomDialog(DepositMoneyActivity.this, bankName, getResources().getString(R.string.sure), null, new DialogUtil.MyCustomDialogListener() {
                                @Override
                                public void ok() {
                                    submit();
                                }
                                @Override
                                public void no() {
                                }
                            });
                        }
                    }
                } else {
                    showToast(getResources().getString(R.string.bank_error));
                }
            }
        });
    }

    /**
     * Posts amount, name, the raw card text (spaces included), the editPhone text and the given
     * bank name through S_RequestParams.getMyMoney. On error_code "0" it opens the record list and
     * closes this screen.
     */
    private void handleData(String bankName) {
        CustomProgress.show(DepositMoneyActivity.this, "加载中...", true, null);
        OkHttpUtils
                .post()
                .url("https://service.example/index.php?controller=memberapi&action=applyWithdraw")
                .tag(this)
                .params(S_RequestParams.getMyMoney(
                        editMoney.getText().toString(),
                        editName.getText().toString(),
                        editBank.getText().toString(),
                        editPhone.getText().toString(),
                        bankName)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                showToast("提现申请已提交!");
                                startActivity(DepositListActivity.class);
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the balance under the loading view and stores totalBalance in money and the header. A
     * network error shows the error view with no retry listener.
     */
    private void getData() {
        helper.showLoadingView();
        OkHttpUtils
                .post()
                .url("http://service.example/index.php?controller=memberapi&action=withdrawPage")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                helper.showDataView();
                                money = obj.getJSONObject("data").getString("totalBalance");
                                theMoney.setText("¥ " + money);
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The bank-of-deposit field must be non-empty and the amount above 0. Either failure shows a
     * toast and sends nothing.
     */
    private void submit() {
        String bankOfDeposit = editPhone.getText().toString().trim();
        boolean isComplateInfo = !TextUtils.isEmpty(bankOfDeposit);

        if (!isComplateInfo) {
            showToast("您还有相关信息未填写");
            return;
        }

        final double moneyDouble = Double.valueOf(editMoney.getText().toString().trim());

        if (moneyDouble <= 0) {
            showToast("您输入的金额需要大于0");
            return;
        }

        // The progress dialog is opened only if one is not already showing, so it is never
        // stacked.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(this, "加载中...", true, null);
        }

        HashMap<String, String> hashMap = new HashMap<>();
        // The amount is sent as a double's string form, so "100" is sent as "100.0".
        hashMap.put("amount", moneyDouble + "");
        hashMap.put("name", editName.getText().toString().trim());
        // The note joins the bank of deposit and the space-free card number with a comma, for
        // example "Branch,6222000011112222".
        hashMap.put("note", bankOfDeposit + "," + editBank.getText().toString().trim().replace(" ", ""));

        String url;
        PostFormBuilder postFormBuilder;
        if ("1".equals(type))
        {
            url = "https://payment.example/index.php?controller=theapi&action=withdraw_act";
        }else {
            url = "https://payment.example/index.php?controller=theapi&action=withdraw_act2";
        }
        // Both endpoints get the same form parameters and the same activity tag.
        postFormBuilder = OkHttpUtils.post().url(url).tag(this);
        postFormBuilder.params(hashMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("提现异常");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                LogUtils.e("DepositMoneyActivity.submit", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint reports success through return_code "success" rather than
                    // error_code. On failure its "data" text is shown, or a fixed message when
                    // empty.
                    if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                        showToast("提交成功");
                        finish();
                    } else {
                        String data = jsonObject.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "提现失败";
                        }
                        showToast(data);
                    }
                } catch (JSONException e) {
                    // A missing key or unparseable body lands here and shows the same generic
                    // failure toast as a network error.
                    e.printStackTrace();
                    showToast("提现异常");
                }
            }
        });
    }
}
