/*
 * Collects a name and phone number and submits them as an application to the circle. submit
 * validates both fields, sends them as GET parameters with OkHttpUtils and closes the screen on a
 * success reply. showToast renders every message with a custom toast layout placed halfway down
 * the screen.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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

/**
 * 伊梦圈申请页面
 */
public class CircleApplyActivity extends Activity implements View.OnClickListener {


    private EditText et_name;
    private EditText et_tel;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_apply);

        context = this;

        initView();
    }

    private void initView() {
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_name = (EditText) findViewById(R.id.et_name);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }



    private void submit() {
        String name = et_name.getText().toString();
        String tel = et_tel.getText().toString();
        // Only the phone is trimmed, so a phone of spaces counts as empty while a name of spaces
        // passes the check.
        tel = tel.trim();
        if(TextUtils.isEmpty(name)){
            showToast("姓名不能为空");
            return;
        }
        if(TextUtils.isEmpty(tel)){
            showToast("手机号不能为空");
            return;
        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("name",name);
        params.put("tel",tel);

        GetBuilder builder = OkHttpUtils.get();
        String url = "http://test.host.example/index.php?controller=theapi&action=gds_add";

        builder.url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject obj = new JSONObject(response);
                            // The screen closes only when return_code is "success"; any other
                            // reply keeps the entered data for another try.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                showToast("提交成功");

                                finish();
                            }else{
                                showToast("提交异常");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("提交异常");
                        }

                    }
                });
    }



    public void apply_click(View view) {

        // Validation and sending both happen in submit; this just forwards the click.
        submit();
    }

    public void card_click(View view) {


    }

    public void all_click(View view) {

        // Closes the screen without submitting.
        finish();
    }



    public void showToast(String message) {
        // 1.得到LayoutInflater,显示一个View就是把View吹起来的过程
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        // 获取屏幕高度
        int height = UIUtils.getScreenHeight();
        // Gravity TOP with a y offset of half the screen height puts the toast's top edge at
        // mid-screen, e.g. 960 px down on a 1920 px screen.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

}
