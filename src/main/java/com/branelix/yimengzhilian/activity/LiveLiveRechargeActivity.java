/*
 * Runs a recharge screen: the user picks one of three payment methods and one of five fixed
 * amounts, then confirms to fetch payment parameters from the server and hand them to the Alipay
 * or WeChat SDK. onClick stores the choices in two index fields through payTypeCheckHandle and
 * moneyChooseCheckHandle, which also repaint the item backgrounds. sure_click maps those indexes
 * to server codes and amounts. The Alipay result comes back on a worker thread and reaches
 * mHandler on the main thread. The WeChat path sends a PayReq and finishes at once. On creation
 * the screen also loads the user's balance with the stored cookie.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.alipay.PayResult;
import com.branelix.yimengzhilian.bean.WeChatPayBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveLiveRechargeActivity extends Activity implements View.OnClickListener {
    private View ll_wechat_pay, ll_alipay_pay, ll_yinlian_pay, ll_moneyChoose1, ll_moneyChoose2, ll_moneyChoose3, ll_moneyChoose4, ll_moneyChoose5;
    /**
     * 0 is WeChat, 1 is Alipay, 2 is the third method. It starts at 0, so confirming without
     * tapping a method uses WeChat.
     */
    private int payTypeCheckItemIndex = 0;//当前选中的付款方式
    /**
     * Index into the amount array in sure_click, 0 to 4. It starts at 0, so confirming without
     * tapping an amount charges "6".
     */
    private int moneyChooseCheckItemIndex = 0;//当前选中的充值数额
    private Context context;
    /**
     * Set by showToast and cleared 2000 ms later, so at most one toast appears in any 2000 ms
     * window.
     */
    private boolean isExeShowToast = false;
    private WeChatPayBean wechatBean;
    private IWXAPI api;
    private TextView tv_userMoney;//用户余额
    /**
     * Tags the Alipay result message; mHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private TextView tv_moneyChoose3oldprice,tv_moneyChoose4oldprice,tv_moneyChoose5oldprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_recharge);
        Method.fullScreen(this);
        context = this;
        initView();
    }

    private void initView() {
        ll_wechat_pay = findViewById(R.id.ll_wechat_pay);
        ll_alipay_pay = findViewById(R.id.ll_alipay_pay);
        ll_yinlian_pay = findViewById(R.id.ll_yinlian_pay);

        ll_moneyChoose1 = findViewById(R.id.ll_moneyChoose1);
        ll_moneyChoose2 = findViewById(R.id.ll_moneyChoose2);
        ll_moneyChoose3 = findViewById(R.id.ll_moneyChoose3);
        ll_moneyChoose4 = findViewById(R.id.ll_moneyChoose4);
        ll_moneyChoose5 = findViewById(R.id.ll_moneyChoose5);

        tv_userMoney = (TextView) findViewById(R.id.tv_userMoney);

        tv_moneyChoose3oldprice = (TextView) findViewById(R.id.tv_moneyChoose3oldprice);
        tv_moneyChoose4oldprice = (TextView) findViewById(R.id.tv_moneyChoose4oldprice);
        tv_moneyChoose5oldprice = (TextView) findViewById(R.id.tv_moneyChoose5oldprice);
        // OR-ing with the current flags adds the strike-through and keeps whatever flags the paint
        // already had, such as antialiasing.
        tv_moneyChoose3oldprice.getPaint().setFlags(tv_moneyChoose3oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_moneyChoose4oldprice.getPaint().setFlags(tv_moneyChoose4oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_moneyChoose5oldprice.getPaint().setFlags(tv_moneyChoose5oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ll_wechat_pay.setOnClickListener(this);
        ll_alipay_pay.setOnClickListener(this);
        ll_yinlian_pay.setOnClickListener(this);
        ll_moneyChoose1.setOnClickListener(this);
        ll_moneyChoose2.setOnClickListener(this);
        ll_moneyChoose3.setOnClickListener(this);
        ll_moneyChoose4.setOnClickListener(this);
        ll_moneyChoose5.setOnClickListener(this);
        // The balance callback writes into tv_userMoney, so this call must come after the view
        // lookups above.
        getUserMoney();//初始化获取用户金额信息
    }

    /**
     * 网络请求模板
     */
    private void getNetRequsetTemplateMethod() {
        // 接口
        String url = "";
        // 具体参数
        Map<String, String> params = new LinkedHashMap<>();
        // 请求
        OkHttpUtils.get().url(url).tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Acts only when return_code equals "success"; a JSONException is printed and
                    // otherwise swallowed.
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {

                        JSONObject objData = obj.getJSONObject("data");
                        String data = objData.optString("xx");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 防止toast多次弹出
     */
    public void showToast(String message) {
        // A message that arrives while the flag is set is dropped, not queued. For example, two
        // failures 500 ms apart show only the first toast.
        if (isExeShowToast)
            return;
        isExeShowToast = true;
        // new Handler() binds to the calling thread's Looper, so the flag reset runs on that same
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExeShowToast = false;
            }
        }, 2000);
        // 显示Toast
        View rootView = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = rootView.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        // With Gravity.TOP, a y offset of half the screen height puts the toast's top edge at the
        // vertical middle of the screen.
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(rootView);
        toastStart.show();// 将Toast显示出来
    }

    @Override
    public void onClick(View v) {
        // The indexes passed here must stay in the same order as the pay_type and recharge arrays
        // in sure_click.
        switch (v.getId()) {
            case R.id.ll_wechat_pay:
                payTypeCheckHandle(0);
                break;
            case R.id.ll_alipay_pay:
                payTypeCheckHandle(1);
                break;
            case R.id.ll_yinlian_pay:
                payTypeCheckHandle(2);
                break;
            case R.id.ll_moneyChoose1:
                moneyChooseCheckHandle(0);
                break;
            case R.id.ll_moneyChoose2:
                moneyChooseCheckHandle(1);
                break;
            case R.id.ll_moneyChoose3:
                moneyChooseCheckHandle(2);
                break;
            case R.id.ll_moneyChoose4:
                moneyChooseCheckHandle(3);
                break;
            case R.id.ll_moneyChoose5:
                moneyChooseCheckHandle(4);
                break;
        }
    }

    /**
     * 返回
     */
    public void all_click(View view) {
        finish();
    }

    /**
     * 使用说明
     */
    public void card_click(View view) {
    }

    /**
     * 选择支付方式
     */
    private void payTypeCheckHandle(int index) {
        // The stored index drives sure_click. The repaint leaves exactly one of the three items
        // with the checked background when index is 0 to 2.
        payTypeCheckItemIndex = index;
        int bg = R.drawable.live_live_recharge_itemcheck;
        int bgno = R.drawable.live_live_recharge_itemcheckno;
        ll_wechat_pay.setBackgroundResource(index == 0 ? bg : bgno);
        ll_alipay_pay.setBackgroundResource(index == 1 ? bg : bgno);
        ll_yinlian_pay.setBackgroundResource(index == 2 ? bg : bgno);
    }

    /**
     * 选择充值数额
     */
    private void moneyChooseCheckHandle(int index) {
        // Same pattern as payTypeCheckHandle for the five amount items. The index is what
        // sure_click uses to pick the amount string.
        moneyChooseCheckItemIndex = index;
        int bg = R.drawable.live_live_recharge_itemcheck;
        int bgno = R.drawable.live_live_recharge_itemcheckno;
        ll_moneyChoose1.setBackgroundResource(index == 0 ? bg : bgno);
        ll_moneyChoose2.setBackgroundResource(index == 1 ? bg : bgno);
        ll_moneyChoose3.setBackgroundResource(index == 2 ? bg : bgno);
        ll_moneyChoose4.setBackgroundResource(index == 3 ? bg : bgno);
        ll_moneyChoose5.setBackgroundResource(index == 4 ? bg : bgno);
    }

    /**
     * 确定
     */
    public void sure_click(View view) {
        // 支付方式，14:微信充值，19:支付宝WAP充值，空为暂不支持
        String[] pay_type = {"14", "19", ""};
        // Indexed by moneyChooseCheckItemIndex in the order ll_moneyChoose1 to 5. For example,
        // tapping ll_moneyChoose3 stores 2 and selects "50".
        String[] recharge = {"6", "15", "50", "150", "500"};
        // The third method maps to an empty code. Confirming with it selected returns silently: no
        // toast and no request.
        if (pay_type[payTypeCheckItemIndex].equals(""))
            return;

        // For example, Alipay with the fourth amount gives payment_id "19" and recharge "150".
        payGetThirdPartyParam(pay_type[payTypeCheckItemIndex], recharge[moneyChooseCheckItemIndex]);
    }

    private void payGetThirdPartyParam(final String pay_type, String strrecharge) {
        // Strips the "元" suffix so an amount written with the currency character still parses as a
        // number.
        String recharge = strrecharge.replace("元", "");
        // Amounts of zero or less stop here with a toast before any dialog or request. The fixed
        // amounts in sure_click are all positive.
        if(Double.valueOf (recharge)<=0){
            showToast("充值金额需大于0");
            return;
        }

        // 具体参数
        HashMap<String, String> param = new HashMap<>();
        param.put("payment_id", pay_type);
        param.put("recharge", recharge);

        // The progress dialog is shown only if none is already up. It stays until one of the
        // callbacks below, or a payment path, hides it.
        if (!CustomProgress.dialogIshowing())
            CustomProgress.show(this, "获取支付信息中", true, null);

        LogUtils.e("LiveLiveRechargeA", "payGetThirdPartyParam.param " + new Gson().toJson(param));
        // 请求
        String url = "https://test.example/index.php?controller=theapi&action=pay_new";
        // Sends payment_id and recharge as query parameters on a GET request.
        OkHttpUtils.get().url(url).tag(this).params(param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("充值异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.e("====支付信息=====", response);
                    JSONObject obj = new JSONObject(response);
                    // This endpoint signals success with return_code "1", unlike the "success"
                    // string checked in getUserMoney.
                    if (TextUtils.equals(obj.getString("return_code"), "1")) {
                        // The progress dialog is left showing on this branch. The Alipay path
                        // hides it in mHandler, and the WeChat path hides it in getWeChatParams.
                        if (pay_type.equals("19")) {//支付宝
                            payAlipy(obj.optString("data"));
                        } else if (pay_type.equals("14")) {//微信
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

    /**
     * 支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is built during activity construction on the main thread, so handleMessage
        // runs there and may touch views and finish the activity.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The dialog is hidden first so that it closes whether the payment succeeded
                    // or failed.
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new RefreshEvent("pay"));
                        // The activity finishes only on success; any other status leaves the user
                        // on this screen with a failure toast.
                        finish();
                        showToast("支付成功");
                    } else {

                        showToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void payAlipy(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result goes
        // back to the main thread through mHandler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LiveLiveRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // what is set to SDK_PAY_FLAG so that mHandler picks this message out.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*** 解析微信的参数 */
    private void getWeChatParams(String datas) {
        // A new bean is built on each call, replacing the one from any earlier attempt.
        wechatBean = new WeChatPayBean();
        try {
            // Every field is read with getString or getInt, so a single missing key jumps to the
            // catch, which only prints the trace.
            JSONObject object = new JSONObject(datas);
            wechatBean.setAppid(object.getString("appid"));
            wechatBean.setPartnerid(object.getString("partnerid"));
            wechatBean.setNoncestr(object.getString("noncestr"));

            // The timestamp is read as an int and turned back into a string for PayReq.timeStamp
            // below.
            wechatBean.setTimestamp(object.getInt("timestamp"));
            wechatBean.setPrepayid(object.getString("prepayid"));
            wechatBean.setSign(object.getString("sign"));
            wechatBean.setSuccessUrl(object.getString("successUrl"));//支付成功的url地址
            wechatBean.setFailUrl(object.getString("failUrl"));//支付失败的url地址
            // The IWXAPI instance is created with the appid taken from the server response, not
            // from a fixed value.
            api = WXAPIFactory.createWXAPI(this, wechatBean.getAppid());
            PayReq request = new PayReq();
            request.appId = wechatBean.getAppid();
            request.partnerId = wechatBean.getPartnerid();
            request.prepayId = wechatBean.getPrepayid();
            request.nonceStr = wechatBean.getNoncestr();
            request.timeStamp = String.valueOf(wechatBean.getTimestamp());
            request.packageValue = "Sign=WXPay";
            request.sign = wechatBean.getSign();
            // The payment outcome is not returned to this method. flag is a static field on
            // WXPayEntryActivity and is set to "pay" right after sending.
            api.sendReq(request);
            WXPayEntryActivity.flag = "pay";
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            // Finishes straight after handing off to WeChat without waiting for a result, unlike
            // the Alipay path, which finishes only on success.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户金额
     */
    private void getUserMoney() {
        // 接口
        String url = "https://test.example/index.php?controller=theapi&action=userinfo";
        // 具体参数
        Map<String, String> params = new LinkedHashMap<>();
        // 请求
        OkHttpUtils.get().url(url).tag(this).params(params)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures show a toast, and tv_userMoney keeps its layout text.
                showToast("获取用户金额失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Success here is return_code "success"; any other value shows a toast
                    // instead.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject objData = obj.getJSONObject("data");
                        String balance = objData.optString("balance");//余额
                        // An empty or missing balance is shown as "0". For example, balance ""
                        // renders as "0个".
                        if (TextUtils.isEmpty(balance))
                            balance = "0";
                        tv_userMoney.setText(balance + "个");
                    } else {
                        showToast("获取用户金额异常");
                    }
                } catch (Exception e) {
                    showToast("获取用户金额异常,数据解析异常");
                }
            }
        });
    }

    /**
     * 充值协议
     */
    public void agreement_click(View view) {
        // Opens LiveRechargeSLAActivity on top of this screen, which stays in the back stack.
        Intent intent = new Intent(context, LiveRechargeSLAActivity.class);
        startActivity(intent);
    }

}
