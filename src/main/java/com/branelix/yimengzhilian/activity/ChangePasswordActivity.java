/*
 * Collects the current password, a new password and its confirmation, checks them locally, and
 * posts the change to the server. onClick runs the checks in a fixed order and stops at the first
 * failure, showing a toast and, for most checks, an error animation on the offending field. Only
 * when every check passes and FastClickUtil allows the click does goChangePassword send the
 * request. A success code opens the login screen with the task cleared, and any other code shows
 * the server's message in a dialog.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.utils.Animator.TextViewAnimator;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener
{


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.change_pwd_et)
    EditText et_old;
    @BindView(R.id.change_pwd_et_new)
    EditText et_new;
    @BindView(R.id.change_pwd_et_next)
    EditText et_validate;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("修改密码");

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_change_pwd;
    }


    /**
     * ButterKnife wires taps on exit_button to this method, and that is the only id it handles.
     */
    @OnClick(R.id.exit_button)
    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.exit_button:
                // Checks run in this order and only the first failing one is reported: old empty,
                // old format, new empty, new format, confirm empty, confirm mismatch, new equal to
                // old; e.g. a badly formatted new password with an empty confirm field reports
                // only the new password's format.
                if ("".equals(et_old.getText().toString()))
                {
                    showToast("请输入当前密码！");
                    TextViewAnimator.setPasswordError(et_old);
                } else if (!Validation.isPassword(et_old.getText().toString()))
                {
                    showToast("当前密码格式不正确！");
                    TextViewAnimator.setPasswordError(et_old);
                } else if ("".equals(et_new.getText().toString()))
                {
                    showToast("请输入新密码！");
                    TextViewAnimator.setPasswordError(et_new);
                } else if (!Validation.isPassword(et_new.getText().toString()))
                {
                    showToast("新密码格式不正确！");
                    TextViewAnimator.setPasswordError(et_new);
                } else if ("".equals(et_validate.getText().toString()))
                {
                    showToast("请输入确认密码！");
                    TextViewAnimator.setPasswordError(et_validate);
                } else if (!et_new.getText().toString().equals(et_validate.getText().toString()))
                {
                    showToast("两次密码输入不统一！");
                    TextViewAnimator.setPasswordError(et_validate);
                } else if (et_new.getText().toString().equals(et_old.getText().toString()))
                {
                    // This check shows a toast but runs no field animation.
                    showToast("新密码与当前密码一致！");
                } else
                {
                    // The request is sent only when FastClickUtil.isSlowClick returns true;
                    // otherwise the tap does nothing.
                    if (FastClickUtil.isSlowClick())
                    {
                        goChangePassword();
                    }
                }

                break;
        }
    }

    /**
     * Sends the old and new passwords in a POST whose parameters come from
     * S_RequestParams.ChangePassword; the progress dialog stays up until one of the callbacks
     * hides it.
     */
    private void goChangePassword()
    {
        CustomProgress.show(ChangePasswordActivity.this, "修改中...", true,
                null);

        OkHttpUtils
                .post()
                .url("https://admin.service.example/index.php?controller=memberapi&action=password_edit")
                .params(S_RequestParams.ChangePassword(et_old.getText().toString(),et_new.getText().toString()))
                .tag(this)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // On a network error only the dialog is hidden; the fields keep their
                        // text, so the user can tap again.
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        LogUtils.e("==========修改密码数据",response);
                        CustomProgress.hideProgress();
                        try
                        {
                            JSONObject obj=new JSONObject(response);
                            // Only ecode "200" counts as success.
                            if("200".equals(obj.getString("ecode")))
                            {
                                Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                // NEW_TASK combined with CLEAR_TASK removes every activity already
                                // in the task, so back cannot return to this screen or the ones
                                // before it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                                showToast("您已成功修改密码,请重新登录");
                          }
                            else
                            {
                                // Any other code shows the server's msg field in a dialog and
                                // leaves the screen open.
                                DialogUtil.showCustomDialog(ChangePasswordActivity.this, obj.getString("msg"), "确定", null, null);
                            }
                          }catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }



    //隐藏键盘
    @Override
    protected void onPause()
    {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying up over whatever screen comes next.
        hideKeyboard();
    }


}
