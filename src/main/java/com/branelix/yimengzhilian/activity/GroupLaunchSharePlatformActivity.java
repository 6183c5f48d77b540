/*
 * Lets the user pick a share target and returns the choice to the activity that started this one.
 * initView makes this activity the click listener for a close icon and five platform rows. onClick
 * turns a platform tap into a result Intent that holds one of the five platform codes under the
 * platformCode key, sets result code 1 and finishes. The close icon finishes without setting a
 * result, so the caller gets the default cancelled result. showToast shows a toast built from a
 * custom layout.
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
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupLaunchSharePlatformActivity extends Activity implements View.OnClickListener {
	/**
	 * Codes 0 to 4 are the values callers read back from the platformCode extra; each is distinct,
	 * so a switch on the returned value picks exactly one platform.
	 */
	public static final int WechatPlatformCode = 0;
	public static final int MomentsPlatformCode = 1;
	public static final int QqPlatformCode = 2;
	public static final int QqzonePlatformCode = 3;
	public static final int LinkPlatformCode = 4;

	/**
	 * Extra key under which the chosen code is returned; callers must read it as an int using this
	 * same key.
	 */
	public static final String chooseSuccessPageResponsePlatformCodeKeyname = "platformCode";
	

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_launch_shareplatform);
		this.context = this;
		initView();
	}
	
	private void initView() {
		findViewById(R.id.imageview_close).setOnClickListener(this);
		findViewById(R.id.linear_platform_wechat).setOnClickListener(this);
		findViewById(R.id.linear_platform_moments).setOnClickListener(this);	
		findViewById(R.id.linear_platform_qq).setOnClickListener(this);
		findViewById(R.id.linear_platform_qqzone).setOnClickListener(this);	
		findViewById(R.id.linear_platform_link).setOnClickListener(this);	
	}

	//测试模板方法.
	private void getNetRequsetTemplateMethod() {
		Map<String, String> params = new LinkedHashMap<>();
		GetBuilder getBuilder = OkHttpUtils.get().url("");
		getBuilder.params(params).tag(this).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {}

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject obj = new JSONObject(response);
					if(TextUtils.equals(obj.getString("return_code"), "success")) {
						JSONObject d = obj.getJSONObject("data");
						d.optString("xx");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	//Toast
	public void showToast(String str) { 
		//加载Toast布局
		View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
		//初始化布局控件
		TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
		//为控件设置属性
		mTextView.setText(str);
		//Toast的初始化
		Toast toastStart = new Toast(this);
		// Top gravity with half of UIUtils.getScreenHeight as the y offset; for 1920 that moves
		// the toast down 960.
		int h = UIUtils.getScreenHeight();
		toastStart.setGravity(Gravity.TOP, 0, h/2);
		toastStart.setDuration(Toast.LENGTH_SHORT);
		toastStart.setView(toastRoot);
		toastStart.show(); 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageview_close:
				// No setResult before finish, so the starting activity receives RESULT_CANCELED
				// and a null Intent.
				this.finish();
				break;
			case R.id.linear_platform_wechat:	
				{
					Intent intent = new Intent();
					// For example, tapping the WeChat row returns result code 1 with platformCode
					// 0; the other rows differ only in the code they put.
					intent.putExtra(chooseSuccessPageResponsePlatformCodeKeyname, WechatPlatformCode);
					// Result code 1 equals Activity.RESULT_FIRST_USER, so the caller must compare
					// against 1 and not against RESULT_OK, which is -1.
					this.setResult(1, intent);
					this.finish();
				}
				break;
			case R.id.linear_platform_moments:	
				{
					Intent intent = new Intent();
					intent.putExtra(chooseSuccessPageResponsePlatformCodeKeyname, MomentsPlatformCode);
					this.setResult(1, intent);
					this.finish();
				}
				break;
			case R.id.linear_platform_qq:	
				{
					Intent intent = new Intent();
					intent.putExtra(chooseSuccessPageResponsePlatformCodeKeyname, QqPlatformCode);
					this.setResult(1, intent);
					this.finish();
				}
				break;
			case R.id.linear_platform_qqzone:	
				{
					Intent intent = new Intent();
					intent.putExtra(chooseSuccessPageResponsePlatformCodeKeyname, QqzonePlatformCode);
					this.setResult(1, intent);
					this.finish();
				}
				break;
			case R.id.linear_platform_link:	
				{
					Intent intent = new Intent();
					intent.putExtra(chooseSuccessPageResponsePlatformCodeKeyname, LinkPlatformCode);
					this.setResult(1, intent);
					this.finish();
				}
				break;
			default:
				break;
		}
	}
	
}
