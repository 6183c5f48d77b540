/*
 * Runs the payment screen for either an existing order or a VIP shop-opening purchase. The user
 * picks Alipay, WeChat Pay or balance payment, and a countdown closes the screen when the payment
 * window runs out. onCreate reads orderId, vipId, money, groupId and surplusTime from the intent,
 * and a non-empty vipId switches most later branches to the VIP endpoints. Confirming with balance
 * goes through a password check before a server-side debit. Confirming with a third party first
 * fetches signed parameters from the server and hands them to the Alipay SDK on a worker thread or
 * to the WeChat SDK. Network calls share the static CustomProgress dialog: it is shown before a
 * request and hidden in that request's callbacks or in a later step of the chain.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.PayListAdapter;
import com.branelix.yimengzhilian.alipay.PayResult;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.BankListBean;
import com.branelix.yimengzhilian.bean.WeChatPayBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
import com.branelix.yimengzhilian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the confirm button only. The payment-method list gets its own
 * item listener in onCreate.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.into_text)
    TextView intoText;
    @BindView(R.id.sure_into)
    Button sureInto;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.help_layout)
    LinearLayout helpLayout;
    @BindView(R.id.pay_time)
    TextView payTime;
    /**
     * Id of the order being paid, from the "orderId" extra. In the VIP flow getThirdPay is given
     * the open_id returned by the server instead of this value.
     */
    private String orderId;
    /**
     * The "money" extra, kept as a string. It is shown in intoText and passed to the password
     * dialogs for display, and is never parsed as a number here.
     */
    private String realPrice;
    /**
     * Renders the three payment options in the list view. It gets the list again after every
     * selection change so the selected flag can be redrawn.
     */
    private PayListAdapter adapter;
    /**
     * The three options built in onCreate. Each entry's bankCardNo carries the payment_id sent to
     * the server, and its select flag marks the current choice.
     */
    private List<BankListBean> list;
    /**
     * bankCardNo of the tapped option: "19" for the Alipay entry, "14" for WeChat Pay and "1" for
     * balance. It stays null until a row is tapped, and onClick rejects that case with a toast.
     */
    private String payType;
    /**
     * When present, a successful balance payment opens GroupLaunchActivity instead of the order
     * list.
     */
    private String groupId;
    private IWXAPI api;
    /**
     * Parameters parsed from the last WeChat response. Each getWeChatParams call replaces it.
     */
    private WeChatPayBean wechatBean;
    /**
     * Milliseconds left to pay. The default is 30 * 60 * 1000 = 1,800,000, and onCreate overwrites
     * it with the "surplusTime" extra before the countdown is built from it.
     */
    private long time=30*60*1000;
    /**
     * A non-empty value selects the VIP purchase flow in onClick, getThirdPay, checkPassword, the
     * Alipay result handler and the WeChat flag.
     */
    private String vipId;
    /**
     * Payment-window countdown started in onCreate. It is cancelled in onDestroy.
     */
    private CountDownTimer payTimer;
    /**
     * Countdown for the resend-code button. It is only created after the server accepts a code
     * request, and it is cancelled in onDestroy along with payTimer.
     */
    private MyCount codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * Takes the complete order string that getThirdPay receives in the response's data field.
     * PayTask.payV2 blocks until the Alipay flow finishes, so it is called on a new thread. The
     * true argument asks the SDK to show its own loading UI. The result map is posted to mHandler
     * so that toasts and navigation happen on the main thread.
     */
    public void payAlipy(final String orderInfo) {

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // SDK_PAY_FLAG is how mHandler recognises an Alipay result. Any other what value
                // falls to the default branch and is ignored.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only message code handled by mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2. PayResult wraps it to expose the
                    // status code and the raw result string.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Closes the progress dialog that getThirdPay opened before fetching the order
                    // string. That dialog stays up until the Alipay flow returns here.
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        // The VIP purchase posts a "vip" refresh, stores "no" through
                        // saveIsOutTime and closes. An order payment posts an "order" refresh and
                        // reopens MyOrderListActivity with CLEAR_TOP, so activities above an
                        // existing instance of it are removed from the stack.
                        if(!TextUtils.isEmpty(vipId)){
                            EventBus.getDefault().post(new RefreshEvent("vip"));
                            MyApplication.getInstance().getBaseSharePreference().saveIsOutTime("no");
                            finish();
                        }else{
                            EventBus.getDefault().post(new RefreshEvent("order"));
                            Intent intent=new Intent(PayActivity.this,MyOrderListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除栈中其上的activity
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before titleBar and the other @BindView fields are used below.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("支付");
        Intent intent=getIntent();
        orderId=intent.getStringExtra("orderId");
        vipId=intent.getStringExtra("vipId");
        realPrice=intent.getStringExtra("money");
        groupId=intent.getStringExtra("groupId");
        // The extras are read before payTimer is built, because the timer's length comes from
        // time. A missing extra falls back to 1,800,000 ms.
        time=intent.getLongExtra("surplusTime",30*60*1000);
        intoText.setText(realPrice);
        sureInto.setOnClickListener(this);
        adapter=new PayListAdapter();
        listview.setAdapter(adapter);
        list=new ArrayList<>();
        list.clear();
        // Builds the three fixed options. Their order (Alipay, WeChat, balance) is the order of
        // rows on screen, and position in onItemClick indexes this list.
        BankListBean alipay=new BankListBean();
        alipay.setBankCardName("支付宝");
        alipay.setBankCardNo("19");
        BankListBean wx=new BankListBean();
        wx.setBankCardName("微信支付");
        wx.setBankCardNo("14");
        BankListBean unionpay=new BankListBean();
        unionpay.setBankCardName("余额支付");
        unionpay.setBankCardNo("1");
        list.add(alipay);
        list.add(wx);
        list.add(unionpay);
        adapter.setList(list);
        // Clears every select flag before setting the tapped one, so at most one option is
        // selected at a time. The same bankCardNo becomes payType.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              for(BankListBean bean:list){
                  bean.setSelect(false);
              }
              payType=list.get(position).getBankCardNo();
                list.get(position).setSelect(true);
                adapter.setList(list);
            }
        });

        // Ticks once per second from time down to zero. For example, a surplusTime of 90,000 first
        // shows about 90 seconds through DateMethod.getSecondTime and then one less per tick. When
        // it finishes, a timeout toast is shown and the activity closes.
        payTimer=new CountDownTimer(time,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
              time=time-1000;
              // millisUntilFinished is cast to int before dividing. An int holds up to about 2.1
              // billion ms, roughly 24 days, which is far above the 30-minute default.
              payTime.setText(DateMethod.getSecondTime(((int) millisUntilFinished)  / 1000));
            }

            @Override
            public void onFinish() {
                showToast("支付已超时");
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Both countdowns are cancelled so their callbacks stop updating views and calling finish
        // after the activity is destroyed.
        super.onDestroy();
        if(payTimer!=null){
            payTimer.cancel();
        }
        if(codeTimer!=null){
            codeTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure_into:
                // No option tapped yet, so payType is still null.
                if(TextUtils.isEmpty(payType)){
                    showToast("请选择支付方式");
                    return;
                }
                // Balance payment. The VIP flow asks the server whether a balance password exists.
                // An order payment relies on the locally stored readIsSetPassword flag instead,
                // then verifies the entered password through checkPayPwd.
                if(TextUtils.equals("1",payType)){
                    if(!TextUtils.isEmpty(vipId)){
                        checkSetPayPassword();
                    }else{
                        if(MyApplication.getInstance().getBaseSharePreference().readIsSetPassword()){
                            DialogUtil.showPayDialog(PayActivity.this, realPrice, new DialogUtil.PayDialogListener() {
                                @Override
                                public void ok(String password) {
                                    checkPayPwd(password);
                                }
                            });
                        }else{
                            // No password set locally. The dialog's only action opens
                            // PersonCenterActivity, where the password is presumably set. The
                            // cancel callback does nothing.
                            DialogUtil.showCustomDialog(PayActivity.this, "您还没有设置支付密码,请设置支付密码", "确定", null, new DialogUtil.MyCustomDialogListener() {
                                @Override
                                public void ok() {
                                    startActivity(PersonCenterActivity.class);
                                }

                                @Override
                                public void no() {

                                }
                            });
                        }
                    }
                }else{
                    // Third-party payment. The VIP flow must first create a shop-opening order to
                    // obtain an open_id. An order payment already has orderId and fetches the
                    // payment parameters directly.
                    if(!TextUtils.isEmpty(vipId)){
                        getOpenVipOrder();
                    }else{
                        getThirdPay(orderId,payType);
                    }

                }
                break;
        }
    }


    /**
     * 获取支付参数
     * @param orderId
     * @param pay_type
     * @param recharge
     */
    private void gotoThirdPay(String orderId, String pay_type,String recharge) {
        CustomProgress.show(this,"获取支付订单中...",true,null);
        WebView web=new WebView(PayActivity.this);
        String url="";
        if(TextUtils.isEmpty(recharge)){
            url= "http://pay.example/index.php?controller=theapi&action=pay_new&order_id="+orderId+"&payment_id="+pay_type;
        }else{
            url= "http://pay.example/index.php?controller=theapi&action=pay_new&order_id="+orderId+"&payment_id="+pay_type+"&recharge="+recharge;
        }
        web.loadUrl(url);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.toLowerCase().matches(".*alipay.*")){
                    /**支付宝**/
                    payH5( url);
                }else{
                    //微信参数
                    getWeChatParams(url);
                }
                return true;
            }
        });
    }

    private void openVip(String orderId,String pay_type){
        CustomProgress.show(this,"创建支付订单中...",true,null);
        WebView web=new WebView(PayActivity.this);
        String  url= "http://api.example/index.php?controller=shopapi&action=openShopDoPay&open_id="+orderId+"&payment_id="+pay_type;
        web.loadUrl(url);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("=====获取微信支付====",url);
                if(url.toLowerCase().matches(".*alipay.*")){
                    /**支付宝**/
                    payH5( url);
                }else{
                    //微信参数
                    getWeChatParams(url);
                }
                return true;
            }
        });
    }


    private void payH5(final String  weChatParams){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                String  params=alipay.fetchOrderInfoFromH5PayUrl(weChatParams);
                H5PayResultModel mPayResult= alipay.h5Pay(params,true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = mPayResult;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        if (CustomProgress.dialogIshowing()) {
            CustomProgress.hideProgress();
        }
        payThread.start();
    }

    /**
     * 获取支付数据
     * @param orderId
     * @param pay_type
     */
    private void getThirdPay(final String orderId, final String pay_type) {
        CustomProgress.show(this,"获取订单信息中",true,null);
        String url;
        String params;
        // Here vipId picks the shop endpoint. In that branch orderId holds the open_id passed from
        // getOpenVipOrder and is sent as open_id.
        if(!TextUtils.isEmpty(vipId)) {
            url = "http://api.example/index.php?controller=shopapi&action=openShopDoPay";
            params="&open_id="+orderId+"&payment_id="+pay_type;
        }else{
            url = "http://pay.example/index.php?controller=theapi&action=pay_new";
            params="&order_id="+orderId+"&payment_id="+pay_type;
        }
        OkHttpUtils.post()
                .url(url+params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures and JSON errors both hide the dialog here. On success
                        // the dialog stays up until the Alipay handler or getWeChatParams closes
                        // it.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("获取支付信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("====支付信息=====", response);
                        try {
                            JSONObject obj=new JSONObject(response);
                            // return_code "1" marks success. The data field is a plain order
                            // string for Alipay ("19") and a JSON object string for WeChat ("14").
                            if(TextUtils.equals(obj.getString("return_code"),"1")){
                                if (pay_type.equals("19")) {
                                    payAlipy(obj.optString("data"));
                                } else if(pay_type.equals("14")){
                                    getWeChatParams(obj.optString("data"));
                                }
                            }else{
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
     * Parses the WeChat response and starts the WeChat app payment. Every one of the eight keys is
     * read with a get method, so a missing or mistyped field throws JSONException and ends in the
     * catch, which hides the dialog and shows an error toast.
     */
    private void getWeChatParams(String response) {
            wechatBean=new WeChatPayBean();
        try {
            JSONObject object=new JSONObject(response);
            wechatBean.setAppid(object.getString("appid"));
            wechatBean.setPartnerid(object.getString("partnerid"));
            wechatBean.setNoncestr(object.getString("noncestr"));
            // timestamp is read as an int and converted back to a string for PayReq.timeStamp.
            wechatBean.setTimestamp(object.getInt("timestamp"));
            wechatBean.setPrepayid(object.getString("prepayid"));
            wechatBean.setSign(object.getString("sign"));
            wechatBean.setSuccessUrl(object.getString("successUrl"));
            wechatBean.setFailUrl(object.getString("failUrl"));
            // The IWXAPI instance is created from the appid in each response rather than once for
            // the activity.
            api = WXAPIFactory.createWXAPI(PayActivity.this, wechatBean.getAppid());
            PayReq req = new PayReq();
            req.appId =wechatBean.getAppid();
            req.partnerId =wechatBean.getPartnerid();
            req.prepayId =wechatBean.getPrepayid();
            req.nonceStr =wechatBean.getNoncestr();
            req.timeStamp =String.valueOf(wechatBean.getTimestamp());
            // Fixed package value that WeChat app payment expects for this kind of request.
            req.packageValue = "Sign=WXPay";
            req.sign =wechatBean.getSign();
            // The payment result does not come back to this activity. It arrives in
            // WXPayEntryActivity, which reads the two static fields set next to tell an order
            // payment from a VIP one and to know which order it was.
            api.sendReq(req);
            WXPayEntryActivity.flag=TextUtils.isEmpty(vipId)?"order":"vip";
            WXPayEntryActivity.orderId=orderId;
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("获取支付信息异常");
        }
    }


    /**
     * 检查是否有设置余额密码
     */
    private void checkSetPayPassword(){
        CustomProgress.show(this,"加载中...",true,null);
        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=goodsapi&action=gopay")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                        try {
                            JSONObject obj=new JSONObject(response);
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                DialogUtil.showPayDialog(PayActivity.this, realPrice, new DialogUtil.PayDialogListener() {
                                    @Override
                                    public void ok(String password) {
                                        checkPassword(password);
                                    }
                                });
                            }else{
                                DialogUtil.showPayPasswordDialog(PayActivity.this, "确定", "取消", new DialogUtil.MyPayDialogListener() {
                                    @Override
                                    public void ok(String phone, String code, String password) {
                                        setPayPassword(phone,code,password);
                                    }

                                    @Override
                                    public void no() {

                                    }

                                    @Override
                                    public void getCode(Button button, String phone) {
                                        sendValidate(button,phone);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置余额密码
     * @param phone
     * @param code
     * @param password
     */
    private void setPayPassword(String  phone,String code,String password){
        CustomProgress.show(this,"加载中...",true,null);
        OkHttpUtils.post()
                .url("https://api.example/index.php?controller=theapi&action=edit_balance_password")
                .tag(this)
                .params(S_RequestParams.setPassword(password,phone,code))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                            JSONObject obj= null;
                            try {
                                obj = new JSONObject(response);
                                if(TextUtils.equals(obj.getString("error_code"),"0")){
                                    DialogUtil.showPayDialog(PayActivity.this, realPrice, new DialogUtil.PayDialogListener() {
                                        @Override
                                        public void ok(String password) {
                                            checkPassword(password);
                                        }
                                    });
                                }else{
                                    showToast(obj.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }
                });
    }

    /**
     * 检查密码
     * @param password
     */
    private void checkPassword(String password){
        CustomProgress.show(this,"校验中...",true,null);
        OkHttpUtils.post()
                .url("https://api.example/index.php?controller=theapi&action=balance_password")
                .tag(this)
                .params(S_RequestParams.checkPayPassword(password))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                        JSONObject obj= null;
                        try {
                            obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                if(!TextUtils.isEmpty(vipId)){
                                        getOpenVipOrder();
                                }else{
                                    gotoPay();
                                }

                            }else{
                               showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Disables the button before the request so the code cannot be requested twice. If the server
     * returns error_code "0", the 60-second countdown takes over and re-enables the button when it
     * ends. Any other code re-enables it at once.
     */
    private void sendValidate(final Button button,String phone){
        button.setClickable(false);

        CustomProgress.show(this,"获取中...",true,null);

        OkHttpUtils.get()
                .url("http://api.example/index.php?controller=memberapi&action=sendAppMobileCode")
                .tag(this)
                .params(S_RequestParams.getMessageCode(phone))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                        JSONObject obj= null;
                        try {
                            obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                timer(button);
                                showToast(obj.getString("message"));
                            }else{
                                button.setClickable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 计时器
     */
    private void timer(Button button){
        // Starts a 60,000 ms countdown that relabels the button every 1,000 ms. Only the latest
        // timer is kept in codeTimer, which onDestroy cancels.
        codeTimer=new MyCount(60000,1000,button);
        codeTimer.start();
    }

    /**
     * Counts down on a resend-code button, showing whole seconds left. For example, 45,300 ms
     * remaining is shown as "45s". At the end the button is made clickable again with a resend
     * label.
     */
    class MyCount extends CountDownTimer {
        Button button;
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public MyCount(long millisInFuture, long countDownInterval,Button button){
            super(millisInFuture,countDownInterval);
            this.button=button;
        }

        @Override
        public void onFinish() {
            // Undoes the disabling done in sendValidate, so the user can request another code.
            button.setSelected(false);
            button.setText("重发验证码");
            button.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setText(millisUntilFinished / 1000 + "s");
        }

    }

    /**
     * 支付
     */
    private void gotoPay(){
        if(!CustomProgress.dialogIshowing()){
            CustomProgress.show(this,"支付中...",true,null);
        }

        OkHttpUtils.get()
                   .url("http://pay.example/index.php?controller=theapi&action=pay_new")
                   .tag(this)
                   .params(S_RequestParams.submitOrder(orderId,payType,null))
                   .build()
                   .execute(new StringCallback() {
                       @Override
                       public void onError(Call call, Exception e, int id) {
                           CustomProgress.hideProgress();
                       }

                       @Override
                       public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                          LogUtils.e("=====余额支付====",response);
                              JSONObject obj= null;
                              try {
                                  obj = new JSONObject(response);
                                  // return_code "1" is success and "2" is insufficient balance,
                                  // which offers RechargeActivity. Any other code shows the
                                  // server's message and keeps the screen open.
                                  if(TextUtils.equals(obj.getString("return_code"),"1")){
                                      showToast("支付成功!");
                                      // Without a groupId, success opens the order list with index
                                      // 2 and no CLEAR_TOP flag. With one, it opens
                                      // GroupLaunchActivity, forwarding groupId plus the goodId
                                      // and type extras from this activity's own intent. The
                                      // activity finishes in both cases.
                                      if(TextUtils.isEmpty(groupId)){
                                          EventBus.getDefault().post(new RefreshEvent("order"));
                                          Intent intent=new Intent(PayActivity.this,MyOrderListActivity.class);
                                          intent.putExtra("index",2);
                                          startActivity(intent);
                                      }else{
                                          Intent intent=new Intent(PayActivity.this,GroupLaunchActivity.class);
                                          intent.putExtra("groupId",groupId);
                                          LogUtils.e("======groupId=====",groupId);
                                          intent.putExtra("goodId",getIntent().getStringExtra("goodId"));
                                          intent.putExtra("type",getIntent().getStringExtra("type"));
                                          startActivity(intent);
                                      }
                                      finish();
                                  }else if(TextUtils.equals(obj.getString("return_code"),"2")){
                                      DialogUtil.showCustomDialog(PayActivity.this, "余额不足,是否前去充值?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                                          @Override
                                          public void ok() {
                                              startActivity(RechargeActivity.class);
                                          }

                                          @Override
                                          public void no() {

                                          }
                                      });
                                  }else{
                                      showToast(obj.getString("message"));
                                  }
                              } catch (JSONException e) {
                                  // The debit request has already been sent, so an unreadable
                                  // reply tells the user to check the order status rather than
                                  // reporting failure.
                                  e.printStackTrace();
                                  showToast("支付结果未知,请查看订单状态");
                              }
                       }
                   });

    }

    /**
     * 购买vip
     */
    private void goPayOpenVip(String id){
        CustomProgress.show(this,"支付中...",true,null);
                 OkHttpUtils.post()
                            .url("http://api.example/index.php?controller=shopapi&action=openShopDoPay")
                            .tag(this)
                            .params(S_RequestParams.payOpenVip(id,payType))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                  if(CustomProgress.dialogIshowing()){
                                      CustomProgress.hideProgress();
                                  }
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.e("====开通vip余额支付======",response);
                                    if(CustomProgress.dialogIshowing()){
                                        CustomProgress.hideProgress();
                                    }
                                    try {
                                        JSONObject obj=new JSONObject(response);
                                        if(TextUtils.equals(obj.getString("error_code"),"0")){
                                            showToast(obj.getString("message"));
                                            EventBus.getDefault().post(new RefreshEvent("vip"));
                                            finish();
                                        }else{
                                            showToast(obj.getString("message"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showToast("支付结果未知,请查看支付状态");
                                    }
                                }
                            });
    }


    /**
     * Creates the shop-opening order from vipId and payType, and reads data.open_id from the
     * reply. Balance payment ("1") passes it to goPayOpenVip. Any other type passes it to
     * getThirdPay in place of orderId, where the non-empty vipId selects the shop endpoint. No
     * dialog is shown here, but one left open by an earlier step is hidden.
     */
    private void getOpenVipOrder(){
                 OkHttpUtils.post()
                            .url("http://api.example/index.php?controller=shopapi&action=createOpenShopOrder")
                            .tag(this)
                            .params(S_RequestParams.getOpenVipOrder(vipId,payType))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    if(CustomProgress.dialogIshowing()){
                                        CustomProgress.hideProgress();
                                    }
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.e("=====开通店铺订单=====",response);
                                    if(CustomProgress.dialogIshowing()){
                                        CustomProgress.hideProgress();
                                    }
                                    try {
                                        JSONObject obj=new JSONObject(response);
                                        if(TextUtils.equals(obj.getString("error_code"),"0")){
                                            JSONObject object=obj.getJSONObject("data");
                                            if(TextUtils.equals("1",payType)){
                                                goPayOpenVip(object.getString("open_id"));
                                            }else{
                                                getThirdPay(object.getString("open_id"),payType);
                                            }
                                        }else{
                                           showToast(obj.getString("message"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
    }
    /**
     * 修改订单状态
     */
    private void changeOrderStatus(){
        OkHttpUtils.post()
                   .url("http://api.example/index.php?controller=goodsapi&action=changeOrder")
                   .tag(this)
                   .params(S_RequestParams.changeOrderStatus(orderId))
                   .build()
                   .execute(new StringCallback() {
                       @Override
                       public void onError(Call call, Exception e, int id) {
                           if(CustomProgress.dialogIshowing()){
                               CustomProgress.hideProgress();
                           }
                       }

                       @Override
                       public void onResponse(String response, int id) {
                        LogUtils.e("=====支付成功=====",response);
                           if(CustomProgress.dialogIshowing()){
                               CustomProgress.hideProgress();
                           }
                          try {
                              JSONObject obj=new JSONObject(response);
                              if(TextUtils.equals(obj.getString("error_code"),"0")){
                                  EventBus.getDefault().post(new RefreshEvent("order"));
                                  Intent intent=new Intent(PayActivity.this,MyOrderListActivity.class);
                                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除栈中其上的activity
                                  startActivity(intent);
                                  finish();
                              }else{
                                  showToast(obj.getString("message"));
                              }
                          } catch (JSONException e) {
                              e.printStackTrace();
                          }
                       }
                   });
    }

    /**
     * Password check for the non-VIP balance flow. It posts the single field "tpw" to the pay
     * host. Unlike checkPassword, success here is return_code "success". On success the dialog is
     * left open and gotoPay continues with it.
     */
    private void checkPayPwd(String pwd) {
        if(!CustomProgress.dialogIshowing()) {
            CustomProgress.show(this, "验证密码中...", true, null);
        }
        Map<String,String> params=new LinkedHashMap<>();
        params.put("tpw",pwd);
        OkHttpUtils.post()
                   .url("https://pay.example/index.php?controller=theapi&action=balance_password")
                   .tag(this)
                   .params(params)
                   .build()
                   .execute(new StringCallback() {
                       @Override
                       public void onError(Call call, Exception e, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                       }

                       @Override
                       public void onResponse(String response, int id) {
                          try {
                              JSONObject obj=new JSONObject(response);
                              // A wrong password hides the dialog, reopens the password dialog so
                              // the user can retry, and shows an error toast. Each retry calls
                              // this method again.
                              if(TextUtils.equals(obj.getString("return_code"),"success")){
                                  gotoPay();
                              }else{
                                  if(CustomProgress.dialogIshowing()){
                                      CustomProgress.hideProgress();
                                  }
                                  DialogUtil.showPayDialog(PayActivity.this, realPrice, new DialogUtil.PayDialogListener() {
                                      @Override
                                      public void ok(String password) {
                                          checkPayPwd(password);
                                      }
                                  });
                                  showToast("支付密码输入错误");
                              }
                          } catch (JSONException e) {
                              // A reply that is not valid JSON hides the dialog and shows a
                              // verification-error toast, without opening the password dialog
                              // again.
                              e.printStackTrace();
                              if(CustomProgress.dialogIshowing()){
                                  CustomProgress.hideProgress();
                              }
                              showToast("验证密码异常");
                          }
                       }
                   });
    }
}
