/*
 * Recharge screen: the user picks an amount from a grid and a payment channel, and the server's
 * payment parameters are handed to the Alipay or WeChat SDK. onCreate fills a fixed four-item list
 * and wires the listeners; grid taps set price and rechargeId, and the channel rows set payType.
 * The pay button checks both, then payGetThirdPartyParam requests parameters and routes the
 * response either to payAlipy, whose result returns through mHandler, or to getWeChatParams, which
 * sends the request and closes the screen. A shared CustomProgress dialog is shown before the
 * request and hidden on each finishing path.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.RechargeGridAdapter;
import com.branelix.yimengzhilian.alipay.PayResult;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.RechargeBean;
import com.branelix.yimengzhilian.bean.WeChatPayBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollGridView;
import com.branelix.yimengzhilian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.layout_pay1)
    LinearLayout layoutPay1;
    @BindView(R.id.layout_pay2)
    LinearLayout layoutPay2;
    @BindView(R.id.goto_pay)
    Button gotoPay;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private VaryViewHelper helper;
    private RechargeGridAdapter adapter;
    private WeChatPayBean wechatBean;
    private IWXAPI api;
    /**
     * Stays null until a channel row is tapped; "19" routes to Alipay and "14" to the WeChat path.
     */
    private String payType = null;
    /**
     * price is the text of the chosen amount: preset items give a label such as "100元", while a
     * custom amount is stored without the suffix.
     */
    private String price, rechargeId;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Its last element is always the custom-amount entry, which the grid click handler relies on.
     */
    private List<RechargeBean> list = new ArrayList<>();
    //===========支付宝支付==
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success: a RefreshEvent tagged "pay" is posted
                    // for subscribers and the screen closes. Any other status leaves the screen
                    // open with a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new RefreshEvent("pay"));
                        finish();
                        showToast("支付成功");
                    } else {
                        showToast("支付失败");
                    }
            }
        }
    };

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread; its result
     * map is posted to mHandler with SDK_PAY_FLAG.
     */
    public void payAlipy(String orderInfo) {
        final String orderInfo1 = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo1, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        helper = new VaryViewHelper(scrollView);
        titleBar.leftBack(this);
        titleBar.setTitle("充值");
        Intent intent = getIntent();
        // Falls back to the stored account balance when the "money" extra is absent or empty.
        if (TextUtils.isEmpty(intent.getStringExtra("money"))){
            balance.setText("¥ " + MyApplication.getInstance().getBaseSharePreference().readAccount());
        }else {
            balance.setText("¥ " + intent.getStringExtra("money"));
        }
        layoutPay1.setOnClickListener(this);
        layoutPay2.setOnClickListener(this);
        gotoPay.setOnClickListener(this);
        adapter = new RechargeGridAdapter();
        gridView.setAdapter(adapter);
        // Must run after the adapter is set, because getData pushes the list into it.
        getData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position but the last is a preset: all flags are cleared, then the tapped
                // item is flagged. Tapping position 1 gives rechargeId "2" and price "200元".
                if (position!=list.size()-1){
                    for (int i=0;i<list.size();i++){
                        list.get(i).setSelect(false);
                    }
                    list.get(position).setSelect(true);
                    rechargeId = list.get(position).getId();
                    price = list.get(position).getPrice();
                    adapter.setList(list);
                }else {
                    // The last position opens an input dialog, and nothing changes until ok is
                    // pressed.
                    DialogUtil.showSingleEditDialog(RechargeActivity.this, getResources().getString(R.string.input_dollor_hint), getResources().getString(R.string.sure),
                            "2", new DialogUtil.SingleEditDialogListener(){
                                @Override
                                public void ok(String content) {
                                    for (int i=0;i<list.size();i++){
                                        list.get(i).setSelect(false);
                                    }
                                    // The label gets the suffix while price keeps the raw text, so
                                    // entering "50" shows "50元" and sets price to "50".
                                    list.get(position).setPrice(content+"元");
                                    list.get(position).setSelect(true);
                                    rechargeId = list.get(position).getId();
                                    price = content;
                                    adapter.setList(list);
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_pay1:
                // The two rows act as a radio pair: selecting one clears the other, and the last
                // tap decides payType.
                layoutPay1.setSelected(true);
                layoutPay2.setSelected(false);
                payType = "19";
                break;
            case R.id.layout_pay2:
                layoutPay2.setSelected(true);
                layoutPay1.setSelected(false);
                payType = "14";
                break;
            case R.id.goto_pay:
                if (TextUtils.isEmpty(payType)){
                    showToast("请选择支付方式");
                    return;
                }
                // price stays null until a grid item has been chosen, so this stops payment before
                // any request is sent.
                if (TextUtils.isEmpty(price)) {
                    showToast("请选择支付金额");
                    return;
                }
                payGetThirdPartyParam(payType, price);
                break;
        }
    }

    /**
     * Builds four items with ids "1" to "4"; the fourth, labelled "自定义", is the custom entry that
     * the click handler treats specially.
     */
    private void getData() {
        list.clear();
        RechargeBean bean1 = new RechargeBean("1", "100元");
        RechargeBean bean2 = new RechargeBean("2", "200元");
        RechargeBean bean3 = new RechargeBean("3", "500元");
        RechargeBean bean = new RechargeBean("4", "自定义");

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean);

        adapter.setList(list);
    }

    /**
     * response is the server's data field as a JSON string; if any key is missing, JSONException
     * is thrown before sendReq and no WeChat request is sent.
     */
    private void getWeChatParams(String response){
        wechatBean = new WeChatPayBean();
        try {
            JSONObject object = new JSONObject(response);
            wechatBean.setAppid(object.getString("appid"));
            wechatBean.setPartnerid(object.getString("partnerid"));
            wechatBean.setNoncestr(object.getString("noncestr"));
            // The timestamp is read as an int and turned back into a string for PayReq.
            wechatBean.setTimestamp(object.getInt("timestamp"));
            wechatBean.setPrepayid(object.getString("prepayid"));
            wechatBean.setSign(object.getString("sign"));
            wechatBean.setSuccessUrl(object.getString("successUrl"));
            wechatBean.setFailUrl(object.getString("failUrl"));
            api = WXAPIFactory.createWXAPI(RechargeActivity.this, wechatBean.getAppid());
            PayReq req = new PayReq();
            req.appId = wechatBean.getAppid();
            req.partnerId = wechatBean.getPartnerid();
            req.prepayId = wechatBean.getPrepayid();
            req.nonceStr = wechatBean.getNoncestr();
            req.timeStamp = String.valueOf(wechatBean.getTimestamp());
            // Fixed package value that the WeChat app-pay request expects, rather than a value
            // taken from the server.
            req.packageValue = "Sign=WXPay";
            req.sign = wechatBean.getSign();
            api.sendReq(req);
            WXPayEntryActivity.flag = "pay";
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            // The screen closes right after sendReq, so the WeChat result is not handled by this
            // activity.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns an H5 pay URL into order info and pays with it on a background thread, posting the
     * result to mHandler under the same SDK_PAY_FLAG.
     */
    private void payH5(final String url) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                String params = alipay.fetchOrderInfoFromH5PayUrl(url);
                // params 即为向支付宝发起请求的 orderInfo 信息
                H5PayResultModel mPayResult = alipay.h5Pay(params, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = mPayResult;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // Runs as soon as the thread starts, not when the payment finishes.
        if (CustomProgress.dialogIshowing()) {
            CustomProgress.hideProgress();
        }
    }

    /**
     * Posts with order id, payment id and amount in the query string; error_code "0" means
     * success, and then "19" goes to Alipay while any other type goes to WeChat.
     */
    private void getPayParams(String order_id, final String pay_type, String recharge){
        CustomProgress.show(this, "获取订单信息中", true, null);
        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=theapi&action=pay_new&order_id=" + order_id + "&payment_id=" + pay_type + "&recharge=" + recharge)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("获取微信支付信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                               if (TextUtils.equals("19", pay_type)){//支付宝
                                   payAlipy(obj.optString("data"));
                               }else {
                                   getWeChatParams(obj.optString("data"));
                               }
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Strips the suffix so a preset "200元" becomes "200" and a custom "50" stays "50"; amounts of
     * zero or below are rejected before any request.
     */
    private void payGetThirdPartyParam(final String pay_type, final String recharge) {
        String amount = recharge.replace("元", "");
        if (Double.valueOf(amount) <= 0){
            showToast("充值金额需大于0");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("payment_id", pay_type);
        param.put("recharge", amount);
        // Shows the dialog only if it is not already up, so repeated taps do not stack dialogs.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(RechargeActivity.this, "获取订单信息中", true, null);
        }
        LogUtils.e("RechargeActivity", "payGetWechatParam.payGetThirdPartyParam.param " + new Gson().toJson(param));
        // GET with payment_id and recharge as parameters; return_code "1" marks a usable response
        // whose data field carries the SDK parameters.
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=theapi&action=pay_new")
                .tag(this)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        showToast("充值异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("====支付信息=====", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "1")) {
                                // A payment type other than "19" or "14" matches neither branch,
                                // so no SDK is called.
                                if (pay_type.equals("19")) {//支付宝
                                    payAlipy(obj.optString("data"));
                                }else if (pay_type.equals("14")){
                                    getWeChatParams(obj.optString("data"));
                                }
                            } else {
                                // Non-success and parse-failure paths hide the dialog themselves,
                                // because only the SDK paths hide it later.
                                if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                                showToast("获取支付信息失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                            showToast("获取支付信息异常");
                        }
                    }
                });
    }

    /**
     * Must hold a valid list index before a custom-amount result arrives, since onActivityResult
     * indexes the list with it; -1 means no item is set.
     */
    private int customMoneyMoneyListItemIndex = -1;
    /**
     * Request code paired with the custom-amount screen.
     */
    private final int customMoneyPageRequestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 and the "str" extra match what RechargeCustomMoneyActivity returns when
        // the user confirms.
        if (requestCode == customMoneyPageRequestCode && resultCode == 1) {
            String value = data.getStringExtra("str");
            for (int i=0;i<list.size();i++){
                list.get(i).setSelect(false);
            }
            // Same selection update as the dialog path. A returned "100.0" shows "100.0元" and sets
            // price to "100.0".
            list.get(customMoneyMoneyListItemIndex).setPrice(value + "元");
            list.get(customMoneyMoneyListItemIndex).setSelect(true);
            rechargeId = list.get(customMoneyMoneyListItemIndex).getId();
            price = value;
            adapter.setList(list);
        }
    }
}
