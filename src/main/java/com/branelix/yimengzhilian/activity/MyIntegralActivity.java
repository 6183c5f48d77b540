/*
 * Shows the user's current points figure, taken from the launching intent's "integralNum" extra.
 * Five clickable rows each open MyIntegralDetailedActivity with a different pageType. getUserInfo
 * can instead read the figure from the server's user info reply and write it into the same text
 * view. postNetRequestTemplateMethod shows the shared POST response-handling pattern.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyUserInfoBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的伊梦
 */
public class MyIntegralActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.textview_usercurrent_integral)
    TextView textviewUsercurrentIntegral;
    @BindView(R.id.linear_buy_integral)
    LinearLayout linearBuyIntegral;
    @BindView(R.id.textview_buy_integral)
    TextView textviewBuyIntegral;
    @BindView(R.id.linear_shejiao_integral)
    LinearLayout linearShejiaoIntegral;
    @BindView(R.id.textview_shejiao_integral)
    TextView textviewShejiaoIntegral;
    @BindView(R.id.linear_leijiXiaofeiZengsong_integral)
    LinearLayout linearLeijiXiaofeiZengsongIntegral;
    @BindView(R.id.textview_leijiXiaofeiZengsong_integral)
    TextView textviewLeijiXiaofeiZengsongIntegral;
    @BindView(R.id.linear_type4)
    LinearLayout linear_type4;
    @BindView(R.id.textview_type4)
    TextView textview_type4;
    @BindView(R.id.textview_see_all_detailed)
    TextView textviewSeeAllDetailed;

    private Context context;

    /**
     * Points text shown at the top; never null once initData has run.
     */
    private String integralNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        context = this;

        titleBar.setTitle("我的伊梦");
        titleBar.leftBack(this);

        // initData must run first, since initView displays the integralNum it reads.
        initData();
        initView();
    }

    private void initData() {
        // A missing or empty extra becomes "", so the text view is simply blank.
        integralNum = getIntent().getStringExtra("integralNum");
        if (TextUtils.isEmpty(integralNum)) {
            integralNum = "";
        }
    }

    private void initView() {
        textviewUsercurrentIntegral.setText(integralNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * post请求使用模板
     */
    private void postNetRequestTemplateMethod() {
        // Pattern for a POST reply: log it, parse it, check return_code is "success", then read
        // fields from the data object; JSON errors are only printed.
        OkHttpUtils.post().url("").tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject dataObj = obj.getJSONObject("data");
                        String xx = dataObj.getString("xx");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ButterKnife routes five views here. textview_see_all_detailed sends pageType 0,
     * linear_buy_integral 1, linear_shejiao_integral 2, linear_leijiXiaofeiZengsong_integral 3 and
     * linear_type4 4.
     */
    @OnClick({R.id.linear_buy_integral, R.id.linear_shejiao_integral, R.id.linear_leijiXiaofeiZengsong_integral, R.id.linear_type4, R.id.textview_see_all_detailed})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.textview_see_all_detailed:
                intent = new Intent(context, MyIntegralDetailedActivity.class);
                intent.putExtra("pageType", 0);
                startActivity(intent);
                break;
            case R.id.linear_buy_integral:
                intent = new Intent(context, MyIntegralDetailedActivity.class);
                intent.putExtra("pageType", 1);
                startActivity(intent);
                break;
            case R.id.linear_shejiao_integral:
                intent = new Intent(context, MyIntegralDetailedActivity.class);
                intent.putExtra("pageType", 2);
                startActivity(intent);
                break;
            case R.id.linear_leijiXiaofeiZengsong_integral:
                intent = new Intent(context, MyIntegralDetailedActivity.class);
                intent.putExtra("pageType", 3);
                startActivity(intent);
                break;
            case R.id.linear_type4:
                intent = new Intent(context, MyIntegralDetailedActivity.class);
                intent.putExtra("pageType", 4);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取用户信息并显示当前伊梦
     */
    private void getUserInfo() {
        // An empty map adds no query parameters; the request relies only on the fixed URL.
        Map<String, String> params = new LinkedHashMap<String, String>();
        GetBuilder getBuilder = OkHttpUtils.get().url("http://staging.example/index.php?controller=theapi&action=userinfo")
                .tag(this);
        getBuilder.params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取账户当前伊梦异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // 响应数据
                LogUtils.e("MyIntegralActivity", "getUserInfo.response=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        // After the return_code check, the full body is mapped again with Gson. A
                        // null data object leaves the figure unchanged. If Gson cannot map the
                        // body, its runtime exception reaches the last catch, which shows no
                        // toast.
                        MyUserInfoBean userInfoBean = new Gson().fromJson(response, MyUserInfoBean.class);
                        MyUserInfoBean.DataBean dataBean = userInfoBean.getData();
                        if (null == dataBean) {
                            return;
                        }
                        // The point field is shown as-is; an empty value blanks the text view.
                        String integralNum = dataBean.getPoint();
                        if (TextUtils.isEmpty(integralNum)) {
                            integralNum = "";
                        }
                        textviewUsercurrentIntegral.setText(integralNum);
                    } else {
                        // On failure the data field is treated as the message, with a fallback
                        // when blank. If data is absent, getString throws and the exception toast
                        // is shown instead.
                        String msg = obj.getString("data");
                        if(TextUtils.isEmpty(msg)){
                            msg = "获取账户当前伊梦失败";
                        }
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取账户当前伊梦异常");
                } catch (Exception ee) {
                }
            }
        });
    }
}
