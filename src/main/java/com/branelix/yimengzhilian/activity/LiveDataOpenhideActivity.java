/*
 * Shows a screen whose title bar reads "Make profile data public or hidden" and whose back arrow
 * closes it. Its one working action opens the account logoff screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDataOpenhideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills titleBar from the content view that is already in place. It has
        // to run before the next lines touch titleBar, or they would dereference null.
        ButterKnife.bind(this);
        // Kept so that click_accountLogoff can build its Intent from a plain Context field.
        context = this;
        titleBar.setTitle("资料公开与隐藏");
        // leftBack receives this activity, so the title bar's back control can act on it.
        titleBar.leftBack(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_data_openhide;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<>();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("").tag(this);
        postFormBuilder.params(params).build().execute(new StringCallback() {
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
                        JSONObject jData = obj.getJSONObject("data");
                        String xx = jData.getString("xx");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * This is public, returns void and takes a single View, which is the signature Android needs
     * for an android:onClick handler named in a layout XML. It starts LiveAccountLogoffActivity on
     * top of this screen and does not finish this one.
     */
    public void click_accountLogoff(View view) {
        Intent intent = new Intent(context, LiveAccountLogoffActivity.class);
        startActivity(intent);
    }
}
