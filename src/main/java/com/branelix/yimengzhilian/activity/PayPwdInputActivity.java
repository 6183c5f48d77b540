/*
 * Overlay screen that takes a six-digit payment password from its own on-screen keypad and checks
 * it with the server. On creation it first reads a local flag saying whether a payment password
 * was ever set; if not, it shows a toast, opens PersonCenterActivity_g and closes itself. Keypad
 * taps append or remove digits in a PassWordLayout, whose finish callback triggers checkPayPwd
 * once six digits are present. A successful check returns result code 1 and closes with a slide
 * animation. A wrong password clears the entered digits so the user can retry. Tapping the
 * surrounding area closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.password.PassWordLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付密码
 */
public class PayPwdInputActivity extends Activity {
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.passLayout)
    PassWordLayout passLayout;
    @BindView(R.id.textview_number1)
    TextView textviewNumber1;
    @BindView(R.id.textview_number2)
    TextView textviewNumber2;
    @BindView(R.id.textview_number3)
    TextView textviewNumber3;
    @BindView(R.id.textview_number4)
    TextView textviewNumber4;
    @BindView(R.id.textview_number5)
    TextView textviewNumber5;
    @BindView(R.id.textview_number6)
    TextView textviewNumber6;
    @BindView(R.id.textview_number7)
    TextView textviewNumber7;
    @BindView(R.id.textview_number8)
    TextView textviewNumber8;
    @BindView(R.id.textview_number9)
    TextView textviewNumber9;
    @BindView(R.id.textview_number0)
    TextView textviewNumber0;
    @BindView(R.id.textview_del)
    TextView textviewDel;
    @BindView(R.id.linear_bottom_module)
    LinearLayout linearBottomModule;

    /**
     * Set to this in onCreate; used for the progress dialog and for the redirect intent.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypwd_input);
        ButterKnife.bind(this);
        // Must be assigned before initView, because getUserInfo builds an Intent from it.
        context = this;
        initView();
    }

    private void initView() {
        passLayout.setClickable(false);
        passLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                // Only the length is logged, never the typed digits.
                Log.e("密码改变", "length " + (pwd == null ? 0 : pwd.length()));
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String pwd) {
                Log.e("密码改变", "结束");
                // Only a completed six-digit entry reaches the server; any other length at finish
                // is ignored.
                if (pwd.length() == 6) {
                    checkPayPwd(pwd);
                }

            }
        });

        //先加载用户信息 判断是否设置过支付密码
        getUserInfo();
    }

    /**
     * 通用的网络请求方法模板
     */
    private void getNetRequsetTemplateMethod() {
        final Map<String, String> params = new LinkedHashMap<>();
        GetBuilder builder = OkHttpUtils.get().url("")
                .tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject data = obj.getJSONObject("data");
                        String xx = data.optString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 显示吐丝
     */
    public void showToast(String message) {
        // Builds a toast from a custom layout instead of the default text toast; it stands alone
        // and does not depend on the check flow.
        LayoutInflater inflater = LayoutInflater.from(this);
        View toastRoot = inflater.inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        // Gravity TOP with a y offset of half the screen height places the toast near the middle;
        // on a 1920 px tall screen it sits 960 px from the top.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @OnClick({R.id.textview_number1, R.id.textview_number2, R.id.textview_number3, R.id.textview_number4, R.id.textview_number5, R.id.textview_number6, R.id.textview_number7, R.id.textview_number8, R.id.textview_number9, R.id.textview_number0, R.id.textview_del, R.id.rl_all, R.id.linear_bottom_module})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textview_number1:
                passLayout.addPwd("1");
                break;
            case R.id.textview_number2:
                passLayout.addPwd("2");
                break;
            case R.id.textview_number3:
                passLayout.addPwd("3");
                break;
            case R.id.textview_number4:
                passLayout.addPwd("4");
                break;
            case R.id.textview_number5:
                passLayout.addPwd("5");
                break;
            case R.id.textview_number6:
                passLayout.addPwd("6");
                break;
            case R.id.textview_number7:
                passLayout.addPwd("7");
                break;
            case R.id.textview_number8:
                passLayout.addPwd("8");
                break;
            case R.id.textview_number9:
                passLayout.addPwd("9");
                break;
            case R.id.textview_number0:
                passLayout.addPwd("0");
                break;
            case R.id.textview_del:
                passLayout.removePwd();
                break;
            // rl_all is the outer area around the keypad; tapping it closes the screen with the
            // same slide-out used after a successful check.
            case R.id.rl_all:
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            // The keypad panel is registered with an empty case so it takes taps on its own
            // background, and those taps do not reach rl_all and close the screen.
            case R.id.linear_bottom_module:
                break;
        }
    }

    /**
     * 校验支付密码
     */
    private void checkPayPwd(String pwd) {
        final Map<String, String> params = new LinkedHashMap<>();
        // The password travels as the form field "tpw".
        params.put("tpw", pwd);
        // Skips opening a second dialog if one is already on screen, for example from a quick
        // repeated completion.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(context, "验证中...", true, null);
        }
        PostFormBuilder builder = OkHttpUtils.post().url("https://test-server.example/index.php?controller=theapi&action=balance_password")
                .tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                // A network error keeps the digits in place and only shows the exception toast.
                showToast("密码校验异常");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                LogUtils.e("PayPwdInputActivity", "checkPayPwd.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws when return_code is missing, so such a reply is handled by
                    // the catch block and shows the exception toast.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        // Result code 1 is what the screen that started this one receives when the
                        // password is accepted.
                        setResult(1);
                        PayPwdInputActivity.this.finish();
                        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                    } else {
                        // On failure "data" carries the message: an empty value becomes the
                        // default failure text, the literal "error" becomes the wrong-password
                        // text and clears the entered digits, and any other text is shown as it
                        // is.
                        String data = obj.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "密码校验失败";
                        }

                        if (data.equals("error")) {
                            data = "密码错误,请重新输入";
                            passLayout.removeAllPwd();
                        }

                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("密码校验异常");
                }
            }
        });

    }

    //检查是否设置过支付密码
    private void getUserInfo() {
        //从本地数据中判断是否设置过支付密码
        boolean setPayPwd = MyApplication.getInstance().getBaseSharePreference().readIsSetPassword();
        // The flag is the one PayPasswordActivity saves after a password is set successfully;
        // without it the user is sent to set one and this screen closes before any digits can be
        // entered.
        if (!setPayPwd) {
            showToast("您还没有设置支付密码,请先设置支付密码");
            startActivity(new Intent(context, PersonCenterActivity_g.class));
            finish();
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            return;
        }
    }

    /**
     * Handles a user-info reply: when return_code is "success" it maps the body with Gson into
     * MyUserInfoBean and redirects just as getUserInfo does if the "tpw" value is empty. It holds
     * the activity explicitly and calls its showToast, context, startActivity, finish and
     * overridePendingTransition through that reference.
     */
    private class UserInfoCallback extends StringCallback {
        final PayPwdInputActivity activity;

        UserInfoCallback(PayPwdInputActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
            // Both catch blocks are empty, so a body that cannot be parsed or mapped is ignored
            // without a message.
            try {
                JSONObject obj = new JSONObject(response);
                if (TextUtils.equals(obj.getString("return_code"), "success")) {
                    Gson gson = new Gson();
                    MyUserInfoBean userBean = gson.fromJson(response, MyUserInfoBean.class);
                    MyUserInfoBean.DataBean dataBean = userBean.getData();
                    // A reply without a data object leaves the screen unchanged.
                    if (dataBean == null) {
                        return;
                    }

                    String tpw = dataBean.getTpw();
                    //判断是否设置支付密码
                    if (TextUtils.isEmpty(tpw)) {
                        activity.showToast("您还没有设置支付密码,请先设置支付密码");
                        activity.startActivity(new Intent(activity.context, PersonCenterActivity_g.class));
                        activity.finish();
                        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                    }

                }
            } catch (JSONException e) {

            } catch (Exception e) {

            }
        }
    }

}
