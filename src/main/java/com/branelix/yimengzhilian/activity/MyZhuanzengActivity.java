/*
 * Lets the user send part of a balance to another user ID once a payment password page confirms.
 * The balance arrives as the "balance" intent extra and is only displayed. Submitting checks the
 * target ID and the amount, then opens PayPwdInputActivity for a result. When that page answers
 * result code 1 for request code 0, a progress dialog appears, and one second later zhuanzeng
 * posts the transfer, reading the amount again from the field. Both network callbacks hide the
 * dialog, and a success response closes the screen two seconds after its toast.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转赠
 */

public class MyZhuanzengActivity extends BaseActivity implements View.OnClickListener {

    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.textview_submit)
    View textview_submit;

    @BindView(R.id.edittext_userId)
    EditText edittext_userId;

    @BindView(R.id.edittext_money)
    EditText edittext_money;

    @BindView(R.id.textview_balance)
    TextView textview_balance;

    // 当前用户余额
    private String balance;

    /**
     * Request code paired with onActivityResult; only a result for this code that also carries
     * result code 1 starts the transfer.
     */
    private final int paypwdcheckPageRequestCode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_zhuanzeng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        context = this;

        titleBar.setTitle("转赠");

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard();
                finish();
            }
        });

        // 初始化数据
        initData();

        // 初始化界面
        initView();

    }

    private void initData() {
        balance = getIntent().getStringExtra("balance");
        // A missing extra yields null; replacing it with an empty string means balance is never
        // null when initView shows it.
        if (TextUtils.isEmpty(balance)) {
            balance = "";
        }
    }

    private void initView() {
        textview_submit.setOnClickListener(this);

        textview_balance.setText(balance);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.textview_submit:

                payPwdCheck();

                break;
        }
    }

    private void payPwdCheck() {
        // The user ID is not trimmed, so surrounding spaces are kept and sent as typed, and an ID
        // of only spaces passes the empty check.
        String targetUserId = edittext_userId.getText().toString();
        String money = edittext_money.getText().toString().trim();

        if (TextUtils.isEmpty(targetUserId)) {
            showToast("您还没有输入用户ID号");
            return;
        }

        double moneyDouble;
        try {
            // Double.valueOf throws NumberFormatException for empty or non-numeric text such as ""
            // or "abc"; the catch turns any such failure into the format message.
            moneyDouble = Double.valueOf(money);
        } catch (Exception e) {
            showToast("您输入的余额格式有误");
            return;
        }

        // Rounds to at most two decimals before comparing, so an amount that rounds to zero is
        // refused: 0.004 formats to "0" and is rejected, while 1.239 becomes 1.24 and passes.
        // Locale.ROOT keeps '.' as the decimal separator, so the formatted text parses back with
        // Double.valueOf whatever the device locale.
        if (Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(moneyDouble)) <= 0) {
            showToast("您输入的余额需要大于0");
            return;
        }

        Intent intent = new Intent(context, PayPwdInputActivity.class);


        startActivityForResult(intent, paypwdcheckPageRequestCode);

        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result code but 1 (including a cancelled password page),
        // leave the screen unchanged.
        if (requestCode == paypwdcheckPageRequestCode && resultCode == 1) {
            // 支付密码验证成功
            if (!CustomProgress.dialogIshowing()) {
                CustomProgress.show(context, "请求中...", true, null);
            }

            // new Handler() attaches to the looper of the thread it is created on, here the main
            // thread running onActivityResult, so zhuanzeng runs on the UI thread one second
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    zhuanzeng();
                }
            }, 1000);
        }
    }

    private void zhuanzeng() {
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();

        HashMap<String, String> hashMap = new HashMap<>();

        // The field is read again rather than reusing the checked value. parseDouble ignores
        // surrounding whitespace, and the same two-decimal rounding applies, so 1.239 is sent as
        // 1.24.
        double money = Double.parseDouble(edittext_money.getText().toString());
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        money = Double.valueOf(df.format(money));

        hashMap.put("userid", userId);
        // Concatenating a double gives Java's default text, so an amount of 5 goes out as "5.0"
        // and 1.24 as "1.24".
        hashMap.put("price", money + "");
        hashMap.put("touserid", edittext_userId.getText().toString());

        String url = "https://api.example/index.php?controller=theapi&action=member_point";

        LogUtils.e("MyZhuanzengActivity", "zhuanzeng.param " + new Gson().toJson(hashMap));

        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is hidden before any other handling, so it does not stay up
                        // after a failed request.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("转赠异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("MyZhuanzengActivity.zhuanzeng", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                showToast("转赠成功");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                // A failure response carries its message in "data"; if that key is
                                // absent, getString throws and the catch below shows the generic
                                // message instead.
                                String data = obj.getString("data");
                                if (TextUtils.isEmpty(data)) {
                                    data = "转赠失败";
                                }
                                showToast(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("转赠异常");
                        }
                    }
                });

    }


    /**
     * Fetches the user record and, on success, shows its balance in textview_balance. The response
     * is parsed twice: once as a JSONObject to read return_code, and once by Gson into
     * MyUserInfoBean.
     */
    private void getUserInfo() {

        String url = "http://api.example/index.php?controller=theapi&action=userinfo";
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取余额信息异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyZhuanzengActivity", "getUserInfo.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                Gson gson = new Gson();

                                MyUserInfoBean userInfoBean = gson.fromJson(response, MyUserInfoBean.class);
                                MyUserInfoBean.DataBean dataBean = userInfoBean.getData();
                                // A success response with no data object leaves the label
                                // unchanged and shows no message.
                                if (dataBean == null) {
                                    return;
                                }
                                String balance = dataBean.getBalance();
                                if (TextUtils.isEmpty(balance)) {
                                    balance = "";
                                }
                                textview_balance.setText(balance);
                            } else {
                                // getString throws if "data" is missing, which sends control to
                                // the JSONException catch and its toast.
                                String data = obj.getString("data");
                                if (TextUtils.isEmpty(data)) {
                                    data = "获取余额信息失败";
                                }
                                showToast(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("获取余额信息异常");
                        } catch (Exception e) {
                            // 服务器给的数据有问题
                            showToast("获取余额信息异常");
                        }
                    }
                });

    }

}
