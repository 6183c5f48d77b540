/*
 * Shows a full-screen question page; it extends plain Activity, so it sets its own content view.
 * The public click handlers take one View, the signature a layout onClick attribute calls, and
 * all_click and ok_click both close the page. showToast draws a custom toast layout, and a private
 * method builds a GET request whose success response is read from the data object.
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
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveMsgQuestionActivity extends Activity implements View.OnClickListener {

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_msg_question);
        Method.fullScreen(this);
        context = this;


        initView();
    }

    private void initView() {

    }


    @Override
    public void onClick(View v) {

    }



    /**
     * 获取网络数据的方法
     */
    private void getNetRequsetTemplateMethod() {
        // 获取参数
        Map<String, String> params = new LinkedHashMap<>();

        String apiGet = "";

        GetBuilder getBuilder = OkHttpUtils.get();
        // The map entries are sent as query parameters of the GET, and the LinkedHashMap keeps
        // them in insertion order.
        getBuilder.url(apiGet)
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
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {

                                JSONObject dataJsonObj = jsonObject.getJSONObject("data");


                                // optString returns an empty string for a missing xx instead of
                                // throwing, but getString and getJSONObject above still throw
                                // JSONException, which is only printed.
                                String xx = dataJsonObj.optString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void showToast(String toastContent) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(toastContent);

        // The toast is anchored at Gravity.TOP with a y offset of half the screen height, so its
        // top edge sits at mid-screen, e.g. 960 pixels down on a 1920-pixel-high screen.
        Toast toastStart = new Toast(this);
        // 获取屏幕高度
        int height = UIUtils.getScreenHeight();
        // 使Toast显示在距顶部半个屏幕高度的位置
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }


    public void all_click(View view) {
        finish();
    }

    public void ok_click(View view) {
        finish();
    }

    public void card_click(View view) {
    }

}
