/*
 * Shows the member feedback screen: onCreate injects the title bar, sets the status bar color,
 * sets the title and wires the back action. A private method builds a form POST through
 * OkHttpUtils, tagged with this activity, and on a response whose return_code is "success" reads a
 * string from the data object.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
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

/**
 * 会员反馈
 *
 */
public class LiveMemberFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    private Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before titleBar is used, because that field is filled only by this injection
        // and would still be null at setTitle otherwise.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0, 0);
        context = this;

        titleBar.setTitle("会员反馈");
        titleBar.leftBack(this);

        initView();
    }

    private void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_member_feedback;
    }




    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 获取网络数据的方法
     */
    private void postNetRequestTemplateMethod() {
        // 获取参数
        HashMap<String, String> params = new HashMap<>();

        String apiPost = "";

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // Tagging the request with the activity groups it under that tag in OkHttpUtils, so
        // requests from this screen can be cancelled together.
        postFormBuilder.url(apiPost)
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
                        // getString and getJSONObject throw JSONException when return_code, data
                        // or xx is missing, and the catch only prints the stack trace; a
                        // return_code other than "success" is passed over silently.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                // 获取json对象根据具体返回格式取值
                                JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                                String xxx = dataJsonObj.getString("xx");

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();


                        }
                    }
                });
    }



}
