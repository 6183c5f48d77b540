/*
 * Shows one device's bill and lets its owner pay it through Alipay or WeChat. onCreate reads the
 * launch extras, then getData posts the device id and fills the bill views from the first returned
 * record, keeping the payable amount in payMoney; initData then shows the pay area only when the
 * bill's sysUserId matches the logged-in user. Tapping pay opens MyDialogFragment, whose callback
 * records payType and starts getAlipyData or getWxpayData, each of which posts payMoney and
 * companyId to get signed order data. On the Alipay path the SDK runs on a worker thread and hands
 * its result to mHandler, which after a 3-second delay calls verifyPay; a confirmed order opens
 * PayResultActivity.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.alipay.AuthResult;
import com.branelix.yimengzhilian.alipay.PayResult;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DeviceAccountBean;
import com.branelix.yimengzhilian.bean.WxPayBean;
import com.branelix.yimengzhilian.interfaces.DialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.MyDialogFragment;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitPayActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.date_title)
    TextView dateTitle;
    @BindView(R.id.the_address)
    TextView theAddress;
    @BindView(R.id.owner_icon)
    ImageView ownerIcon;
    @BindView(R.id.user_company)
    TextView userCompany;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.order_acount)
    TextView orderAcount;
    @BindView(R.id.device_note)
    TextView deviceNote;
    @BindView(R.id.user_pre_money)
    TextView userPreMoney;
    @BindView(R.id.update_date)
    TextView updateDate;
    @BindView(R.id.account_money)
    TextView accountMoney;
    @BindView(R.id.helper_layout)
    ScrollView helperLayout;
    @BindView(R.id.sure_pay)
    Button surePay;
    @BindView(R.id.device_pre)
    TextView devicePre;
    @BindView(R.id.device_accredit)
    TextView deviceAccredit;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Filled from the "equipmentId" extra. It is the id sent to every server request here and is
     * shown as the user number.
     */
    private String deviceId;
    private String address;
    private String deviceMoney;
    private String industryId;
    private String typeName;
    private String accountPay;
    private String payTypeString;
    private String theTime;
    private String note;
    private String company;
    private String companyId;
    private String sysUserId;
    /**
     * Stays "0" until the dialog callback stores the chosen method. verifyPay sends it and passes
     * it on to PayResultActivity.
     */
    private String payType = "0";
    /**
     * Set only by a successful getData. Until then it is null, and that null would be sent as the
     * amount by both pay requests and shown in the dialog.
     */
    private String payMoney;
    private String accounTitle;
    private String payString;
    /**
     * Created once in onCreate and shown again on each pay tap, so its callback is registered only
     * once.
     */
    private MyDialogFragment dialogFragment;

    /**
     * 微信
     */
    private IWXAPI api;
    /**
     * 支付宝
     */
    private String alipayOutTradeNo;
    /**
     * 微信
     */
    private String wxOutTradeNo;
    /**
     * Message codes that mHandler switches on. Only SDK_PAY_FLAG is sent in this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Switches helperLayout between the loading, data and empty states while the bill request
     * runs.
     */
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debit_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the @BindView fields, such as titleBar on the next
        // line.
        ButterKnife.bind(this);
        titleBar.setTitle("账单详情");
        titleBar.leftBack(this);
        helper = new VaryViewHelper(helperLayout);
        helper.setContext(this);
        // Must run before getData, because getData sends deviceId. In the other order the bill
        // request would carry null.
        getMyIntent();
        getData();
        dialogFragment = new MyDialogFragment();
        // The callback hands back a code. "1" starts Alipay and "2" starts WeChat, while "0" and
        // "3" are only stored in payType.
        dialogFragment.setCallback(new DialogFragmentDataCallback() {
            @Override
            public void onClickOptions(String string) {
                // Stored before branching, so that verifyPay and PayResultActivity later report
                // the method the user picked.
                DebitPayActivity.this.payType = string;
                switch (string) {
                    case "0":
                        break;
                    case "1":
                        payString = "支付宝支付";
                        //支付宝支付
                        getAlipyData();
                        break;
                    case "2":
                        payString = "微信支付";
                        //微信支付
                        getWxpayData();
                        break;
                    case "3":
                        break;
                }
            }
        });
    }

    /**
     * Copies the launch extras into fields. With no extras bundle every field stays null,
     * including deviceId.
     */
    private void getMyIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            address = bundle.getString("address");
            deviceMoney = bundle.getString("deviceMoney");
            industryId = bundle.getString("industryId");
            accountPay = bundle.getString("accountPay");
            payTypeString = bundle.getString("payTypeString");
            deviceId = bundle.getString("equipmentId");
            theTime = bundle.getString("theTime");
            note = bundle.getString("note");
            company = bundle.getString("company");
            companyId = bundle.getString("companyId");
            sysUserId = bundle.getString("sysUserId");
        }
    }

    private void initData() {
        // TextUtils.equals also treats two nulls as equal. For example, sysUserId "12" against a
        // stored id of "12" shows the bottom pay bar and the owner icon, while any other id hides
        // both.
        if (TextUtils.equals(sysUserId, MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            bottomLayout.setVisibility(View.VISIBLE);
            ownerIcon.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
            ownerIcon.setVisibility(View.GONE);
        }
        userCompany.setText(company);
        theAddress.setText(address);
        // A null or empty note shows the prompt "去填写" instead.
        deviceNote.setText(TextUtils.isEmpty(note) ? "去填写" : note);
        userNumber.setText(deviceId);
    }

    private void getData() {
        // The loading view shows first. Each outcome below replaces it with the data view or the
        // empty view.
        helper.showLoadingView();
        OkHttpUtils
                .post()
                .url("http://pay-server.example/index.php?/deviceRecharge/getAllRechargeBill.do")
                .tag(this)
                .params(S_RequestParams.getAccreditList(deviceId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showEmptyView(null);
                        showToast("网络请求超时");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=======", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String ecode = object.optString("ecode");
                            // optString returns "" when "ecode" is absent, so a reply without it
                            // falls to the empty view and does not throw.
                            if (ecode.equals("200")) {
                                helper.showDataView();
                                //状态正常
                                String data = object.optString("data");
                                List<DeviceAccountBean> lists = FastJsonUtils.getObjectsList(data, DeviceAccountBean.class);
                                // Only the first record is used. An empty or null list leaves the
                                // bill fields blank but still runs initData.
                                if (lists != null && !lists.isEmpty() && lists.get(0) != null) {
                                    updateDate.setText(lists.get(0).getCreateTime());
                                    orderAcount.setText(lists.get(0).getBillId());
                                    dateTitle.setText("-- " + lists.get(0).getSettelPeriod() + " --");
                                    // A missing amount stops here: the empty view and a toast
                                    // appear, and initData is skipped, so the pay bar keeps its
                                    // layout default.
                                    if (!TextUtils.isEmpty(lists.get(0).getFeePayableMoney())) {
                                        payMoney = lists.get(0).getFeePayableMoney();
                                    } else {
                                        helper.showEmptyView(null);
                                        showToast("获取账单金额失败");
                                        return;
                                    }
                                    accountMoney.setText("¥ " + payMoney);
                                }
                                initData();
                            } else {
                                helper.showEmptyView(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showEmptyView(null);
                            showToast("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Posts payMoney, "1", deviceId, "0" and companyId. On ecode 200 it builds a WeChat PayReq
     * from the returned fields and sends it through the SDK; other ecodes do nothing visible.
     */
    private void getWxpayData() {
        // The progress dialog is hidden in both callbacks before anything else happens, so it
        // never outlives the request.
        CustomProgress.show(this, "获取中...", true, null);
        OkHttpUtils.post()
                .url("https://pay-server.example/index.php?/WechatPayApp/wechatPayRechargeMoney.do")
                .tag(this)
                .params(S_RequestParams.getWxPay(payMoney, "1", deviceId, "0", companyId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("网络请求超时");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("==========", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String ecode = object.optString("ecode");
                            if (ecode.equals("200")) {
                                String data = object.optString("data");
                                WxPayBean wechatBean = FastJsonUtils.parseObject(data, WxPayBean.class);
                                // The API object is created for each payment with the app id taken
                                // from the server response.
                                api = WXAPIFactory.createWXAPI(DebitPayActivity.this, wechatBean.getAppid());
                                PayReq request = new PayReq();
                                request.appId = wechatBean.getAppid();
                                request.partnerId = wechatBean.getPartnerid();
                                request.prepayId = wechatBean.getPrepayid();
                                request.nonceStr = wechatBean.getNoncestr();
                                request.timeStamp = wechatBean.getTimestamp();
                                // A fixed package value, which the WeChat SDK expects for app
                                // payments.
                                request.packageValue = "Sign=WXPay";
                                request.sign = wechatBean.getSign();
                                api.sendReq(request);
                                // Saved after sendReq returns. sendReq only hands the request to
                                // WeChat; the payment itself finishes outside this activity.
                                wxOutTradeNo = wechatBean.getOutTradeNo();
                                WXPayEntryActivity.flag = "device";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request shape as the WeChat path. On ecode 200 the "data" object's "orderStr" goes to
     * the Alipay SDK, and a non-200 reply shows a toast.
     */
    private void getAlipyData() {
        CustomProgress.show(this, "获取中...", true, null);
        OkHttpUtils.post()
                .url("https://pay-server.example/index.php?/ALiPay/aLiPayRechargeMoney.do")
                .tag(this)
                .params(S_RequestParams.getAliPay(payMoney, "1", deviceId, "0", companyId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("网络请求超时");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            String ecode = object.optString("ecode");
                            if (ecode.equals("200")) {
                                // getJSONObject throws when "data" is missing or is not an object.
                                // The catch only prints the trace, and the progress dialog is
                                // already hidden by then.
                                JSONObject jsonObject = object.getJSONObject("data");
                                String orderInfo = jsonObject.optString("orderStr");
                                // payAlipy starts a thread and returns at once, so
                                // alipayOutTradeNo is set right after. mHandler reads it only
                                // after the SDK reports success and a further 3 s delay.
                                payAlipy(orderInfo);
                                alipayOutTradeNo = jsonObject.optString("outTradeNo");
                            } else {
                                showToast("获取支付信息失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. The
     * result map then goes back to mHandler as an SDK_PAY_FLAG message.
     */
    public void payAlipy(String orderInfo) {
        LogUtils.e("=============", orderInfo);
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DebitPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 延时向服务端核验订单
                        CustomProgress.show(DebitPayActivity.this, "充值中...", false, null);
                        // A one-shot Timer: cancel() after the single run ends its thread.
                        // verifyPay only enqueues the request from the timer thread.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                verifyPay(alipayOutTradeNo);
                                timer.cancel();
                            }
                        }, 3000);
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Posts the trade number, payMoney, payType, "1" and companyId. On ecode 200 it opens
     * PayResultActivity with the method, the amount and a success title; otherwise it toasts the
     * server's "msg".
     */
    private void verifyPay(String outTradeNo) {
        OkHttpUtils
                .post()
                .url("https://pay-server.example/index.php?controller=theapi&action=balance_password")
                .tag(this)
                .params(S_RequestParams.verifyPay(outTradeNo, payMoney, payType, "1", companyId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("网络请求超时");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("======Verify_Pay=====", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String ecode = object.optString("ecode");
                            if (ecode.equals("200")) {
                                Intent intent = new Intent(DebitPayActivity.this, PayResultActivity.class);
                                intent.putExtra("payType", payType);
                                intent.putExtra("textMoney", payMoney);
                                intent.putExtra("title", "支付成功");
                                startActivity(intent);
                            } else {
                                showToast(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.device_pre, R.id.device_accredit, R.id.sure_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_pre:
                //设备预警
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(DebitPayActivity.this, DeviceSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", deviceId);
                    bundle.putString("address", address);
                    bundle.putString("company", company);
                    bundle.putString("companyId", companyId);
                    bundle.putString("industryId", industryId);
                    // The billing mode is sent as this fixed label, not from the bill data.
                    bundle.putString("payType", "后付费");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 159);
                }
                break;
            // This button is bound to the handler but does nothing.
            case R.id.device_accredit:
                //设备授权
                break;
            case R.id.sure_pay:
                // payMoney is still null here if getData has not succeeded.
                dialogFragment.setData("", payMoney, accounTitle);
                dialogFragment.show(getSupportFragmentManager(), "DebitPayActivity");
                break;
        }
    }

    /**
     * Maps industry ids "1" to "8" to a category name, stores it in typeName and returns it. An
     * unknown id returns whatever typeName already held, null at first, and a null id throws
     * NullPointerException in the string switch.
     */
    private String getType(String industryId) {
        switch (industryId) {
            case "1":
                typeName = "电表";
                break;
            case "2":
                typeName = "水表";
                break;
            case "3":
                typeName = "燃气表";
                break;
            case "4":
                typeName = "热力表";
                break;
            case "5":
                typeName = "消防";
                break;
            case "6":
                typeName = "安监";
                break;
            case "7":
                typeName = "环保";
                break;
            case "8":
                typeName = "市政";
                break;
        }
        return typeName;
    }
}
