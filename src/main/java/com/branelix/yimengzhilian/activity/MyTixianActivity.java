/*
 * Withdrawal screen: the user types an amount, real name, bank name and card number, and the
 * entries are sent as a form POST. After the layout is bound, taps on the confirm view run
 * submit(), which checks the fields locally and stops with a toast at the first failed check. The
 * response callback reads "return_code": on "success" it shows a toast and closes the screen;
 * otherwise it shows the server's "data" text. All user feedback goes through showToast, which
 * draws a custom toast layout.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTixianActivity extends Activity {
    @BindView(R.id.edittext_money)
    TextView edittext_money;
    @BindView(R.id.edittext_realName)
    TextView edittext_realName;
    @BindView(R.id.edittext_bankOfDeposit)
    TextView edittext_bankOfDeposit;
    @BindView(R.id.edittext_bankCardNumber)
    TextView edittext_bankCardNumber;
    @BindView(R.id.textview_ok)
    TextView textview_ok;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tixian);
        // Binding must come after setContentView, since the annotated views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    private void initView() {
    }

    /**
     * GET request sketch: it sends the params map to the path and, when "return_code" equals
     * "success", reads "xx" from the "data" object. Failures are ignored.
     */
    private void getNetRequsetTemplateMethod() {
        String path = "";
        Map<String, String> params = new LinkedHashMap<String, String>();
        GetBuilder builder = OkHttpUtils.get()
                .url(path)
                .tag(this);
        builder.params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws JSONException when "return_code" is absent, which lands in
                    // the catch below.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {//成功
                        JSONObject dataJSONObject = obj.getJSONObject("data");
                        // optString yields an empty string instead of throwing when "xx" is
                        // missing.
                        String xx = dataJSONObject.optString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Inflates R.layout.toast and puts the message in its toast_tv text view, so each message uses
     * the app's own toast look.
     */
    public void showToast(String str) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(str);
        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        //Toast距顶部的偏移
        int offset = height / 2;
        // With TOP gravity, the offset of half the screen height puts the toast's top edge at
        // mid-screen, e.g. 960 px down on a 1920 px screen.
        toastStart.setGravity(Gravity.TOP, 0, offset);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();

    }


    @OnClick({R.id.tv_cancel, R.id.textview_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消
                finish();
                break;
            case R.id.textview_ok:
                //确定
                submit();
                break;
        }
    }

    /**
     * Checks run in order: any blank field, then a number format, then zero. Only input that
     * passes every check reaches the network request.
     */
    private void submit() {
        String money = edittext_money.getText().toString().trim();
        String realName = edittext_realName.getText().toString().trim();
        String bankOfDeposit = edittext_bankOfDeposit.getText().toString().trim();
        String bankCardNumber = edittext_bankCardNumber.getText().toString().trim();

        boolean isComplateInfo = true;

        // All four fields are checked before returning, so a single message covers any blank
        // entry.
        if (TextUtils.isEmpty(money)) {
            isComplateInfo = false;
        }
        if (TextUtils.isEmpty(realName)) {
            isComplateInfo = false;
        }
        if (TextUtils.isEmpty(bankOfDeposit)) {
            isComplateInfo = false;
        }
        if (TextUtils.isEmpty(bankCardNumber)) {
            isComplateInfo = false;
        }

        if (!isComplateInfo) {
            showToast("您还有相关信息未填写");
            return;
        }

        double moneyDouble = 0;
        try {
            // Double.valueOf throws on text such as "12a", which is reported as a format error.
            // Note that "1e2" parses as 100.
            moneyDouble = Double.valueOf(money);
        } catch (Exception e) {
            showToast("您输入的金额格式不对");
            return;
        }

        // Input like "0.00" parses to 0 and is rejected here.
        if (moneyDouble == 0) {
            showToast("您输入的金额不能为0");
            return;
        }

        //网络请求
        String path = "https://api.example/index.php?controller=theapi&action=withdraw_act";
        Map<String, String> params = new HashMap<String, String>();
        // The trimmed text the user typed is sent, not the parsed double.
        params.put("amount", money);//提现帐户  - 提现金额
        params.put("name", realName);//提现帐户  - 你的真实姓名
        // Bank name and card number share one field, joined by a comma, e.g.
        // "BankName,6222000011112222".
        params.put("note", bankOfDeposit + "," + bankCardNumber);//提现账户  - 银行名称+银行卡账号
        PostFormBuilder builder = OkHttpUtils.post()
                .url(path)
                .tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("提现异常");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("RegisterActivity.postNetRequestTemplate", response);

                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {//成功
                        showToast("提交成功");
                        // The screen closes only on success, so after an error the user can
                        // correct the fields and submit again.
                        finish();
                    } else {//失败
                        // getString throws if "data" is missing, and that case shows the generic
                        // error toast through the catch. An empty value falls back to the default
                        // failure text.
                        String data = obj.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            data = "提现失败";
                        }
                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("提现异常");
                }
            }
        });

    }

}
