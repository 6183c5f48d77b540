/*
 * Second registration step: collects a password and forwards it, with the phone and code received
 * from RegisterFirstActivity, to RegisterThirdActivity. A text watcher enables the next button
 * only once at least six characters are typed, and the click handler still runs the empty and
 * Validation.isPassword checks before leaving. A second click target switches the field between
 * hidden and visible text, with flag tracking the current state.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.KeyBoardUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * 注册页面2
 */
public class RegisterSecondActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * 密码
     */
    @BindView(R.id.activity_register_editText_password)
    EditText password;
    /**
     * 下一步按钮
     */
    @BindView(R.id.button_two)
    Button button;
    /**
     * 显示密码
     */
    @BindView(R.id.icon_pwd)
    ImageView iconPwd;
    /**
     * 标识显示与隐藏密码
     */
    private boolean flag;

    /**
     * Both are read from the intent extras and passed on unchanged to the next step; nothing else
     * here uses them.
     */
    private String code;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_two;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleBar.setTitle(getResources().getString(R.string.loginPassword));
        titleBar.leftBack(this);

        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");

        // Starts disabled; the watcher enables it at six characters, e.g. "abc12" keeps it off and
        // "abc123" turns it on. This length rule does not replace the isPassword check applied on
        // click.
        button.setEnabled(false);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() >= 6) {
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.button_bg);
                } else {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.button_bg_gray);
                }
            }
        });
    }

    @OnClick({R.id.button_two,R.id.password_visible})
    public void onClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.button_two:
                KeyBoardUtils.hideInputForce(this);
                // 判断密码为空吗?
                if (TextUtils.isEmpty(password.getText().toString())) {
                    showToast(getResources().getString(R.string.login_password));
                    TextViewAnimator.setPasswordError(password);
                    return;
                } else if (!Validation.isPassword(password.getText().toString())) {//判断密码判断是否正确
                    showToast(getResources().getString(R.string.error_password));
                    TextViewAnimator.setPasswordError(password);
                    return;
                } else {
                    i = new Intent(RegisterSecondActivity.this, RegisterThirdActivity.class);
                    i.putExtra("phone", phone);
                    i.putExtra("code", code);
                    // The password is forwarded untrimmed, unlike the phone and code from the
                    // first screen; finish() below means Back from the third step does not return
                    // here.
                    i.putExtra("password", password.getText().toString());
                    startActivity(i);
                    finish();
                }
                break;
            case R.id.password_visible:
                // flag false means the text is currently hidden, so the first tap reveals it; flag
                // flips after either branch.
                if (flag) {
                    // 隐藏密码
                    password.setInputType(0x81);
                    Editable ea = password.getText();
                    // Moves the cursor back to the end of the text after the input type changes,
                    // so typing continues after the last character.
                    Selection.setSelection(ea, password.length());
                    iconPwd.setImageResource(R.drawable.icon_chakan);
                } else {
                    //显示密码
                    password.setInputType(0x91);
                    Editable ea = password.getText();
                    Selection.setSelection(ea, password.length());
                }
                flag = !flag;
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.hideKeyboard();
    }
}
