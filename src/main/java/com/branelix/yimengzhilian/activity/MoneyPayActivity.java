/*
 * Takes a scanned QR payload from the "jsonString" intent extra, parses it into a QrCodeBean, and
 * posts the payee's phone to a transfer lookup so the screen can show the payee's avatar, name,
 * phone and id. When the QR payload carries an amount other than "0", the amount field is locked
 * to that amount; otherwise the user types one. Pressing next runs a chain of local checks and
 * then the pay password dialog. checkPassword verifies the password on the server and, only on
 * ecode "200", calls goPay, which posts the payment and opens the result screen. A response
 * containing "html" from either the lookup or the payment is treated as an expired login and sends
 * the user to the login screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.QrCodeBean;
import com.branelix.yimengzhilian.bean.TransferBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.MyTextWatcher;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//收付钱
public class MoneyPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call and their
     * IDs must exist in activity_pay_money.
     */
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.image_account)
    ImageView imageAccount;
    @BindView(R.id.money_account)
    TextView moneyAccount;
    @BindView(R.id.phone_account)
    TextView phoneAccount;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * The payee's phone from the QR payload is userPhone. getMoneyUserId is the payee id returned
     * by getData. It stays null until that lookup parses a TransferBean, and onClick does not
     * start a payment while it is null.
     */
    private String jsonString;
    /**
     * The parsed QR payload. If parsing fails it stays null and getData is never called; its money
     * value decides whether the amount field can be edited.
     */
    private QrCodeBean bean;
    private String userPhone;
    private String getMoneyUserId;
    /**
     * Switches helperLayout between loading, error, empty and data views while the payee lookup
     * runs.
     */
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of titleBar or the other views. initData must run
        // before initView because initView calls getData, which uses the helper that initData
        // creates.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("收付钱");
        initData();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                // Blocks paying to the account stored as the current user. If the QR payload
                // failed to parse, userPhone is null, equals returns false, and the null
                // getMoneyUserId check below stops the payment instead.
                if (MyApplication.getInstance().getBaseSharePreference().readUserPhone().equals(userPhone)){
                    showToast("自己付给自己？");
                    return;
                }
                if (getMoneyUserId == null) {
                    showToast("扫码有问题");
                    return;
                }
                // Only emptiness is checked here. The typed text goes unchanged into the payment
                // request in goPay and into the result screen.
                if (!TextUtils.isEmpty(moneyEdit.getText().toString())) {
                    // The order of checks is authentication, then pay password. Only
                    // authentication value "0" and a set pay password reach the password
                    // dialog. Any other value sends the user to the matching setup screen.
                    if (MyApplication.getInstance().getBaseSharePreference().readAuthentication().equals("0")) {
                        if (MyApplication.getInstance().getBaseSharePreference().readIsSetPassword()) {
                            // The password entered in the dialog goes straight to checkPassword,
                            // which opens the progress dialog that goPay later closes.
                            DialogUtil.showPayDialog(this, "付钱", new DialogUtil.PayDialogListener() {
                                @Override
                                public void ok(String password) {
                                    checkPassword(password);
                                }
                            });
                        } else {
                            DialogUtil.showCustomDialog(MoneyPayActivity.this, "请前往个人中心设置支付密码", "确定", null, new DialogUtil.MyCustomDialogListener() {
                                @Override
                                public void ok() {
                                    startActivity(PayPasswordActivity.class);
                                }

                                @Override
                                public void no() {

                                }
                            });
                        }
                    } else {
                        DialogUtil.showCustomDialog(MoneyPayActivity.this, "请前往设置填写真实姓名以及身份证信息", "确定", null, new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                startActivity(AddPersonalIdActivity.class);
                            }

                            @Override
                            public void no() {

                            }
                        });
                    }
                } else {
                    showToast("请填写金额");
                }

                break;
        }
    }

    protected void initData() {
        helper = new VaryViewHelper(helperLayout);
        helper.setContext(this);
        nextStep.setOnClickListener(this);
        // Registers the click handler and the amount watcher once, before the lookup can fill the
        // amount field.
        moneyEdit.addTextChangedListener(new MyTextWatcher(moneyEdit));
    }

    protected void initView() {
        // A missing extra or an unparsable payload leaves bean null, and the screen then only
        // shows a toast and keeps no payee id.
        jsonString = getIntent().getStringExtra("jsonString");
        bean = FastJsonUtils.parseObject(jsonString, QrCodeBean.class);
        if (bean != null) {
            userPhone = bean.getTel();
            getData();
        } else {
            showToast("扫码有问题");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard opened by the amount field whenever the screen leaves the
        // foreground.
        hideKeyboard();
    }

    /**
     * Runs only after checkPassword succeeds, while the progress dialog opened there is still
     * visible. Both callbacks close it. On a network error nothing else is shown. A code other
     * than "200" shows the server's msg, and if msg is absent getString throws, so only the stack
     * trace is printed.
     */
    private void goPay() {

        PostFormBuilder builder = OkHttpUtils.post()
                .url("https://api.example/index.php?/ZWH/zwhPay.do")
                .tag(this);
        builder.params(S_RequestParams.QrCodePay(getMoneyUserId, moneyEdit.getText().toString())).build().execute(new StringCallback() {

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
                // An HTML body instead of JSON is read as a session timeout; the login screen is
                // opened with the back stack flags and this screen finishes.
                if (response.contains("html")) {
                    Intent intent = new Intent(MoneyPayActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    showToast("登录超时,请重新登录");
                } else {
                    try {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("ecode");
                        if (TextUtils.equals("200", code)) {
                            // On success the result screen gets the amount exactly as typed and a
                            // fixed title, and this screen finishes so Back does not return to the
                            // payment form.
                            Intent intent = new Intent(MoneyPayActivity.this, PayResultActivity.class);
                            intent.putExtra("payType", "4");
                            intent.putExtra("textMoney", moneyEdit.getText().toString());
                            intent.putExtra("title", "付款成功");
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Opens the progress dialog before the request. A successful check leaves the dialog open for
     * goPay to close. Every other outcome here (network error, a code other than "200", bad JSON)
     * closes it.
     */
    private void checkPassword(String password) {
        CustomProgress.show(this, "加载中...", true, null);
        PostFormBuilder builder = OkHttpUtils.post()
                .url("https://api.example/index.php?/ZWH/checkPayPassword.do")
                .tag(this);
        builder.params(S_RequestParams.setPayPasswrod(password)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsStr = new JSONObject(response);
                    // optString returns an empty string when ecode is absent, so a reply without
                    // it counts as a failure rather than throwing.
                    if (jsStr.optString("ecode").equals("200")) {
                        goPay();
                    } else {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(jsStr.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                }
            }
        });

    }

    /**
     * This looks up payee details by the phone from the QR code, sent with no amount.
     */
    private void getData() {
        helper.showLoadingView();
        PostFormBuilder builder = OkHttpUtils.post()
                .url("https://api.example/index.php?controller=memberapi&action=balanceTransferAccounts")
                .tag(this);
        builder.params(S_RequestParams.TransferMoney("", userPhone)).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // After a network failure getMoneyUserId stays null, so the next step later
                // refuses with the scan-problem toast.
                helper.showErrorView(null);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("=======data======", response);
                if (response.contains("html")) {
                    Intent intent = new Intent(MoneyPayActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    showToast("登录超时,请重新登录");
                } else {
                    try {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("ecode");
                        // Only "200" shows the data view. For example, a QR payload with money
                        // "50" disables the field and shows 50, while money "0" enables the field
                        // and clears it.
                        if (TextUtils.equals("200", code)) {
                            helper.showDataView();
                            if (!bean.getMoney().equals("0")) {
                                moneyEdit.setEnabled(false);
                                moneyEdit.setText(bean.getMoney());
                            } else {
                                moneyEdit.setEnabled(true);
                                moneyEdit.setText("");
                            }
                            // Payee name, phone and id come from the "data" object, but the avatar
                            // URL comes from the separate "mess" object.
                            TransferBean transferBean = FastJsonUtils.parseObject(json.optString("data"), TransferBean.class);
                            if (transferBean != null) {
                                JSONObject jsonMess = json.optJSONObject("mess");
                                Glide.with(MoneyPayActivity.this).load(jsonMess.optString("headPic")).into(imageAccount);
                                // This is the only place the payee id is set; onClick needs it
                                // before any payment can start.
                                getMoneyUserId = transferBean.getSysUserId();
                                moneyAccount.setText(transferBean.getCustName());
                                phoneAccount.setText(transferBean.getMobilePhone());
                            } else {
                                // A "200" reply without usable data is shown as empty, and the
                                // payee id stays unset.
                                helper.showEmptyView(null);
                            }
                        } else {
                            helper.showEmptyView(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

}
