/*
 * Shows the user's dedicated support contact. On creation it fetches a phone number and a WeChat
 * ID over HTTP GET and writes them into two labels with fixed prefixes. Tapping the phone label
 * strips that prefix and opens the dialer, asking for the phone permission first if needed. The
 * permission answer comes back through onRequestPermissionsResult into PermissionUtil, which calls
 * the listener registered in callBefore. Tapping cancel, OK or the background closes the screen
 * with a centered fade.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的专属客服
 */

public class MyExclusiveKefuActivity extends Activity {

    /**
     * Outer area of the layout; a tap on it closes the screen, as if dismissing a dialog.
     */
    @BindView(R.id.relative_all)
    View relative_all;
    @BindView(R.id.linear_card)
    View linear_card;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exclusive_kefu);
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    private void initView() {
        getExclusiveKefuInfo();
    }

    private void getExclusiveKefuInfo() {
        String url = "http://api.example/index.php?controller=theapi&action=kf";
        // Left empty, so the request carries only the query already in the URL.
        Map<String, String> params = new LinkedHashMap<>();

        // The callbacks run after onCreate has returned, so the labels keep their layout text
        // until a response arrives.
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // On a network failure nothing changes on screen.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The labels are only filled when return_code is "success". A missing
                            // return_code or data object throws JSONException, which is caught
                            // below.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String phone = obj.getJSONObject("data").optString("phone");
                                String wechat = obj.getJSONObject("data").optString("wechat");
                                if (phone == null) {
                                    phone = "";
                                }
                                if (wechat == null) {
                                    wechat = "";
                                }
                                // The "电话：" prefix must match the one stripped in onViewClicked.
                                // For example, "电话：10086" becomes "10086", and an empty phone
                                // becomes "", which callBefore rejects.
                                tvTel.setText("电话：" + phone);
                                tvWechat.setText("微信：" + wechat);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.tv_tel, R.id.tv_wechat, R.id.relative_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through, so a tap on cancel or on the background both close the screen.
            case R.id.tv_cancel:
            case R.id.relative_all:
                finish();
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.tv_ok:
                finish();
                overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.tv_tel:
                // Reads the number back from the label rather than keeping it in a field, so the
                // label text is the only copy of it.
                callBefore(tvTel.getText().toString().replace("电话：", ""));
                break;
            case R.id.tv_wechat:
                break;
        }
    }

    /**
     * Requests the permission first and registers the listener second. This order works because
     * the result only arrives later, through onRequestPermissionsResult.
     */
    private void callBefore(String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast("联系方式不能为空");
            return;
        }
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.PHONE)) {
            call(tel);
        } else {
            PermissionUtil.req(this, PermissionUtil.PHONE);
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
    }

    /**
     * The activity finishes before the dialer starts, so returning from the dialer does not show
     * this screen again. ACTION_DIAL only fills in the number; the user still places the call.
     */
    private void call(String tel) {
        finish();
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    /**
     * Forwarding here is what triggers the onAgree or onRefuse listener set in callBefore.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode,grantResults);
    }


    /**
     * 自定义toast,全局统一样式
     */
    public void showToast(String message) {
        View toast_start = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toast_start.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        // With TOP gravity, a y offset of half the screen height puts the toast's top edge at
        // mid-screen; on a 1920-pixel-tall screen the offset is 960.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toast_start);
        toastStart.show();
    }
}
