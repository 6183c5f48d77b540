/*
 * Runs a checkout screen for a membership purchase: initData reads money, pageType and, for
 * pageType 0, day, group_id and guard_user_id from the launching intent, and initView shows the
 * price and a plan label. Tapping one of three pay-type rows records an index through
 * paytypeChooseExe; surePay_click maps that index to a pay_type code, and getThirdPay posts it
 * with the order fields to fetch payment data. Depending on the code, the reply's "data" goes
 * either to getWeChatParams or to payAlipy, whose result comes back on mHandler. Outcomes are
 * forwarded to the static PayListener that other code sets through setPayListener.
 */
package com.branelix.yimengzhilian.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCashierActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Context context;
    @BindView(R.id.iv_paytype1_check)
    ImageView iv_paytype1_check;
    @BindView(R.id.iv_paytype2_check)
    ImageView iv_paytype2_check;
    @BindView(R.id.iv_paytype3_check)
    ImageView iv_paytype3_check;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_currentSelection)
    TextView tv_currentSelection;

    private WeChatPayBean wechatBean;
    /**
     * Holds 0, 1 or 2 for the selected row, starting at 0, so confirming without tapping a row
     * uses the first one.
     */
    private int paytypeCheckItemindex = 0;

    private String money;
    /**
     * Defaults to -1 when the extra is missing; only 0 reads the plan extras, shows a plan label
     * and builds order parameters.
     */
    private int pageType;
    private String day;
    private String group_id   ;
    private String guard_user_id   ;//非必要
    //wechat pay
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.context = this;
        titleBar.setTitle("收银台");
        titleBar.leftBack(this);
        initData();
        initView();
    }

    private void initData() {
        money   = getIntent().getStringExtra("money");
        pageType= getIntent().getIntExtra("pageType",-1);
        if(pageType == 0){
            day         = getIntent().getStringExtra("day");
            group_id    = getIntent().getStringExtra("group_id");
            guard_user_id= getIntent().getStringExtra("guard_user_id");
        }
    }

    private void initView() {
        findViewById(R.id.ll_paytype1).setOnClickListener(this);
        findViewById(R.id.ll_paytype2).setOnClickListener(this);
        findViewById(R.id.ll_paytype3).setOnClickListener(this);
        tv_money.setText("￥"+money);
        if(pageType == 0){
            // With pageType 0 the intent must carry day, since it is dereferenced here; "30" and
            // "365" get fixed labels, and any other value such as "90" shows as "90天会员".
            if(day.equals("30")){
                tv_currentSelection.setText("1个月会员");
            }else if(day.equals("365")){
                tv_currentSelection.setText("1年会员");
            }else{
                tv_currentSelection.setText(day+"天会员");
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_activity_cashier;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_paytype1:paytypeChooseExe(0); break;
            case R.id.ll_paytype2:paytypeChooseExe(1); break;
            case R.id.ll_paytype3:paytypeChooseExe(2); break;
            default:break;
        }
    }



    private void postNetRequestTemplateMethod() {
        String url="";
        HashMap<String,String> params = new HashMap<>();
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                    }
                    @Override
                    public void onResponse(String response,int id) {
                        LogUtils.e("TemplateActivity","postNetRequestTemplateMethod.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject valueObj = obj.getJSONObject("data");
                                String xx = valueObj.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    private void paytypeChooseExe(int paytypeCheckItemindex) {
        // The parameter shadows the field, so the explicit this is what stores the choice for
        // surePay_click.
        this.paytypeCheckItemindex=paytypeCheckItemindex;
        int checkIcon  = R.drawable.live_cashier_check;
        int checkIconno= R.drawable.live_cashier_checkno;
        // Exactly one icon is shown as checked: for index 1, only the second row gets
        // live_cashier_check.
        iv_paytype1_check.setImageResource(paytypeCheckItemindex == 0 ? checkIcon:checkIconno );
        iv_paytype2_check.setImageResource(paytypeCheckItemindex == 1 ? checkIcon:checkIconno );
        iv_paytype3_check.setImageResource(paytypeCheckItemindex == 2 ? checkIcon:checkIconno );
    }




    /**
     *  确认支付点击
     * @param view
     */
    public void surePay_click(View view) {
        // Index 2 matches neither branch, so pay_type stays empty when it is passed on.
        String pay_type="";
        if (paytypeCheckItemindex == 0 ) {
            pay_type="14";
        } else if (paytypeCheckItemindex == 1 ) {
            pay_type="19";
        }
        getThirdPay(pay_type);
    }

    /**
     * 获取支付参数
     * @param pay_type
     */
    private void getThirdPay(final String pay_type) {
        // The progress dialog opened here is hidden on each error path, after the WeChat request
        // is sent, or in mHandler once Alipay returns.
        CustomProgress.show(this,"获取支付信息中",true,null);
        String url="http://api.example/index.php?controller=theapi&action=pay_new";
        String params="";
        // Double.valueOf throws if money is null or not numeric, before any request is made; for
        // money "30" it gives 30.0, so opvip is sent as "30.0".
        double money_pri = Double.valueOf(money);

        if(pageType == 0){
             // For group_id "5", pay_type "14", money "30" and day "30", this builds
             // "&group_id=5&payment_id=14&opvip=30.0&open_time=30day".
             params="&group_id="+group_id+"&payment_id="+pay_type+
                "&opvip="+money_pri+"&open_time="+day+"day";
            if(!TextUtils.isEmpty(guard_user_id))
                params+="&guard_user_id="+guard_user_id;
        }
        // The literal "2" is always appended to the base URL; for any pageType other than 0,
        // params is empty and only "2" is added.
        url=url+"2"+params;
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is hidden only if it is still showing, so repeated hide paths
                        // don't act on a closed dialog.
                        if(CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        showToast("获取支付信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("====支付信息=====",response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");//  "return_code":"1","data": //成功
                            // This endpoint signals success with "1", unlike the "success" check
                            // in the template method.
                            if (TextUtils.equals(return_code, "1")) {
                                if (pay_type.equals("19")){
                                    // optString returns an empty string when "data" is missing, so
                                    // the handler receives "" rather than throwing here.
                                    payAlipy(obj.optString("data"));
                                } else if (pay_type.equals("14")){
                                    getWeChatParams(obj.optString("data"));
                                }
                            } else {
                                // 获取payinfo失败
                                if(CustomProgress.dialogIshowing())
                                    CustomProgress.hideProgress();
                                showToast("获取支付信息失败");
                            }
                        } catch (JSONException e) {
                            // 获取payinfo异常
                            if(CustomProgress.dialogIshowing())
                                CustomProgress.hideProgress();
                            e.printStackTrace();
                            showToast("获取支付信息异常");
                        }
                    }
                });
    }




    private void getWeChatParams(String response) {
        wechatBean = new WeChatPayBean();
        try {
            // Every key read below is required; if one is missing, getString or getInt throws, and
            // the rest, including sendReq, is skipped.
            JSONObject object = new JSONObject(response);

            wechatBean.setAppid(object.getString("appid"));
            wechatBean.setPartnerid(object.getString("partnerid"));
            wechatBean.setNoncestr(object.getString("noncestr"));
            wechatBean.setTimestamp(object.getInt("timestamp"));
            wechatBean.setPrepayid(object.getString("prepayid"));
            wechatBean.setSign(object.getString("sign"));

            wechatBean.setSuccessUrl(object.getString("successUrl"));
            wechatBean.setFailUrl(object.getString("failUrl"));

            //注册成微信支付
            api = WXAPIFactory.createWXAPI(this,wechatBean.getAppid());

            // The request fields come straight from the server reply, and timeStamp is turned back
            // into a string from the int stored in the bean.
            PayReq req = new PayReq();
            req.appId		  = wechatBean.getAppid();    // 应用APPID
            req.partnerId	  = wechatBean.getPartnerid();// 商户号
            req.prepayId	  = wechatBean.getPrepayid(); // 预支付订单号
            req.nonceStr	  = wechatBean.getNoncestr(); // 随机字符串
            req.timeStamp	  = String.valueOf(wechatBean.getTimestamp()); //时间戳
            req.packageValue  = "Sign=WXPay"; // 固定值Sign=WXPay
            req.sign		  = wechatBean.getSign(); // 签名
            //调用微信支付
            api.sendReq(req);

            WXPayEntryActivity.flag     = "pay";

            if(CustomProgress.dialogIshowing())
                CustomProgress.hideProgress();

            // finish() only schedules the close, so the listener registration below still runs;
            // the WeChat outcome then reaches WXPayEntryActivity's listener rather than this
            // screen.
            finish();
            // The forwarding listener passes each outcome to payListener and then clears it, so a
            // listener is notified at most once.
            WXPayEntryActivity.setPayListener(new WXPayEntryActivity.PayListener() {
                @Override
                public void payOkListen() {
                    if(payListener != null)payListener.payOkListen();
                    setPayListener(null);
                }

                @Override
                public void payCancelOrFailListen() {
                    if(payListener != null)payListener.payCancelOrFailListen();
                    setPayListener(null);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

  /**
   * Being static, the listener is shared across instances and outlives any single activity, and it
   * is reached from WXPayEntryActivity's callback after this screen has finished.
   */
  private static PayListener payListener;

    public interface PayListener{
        void payOkListen();
        void payCancelOrFailListen();
    }

    public static void setPayListener(PayListener pay_listener){
        payListener = pay_listener;
    }


    public void payAlipy(final String orderInfo){

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands the result
        // map to mHandler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LiveCashierActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // SDK_PAY_FLAG is the only message type mHandler acts on; other what values are
                // ignored.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The cast relies on payRunnable having put the payV2 result map in msg.obj.
                    PayResult payResult = new PayResult((Map<String,String>)msg.obj);
                    //支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if(CustomProgress.dialogIshowing())
                        CustomProgress.hideProgress();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        if(payListener != null)payListener.payOkListen();
                        setPayListener(null);
                        // The screen closes only on success; on failure it stays open so another
                        // pay type can be chosen.
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        showToast("支付失败");
                        if(payListener != null)payListener.payCancelOrFailListen();
                        setPayListener(null);
                    }
                    break;
                 default:
                    break;
            }
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static listener here means any outcome reported later through the
        // forwarding listener finds payListener null and notifies no one.
        setPayListener(null);
    }
}
