/*
 * Shows a rose screen with a count field and buttons handled by public *_click methods. all_click
 * closes the screen, recharge_click opens LiveLiveRechargeActivity, and card_click does nothing.
 * The request template and throttled showToast follow the same pattern as the recharge activity.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLiveRosesActivity extends Activity implements View.OnClickListener {
    private EditText et_roseNum;
    private Context context;
    /**
     * Set by showToast and cleared 2000 ms later, so toasts in that window are dropped.
     */
    private boolean isExeShowToast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_roses);
        Method.fullScreen(this);
        context = this;
        initView();
    }

    private void initView() {
        // Only the count field is looked up; no click listeners are attached here.
        et_roseNum = (EditText) findViewById(R.id.et_roseNum);
    }

    /**
     * 网络请求模板
     */
    private void getNetRequsetTemplateMethod() {
        // 接口
        String url = "";
        // 具体参数
        Map<String, String> params = new LinkedHashMap<>();
        // 请求
        OkHttpUtils.get().url(url).tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Acts only when return_code equals "success"; a parse error is printed and
                    // ignored.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {

                        JSONObject objData = obj.getJSONObject("data");
                        String data = objData.optString("xx");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 防止toast多次弹出
     */
    public void showToast(String message) {
        // A message that arrives within 2000 ms of the last shown toast is discarded, not queued.
        if (isExeShowToast)
            return;
        isExeShowToast = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExeShowToast = false;
            }
        }, 2000);
        // 显示Toast
        View rootView = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = rootView.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        // The y offset of half the screen height from the top places the toast near the vertical
        // middle.
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(rootView);
        toastStart.show();// 将Toast显示出来
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 使用说明
     */
    public void card_click(View view) {
    }

    /**
     * 返回
     */
    public void all_click(View view) {
        finish();
    }

    /**
     * 充值
     */
    public void recharge_click(View view) {
        // Starts the recharge screen on top, so finishing that screen returns here.
        Intent intent = new Intent(context, LiveLiveRechargeActivity.class);
        startActivity(intent);
    }

}
