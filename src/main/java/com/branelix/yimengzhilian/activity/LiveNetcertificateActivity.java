/*
 * Entry screen for the network certificate. The underlined guide text opens the usage-guide
 * screen. bottombtn_click asks whether the user has already opened a certificate: the "opened"
 * answer starts the password screen, and the other shows a toast explaining how to open one. The
 * class also holds a POST request template that logs the reply and reads data only when
 * return_code is "success".
 */
package com.branelix.yimengzhilian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

public class LiveNetcertificateActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.tv_useguide)
    TextView tv_useguide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("网证");
        titleBar.leftBack(this);
        initView();
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set with the underline flag, so flags set
        // earlier on this paint, such as anti-aliasing, are cleared.
        tv_useguide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_useguide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is this activity, assigned in onCreate before initView runs.
                Intent intent = new Intent(context, LiveNetcertificateUseguideActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_netcertificate;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
    }

    //region ----------------------------------------------------------请求网络模板------------------------------------------------------------

    /**
     * 请求网络模板
     */
    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<String, String>();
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
                            JSONObject json = new JSONObject(response);
                            // TextUtils.equals accepts null, but getString throws JSONException
                            // when return_code is missing, and the catch below only prints it.
                            if (TextUtils.equals(json.getString("return_code"), "success")) {
                                JSONObject data = json.getJSONObject("data");
                                String xx = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //endregion ------------------------------------------------------请求网络模板------------------------------------------------------------


    /**
     * 询问是否已开通网证
     *
     * @param view
     */
    public void bottombtn_click(View view) {
        // Its public (View) signature is the shape a layout's android:onClick attribute can call.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("你是否已开通“网证”")
                .setPositiveButton("未开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showToast("开通网证可通过公安一所官方APP“CTID”进行开通，或前往伊梦之恋线下门店");
                    }
                })
                .setNegativeButton("已开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(context, LiveNetcertificatePwdActivity.class);
                        startActivity(intent);
                    }
                })
                .show();
        // The buttons exist only after show(), so they are fetched and recolored after it.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.blue));
        negativeButton.setTextColor(getResources().getColor(R.color.blue));
    }
}
