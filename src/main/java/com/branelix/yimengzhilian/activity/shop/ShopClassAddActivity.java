/*
 * Lets the user enter a new category name and posts it to the server's save-category action. A
 * request is sent only for a non-empty name, and a progress dialog is shown while it runs and
 * hidden on either outcome. On an error_code of "0" it posts a RefreshEvent with "classify", which
 * ShopClassChoiceActivity handles by reloading its list, and then closes. Any other code shows the
 * server's message and keeps the screen open.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加分类
 */
public class ShopClassAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields here; they are null before this call.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("添加分类");

        tvAdd.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_class_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // Only a truly empty field is rejected; a name made of spaces passes and is sent
                // as typed.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请填写分类名称");
                    return;
                }

                handleData(editText.getText().toString());
                break;

        }
    }

    //网络请求
    private void handleData(String names) {
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("name", names);
        OkHttpUtils
                .post()
                .url("http://api.example/index.php?controller=shopapi&action=saveShopCategory")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the dialog is only hidden; no message is shown and
                        // the screen stays open for another try.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        // A reply that is not JSON or lacks error_code only prints the stack
                        // trace; the dialog was already hidden above.
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                showToast("添加成功");
                                //刷新
                                EventBus.getDefault().post(new RefreshEvent("classify"));
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
