/*
 * Shows up to five home-screen gesture hints, one per launch, and keeps the count in shared
 * preferences. tipEntrance reads the stored count and starts the activity only while it is below
 * 5, passing it as tipNum. initView uses tipNum to pick the matching text and image from two
 * parallel arrays, then saves tipNum + 1 so the next launch shows the next hint. all_click closes
 * it.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.MyApplication;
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

public class LiveHomeGestureTipActivity extends Activity implements View.OnClickListener {
    private Context context;
    private int tipNum;
    /**
     * imgs and describes are parallel arrays indexed by tipNum from 0 to 4. Both need five entries
     * to match the limit of 5 in tipEntrance, or initView goes out of range.
     */
    private int[] imgs = new int[]{R.drawable.live_home_gesture_left, R.drawable.live_home_gesture_top
            , R.drawable.live_home_gesture_bottom, R.drawable.live_home_gesture_down, R.drawable.live_home_gesture_right};
    private String[] describes = new String[]{"左右滑更换一个", "上下滑查看更多资料", "上下滑查看更多资料", "点击头像查看所有照片", "左右滑更换一个"};

    public static void tipEntrance(Context context) {
        int tipNum = MyApplication.getInstance().getBaseSharePreference().readHomeGestureTipnum();
        // For example, a stored count of 4 shows the fifth hint and saves 5; every later call
        // returns here without starting anything.
        if (tipNum >= 5) {
            return;
        }
        Intent intent = new Intent(context, LiveHomeGestureTipActivity.class);
        intent.putExtra("tipNum", tipNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_home_gesturetip);
        Method.fullScreen(LiveHomeGestureTipActivity.this);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        // Defaults to -1 when the extra is missing, which is not a valid array index, so this
        // activity must be started through tipEntrance.
        tipNum = getIntent().getIntExtra("tipNum", -1);
    }

    private void initView() {
        TextView tv_describe = findViewById(R.id.tv);
        ImageView iv = findViewById(R.id.iv);
        tv_describe.setText(describes[tipNum]);
        iv.setImageResource(imgs[tipNum]);

        // The count moves forward as soon as a hint is displayed, not when it is dismissed, so a
        // hint that was only shown still counts as seen.
        MyApplication.getInstance().getBaseSharePreference().saveHomeGestureTipnum(tipNum + 1);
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
     * 显示自定义的toast
     */
    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        // The toast is offset half the screen height down from the top edge, for example 960 px on
        // a 1920 px tall screen.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    /**
     * Public with a single View parameter, which is the signature XML onClick binding needs;
     * finishing the activity closes the current hint.
     */
    public void all_click(View view) {
        finish();
    }
}
