/*
 * Screen for entering a custom top-up amount. On confirm it rounds the text to at most two
 * decimals and returns it to the caller with result code 1 and the extra "str". A tap on the outer
 * layout closes the screen without a result.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeCustomMoneyActivity extends Activity implements View.OnClickListener {

	private EditText edittext_input;
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_custommoney);

		context = this;
		initView();
	}

	private void initView() {
		// The outer layout closes the screen; linear_card also gets this listener, so taps on the
		// card are consumed instead of reaching the outer layout.
		this.findViewById(R.id.relative_all).setOnClickListener(this);
		this.findViewById(R.id.linear_card).setOnClickListener(this);
		edittext_input = (EditText) this.findViewById(R.id.edittext_input);
		this.findViewById(R.id.textview_ok).setOnClickListener(this);
	}

	private void getNetRequsetTemplateMethod(){
		String url = "";
		Map<String, String> params = new LinkedHashMap<>();
		OkHttpUtils.get()
		.url(url)
		.tag(RechargeCustomMoneyActivity.this)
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
					if (TextUtils.equals(obj.getString("return_code"), "success")) {
						JSONObject object = obj.getJSONObject("data");
						String pid = object.optString("xx");
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Inflates a custom toast layout and places it from the top with a y offset of half the screen
	 * height, so on a 1920-pixel screen it starts 960 pixels down.
	 */
	public void showToast(String str) {
		View toast = LayoutInflater.from(this).inflate(
				R.layout.toast, null);
		TextView mTextView = (TextView) toast.findViewById(R.id.toast_tv);
		mTextView.setText(str);
		Toast toastStart = new Toast(this);
		int height = UIUtils.getScreenHeight();
		toastStart.setGravity(Gravity.TOP, 0, height / 2);
		toastStart.setDuration(Toast.LENGTH_SHORT);
		toastStart.setView(toast);
		toastStart.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_all:

			finish();
			break;
		case R.id.linear_all:

			break;
		case R.id.textview_ok:

			String input = edittext_input.getText().toString();
			// An empty field shows a prompt and keeps the screen open.
			if(TextUtils.isEmpty(input)){
				showToast("您还没有输入金额!");
				return;
			}
			Double input_double = Double.valueOf(input);
			// US symbols make the decimal separator '.', so Double.valueOf can parse the formatted
			// text in any device locale.
			DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
			input_double = Double.valueOf(df.format(input_double));
			// The round trip through Double changes the text: "3.14159" becomes "3.14", and a
			// whole number such as "100" comes back as "100.0".
			input = input_double+"";
			
			Intent intent = new Intent();
			intent.putExtra("str", input);
			// Result code 1 is the value the caller checks before reading "str".
			setResult(1, intent);
			finish();
			break;
		
		}
	}

}
