/*
 * Collects a holder name, a card number and a third field that is sent as the opening bank, then
 * registers the card with the server for the stored user. Tapping vBindCard checks the name and
 * card number, looks up a bank name from the number and shows it in a confirm dialog. Only that
 * dialog's ok button calls submit. submit checks that the opening-bank field is filled, shows a
 * progress dialog and posts the fields. It closes the screen when the server answers success and
 * otherwise shows a toast with the server message.
 */
package com.branelix.yimengzhilian.activityv2;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivityV2;
import com.branelix.yimengzhilian.utils.BankCardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCardActivity extends BaseActivityV2 {

    @Override
    public void start() {
        vBindCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the checks, so the keyboard is dismissed even when a check
                // fails and returns early.
                hideKeyboard ();
                // The name is trimmed for this check, so a name made only of spaces is refused.
                if(TextUtils.isEmpty(editName.getText().toString().trim())){
                    showToast("请填写真实姓名");
                    return;
                }
                String cardNo = editBank.getText().toString();
                if (TextUtils.isEmpty(cardNo)) {
                    showToast(getResources().getString(R.string.bank_empty));
                    return;
                }
                // Example: "1234 5678 9012 3456" is 19 characters as typed and 16 after the spaces
                // are removed, so it reaches the length check as 16 digits.
                if (cardNo.contains(" ")) {
                    cardNo = cardNo.replace(" ", "").trim();
                }
                // Numbers under 16 characters are rejected without consulting
                // Validation.checkBankCard.
                if (cardNo.length() < 16 || !Validation.checkBankCard(cardNo)) {
                    showToast(getResources().getString(R.string.bank_error));
                    return;
                }

                // The bank name found from the number becomes the dialog's message; nothing is
                // sent until ok is pressed.
                String name = BankCardUtils.getDetailNameOfBank(cardNo);
                DialogUtil.showCustomDialog(BindCardActivity.this, name, getResources().getString(R.string.sure), null, new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        submit();
                    }

                    @Override
                    public void no() {

                    }
                });

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @BindView(R.id.pay_text)
    TextView payText;
    @BindView(R.id.vBindCard)
    Button vBindCard;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.the_money)
    TextView theMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.vTitleBar)
    CommonTitleBar vTitleBar;


    /**
     * Called only from the confirm dialog's ok, after the name and card number have passed the
     * checks in start; it reads every field from the views again at this point.
     */
    private void submit() {
        String bank = null;
        boolean isComplateInfo;
        // Only editPhone is checked here, and its trimmed text is what gets sent as openingbank.
        bank = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(bank)) {
            isComplateInfo = false;
        } else {
            isComplateInfo = true;
        }

        if (!isComplateInfo) {
            showToast("您还有相关信息未填写");
            return;
        }
        // A new progress dialog appears only if none is showing, and both callbacks hide it once
        // the request ends.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(this, "加载中...", true, null);
        }

        HashMap<String,String> map=new HashMap();
        map.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        map.put("defaulf","0");
        // Spaces are stripped again because the cleaned number in start was a local variable;
        // trimming and then removing spaces sends the digits with no separators.
        map.put("bankcardnumber",editBank.getText().toString().trim().replace(" ",""));
        map.put("openingbank",editPhone.getText().toString().trim());
        map.put("name",editName.getText().toString().trim());
        String url = "https://test.bankservice.example/bankcardcontrollers/addbankcard";

        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        // On a network failure the screen stays open with the fields intact, so
                        // the user can submit again.
                        showToast("绑定异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("DepositMoneyActivity.submit",response);
                        try {
                            JSONObject obj=new JSONObject(response);
                            // On success the screen finishes; any other return_code shows the
                            // server's "data" text, or a fixed fallback when that text is empty,
                            // and malformed JSON or a missing key ends in the catch block's toast.
                            if (TextUtils.equals(obj.getString("return_code"),"success")) {
                                showToast("提交成功");
                                finish();
                            }else{
                                String  return_status=obj.getString("data");
                                if (TextUtils.isEmpty(return_status)){
                                    return_status="提现失败";
                                }
                                showToast(return_status);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("提现异常");
                        }

                    }
                });
    }
}
