/*
 * Lets the user choose one of six post types, checks the permissions that type needs, and then
 * opens the matching publishing page. Each tile maps to a type from 0 to 5. Types 0, 3 and 5 need
 * no permissions, type 4 needs only storage, and types 1 and 2 need camera and then storage. The
 * checks run as a chain, camera then write storage then read storage. Each missing permission is
 * requested through PermissionUtil, and the system's answer comes back through
 * onRequestPermissionsResult. When the chain succeeds, jumpFabuPage starts the target page and
 * finishes this one.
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择发布动态类型界面
 */
public class LiveReleasedynamicTypeActivity extends BaseActivity implements View.OnClickListener {

    private Context context;

    @BindView(R.id.ll_type1)
    View ll_type1;
    @BindView(R.id.ll_type2)
    View ll_type2;
    @BindView(R.id.ll_type3)
    View ll_type3;
    @BindView(R.id.ll_type4)
    View ll_type4;
    @BindView(R.id.ll_type5)
    View ll_type5;
    @BindView(R.id.ll_type6)
    View ll_type6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView; otherwise the ll_type fields are still null and
        // setting their click listeners throws.
        ButterKnife.bind(this);

        context = this;

        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ll_type1.setOnClickListener(this);
        ll_type2.setOnClickListener(this);
        ll_type3.setOnClickListener(this);
        ll_type4.setOnClickListener(this);
        ll_type5.setOnClickListener(this);
        ll_type6.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_releasedynamic_type;
    }

    @Override
    public void onClick(View v) {
        // The tiles map in order to types 0 to 5, and each one starts the same permission chain.
        switch (v.getId()) {
            case R.id.ll_type1:
                jumpFabuPage_permission(0);
                break;
            case R.id.ll_type2:
                jumpFabuPage_permission(1);
                break;
            case R.id.ll_type3:
                jumpFabuPage_permission(2);
                break;
            case R.id.ll_type4:
                jumpFabuPage_permission(3);
                break;
            case R.id.ll_type5:
                jumpFabuPage_permission(4);
                break;
            case R.id.ll_type6:
                jumpFabuPage_permission(5);
                break;
        }
    }

    /**
     * 网络请求模板
     */
    private void postNetRequestTemplateMethod() {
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
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 跳转发布页,权限管理
     */
    private void jumpFabuPage_permission(final int type) {


        permissionCamera(type);


    }

    /**
     * 相机权限
     */
    private void permissionCamera(final int type) {
        //这个操作需要相机权限+读写手机存储
        if (type == 0 || type == 3 || type == 5) {
            //这里没有相机相关
            jumpFabuPage(type);
        } else if (type == 4) {
            //这里只需要存储
            permissionWriteStorage(type);
        } else if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.CAMERA)) {
            permissionWriteStorage(type);
        } else {
            // The request is sent before the listener is registered; the answer only arrives later
            // through onRequestPermissionsResult. Each step registers a new listener, so only the
            // answer for the pending step is handled.
            PermissionUtil.req(this, PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    permissionWriteStorage(type);
                }

                @Override
                public void onRefuse() {
                    // A refusal at any step ends the chain with a toast, and no page is opened.
                    showToast("您拒绝了相机多媒体的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    /**
     * 写入存储权限
     */
    private void permissionWriteStorage(final int type) {
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.STORAGE2)) {
            permissionReadStorage(type);
        } else {
            // Write access is needed before the chain moves on to the read check.
            PermissionUtil.req(this, PermissionUtil.STORAGE2);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    permissionReadStorage(type);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了写入内容的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    /**
     * 读取存储权限
     */
    private void permissionReadStorage(final int type) {
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.STORAGE)) {
            // Reaching this point means every permission the type needs is granted.
            jumpFabuPage(type);
        } else {
            PermissionUtil.req(this, PermissionUtil.STORAGE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    jumpFabuPage(type);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了读取内容的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    /**
     * 申请权限回调
     *
     * @param grantResults 回调参数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and results to PermissionUtil, which calls onAgree or onRefuse
        // on the listener registered by the pending step.
        PermissionUtil.onResult(requestCode, grantResults);
    }


    /**
     * 跳转发布页面
     */
    private void jumpFabuPage(int type) {
        Intent intent = null;
        // Types 0, 1, 4 and 5 share one publishing page, which tells them apart by the pageType
        // extra; types 2 and 3 open their own pages without extras.
        if (type == 0 || type == 1 || type == 4 || type == 5) {
            intent = new Intent(context, ReleaseDynamicActivity.class);
            intent.putExtra("pageType", type);
        } else if (type == 2) {
            intent = new Intent(context, LiveCovervideo2Activity.class);
        } else if (type == 3) {
            intent = new Intent(context, LiveReleasedynamicLook1Activity.class);
        }
        startActivity(intent);
        // Finishing means Back from the publishing page does not return to this chooser.
        finish();

    }


}
