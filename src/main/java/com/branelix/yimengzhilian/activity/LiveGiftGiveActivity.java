/*
 * Shows a confirmation screen for giving one gift to another user and either sends it or points
 * the user to recharging. The gift price, id, name and target user come from the launching Intent.
 * On every resume the screen fetches the signed-in user's coin balance, and that result decides
 * what the bottom button does: send the gift when the balance covers the price, otherwise open the
 * recharge screen. A successful send refreshes the balance and calls Method.addYiMengValue. A
 * failed balance fetch closes the screen, while a failed send only shows a toast.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//礼物赠送界面
public class LiveGiftGiveActivity extends Activity implements View.OnClickListener {

	/**
	 * Holds this activity so the anonymous callbacks and listeners can build Intents and call
	 * Method.addYiMengValue, where `this` would mean the callback.
	 */
	private Context context;
	private TextView tv_title, tv_giftName, tv_giftMoney, tv_rightBottomBtn;
	/**
	 * All four are read from Intent extras and are null if the caller left one out; giftMoney is a
	 * decimal string parsed against the balance in getUserMoney.
	 */
	private String giftMoney, gift_id, targetUserId, giftName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_activity_gift_give);
		Method.fullScreen(this);

		context = this;

		// initData must run first, because initView writes giftName and giftMoney into the labels.
		initData();
		initView();
	}

	private void initData() {
		giftMoney = getIntent().getStringExtra("giftMoney");
		gift_id = getIntent().getStringExtra("gift_id");
		targetUserId = getIntent().getStringExtra("targetUserId");
		giftName = getIntent().getStringExtra("giftName");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Fetching on every resume means that after the user returns from the recharge screen,
		// affordability is checked again against the new balance.
		getUserMoney();

	}

	//初始化界面
	private void initView() {
		tv_title = findViewById(R.id.tv_title);
		tv_giftName = findViewById(R.id.tv_giftName);
		tv_giftMoney = findViewById(R.id.tv_giftMoney);
		tv_rightBottomBtn = findViewById(R.id.tv_rightBottomBtn);

		tv_giftName.setText(giftName);
		tv_giftMoney.setText("将扣除" + giftMoney + "个金币");

	}


	private void getNetRequsetTemplateMethod() {

		Map<String, String> params = new LinkedHashMap<>();

		OkHttpUtils
				.get()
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
							String return_code = obj.getString("return_code");
							if (TextUtils.equals(return_code, "success")) {

								JSONObject data = obj.getJSONObject("data");
								String xx = data.optString("xx");

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

	public void showToast(String message) {
		// Inflates a custom toast layout; the y offset of half the screen height from the top puts
		// it near the vertical middle, e.g. height 1920 gives an offset of 960 px.
		View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
		TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
		mTextView.setText(message);
		Toast toastStart = new Toast(this);
		int height = UIUtils.getScreenHeight();
		toastStart.setGravity(Gravity.TOP, 0, height / 2);
		toastStart.setDuration(Toast.LENGTH_SHORT);
		toastStart.setView(toastRoot);
		toastStart.show();
	}

	@Override
	public void onClick(View v) {

	}

	public void card_click(View view) {

	}

	//背景点击关闭页面
	public void all_click(View view) {
		finish();
	}

	//取消点击按钮
	public void click_cancal(View view) {
		finish();
	}

	//获取用户当前金额
	private void getUserMoney() {
		Map<String, String> params = new LinkedHashMap<>();
		// The params map stays empty, so the stored cookie header is the only thing that
		// identifies the user to the userinfo call.
		OkHttpUtils.get()
				.url("http://api.example/index.php?controller=theapi&action=userinfo")
				.tag(this)
				.params(params)
				.addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast("获取用户金额失败,请检查您的网络情况");
						// Without a balance no button action can be chosen, so the screen closes
						// instead of staying half set up.
						finish();
					}

					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject obj = new JSONObject(response);
							String return_code = obj.getString("return_code");


							if (TextUtils.equals(return_code, "success")) {

								JSONObject data = obj.getJSONObject("data");
								String balance = data.optString("balance");


								// A missing or empty balance counts as 0, so any gift priced above
								// zero is shown as unaffordable.
								if(TextUtils.isEmpty(balance)){
									balance = "0";
								}
								try{
									// Example: balance "50" with giftMoney "30" gives 20, so
									// sending is offered; giftMoney "80" gives -30, so recharge is
									// offered; equal amounts give 0, which counts as enough. A
									// null or non-numeric giftMoney throws here and reaches the
									// inner catch.
									double tempMoney = Double.valueOf(balance) -  Double.valueOf(giftMoney);
									if(tempMoney >= 0){
										//足够支付当前礼物
										tv_title.setText("金币金额" + balance);
										tv_rightBottomBtn.setText("立即赠送");
										// Each balance fetch replaces the listener, so the button
										// always acts on the latest balance.
										tv_rightBottomBtn.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												//送出转
												send_click();
											}
										});
									}else{
										//金额不足
										tv_title.setText("金币金额不足");
										tv_rightBottomBtn.setText("立即充值");
										tv_rightBottomBtn.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												//充值
												Intent intent = new Intent(context, LiveLiveRechargeActivity.class);
												startActivity(intent);
											}
										});
									}
								}catch(Exception e){
										showToast("用户金额或礼物金额格式异常,请重新赠送");
										finish();
								}




							} else {
								// A return_code other than "success" is treated like a failed
								// fetch and closes the screen.
								showToast("获取用户金额异常");
								finish();
							}

						} catch (Exception e) {
							// The outer catch covers a malformed body or a missing return_code or
							// data object.
							showToast("获取用户金额异常,数据解析异常");
							finish();
						}

					}
				});
	}

	//送出转
	public void send_click() {
		// Exactly one gift is sent per tap, with siteid fixed to "1" and the sender id read from
		// shared preferences.
		HashMap<String, String> params = new HashMap<>();
		params.put("siteid", "1");
		params.put("live_user_id", targetUserId);
		params.put("gift_id", gift_id);
		params.put("count", "1");
		params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

		Log.e("LiveGiftGiveActivity","send_click.params=" + new Gson().toJson(params));

		// The map goes to Method.mapAddLiveToken before it is handed to the request, so whatever
		// that call puts in is sent as query parameters too.
		Method.mapAddLiveToken(params);

		OkHttpUtils.get()
				.url("http://api.example/index.php?controller=live&action=gift_shua")
				.tag(this)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// The screen stays open here so the user can tap send again.
						showToast("操作失败");
					}

					@Override
					public void onResponse(String response, int id) {

						LogUtils.e("LiveGiftGiveActivity","send_click.onResponse=" + response);

						try {

							JSONObject obj = new JSONObject(response);

							String return_code = obj.getString("return_code");

							if (TextUtils.equals(return_code, "success")) {
								showToast("操作成功");

								// Refetching the balance reruns the affordability check, so after
								// a send the button may switch to recharge.
								getUserMoney();

								// Runs only after the server reports success, passing the target
								// user and the price of the single gift just sent.
								Method.addYiMengValue(context, targetUserId, giftMoney,false);

							} else {
								// On failure the server's "data" field is shown as the message; if
								// that field is absent, getString throws and the catch shows the
								// generic error instead.
								String toastStr = obj.getString("data");
								if (TextUtils.isEmpty(toastStr)) {
									toastStr = "操作失败";
								}
								showToast(toastStr);
							}


						} catch (JSONException e) {
							e.printStackTrace();
							showToast("操作异常");
						}
					}
				});
	}

}
