/*
 * Screen for changing the phone number that shows a customer-service number; tapping the number
 * opens the dialer with it. callBefore dials at once when the phone permission is already granted.
 * Otherwise it asks PermissionUtil for the permission and registers a listener that dials on
 * agreement or shows a toast on refusal. onRequestPermissionsResult hands the system's answer to
 * PermissionUtil.onResult.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUpdateTelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tv_customerService_tel)
    TextView tv_customerService_tel;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because the bound ids must exist in the already-set
        // content view.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("更换手机号");
        titleBar.leftBack(this);
        initView();
    }

    private void initView() {
        tv_customerService_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials whatever text the view currently shows, so the number comes from the view,
                // not from a constant.
                callBefore(tv_customerService_tel.getText().toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_update_tel;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }


    private void postNetRequestTemplateMethod() {
        HashMap<String,String> params = new HashMap<>();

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
                        LogUtils.e("TemplateActivity","postNetRequestTemplateMethod.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                JSONObject data = obj.getJSONObject("data");
                                String key = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * tel is final so the anonymous listener below can capture it for the delayed call; empty text
     * returns without asking for any permission.
     */
    private void callBefore(final String tel) {
        if(TextUtils.isEmpty(tel)){
            return;
        }
        boolean b = PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.PHONE);
        if(b){
            call(tel);
            return;
        }
        // The request goes out first and the listener is registered right after, in the same
        // UI-thread step.
        PermissionUtil.req(this,PermissionUtil.PHONE);
        PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
            @Override
            public void onAgree() {
                call(tel);
            }

            @Override
            public void onRefuse() {
                showToast("您拒绝了拨打电话的权限,需要时您可以在设置中自行开启");
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; "12345"
     * becomes the URI "tel:12345".
     */
    private void call(String number) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:"+number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result codes to PermissionUtil, which holds the listener set in callBefore.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode,grantResults);
    }
}
