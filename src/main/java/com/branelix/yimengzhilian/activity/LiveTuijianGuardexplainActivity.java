/*
 * Shows the guard explanation layout for the user named by the "targetUserId" extra and lets the
 * viewer go on to become that user's guard. onCreate reads the extra before the (empty) view
 * setup, so the id is ready before any click can arrive. become_guard_click passes the id on to
 * LiveH5Activity, while all_click and close_click close the screen.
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
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTuijianGuardexplainActivity extends Activity implements View.OnClickListener{

    private Context context;

    /**
     * Read once from the launching intent; its only reader is become_guard_click, and it is null
     * if the extra is absent.
     */
    private String targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_tuijian_guardexplain);
        Method.fullScreen(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        targetUserId = getIntent().getStringExtra("targetUserId");
    }

    private void initView() {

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
                            boolean success = TextUtils.equals(obj.getString("return_code"),"success");
                            if (success) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.optString("xx");
                            }
                        } catch (JSONException e) {
                            // json解析异常
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Builds a new custom-view toast each time, placing the message in toast_tv and pinning the
     * toast to the top edge, pushed down by half the screen height.
     */
    public void showToast(String message) {
        //LayoutInflater 类是代码实现中获取layout实例  主要用于动态加载属性。
        LayoutInflater inflater = LayoutInflater.from(this);
        //引入自定义布局
        View toastRoot = inflater.inflate(R.layout.toast, null);
        //找到Layout上的控件->textview
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        //设置土司内容
        mTextView.setText(message);

        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        //土司显示在从顶部降低1/2屏幕高度的位置
        toastStart.setGravity(Gravity.TOP, 0, height/2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {

    }

    public void card_click(View view) {

    }

    /**
     * all_click and close_click both close the screen; no code in this class calls them, and they
     * use the public (View) form that android:onClick layout attributes require.
     */
    public void all_click(View view) {
        finish();
    }

    public void close_click(View view) {
        finish();
    }

    /**
     * Opens LiveH5Activity with pageType 0 and the target id as guard_user_id; this screen is not
     * finished, so returning from the H5 page comes back here.
     */
    public void become_guard_click(View view) {
        Intent guardIntent = new Intent(context,LiveH5Activity.class);
        guardIntent.putExtra("pageType", 0);
        guardIntent.putExtra("guard_user_id", targetUserId);
        startActivity(guardIntent);
    }
}
