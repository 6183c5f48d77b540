/*
 * Shows a full-screen panel for the user named by the targetUserId extra. close_click and
 * all_click finish it, and open_guard_click opens LiveH5Activity on its guard page for that user.
 * showToast draws the same custom toast as the other activities but throttles it, so a call made
 * within two seconds of a shown toast is dropped.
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLiveAboutduorenlianmainActivity extends Activity implements View.OnClickListener {
    private String targetUserId;
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_aboutduorenlianmai);
        Method.fullScreen(LiveLiveAboutduorenlianmainActivity.this);
        context=this;
        initData();
        initView();
    }
    private void initData() {
        // May be null if the caller sent no extra; it is passed on as guard_user_id, and
        // LiveH5Activity then rejects payment with a toast when that id is empty.
        targetUserId=getIntent().getStringExtra("targetUserId");
    }
    private void initView() {

    }
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get()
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
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.optString("xx");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }
    /**
     * Throttle flag for showToast: set by the first call and cleared two seconds later.
     */
    private boolean isExeShowToast=false;
    /**显示自定义的toast*/
    public void showToast(String message){
        // With calls at 0 s, 1 s and 2.5 s, the first is shown, the second returns here, and the
        // third is shown because the flag was cleared at 2 s.
        if (isExeShowToast){
            return;
        }else{
            isExeShowToast=true;
        }
        // The no-argument Handler posts to the calling thread's looper, so showToast must run on a
        // thread with a looper, such as the main thread, for the flag to be cleared.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExeShowToast=false;
            }
        }, 2000);
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        // The y offset is measured from the top, which puts the toast about halfway down the
        // screen.
        int height= UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }
    public void card_click(View view) {
    }
    public void all_click(View view) {
        finish();
    }
    public void close_click(View view) {
        finish();
    }
    public void open_guard_click(View view) {
        // pageType 0 makes LiveH5Activity build the guard page URL and read guard_user_id.
        Intent intent = new Intent(context, LiveH5Activity.class);
        intent.putExtra("pageType", 0);//守护
        intent.putExtra("guard_user_id", targetUserId);//守护节点用户id
        // This panel stays open underneath, so closing the guard page returns to it.
        startActivity(intent);
    }
}
