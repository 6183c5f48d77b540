/*
 * Entry screen for the cover video, with a back-enabled title bar. up_click starts a chain of
 * three permission checks, CAMERA, then STORAGE2, then STORAGE, before opening
 * LiveCovervideo2Activity with isEternalSetCovervideo set to true. At each step a granted
 * permission moves straight on. Otherwise the permission is requested and a listener is registered
 * with PermissionUtil: onAgree goes on to the next step, and onRefuse shows a toast and stops the
 * chain. onRequestPermissionsResult passes the system's answers to PermissionUtil, which is where
 * those listeners are reached.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCovervideoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.context = this;
        titleBar.setTitle("封面视频");
        titleBar.leftBack(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_covervideo;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Posts the form params tagged with this activity. Only when return_code is "success" does it
     * read data.xx. JSON errors, including a missing key, are printed and otherwise ignored.
     */
    private void postNetRequestTemplateMethod(){
        String url = "";
        Map<String, String> params = new HashMap<>();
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
                        LogUtils.e("TemplateActivity","postNetRequestTemplateMethod.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String data = obj.getJSONObject("data").getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Layout click handler that starts the permission chain.
     */
    public void up_click(View view) {
        // 拍摄
        paiShePre1();
    }

    //拍摄相关代码
    private void paiShePre1() {
        //exp:检查相机多媒体权限
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.CAMERA)) {
            // Camera granted: go straight on to the storage checks.
            paiShePre2();
        } else {
            // The listener is registered right after the request, before the system can deliver
            // the answer through onRequestPermissionsResult.
            PermissionUtil.req(LiveCovervideoActivity.this, PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    paiShePre2();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了相机多媒体的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    private void paiShePre2() {
        //exp:检查读写内存权限
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.STORAGE2)) {
            // STORAGE2 is checked first and STORAGE after it; both must be granted before the
            // recorder opens.
            paiShePre3();
        } else {
            PermissionUtil.req(LiveCovervideoActivity.this, PermissionUtil.STORAGE2);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    paiShePre3();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了写入内容的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    private void paiShePre3() {
        //exp:检查读写内存权限
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.STORAGE)) {
            Intent intent = new Intent(context,LiveCovervideo2Activity.class);
            // Both branches set the flag to true, while LiveCovervideo2Activity reads false when
            // the extra is missing.
            intent.putExtra("isEternalSetCovervideo",true);
            startActivity(intent);
        } else {
            PermissionUtil.req(LiveCovervideoActivity.this, PermissionUtil.STORAGE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    Intent intent = new Intent(context,LiveCovervideo2Activity.class);
                    intent.putExtra("isEternalSetCovervideo",true);
                    startActivity(intent);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了读取内容的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtil.onResult receives the request code and grant results; the listeners
        // registered in the paiShePre steps depend on this call.
        PermissionUtil.onResult(requestCode, grantResults);
    }
}
