/*
 * Final sign-up screen that takes a real name and an ID card number, then registers the account
 * using the phone, password and code passed in by the launching Intent. Two text watchers share
 * the flags flag1 and flag2 and together keep the register button enabled only while the name is
 * non-empty and the ID passes Validation.IDCardValidate. A tap on register re-checks both fields
 * and then runs three POST requests in a fixed chain, each started only from the previous one's
 * success callback: an "ID already registered" check, a real-name verification, then the
 * registration itself. On successful registration it also reports the device IMEI to a push
 * endpoint and replaces the task with MainActivity.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.EditTextUtils;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.SystemUtil;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the generated binding can send clicks from the register
 * button and both delete icons to the single onClick below.
 */
public class RegisterThirdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.name_icon)
    TextView nameIcon;
    @BindView(R.id.register_username)
    EditText realName;
    @BindView(R.id.activity_register_user_delete)
    ImageView deleteName;
    @BindView(R.id.phone_icon)
    TextView phoneIcon;
    @BindView(R.id.register_userId)
    EditText realId;
    @BindView(R.id.activity_register_img_delete)
    ImageView img_delete;
    @BindView(R.id.button_register)
    Button buttonRegister;

    private String type = "2";
    /**
     * flag1 holds "name field non-empty", flag2 holds "ID field passes validation"; both watchers
     * read both flags, so the button state is recomputed whenever either field changes.
     */
    private boolean flag1;
    private boolean flag2;
    /**
     * Taken from the launching Intent extras in onCreate (null if an extra is absent) and
     * forwarded unchanged to the registration request in goRegister.
     */
    private String password;
    private String phone;
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any @BindView field is touched below; until then those
        // fields are still null.
        ButterKnife.bind(this);

        titleBar.setTitle(getResources().getString(R.string.autonym));
        titleBar.leftBack(this);

        password = getIntent().getStringExtra("password");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        // Both flags start false, so the button starts disabled to match them.
        buttonRegister.setEnabled(false);
        EditTextUtils.setEditTextInhibitInputSpeChat(realName);
        EditTextUtils.setEditTextIntCha(realId);

        realName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证姓名
                if (!TextUtils.isEmpty(realName.getText().toString())) {
                    deleteName.setVisibility(View.VISIBLE);
                    flag1 = true;
                } else {
                    flag1 = false;
                    deleteName.setVisibility(View.GONE);
                }

                // Register button is enabled only when both name and ID are valid
                if (flag2 && flag1) {
                    buttonRegister.setEnabled(true);
                    buttonRegister.setBackgroundResource(R.drawable.button_bg);
                } else {
                    buttonRegister.setEnabled(false);
                    buttonRegister.setBackgroundResource(R.drawable.button_bg_gray);
                }
            }
        });

        realId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证身份证号
                if (!TextUtils.isEmpty(realId.getText().toString())) {
                    img_delete.setVisibility(View.VISIBLE);
                    // Runs on every edit, so a partially typed ID fails and keeps flag2 false
                    // until the whole number validates.
                    if (Validation.IDCardValidate(s.toString())) {
                        flag2 = true;
                    } else {
                        flag2 = false;
                    }
                } else {
                    img_delete.setVisibility(View.GONE);
                    flag2 = false;
                }

                if (flag2 && flag1) {
                    buttonRegister.setEnabled(true);
                    buttonRegister.setBackgroundResource(R.drawable.button_bg);
                } else {
                    buttonRegister.setEnabled(false);
                    buttonRegister.setBackgroundResource(R.drawable.button_bg_gray);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_three;
    }

    @OnClick({R.id.button_register, R.id.activity_register_user_delete, R.id.activity_register_img_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register_user_delete:
                // Clearing the text also fires the name watcher, which resets flag1 and disables
                // the button. The explicit hide here gives the same icon result.
                realName.setText("");
                deleteName.setVisibility(View.GONE);
                break;
            case R.id.activity_register_img_delete:
                realId.setText("");
                img_delete.setVisibility(View.GONE);
                break;
            case R.id.button_register:
                // Keyboard is hidden first so the toast and field animation below are not covered.
                KeyBoardUtils.hideInputForce(RegisterThirdActivity.this);

                // Each check repeats the watcher rule. A failure shows a toast, animates the
                // offending field and returns before any request is sent.
                if (TextUtils.isEmpty(realName.getText().toString())) {
                    showToast(getResources().getString(R.string.input_real_name));
                    TextViewAnimator.setPasswordError(realName);
                    return;
                }

                if (!Validation.IDCardValidate(realId.getText().toString())) {
                    showToast(getResources().getString(R.string.error_cardID));
                    TextViewAnimator.setPasswordError(realId);
                    return;
                }

                // Starts the request chain: HasAlreadyRegister, then verificationId, then
                // goRegister.
                HasAlreadyRegister();

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Step one of the chain sends the fixed value "02" with the ID number. Only an ecode of "200"
     * moves on to verificationId; any other value shows the server's msg. Because optString
     * returns "" for a missing key, a response without ecode also takes the msg branch.
     */
    private void HasAlreadyRegister() {
        OkHttpUtils.post()
                .url("https://api.example/index.php?/Login/ifIdCardHasAlreadyRegister.do")
                .tag(this)
                .params(S_RequestParams.HasAlreadyRegister("02", realId.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No progress dialog is opened before this request, so the dialogIshowing
                        // guard normally makes this a no-op. Hiding an absent dialog is never
                        // attempted.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.get_failed));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.optString("ecode"), "200")) {
                                verificationId();
                            } else {
                                showToast(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getResources().getString(R.string.get_failed));
                        }
                    }
                });
    }


    //验证身份证号码
    private void verificationId() {
        // Step two sends name and ID for real-name verification. Any ecode other than "200" shows
        // a fixed name/ID error instead of the server text, and a body that is not valid JSON
        // shows the generic failure toast.
        OkHttpUtils.post()
                .url("https://api.example/index.php?/Identification/realNameVerify.do")
                .tag(this)
                .params(S_RequestParams.realNameVerify(realName.getText().toString(), realId.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.get_failed));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (TextUtils.equals(jsonObject.optString("ecode"), "200")) {
                                goRegister();
                            } else {
                                showToast(getResources().getString(R.string.error_nameID));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getResources().getString(R.string.get_failed));
                        }
                    }
                });
    }


    /**
     * Step three is the only step that opens a progress dialog. Every callback path below hides it
     * before showing a result.
     */
    private void goRegister() {
        CustomProgress.show(this, getResources().getString(R.string.registering), true, null);
        // The registration parameters are phone, password, code and the ID number. The real name
        // is used only in the verification step.
        OkHttpUtils.post()
                .url("https://api.example/index.php?controller=memberapi&action=regist")
                .tag(this)
                .params(S_RequestParams.goRegister(phone, password, code, realId.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.get_failed));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        LogUtils.e("===register===", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Unlike optString, getString throws JSONException when ecode or msg
                            // is missing. That case is logged and a failure toast is shown.
                            String ecode = jsonObject.getString("ecode");
                            // For example, {"ecode":"200"} leads to success. {"ecode":"500"} with
                            // no msg throws at getString("msg") and ends in the catch, which shows
                            // the generic failure toast.
                            if (TextUtils.equals(ecode, "200")) {
                                showToast(getResources().getString(R.string.register_success));
                                // The push request is fire-and-forget. The activity finishes
                                // immediately after, without waiting for it.
                                putPushData();
                                Intent intent = new Intent(RegisterThirdActivity.this, MainActivity.class);
                                // NEW_TASK together with CLEAR_TASK clears the existing task, so
                                // Back from MainActivity cannot return to the registration
                                // screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtils.e("===JSONException===", e.toString());
                            showToast(getResources().getString(R.string.get_failed));
                        }
                    }
                });
    }

    /**
     * Posts the device IMEI to the push service. Both callbacks are empty, so success and failure
     * leave no trace on this screen.
     */
    private void putPushData() {
        OkHttpUtils.post()
                .url("https://push.example/areaUser/area/mobile/addUserMobileInfo.do")
                .tag(this)
                .params(S_RequestParams.putPushDataData(SystemUtil.getIMEI(this)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }
}
