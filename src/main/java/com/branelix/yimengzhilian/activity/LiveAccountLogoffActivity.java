/*
 * Shows the account-logoff screen: the base class gets its layout from getLayoutId, and onCreate
 * binds the views, sets the title and wires the back control. postNetRequestTemplateMethod posts
 * an empty parameter map and, when the reply's return_code is "success", reads the "xx" string
 * from its "data" object; parse errors are only printed.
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

public class LiveAccountLogoffActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any use of titleBar, because the field is filled only by
        // ButterKnife; calling setTitle first would dereference null.
        ButterKnife.bind(this);
        this.context = this;
        titleBar.setTitle("账户注销");
        titleBar.leftBack(this);

    }



    @Override
    public int getLayoutId() {
        return R.layout.live_activity_account_logoff;
    }

    @Override
    public void onClick(View v) {
        // With no cases, a click routed here has no effect.
        switch (v.getId()){
        }
    }



    private void postNetRequestTemplateMethod() {
        String url="";
        HashMap<String,String> params = new HashMap<>();
        // Tagging the request with this activity lets OkHttpUtils cancel it by tag.
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                    }
                    @Override
                    public void onResponse(String response,int id) {
                        LogUtils.e("TemplateActivity","postNetRequestTemplateMethod.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // TextUtils.equals tolerates null, but getString throws JSONException
                            // when return_code is absent, and that goes to the catch below.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject valueObj = obj.getJSONObject("data");
                                String xx = valueObj.getString("xx");
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed, so the user gets no feedback.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
