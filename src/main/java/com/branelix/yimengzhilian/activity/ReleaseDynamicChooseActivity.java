/*
 * Bottom sheet that reports the user's choice to its caller through the result code: 1 to take a
 * photo, 2 to pick from the album. Cancelling or tapping the empty area closes it without setting
 * a result. Every path closes it with the same slide animation used to open it.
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseDynamicChooseActivity extends Activity implements View.OnClickListener {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_dynamic_choose);
        context = this;

        initView();
    }

    /**
     * linear_card gets a listener but no case in onClick, so taps on the card are consumed and do
     * not reach relative_all, whose tap closes the page.
     */
    private void initView() {
        //设置点击空白区域结束当前页面
        findViewById(R.id.relative_all).setOnClickListener(this);

        //设置防止误触事件
        findViewById(R.id.linear_card).setOnClickListener(this);

        //拍摄
        findViewById(R.id.textview_btn1).setOnClickListener(this);

        //从手机相册选择
        findViewById(R.id.textview_btn2).setOnClickListener(this);

        // This button closes the sheet without setting a result, so the caller receives 0 and does
        // nothing.
        findViewById(R.id.textview_btn3).setOnClickListener(this);
    }

    //获取网络请求模板的方法
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils.get().url("").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        obj.getJSONObject("data").optString("xx");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a toast from a custom layout, offset from the top by half the screen height.
     */
    public void showToast(String message) {
        //引入布局文件
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        //Toast的Y坐标是屏幕高度的1/2，不会出现不适配的问题
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //拍摄
            case R.id.textview_btn1:
                // Code 1 equals Activity.RESULT_FIRST_USER; the caller maps it to the camera.
                this.setResult(1);
                closePage();
                break;

            case R.id.textview_btn2: {
                // Code 2 tells the caller to open the multi-image gallery picker.
                this.setResult(2);
                closePage();
            }
            break;

            case R.id.textview_btn3: {
                closePage();
            }
            break;
            case R.id.relative_all: {//单击非当前页面的区域则结束掉当前的页面
                closePage();
            }
            break;
        }
    }

    /**
     * overridePendingTransition is called right after finish so the exit uses the bottom slide
     * animation.
     */
    private void closePage() {
        finish();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
}
