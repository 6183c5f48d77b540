/*
 * Full bank card form with card number, holder name, ID number, phone and SMS code fields. The
 * bank name is filled only when the user taps the bank row. Get-code validates the phone, disables
 * its button and requests an SMS code. On success a 60-second MyCount countdown runs on the button
 * and re-enables it at the end. Next step checks the fields in a fixed order and the duplicate
 * list, then runs AddBank, which posts only cardStr and shows the server's message.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.BankListBean;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.BankCardUtils;
import com.branelix.yimengzhilian.utils.BankTextWatcher;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.Validation;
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

public class AddBankActivity2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.card_number)
    EditText cardNumber;
    @BindView(R.id.card_name)
    EditText cardName;
    @BindView(R.id.ids_edittext)
    EditText idsEdittext;
    @BindView(R.id.phone_edittext)
    EditText phoneEdittext;
    @BindView(R.id.code_edittext)
    EditText codeEdittext;
    @BindView(R.id.card_bank_layout)
    LinearLayout cardBankLayout;
    @BindView(R.id.card_bank)
    TextView cardBank;
    @BindView(R.id.name_reminder)
    ImageView nameReminder;
    @BindView(R.id.bank_button_getCode)
    Button getCode;
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * Bound cards used for the duplicate check. The list is created and loaded in initData, which
     * onCreate calls.
     */
    private List<BankListBean> list;
    /**
     * Card number with the spaces removed, written by the next-step handler and by the bank lookup
     * on card_bank_layout from the current field text.
     */
    private String cardStr;
    /** Running resend countdown, cancelled when the screen is destroyed. */
    private MyCount count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_add2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("添加银行卡");
        titleBar.leftBack(this);
        cardBankLayout.setOnClickListener(this);
        getCode.setOnClickListener(this);
        nextStep.setOnClickListener(this);
        nameReminder.setOnClickListener(this);
        // The watcher works on the raw field, which is why both uses of the number strip spaces
        // before reading it.
        BankTextWatcher textWatcher = new BankTextWatcher(cardNumber);
        cardNumber.addTextChangedListener(textWatcher);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_reminder:
                DialogUtil.showTitleCustomDialog(this, "持卡人说明", "为保证账户资金安全,只能绑定认证用户本人的银行卡.", "知道了", null, null);
                break;
            case R.id.next_step:
                hideKeyboard();
                String string = cardNumber.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    showToast("请输入银行卡号！");
                } else {
                    // cardStr is updated before the other fields are checked, so even a tap that
                    // stops at a missing name or code leaves cardStr matching the current input.
                    cardStr = string.replace(" ", "").trim();
                    // Name, ID number and code are checked for being non-empty only, in that
                    // order. The first empty one gets a toast and
                    // TextViewAnimator.setPasswordError, and the handler returns at once. The
                    // phone field is not checked here.
                    if (TextUtils.isEmpty(cardName.getText().toString())) {
                        showToast("请输入真实姓名！");
                        TextViewAnimator.setPasswordError(cardName);
                        return;
                    }
                    if (TextUtils.isEmpty(idsEdittext.getText().toString())) {
                        showToast("请输入身份证号！");
                        TextViewAnimator.setPasswordError(idsEdittext);
                        return;
                    }
                    if (TextUtils.isEmpty(codeEdittext.getText().toString())) {
                        showToast("请输入手机验证码！");
                        TextViewAnimator.setPasswordError(codeEdittext);
                        return;
                    }
                    if (!Validation.checkBankCard(cardStr)) {
                        showToast("银行卡号填写有误！");
                    } else {
                        // cardBank holds whatever the last tap on card_bank_layout produced, so
                        // the user must tap that row at least once before next step passes this
                        // check.
                        if (TextUtils.isEmpty(cardBank.getText().toString())) {
                            showToast("请校验并获取银行卡开户行！");
                        } else {
                            for (int a = 0; a < list.size(); a++) {
                                if (TextUtils.equals(list.get(a).getBankCardNo(), cardStr)) {
                                    showToast("此银行卡已经添加过了!");
                                    return;
                                }
                            }
                            AddBank();
                        }
                    }
                }
                break;
            case R.id.card_bank_layout:
                // Recomputes cardStr from the current text, so the bank name always matches the
                // number as it was at the moment of this tap.
                cardStr = cardNumber.getText().toString().replace(" ", "").trim();
                cardBank.setText(BankCardUtils.getDetailNameOfBank(cardStr));
                break;
            case R.id.bank_button_getCode:
                // The keyboard is forced shut before any toast so the toast is not hidden behind
                // it.
                KeyBoardUtils.hideInputForce(this);
                if (TextUtils.isEmpty(phoneEdittext.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(phoneEdittext);
                } else {
                    if (Validation.isPhoneNum(phoneEdittext.getText().toString())) {
                        sendValidate();
                    } else {
                        showToast("手机号格式不正确！");
                        TextViewAnimator.setPasswordError(phoneEdittext);
                    }
                }
                break;
        }
    }

    /**
     * Creates list and then starts loading it; list must exist before getListBank runs, because
     * that method clears it first.
     */
    protected void initData() {
        list = new ArrayList<>();
        getListBank();
    }

    /**
     * Clears list and, on ecode "200" with a non-empty data array, adds the server's cards. Errors
     * leave the list empty, so no duplicate is reported for later checks.
     */
    private void getListBank() {
        list.clear();
        OkHttpUtils
                .post()
                .url("https://app.example/index.php?/linkBankCard/getAllBankCard.do")
                .tag(this)
                .params(S_RequestParams.SingleUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String ecode = object.optString("ecode");
                            if (ecode.equals("200")) {
                                List<BankListBean> data = FastJsonUtils.getObjectsList(object.optString("data"), BankListBean.class);
                                if (data != null && data.size() > 0) {
                                    list.addAll(data);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts cardStr with the fixed arguments "01" and "", without a progress dialog. The server's
     * msg is shown as a toast for every ecode, including "200", and the screen stays open either
     * way.
     */
    private void AddBank() {
        OkHttpUtils
                .post()
                .url("https://app.example/index.php?/linkBankCard/zwhBankCardBind.do")
                .tag(this)
                .params(S_RequestParams.BankHandler("01", cardStr, ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络请求超时");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String ecode = object.optString("ecode");
                            if (ecode.equals("200")) {

                            }
                            showToast(object.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * The button is made unclickable before the request, so repeat taps do nothing. A network
     * error, a non-200 ecode or a parse failure turns it back on. On success it stays off until
     * MyCount.onFinish.
     */
    private void sendValidate() {
        getCode.setClickable(false);
        CustomProgress.show(this, "获取中...", true, null);
        OkHttpUtils
                .post()
                .url("https://app.example/index.php?controller=memberapi&action=sendAppMobileCode")
                .tag(this)
                .params(S_RequestParams.getMessageCode(phoneEdittext.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        getCode.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-------", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            String ecode = obj.optString("ecode");
                            String msg = obj.optString("msg");
                            // The server's msg is shown whatever the ecode is, so both success and
                            // failure text reach the user.
                            showToast(msg);
                            if (TextUtils.equals(ecode, "200")) {
                                timer();
                            } else {
                                getCode.setClickable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("获取失败!");
                            getCode.setClickable(true);
                        }
                    }
                });
    }

    private void timer() {
        // 60 * 1000 gives 60000 ms in total with a tick every 1000 ms, so the button counts down
        // about sixty times before onFinish.
        count = new MyCount(60 * 1000, 1000);
        count.start();
    }

    /**
     * The countdown is cancelled before super.onDestroy so no tick or finish callback can touch
     * getCode after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    /**
     * Countdown for the get-code button. Each tick writes the whole seconds left, and finish
     * restores the button's colour, selected state and text, and makes it clickable again.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCode.setTextColor(getResources().getColor(R.color.text_main));
            getCode.setSelected(false);
            getCode.setText("重发验证码");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: 59400 ms left gives 59400 / 1000 = 59, shown
            // as "59 s".
            getCode.setText(millisUntilFinished / 1000 + " s");
            getCode.setTextColor(UIUtils.getColor(R.color.text_black_121212));
        }
    }
}
