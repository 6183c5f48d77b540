/*
 * Collects a recharge amount, checks it and hands it on to MyRechargePayActivity. The confirm
 * button runs confirm(), which trims the input, parses it as a double, rounds it to at most two
 * decimals and rejects anything not above zero, with a custom toast for each failure. The cancel
 * button only closes the screen. A valid amount leaves as the double extra "money", and this
 * screen then finishes.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRechargeActivity extends Activity {

    /**
     * Set to the activity itself in onCreate and used as the Intent's context in confirm.
     */
    private Context context;

    @BindView(R.id.edittext_tixian_money)
    EditText edittextTixianMoney;
    @BindView(R.id.textview_ok)
    TextView textviewOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recharge);
        // Binding must come after setContentView, so the annotated views can be found in
        // activity_my_recharge.
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    private void initView() {
    }

    /**
     * 网络请求模板代码
     */
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get()
                .url("")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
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

    public void showToast(String showString) {
        // Inflates the custom toast layout and writes the message into its toast_tv view; setView
        // below makes the Toast show this layout.
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(showString);
        Toast toastStart = new Toast(this);

        int height = UIUtils.getScreenHeight();
        // Gravity TOP with a y offset of half the screen height puts the toast's top edge at the
        // vertical middle, e.g. 960 px down on a 1920 px tall screen.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    /**
     * ButterKnife routes both bound views here; any other id falls to default and is ignored.
     */
    @OnClick({R.id.textview_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textview_ok:
                confirm();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void confirm() {
        String tixian_money_str = edittextTixianMoney.getText().toString().trim();
        // Blank or whitespace-only input stops here, before any parsing.
        if (TextUtils.isEmpty(tixian_money_str)) {
            showToast("请输入充值金额");
            return;
        }


        try {
            // Non-numeric text throws NumberFormatException here, which the catch below turns into
            // the format-error toast.
            Double tixian_money_double = Double.valueOf(tixian_money_str);
            // Locale.US fixes the decimal separator to a dot, so Double.valueOf can parse the
            // formatted text back on any device locale.
            DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
            // Rounds to two decimals: "3.456" becomes 3.46, while "0.004" formats as "0" and is
            // then rejected by the check below.
            tixian_money_double = Double.valueOf(df.format(tixian_money_double));

            if (tixian_money_double <= 0) {
                showToast("您输入的金额需要大于0");
                return;
            }

            Intent intent = new Intent(context, MyRechargePayActivity.class);
            intent.putExtra("money", tixian_money_double);
            startActivity(intent);
            // Finishing after startActivity removes this screen from the back stack.
            finish();
        }catch (Exception e) {
            showToast("您输入的金额格式有误");
            return;
        }

    }
}
