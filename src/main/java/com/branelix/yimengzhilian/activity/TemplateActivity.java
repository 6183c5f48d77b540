/*
 * Sets up a screen with a title bar, then holds an unparameterised POST whose callback logs the
 * raw response and reads data.xx from the JSON only when return_code is "success"; parse errors go
 * to the catch block and are printed.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
 * 模板类
 * 空白类
 */
public class TemplateActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before the titleBar calls below, since the @BindView field stays null
		// until ButterKnife fills it.
		ButterKnife.bind(this);
		context = this;
		titleBar.setTitle("模板页面");
		titleBar.leftBack(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_template;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}


	private void postNetRequestTemplateMethod() {
		HashMap<String, String> map = new HashMap<>();
		// tag(this) attaches the activity as the request's tag, so requests started here can be
		// found or cancelled by that tag.
		OkHttpUtils.post().url("").tag(this)
				.params(map).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {

					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
						try {
							JSONObject obj = new JSONObject(response);
							// getString throws JSONException when return_code is missing, which
							// skips to the catch; TextUtils.equals also tolerates null on either
							// side.
							if (TextUtils.equals(obj.getString("return_code"), "success")) {
								// getJSONObject and getString throw when data is not an object or
								// xx is absent, so both cases end in the catch as well.
								JSONObject dataObj = obj.getJSONObject("data");
								String xx = dataObj.getString("xx");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

}
