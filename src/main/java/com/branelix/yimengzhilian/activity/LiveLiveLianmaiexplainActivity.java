/*
 * Shows the lianmai explanation page. The targetUserId extra it is started with is read once in
 * onCreate and used only when the privilege action opens LiveH5Activity with pageType 0 and that
 * id as guard_user_id. Two of the click handlers simply close the page. Toasts are throttled to
 * one every 2 seconds, and any calls inside that window are dropped.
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
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//连麦说明
public class LiveLiveLianmaiexplainActivity extends Activity implements View.OnClickListener {

    private Context context;
    private String targetUserId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_lianmaiexplain);
        Method.fullScreen(this);
        context = this;

        initData();
        initView();
    }

    private void initData() {
        // May be null if the extra was not supplied; it is passed on to LiveH5Activity unchanged.
        targetUserId = getIntent().getStringExtra("targetUserId");
    }

    private void initView() {
    }

    //网络请求模板方法
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder getBuilder = OkHttpUtils.get().url("").tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject objData = obj.getJSONObject("data");
                        String xx = objData.optString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set when a toast is shown and cleared by a Runnable posted 2 seconds later; any call made
     * while it is true returns without showing anything.
     */
    private boolean isExeShowToast = false;

    public void showToast(String message) {
        if (isExeShowToast) {
            return;
        }
        isExeShowToast = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExeShowToast = false;
            }
        }, 2000);//2秒后执行Runnable中的run方法

        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        // Places the toast's top edge at half of UIUtils.getScreenHeight(); for example, a
        // 2400-pixel screen gives an offset of 1200.
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {
    }

    public void all_click(View view) {
        finish();
    }

    public void close_click(View view) {
        // Behaves the same as all_click: both simply finish this page.
        finish();
    }

    public void get_privilege_click(View view) {
        // Opens LiveH5Activity with pageType 0 and targetUserId passed as guard_user_id. This page
        // stays open underneath, so returning from the H5 screen lands back here.
        Intent intent = new Intent(context, LiveH5Activity.class);
        intent.putExtra("pageType", 0);
        intent.putExtra("guard_user_id", targetUserId);
        startActivity(intent);
    }

}
