/*
 * Runs the screen that resets or changes the account password through a phone verification code.
 * onCreate binds the views, reads the "type" extra into the title and the success-mode switch, and
 * prefills the stored phone number. The code button checks the phone and calls sendValidate. On
 * success that starts a MyCount countdown, which keeps the code button unclickable for sixty
 * seconds. The commit button checks all four fields in order and calls goFindPassword. Both
 * requests report through the shared CustomProgress dialog, and onDestroy cancels the countdown
 * held in mc.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_find_password_editText_username)
    EditText et_username;
    @BindView(R.id.activity_find_password_editText_password)
    EditText et_password;
    @BindView(R.id.activity_find_password_editText_validate)
    EditText et_validate;
    @BindView(R.id.activity_find_password_button_getValidate)
    Button bt_validate;
    @BindView(R.id.activity_find_password_button_commit)
    Button bt_commit;
    @BindView(R.id.activity_find_password_img_delete)
    ImageView img_delete;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_register_editText_password_again)
    EditText againPassword;



    /**
     * Screen title and success-mode switch. onCreate overwrites this default with the intent
     * extra, and getStringExtra yields null when the caller passes no "type".
     */
    private String type = "修改密码";
    private InputMethodManager imm;
    /**
     * Countdown created by timer() after a successful code send, kept so onDestroy can cancel it.
     */
    private MyCount mc;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any field use below, since the @BindView fields stay null until
        // then.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        // The extra sets the title. In goFindPassword it also decides whether success just closes
        // the screen or restarts the app at login.
        type = getIntent().getStringExtra("type");
        titleBar.setTitle(type);
        // Prefills the phone from saved preferences so the user need not retype it.
        et_username.setText(MyApplication.getInstance().getBaseSharePreference().readUserPhone());
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer touch this activity's views after
        // it is destroyed. mc is null if no code was ever sent.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    /**
     * A single handler serves the delete icon, the code button and the commit button, routed by
     * view id.
     */
    @OnClick({R.id.activity_find_password_img_delete, R.id.activity_find_password_button_getValidate, R.id.activity_find_password_button_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in field order and stop at the first failure. Phone, code and password
            // failures also shake the field, while the repeat-password checks only toast. Example:
            // a valid phone with an empty code field stops at the code check and never reaches the
            // password rules.
            case R.id.activity_find_password_button_commit:
                hideKeyboard();
                if ("".equals(et_username.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(et_username);
                    return;
                }
                if (!Validation.isPhoneNum(et_username.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(et_username);
                    return;
                }
                if ("".equals(et_validate.getText().toString())) {
                    showToast("请输入验证码！");
                    TextViewAnimator.setPasswordError(et_validate);
                    return;
                }
                if (!(Validation.isCaptcha(et_validate.getText().toString()))) {
                    showToast("验证码格式不正确！");
                    TextViewAnimator.setPasswordError(et_validate);
                    return;
                }
                if ("".equals(et_password.getText().toString())) {
                    showToast("请输入密码！");
                    TextViewAnimator.setPasswordError(et_password);
                    return;
                }
                if (!(Validation.isPassword(et_password.getText().toString()))) {
                    showToast("密码格式不正确！");
                    TextViewAnimator.setPasswordError(et_password);
                    return;
                }
                if ("".equals(againPassword.getText().toString())) {
                    showToast("请再次输入密码！");
                    return;
                }
                if (!(againPassword.getText().toString().equals(et_password.getText().toString()))) {
                    showToast("两次输入密码不一致！");
                    return;
                }

                // The request goes out only when FastClickUtil.isSlowClick() returns true;
                // otherwise the tap is silently ignored after all checks passed.
                if (FastClickUtil.isSlowClick())
                    goFindPassword();
                break;
            // Only the phone is checked here, since the code request sends nothing else.
            case R.id.activity_find_password_button_getValidate:
                hideKeyboard();
                if ("".equals(et_username.getText().toString())) {
                    showToast("请输入手机号！");
                    TextViewAnimator.setPasswordError(et_username);
                    return;
                }
                if (!Validation.isPhoneNum(et_username.getText().toString())) {
                    showToast("手机号格式不正确！");
                    TextViewAnimator.setPasswordError(et_username);
                    return;
                }
                bt_commit.setSelected(true);
                if (FastClickUtil.isSlowClick())
                    sendValidate();

                break;

            // Clears the phone field, hides this icon and grays the code button's text.
            case R.id.activity_find_password_img_delete:
                et_username.setText("");
                img_delete.setVisibility(View.GONE);
                bt_validate.setTextColor(getResources().getColor(R.color.text_gray));
                break;
        }
    }

    // 隐藏软键盘（无焦点时跳过）
    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //发送验证码
    private void sendValidate() {
        bt_validate.setClickable(false); //防止重复点击
        CustomProgress.show(this, "获取中...", true, null);
        // GET carrying the phone parameters built by S_RequestParams.findMessageCode, tagged with
        // this activity.
        OkHttpUtils.get()
                .url("https://api.example/index.php?controller=memberapi&action=sendAppMobileCode")
                .tag(this)
                .params(S_RequestParams.findMessageCode(et_username.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Each callback hides the dialog only if dialogIshowing reports it still
                        // open.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        // After a network or HTTP failure the button becomes clickable again so
                        // the user can retry. No toast is shown.
                        bt_validate.setClickable(true);
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // Success means error_code equals the string "0". getString throws
                            // when the key is missing, which lands in the catch; that catch also
                            // makes the button clickable again.
                            if (TextUtils.equals(jObj.getString("error_code"), "0")) {
                                showToast("验证码已发送!");
                                // The button stays unclickable here; MyCount.onFinish restores it
                                // when the countdown ends.
                                timer();
                            } else {
                                et_username.setEnabled(true);
                                bt_validate.setClickable(true);

                                showToast("获取验证码失败!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            bt_validate.setClickable(true);
                        }
                    }
                });
    }

    /**
     * Sixty-second resend lock for the code button, started by timer(). Each tick shows the whole
     * seconds left. Finishing relabels the button for resend and makes both it and the phone field
     * usable again.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            bt_validate.setSelected(false);
            bt_validate.setText("重发验证码");
            bt_validate.setClickable(true);
            et_username.setEnabled(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 59,500 ms left the button shows "59s".
            bt_validate.setText(millisUntilFinished / 1000 + "s");
        }
    }


    /**
     * Builds a new 60,000 ms timer that ticks every 1,000 ms and stores it in mc so onDestroy can
     * stop it.
     */
    private void timer() {
        mc = new MyCount(60000, 1000);
        bt_commit.setSelected(true);
        mc.start();
    }

    /**
     * Posts phone, code and new password. This runs only after every commit check has passed.
     */
    private void goFindPassword() {
        CustomProgress.show(this, "请求中...", true, null);

        OkHttpUtils.post()
                .url("https://api.example/index.php?controller=memberapi&action=password_edit")
                .tag(this)
                .params(S_RequestParams.FindPassword(et_username.getText().toString(),
                        et_validate.getText().toString(), et_password.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is closed, and the inputs remain so the user
                        // can resubmit.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-------------", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // "0" means the password changed. In find-password mode the screen
                            // just closes back to its caller. In any other mode, including a null
                            // type, CLEAR_TASK with NEW_TASK empties the task so LoginActivity
                            // becomes its only activity.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                if (TextUtils.equals("找回密码", type)) {
                                    showToast("密码已重置,请重新登录!");
                                    finish();
                                } else {
                                    Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                    showToast("您已成功修改密码,请重新登录");
                                }

                            } else {
                                // Non-zero codes show the server's message field. A missing field
                                // throws into the catch, which only prints the trace.
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here. On ACTION_DOWN with a focused view
        // that has a window token, the keyboard is hidden and the event is consumed. Every other
        // touch returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
        }
        return false;
    }
}
