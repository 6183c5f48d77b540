/*
 * Receives a payment result through the WeChat SDK and acts on it. The SDK object is created in
 * onCreate and is given the launching intent there and each later intent in onNewIntent; it
 * reports the outcome through onResp. onResp reads the static flag to choose a follow-up, notifies
 * the static payListener and then clears it, and onDestroy resets orderId and flag.
 */
package com.branelix.yimengzhilian.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.MyOrderListActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	
	
    public static String orderId;
    public static String flag;//支付来源：order、pay，其余视为会员
    private IWXAPI api;
    /**
     * Static, so it outlives any single activity instance; onResp sets it to null after each
     * result, so a registered listener is notified once.
     */
    private static PayListener payListener;

    /**
     * Replaces any previously registered listener; onResp also calls this with null.
     */
    public static void setPayListener(PayListener payListener) {
        WXPayEntryActivity.payListener = payListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	// Must be created before handleIntent runs, both here and in onNewIntent, which reuses
    	// this field.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Passes the launching intent to the SDK, which calls back onResp with the payment result.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wxpay_result;
    }

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it, then hands it to the SDK
		// as onCreate does.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // errCode 0 is success, -2 is handled as a cancellation, and any other code is handled as
        // a failure.
        if (resp.errCode == 0) {
            showToast("支付成功");
            // TextUtils.equals accepts a null flag, so an unset flag skips both named branches and
            // lands in the membership branch.
            if (TextUtils.equals("order", flag)) {
                EventBus.getDefault().post(new RefreshEvent("order"));
                Intent intent = new Intent(WXPayEntryActivity.this, MyOrderListActivity.class);
                // CLEAR_TOP reuses an order list already on the back stack and removes the
                // activities above it, so a second copy is not stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else if (TextUtils.equals("pay", flag)) {
                EventBus.getDefault().post(new RefreshEvent("pay"));
                MyApplication.getInstance().getBaseSharePreference().saveIsOutTime("no");
                finish();
            } else {
                EventBus.getDefault().post(new RefreshEvent("vip"));
                MyApplication.getInstance().getBaseSharePreference().saveIsVip(true);
                finish();
            }

            // finish() only schedules closing, so the listener is still called after it.
            if (payListener != null){
                payListener.payOkListen();
            }
            // Dropping the static reference keeps a caller that has finished from being notified
            // by a later result.
            setPayListener(null);
        } else if (resp.errCode == -2) {
            showToast("您已取消付款!");
            finish();
            if (payListener != null){
                payListener.payCancelOrFailListen();
            }
            setPayListener(null);
        } else {
            finish();
            showToast("支付失败");

            if (payListener != null){
                payListener.payCancelOrFailListen();
            }
            setPayListener(null);
        }
	}

    /**
     * onResp calls payOkListen on errCode 0 and payCancelOrFailListen on any other code.
     */
    public interface PayListener{
      void   payOkListen();
      void   payCancelOrFailListen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These statics outlive the activity; resetting them keeps a later result from reusing
        // this payment's flag or order id.
        orderId = null;
        flag = null;
    }

    /**
     * 修改订单状态
     */
    private void changeOrderStatus() {
        OkHttpUtils
                .post()
                .url("http://shop.example/index.php?controller=goodsapi&action=changeOrder")
                .tag(this)
                .params(S_RequestParams.changeOrderStatus(orderId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject obj = new JSONObject(response);
                            String errCode = obj.getString("error_code");
                            if (TextUtils.equals(errCode, "0")) {
                                EventBus.getDefault().post(new RefreshEvent("order"));
                                Intent intent = new Intent(WXPayEntryActivity.this, MyOrderListActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
