/*
 * Lets the user pay for a membership level by balance, WeChat or Alipay. initData reads the
 * amount, group id and renewal flag from the launching Intent. The three option rows set
 * payTypeChooseItemIndex, and the pay button branches on it. Balance payment opens
 * PayPwdInputActivity for a result, and onActivityResult then calls the renewal or purchase
 * endpoint. The other two methods fetch order data in getThirdPay: WeChat data goes to the WeChat
 * SDK, and Alipay data goes to PayTask on a worker thread, whose result comes back through
 * mHandler. Purchase and Alipay success save the VIP flag in shared preferences and finish, while
 * renewal success only finishes.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.alipay.PayResult;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.WeChatPayBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMembercenterPayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.textview_money)
    TextView textviewMoney;
    @BindView(R.id.textview_pay)
    View textview_pay;
    @BindView(R.id.ll_yue_pay)
    View ll_yue_pay;
    @BindView(R.id.ll_wechat_pay)
    View ll_wechat_pay;
    @BindView(R.id.ll_alipay_pay)
    View ll_alipay_pay;

    @BindView(R.id.iv_yue_pay_check)
    ImageView iv_yue_pay_check;
    @BindView(R.id.iv_wechat_pay_check)
    ImageView iv_wechat_pay_check;
    @BindView(R.id.iv_alipay_pay_check)
    ImageView iv_alipay_pay_check;


    private Context context;
    /**
     * Defaults to 0.00 when the Intent has no "money" extra; it is shown in the price label and
     * sent as the opvip parameter in getThirdPay.
     */
    private double money;
    /**
     * Null if the extra is missing; every request this screen sends passes it as group_id.
     */
    private String group_id;//会员等级id
    /**
     * Read only in onActivityResult, where it picks the renewal endpoint over the purchase
     * endpoint after a balance payment.
     */
    private boolean isXufei;//是否是续费

    /**
     * Matched in onActivityResult to recognise the return from the payment password screen.
     */
    private final int paypwdInputPageRequestCode = 0;
    /**
     * 0 means balance, 1 WeChat and 2 Alipay; it starts at 0, so balance is used if the user taps
     * pay without choosing a row.
     */
    private int payTypeChooseItemIndex = 0;

    private WeChatPayBean wechatBean;
    private IWXAPI api;
    /**
     * The what value used by payAlipy's worker thread and matched in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created in a field initializer on the main thread, so handleMessage runs on the UI thread;
     * this lets the Alipay worker thread hand its result back for the toasts and finish().
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Closes the progress dialog that getThirdPay opened and left showing while
                    // Alipay ran.
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        // Marks the user as VIP locally before closing, the same as a successful
                        // balance purchase in buyMember.
                        MyApplication.getInstance().getBaseSharePreference().saveIsVip(true);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                    }
                    break;
                }
                // Any other message what is ignored.
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before titleBar is used on the next lines, or the fields are still
        // null.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("选择付款方式");
        titleBar.leftBack(this);
        // initData must run before initView, because initView formats money into the label: an
        // extra of 99.5 shows "¥99.5", and a missing extra shows "¥0.0".
        initData();
        initView();
    }

    private void initView() {
        textviewMoney.setText("¥"+money);

        textview_pay.setOnClickListener(this);
        // The rows only get click handlers here; no check icon is updated until a row is tapped.
        payTypeChooseInitView();
    }

    private void initData() {
        money = getIntent().getDoubleExtra("money",0.00);
        group_id= getIntent().getStringExtra("group_id");
        isXufei = getIntent().getBooleanExtra("isXufei",false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_membercenter_pay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_pay:
                Log.e("MyMembercenterPayA","支付.payTypeChooseItemIndex="+payTypeChooseItemIndex);
                // Index 0 does not call the server directly; it waits for the password screen's
                // result in onActivityResult.
                if (payTypeChooseItemIndex == 0) {
                    Intent intent = new Intent(context, PayPwdInputActivity.class);
                    startActivityForResult(intent, paypwdInputPageRequestCode);
                    // Slides the password screen in from the bottom instead of using the default
                    // transition.
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else if (payTypeChooseItemIndex == 1) {
                    // The payment_id strings "14" and "19" are compared again in getThirdPay's
                    // onResponse to choose the WeChat or Alipay branch, so both places must use
                    // the same values.
                    getThirdPay("14");
                } else if (payTypeChooseItemIndex == 2) {
                    getThirdPay("19");
                }
                break;
        }
    }

    //post示例
    private void postNetRequestTemplateMethod() {
        String url = "";

        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyRechargePayActivity.postNetRequestTemplateMethod", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject ary_dataobj = obj.getJSONObject("data");
                                String xx = ary_dataobj.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the password screen with result code 1 continues; any other result
        // code leaves the screen as it is with nothing sent.
        if (requestCode == paypwdInputPageRequestCode && resultCode == 1) {
            if (isXufei) {
                memberXufei();
            } else {
                // Checks first so a dialog that is already showing is not opened a second time.
                if (!CustomProgress.dialogIshowing()) {
                    CustomProgress.show(context, "请求中...", true, null);
                }
                // buyMember runs on the main thread 1000 ms later while the progress dialog stays
                // up; buyMember's callbacks close it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buyMember();
                    }
                }, 1000);
            }
        }
    }

    //购买会员等级
    private void buyMember() {

        //请求参数
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("group_id",group_id);//会员组id

        String url = "http://api.example/index.php?controller=theapi&action=groupUpGrade";
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("购买异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        LogUtils.e("MyMembercenterPayActivity", "buyMember.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // This endpoint reports success with the string "success", unlike
                            // getThirdPay, which expects "1".
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                showToast("购买成功");
                                MyApplication.getInstance().getBaseSharePreference().saveIsVip(true);
                                finish();
                            } else {
                                // The server's message in "data" is shown when present; an empty
                                // or missing value falls back to the generic failure text.
                                String msg = obj.optString("data");
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "购买失败";
                                }
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON, or has no return_code, ends up here with
                            // an error toast.
                            showToast("购买异常");
                        }
                    }
                });
    }

    //购买会员等级=续费
    private void memberXufei() {

        //请求参数
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("group_id", group_id);//会员组id

        String url = "http://api.example/index.php?controller=theapi&action=renewVIP";
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("续费异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyMembercenterPayActivity", "memberXufei.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // A successful renewal only finishes the screen and does not write
                                // the VIP flag.
                                showToast("提交成功");
                                finish();
                            } else {
                                // Same fallback as buyMember: the "data" text if it is non-empty,
                                // otherwise the renewal failure text.
                                String msg = obj.optString("data");
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "续费失败";
                                }
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("续费异常");
                        }
                    }
                });
    }


    /**
     * Each row passes its fixed index; the numbers must match the branches in onClick.
     */
    private void payTypeChooseInitView() {
        ll_yue_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payTypeChooseItemClickExe(0);
            }
        });
        ll_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payTypeChooseItemClickExe(1);
            }
        });
        ll_alipay_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payTypeChooseItemClickExe(2);
            }
        });
    }

    /**
     * Exactly one row shows the checked icon. For example, index 1 gives WeChat the check image
     * and the other two the unchecked image.
     */
    private void payTypeChooseItemClickExe(int index) {
        payTypeChooseItemIndex = index;
        iv_yue_pay_check.setImageResource(payTypeChooseItemIndex == 0 ? R.drawable.user_recharge_pay_check : R.drawable.user_membercenter_pay_checkno);
        iv_wechat_pay_check.setImageResource(payTypeChooseItemIndex == 1 ? R.drawable.user_recharge_pay_check : R.drawable.user_membercenter_pay_checkno);
        iv_alipay_pay_check.setImageResource(payTypeChooseItemIndex == 2 ? R.drawable.user_recharge_pay_check : R.drawable.user_membercenter_pay_checkno);
    }

    //获取第三方支付信息
    private void getThirdPay(final String pay_type) {
        // This dialog stays open until a failure path closes it, WeChat's request is sent, or the
        // Alipay result reaches mHandler.
        CustomProgress.show(this, "获取支付信息中", true, null);
        //请求参数
        final String url = "http://api.example/index.php?controller=theapi&action=pay_new";

        final double money_pri = money;
        // The parameters are added to the URL, which already has a query, and the POST carries no
        // body. For example, group_id "3", pay_type "14" and money 99.0 produce
        // "&group_id=3&payment_id=14&opvip=99.0".
        String params = "&group_id=" + group_id + "&payment_id=" + pay_type + "&opvip=" + money_pri;


        OkHttpUtils.post()
                .url(url + params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("获取支付信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("====支付信息=====", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Here "1" is the success code, and the order data is in "data" as a
                            // string for both methods.
                            if (TextUtils.equals(obj.getString("return_code"), "1")) {
                                if (pay_type.equals("19")) {
                                    // The progress dialog is not closed on this branch;
                                    // handleMessage closes it after Alipay returns.
                                    payAlipy(obj.optString("data"));
                                } else if (pay_type.equals("14")) {
                                    getWeChatParams(obj.optString("data"));
                                }
                            } else {
                                if (CustomProgress.dialogIshowing()) {
                                    CustomProgress.hideProgress();
                                }
                                showToast("获取支付信息失败");
                            }
                        } catch (JSONException e) {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            e.printStackTrace();
                            showToast("获取支付信息异常");
                        }
                    }
                });

    }


    /*
     *微信支付
     **/
    private void getWeChatParams(String _data) {
        // "data" is parsed again as its own JSON object; any missing key throws and skips the
        // rest, including sending the request.
        wechatBean = new WeChatPayBean();
        try {
            JSONObject object = new JSONObject(_data);
            wechatBean.setAppid(object.getString("appid"));
            wechatBean.setPartnerid(object.getString("partnerid"));
            wechatBean.setNoncestr(object.getString("noncestr"));
            // The timestamp is read as an int and turned back into a string for PayReq.timeStamp.
            wechatBean.setTimestamp(object.getInt("timestamp"));
            wechatBean.setPrepayid(object.getString("prepayid"));
            wechatBean.setSign(object.getString("sign"));
            wechatBean.setSuccessUrl(object.getString("successUrl"));
            wechatBean.setFailUrl(object.getString("failUrl"));

            // The API object is created with the appid from the server response, not a constant.
            api = WXAPIFactory.createWXAPI(MyMembercenterPayActivity.this, wechatBean.getAppid());
            PayReq req = new PayReq();
            req.appId = wechatBean.getAppid();
            req.partnerId = wechatBean.getPartnerid();
            req.prepayId = wechatBean.getPrepayid();
            req.nonceStr = wechatBean.getNoncestr();
            req.timeStamp = String.valueOf(wechatBean.getTimestamp());
            // The WeChat SDK expects this fixed package value for app payments.
            req.packageValue = "Sign=WXPay";
            req.sign = wechatBean.getSign();
            api.sendReq(req);
            // Sets the static flag on WXPayEntryActivity; this screen does not see the payment
            // outcome, because it finishes right after sending the request.
            WXPayEntryActivity.flag = "vip";
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付宝支付业务
     */
    public void payAlipy(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyMembercenterPayActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on a separate
                // thread; true asks the SDK to show its loading UI.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to mHandler, whose handleMessage wraps it in PayResult on
                // the UI thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
