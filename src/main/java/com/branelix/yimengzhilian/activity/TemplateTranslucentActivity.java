/*
 * Full-screen activity built on plain Activity rather than BaseActivity, so it sets its own
 * content view and has its own showToast. all_click closes the screen and card_click does nothing;
 * both have the public (View) shape used by layout onClick attributes. Its GET callback reads
 * data.xx only when return_code is "success", and any exception is printed.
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
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 半透明界面模板
 * 点击背景关闭界面
 */
public class TemplateTranslucentActivity extends Activity implements View.OnClickListener {

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template_translucent);
		Method.fullScreen(this);
		context = this;
		initView();
	}

	private void initView() {

	}

	@Override
	public void onClick(View v) {

	}


	public void card_click(View view) {

	}

	/**
	 * Closing on any click routed here.
	 */
	public void all_click(View view) {
		finish();
	}

	private void getNetRequsetTemplateMethod() {
		Map<String, String> map = new LinkedHashMap<>();
		OkHttpUtils.get().url("").tag(this)
				.params(map).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {

					}

					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject object = new JSONObject(response);
							// getString throws when return_code is missing; the broad catch below
							// takes that and any other exception.
							if (TextUtils.equals(object.getString("return_code"), "success")) {
								JSONObject dataObject = object.getJSONObject("data");
								// optString returns an empty string instead of throwing when xx is
								// absent, unlike getString.
								String xx = dataObject.optString("xx");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	public void showToast(String str) {
		// The layout is inflated with a null root because it becomes the toast's own view, not a
		// child of a parent.
		View layout = LayoutInflater.from(this).inflate(R.layout.toast, null);
		TextView mTextView = layout.findViewById(R.id.toast_tv);
		mTextView.setText(str);
		Toast toastStart = new Toast(this);
		// Half the screen height offsets the toast from the top, e.g. 1920 px gives 960, placing
		// it near the vertical middle.
		int height = UIUtils.getScreenHeight() / 2;
		// 设置显示的位置
		toastStart.setGravity(Gravity.TOP, 0, height);
		// 设置显示的时间
		toastStart.setDuration(Toast.LENGTH_SHORT);
		// 把layout添加到Toast的视图中
		toastStart.setView(layout);
		toastStart.show();
	}

}
