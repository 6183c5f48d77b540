/*
 * Screen for binding a bank card to the current user. On creation it starts loading the cards the
 * user already has into list, and shows the holder name from the stored real name. The next-step
 * button strips spaces from the input, checks the number with Validation.checkBankCard and rejects
 * a number already in list. It then shows a confirm dialog with the bank name from BankCardUtils.
 * Confirming runs AddBank, which on success returns result code 999 and closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.BankListBean;
import com.branelix.yimengzhilian.utils.BankCardUtils;
import com.branelix.yimengzhilian.utils.BankTextWatcher;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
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

public class AddBankActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.card_holder)
    TextView cardHolder;
    @BindView(R.id.card_edittext)
    EditText cardEdittext;
    @BindView(R.id.card_reminder)
    ImageView cardReminder;
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * Space-free card number written by the next-step handler just before the confirm dialog;
     * AddBank reads it when the user confirms.
     */
    private String cardNumber;
    /**
     * Cards already bound, used only for the duplicate check. It is filled asynchronously, so a
     * tap before the load returns, or after a failed load, compares against an empty list and
     * reports no duplicate.
     */
    private List<BankListBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle(getResources().getString(R.string.bank_add));
        titleBar.leftBack(this);
        cardReminder.setOnClickListener(this);
        nextStep.setOnClickListener(this);
        BankTextWatcher textWatcher = new BankTextWatcher(cardEdittext);
        cardEdittext.addTextChangedListener(textWatcher);
        list = new ArrayList<>();
        getListBank();
        // The holder name is not entered on this screen; it always shows the realname stored in
        // the app's shared preferences.
        cardHolder.setText(MyApplication.getInstance().getBaseSharePreference().readRealname());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_reminder:
                DialogUtil.showTitleCustomDialog(this, getResources().getString(R.string.bank_holder_declare), getResources().getString(R.string.bank_declare), getResources().getString(R.string.bank_declare_know), null, null);
                break;
            case R.id.next_step:
                hideKeyboard();
                String string = cardEdittext.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    showToast(getResources().getString(R.string.bank_empty));
                } else {
                    // Removes every space before trimming, so "6222 0212 3456" becomes
                    // "622202123456" before validation and the duplicate check.
                    if (string.contains(" ")) {
                        cardNumber = string.replace(" ", "").trim();
                    } else {
                        cardNumber = string.trim();
                    }
                    if (!Validation.checkBankCard(cardNumber)) {
                        showToast(getResources().getString(R.string.bank_error));
                    } else {
                        // The comparison is exact string equality, so a stored number matches only
                        // if the server returns it in the same space-free form.
                        for (int a = 0; a < list.size(); a++) {
                            if (TextUtils.equals(list.get(a).getBankCardNo(), cardNumber)) {
                                showToast(getResources().getString(R.string.bank_haven_added));
                                return;
                            }
                        }
                        // The bank name computed from the number is shown for confirmation. Only
                        // ok sends the bind request, and no leaves the screen unchanged.
                        DialogUtil.showCustomDialog(this, BankCardUtils.getDetailNameOfBank(cardNumber), getResources().getString(R.string.sure), null, new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                AddBank();
                            }

                            @Override
                            public void no() {

                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Clears list first, then adds the server's cards only when ecode is "200" and data holds at
     * least one entry. Network errors are ignored and parse errors only printed, leaving list
     * empty.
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
     * Posts cardNumber with the fixed arguments "01" and "" under a progress dialog. Any ecode
     * other than "200" shows the server's msg. A network error shows the timeout string.
     */
    private void AddBank() {
        CustomProgress.show(this, getResources().getString(R.string.get_loading), true, null);
        OkHttpUtils
                .post()
                .url("https://app.example/index.php?/linkBankCard/zwhBankCardBind.do")
                .tag(this)
                .params(S_RequestParams.BankHandler("01", cardNumber, ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            String ecode = object.optString("ecode");
                            if (ecode.equals("200")) {
                                Intent intent = new Intent();
                                // The caller receives result code 999 with an empty intent and
                                // must check for that code to know a card was added. The success
                                // toast is shown after finish has been called.
                                AddBankActivity.this.setResult(999, intent);
                                finish();
                                showToast(getResources().getString(R.string.add_success));
                            } else {
                                showToast(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hiding the keyboard on pause keeps it from staying up after the user leaves the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }
}
