/*
 * Shows a phone-number entry form and hands the typed number back to the screen that started it.
 * ButterKnife binds the cancel button, the confirm button and the input field in onCreate, and its
 * click binding sends both buttons to onViewClicked. Cancel closes the page with a fade. Confirm
 * trims and checks the number, returns it under the extra "tel" with result code 1, and closes the
 * page. Messages appear through showToast, which builds a toast from a custom layout.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-修改手机号码
 */

public class MyUpdateTelActivity extends Activity {

    private Context context;


    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.textview_confirm)
    TextView textviewConfirm;

    @BindView(R.id.edittext_tel)
    EditText edittextTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_update_tel);

        // Must come after setContentView, because binding looks the annotated views up in the
        // layout that call inflates.
        ButterKnife.bind(this);

        context = this;

        // 初始化界面
        initView();

    }

    private void initView() {

    }





    // 网络请求模板(GET)
    private void getNetRequsetTemplateMethod() {

        String url = "";
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get()
                .url(url)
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
                            // Only a return_code of exactly "success" reads the data object;
                            // getString and getJSONObject throw JSONException when their key is
                            // missing, and that exception is only printed.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject dataJson = obj.getJSONObject("data");
                                String x = dataJson.optString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 全局Toast提示(代替系统的toast)
     *
     */
    public void showToast(String content) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(content);
        Toast toastStart = new Toast(this);

        int height = UIUtils.getScreenHeight();
        // With Gravity.TOP the y offset is measured down from the top edge, so half the screen
        // height puts the toast near the middle: on a 1920-pixel-high screen it sits 960 pixels
        // down.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }


    @OnClick({ R.id.tv_cancel,R.id.textview_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel:
                finish();
                // Called right after finish so the fade pair replaces the default closing
                // animation.
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.textview_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        // Trimmed so that input made only of spaces counts as empty and is rejected below.
        String tel = edittextTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            showToast("您输入的手机号不能为空");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("tel", tel);
        // Result code 1 is not RESULT_OK (-1), so the caller must test for 1 to pick up the "tel"
        // extra.
        setResult(1, intent);
        finish();
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
    }
}
