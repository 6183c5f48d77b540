/*
 * Shows six report reasons and, when one is tapped, opens LiveTipoff2Activity to fill in the
 * details. The reported user's id arrives as the targetUserId extra and is passed on unchanged,
 * together with a fixed reason text for the tapped row. This activity is not finished when the
 * next one starts, so leaving the details screen, whether by back or after a successful submit,
 * returns here.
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Des:直播举报Activity    举报原因
 */
public class LiveTipoffActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used as the source context for each intent.
     */
    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * Read once in initData. It is null if the caller sent no such extra, and it is forwarded as
     * is.
     */
    private String targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before titleBar is used on the next lines.
        ButterKnife.bind(this);

        context = this;

        titleBar.setTitle("举报");
        titleBar.leftBack(this);

        initData();

    }

    /**
     * @Des:初始化数据
     */
    private void initData() {

        targetUserId = getIntent().getStringExtra("targetUserId");

        initView();

    }

    /**
     * @Des:初始化布局
     */
    private void initView() {

        // The six rows are looked up directly instead of bound. Each one uses this activity as its
        // listener, so onClick must handle every one of these ids.
        findViewById(R.id.ll_reason1).setOnClickListener(this);
        findViewById(R.id.ll_reason2).setOnClickListener(this);
        findViewById(R.id.ll_reason3).setOnClickListener(this);
        findViewById(R.id.ll_reason4).setOnClickListener(this);
        findViewById(R.id.ll_reason5).setOnClickListener(this);
        findViewById(R.id.ll_reason6).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_tipoff;
    }


    @Override
    public void onClick(View v) {

        // default is listed first, but Java matches case labels regardless of their order, so
        // unknown ids do nothing. Each row builds its own intent carrying the cause and
        // targetUserId extras that LiveTipoff2Activity.initData reads.
        switch (v.getId()) {
            default:
                break;
            case R.id.ll_reason1:

                Intent intent = new Intent(context, LiveTipoff2Activity.class);
                // The cause text is sent to the server unchanged as the cause parameter when the
                // report is submitted, so editing this wording changes what the server receives.
                intent.putExtra("cause","色情相关");
                intent.putExtra("targetUserId",targetUserId);
                startActivity(intent);
                break;
            case R.id.ll_reason2:

                Intent intent2 = new Intent(context, LiveTipoff2Activity.class);
                intent2.putExtra("cause","头像、虚假资料");
                intent2.putExtra("targetUserId",targetUserId);
                startActivity(intent2);
                break;
            case R.id.ll_reason3:

                Intent intent3 = new Intent(context, LiveTipoff2Activity.class);
                intent3.putExtra("cause","婚托、饭托、酒托等");
                intent3.putExtra("targetUserId",targetUserId);
                startActivity(intent3);
                break;
            case R.id.ll_reason4:

                Intent intent4 = new Intent(context, LiveTipoff2Activity.class);
                intent4.putExtra("cause","骚扰信息");
                intent4.putExtra("targetUserId",targetUserId);
                startActivity(intent4);
                break;
            case R.id.ll_reason5:

                Intent intent5 = new Intent(context, LiveTipoff2Activity.class);
                intent5.putExtra("cause","诈骗钱财、虚假中奖信息");
                intent5.putExtra("targetUserId",targetUserId);
                startActivity(intent5);
                break;
            case R.id.ll_reason6:

                Intent intent6 = new Intent(context, LiveTipoff2Activity.class);
                // The last row is the catch-all reason for cases the first five do not cover.
                intent6.putExtra("cause","其他");
                intent6.putExtra("targetUserId",targetUserId);
                startActivity(intent6);
                break;

        }
    }

    /**
     * Des:post请求模板
     */
    private void postNetRequestTemplateMethod() {

        Map<String, String> params = new HashMap<String, String>();

        String url = "";

        OkHttpUtils.post()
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

                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {

                                JSONObject data = jsonObject.getJSONObject("data");
                                String xx = data.getString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
