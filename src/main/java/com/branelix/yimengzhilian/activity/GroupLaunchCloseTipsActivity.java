/*
 * Shows a closing-tips screen with a close icon, a confirm button and a backdrop, and each of them
 * finishes the activity with a centered fade. onCreate sets the layout, then initView makes this
 * activity the click listener for four views, and onClick maps each view id to its action.
 * showToast shows a toast built from a custom layout.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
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

public class GroupLaunchCloseTipsActivity extends Activity implements View.OnClickListener {
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_launch_closetips);
		this.context = this;
		initView();
	}
	
	private void initView() {
		findViewById(R.id.imageview_close).setOnClickListener(this);
		findViewById(R.id.textview_determine).setOnClickListener(this);
		findViewById(R.id.relative_all).setOnClickListener(this);
		findViewById(R.id.linear_card).setOnClickListener(this);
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
		// The toast is pinned to the top edge and pushed down by half the value from
		// UIUtils.getScreenHeight; a value of 1920 gives an offset of 960, which puts the toast
		// near the middle of the screen.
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
			// The close icon and the backdrop share this branch; the confirm branch below does the
			// same finish and fade.
			case R.id.relative_all:
				this.finish();
				// Called right after finish so that the centered fade replaces the default exit
				// animation for this closing.
				this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
				break;
			case R.id.textview_determine:	
				this.finish();
				this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
				break;
			// linear_card has a listener but ends up here, so a tap on it is consumed and does
			// nothing.
			default:
				break;
		}
	}
	
}
