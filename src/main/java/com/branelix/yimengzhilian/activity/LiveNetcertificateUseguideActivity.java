/*
 * Shows the network certificate usage guide from its layout under a fixed title, with the title
 * bar's back handling attached through leftBack. It also carries a template POST whose callback
 * parses a return_code/data reply.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveNetcertificateUseguideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before titleBar is used on the next lines.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("网证开通及使用指引");
        titleBar.leftBack(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_netcertificate_useguide;
    }

    @Override
    public void onClick(View v) {
        // No branch on the id, so a click routed here has no effect.
        v.getId();
    }

    //post网络请求
    private void postNetRequestTemplateMethod() {
        // Sends an empty parameter map tagged with this activity. The callback logs the body and
        // reads data.xx only when return_code is "success"; missing keys or bad JSON raise
        // JSONException, which is caught and printed. Failures reach onError and are ignored.
        HashMap<String, String> params = new HashMap<>();

        OkHttpUtils
                .post()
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
                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
