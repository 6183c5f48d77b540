package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的充值页面
 */
public class MyRechargePayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.textview_money)
    TextView textviewMoney;
    @BindView(R.id.textview_pay)
    TextView textview_pay; // 支付

    private Context context;
    /**
     * Amount taken from the intent; 0 when the extra is missing.
     */
    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate, so the content view built from getLayoutId must
        // already be in place for the required views to be found.
        ButterKnife.bind(this);
        context = this;

        titleBar.setTitle("选择付款方式");
        titleBar.leftBack(this);

        // initData must run before initView, because initView displays money.
        initData();
        initView();
    }


    private void initView() {
        // Uses the double's string form, so 5 shows as "¥5.0" and 3.46 as "¥3.46".
        textviewMoney.setText("¥"+money);// 金额
        textview_pay.setOnClickListener( this ); // 支付
    }


    private void initData() {
        money = getIntent().getDoubleExtra("money", 0);
    }


    @Override
    public int getLayoutId() {
        // Layout resource given to BaseActivity; it must contain title_bar, textview_money and
        // textview_pay, or the required bindings fail.
        return R.layout.activity_my_recharge_pay;
    }

    @Override
    public void onClick(View v) {
        // Only the pay view is registered with this listener; any other id matches no case and
        // does nothing.
        switch (v.getId()){
            case R.id.textview_pay:
                payGetWechatParam();
                break;
        }

    }


    /**
     * 网络请求模板代码
     */
    private void postNetRequestTemplateMethod() {
        OkHttpUtils.post()
                .url("")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyRechargePayActivity.postNetRequestTemplateMethod",response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.getString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }



    /**
     * 获取微信支付的参数
     */
    private void payGetWechatParam(){
        HashMap<String, String> hashMap = new HashMap<>();
        // Payment method id sent for WeChat pay, as the trailing comment says.
        hashMap.put("payment_id", "14");// 微信支付
        // Removes the currency sign from the displayed text, so "¥5.0" is sent as "5.0".
        hashMap.put( "recharge",textviewMoney.getText().toString().trim().replace("¥",""));// 金额数字
        OkHttpUtils.get()
                .url("http://test.example/index.php?controller=theapi&action=pay_new")
                .params( hashMap )
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure shows the generic payment-error toast.
                        showToast( "支付异常" );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyRechargePayActivity.payGetWechatParam",response);
                        final String weixinPayText = "weixinPay://";
                        try {
                            response = response.trim();
                            if( response.startsWith(weixinPayText) && response.length() > weixinPayText.length() ){
                                // ok
                                String wechatParamJsonStr = response.substring(weixinPayText.length());

                                LogUtils.e("MyRechargePayActivity.payGetWechatParam.ok",wechatParamJsonStr);
                            }else{
                                // Any other reply must be JSON. A non-JSON body or a missing
                                // return_code throws JSONException, which is caught below; a JSON
                                // reply with return_code "success" shows nothing.
                                JSONObject obj = new JSONObject(response);
                                if (!TextUtils.equals(obj.getString("return_code"), "success")) {
                                    String return_message = obj.getString("return_message");
                                    // An empty return_message falls back to a default failure
                                    // text, while a missing key throws and ends in the generic
                                    // error toast.
                                    if( TextUtils.isEmpty(return_message) ){
                                        return_message = "支付失败";
                                    }
                                    showToast( return_message );
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast( "支付异常" );
                        }catch (Exception e) {
                            showToast( "支付异常" );
                        }
                    }
                });

    }
}
