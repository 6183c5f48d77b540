/*
 * Shows the screen for opening a grid shop (格子铺): a title bar with a back action and one button.
 * The button is wired through ButterKnife's @OnClick rather than the activity's own onClick, and
 * it starts MyApplyCodeownerActivity without waiting for a result. ButterKnife.bind in onCreate
 * has to run before titleBar is used.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOpenCodeownerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.textview_open_codeowner)
    TextView textviewOpenCodeowner;

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before titleBar is used below, and it also connects the @OnClick
        // method to the button.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("开通格子铺");
        titleBar.leftBack(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_open_codeowner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    //post示例
    private void postNetRequestTemplateMethod() {
        String url = "";

        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject ary_dataobj = obj.getJSONObject("data");
                                String xx = ary_dataobj.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * ButterKnife calls this for the open button; the switch has a case only for that id.
     */
    @OnClick(R.id.textview_open_codeowner)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textview_open_codeowner:
                Intent intent = new Intent(context,MyApplyCodeownerActivity.class);
                // Started with startActivity, so this screen stays in the back stack and gets
                // nothing back from the apply screen.
                startActivity(intent);
                break;
        }
    }
}
