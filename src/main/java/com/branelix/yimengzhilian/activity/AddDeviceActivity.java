/*
 * Screen that registers a device by number, typed in or filled from a scan. Tapping the scan icon
 * requests camera and storage permissions under code 110; PermissionGen then calls doSomething to
 * open ScanActivity or doFailSomething to show a toast. The scanned text is trimmed into the
 * number field in onActivityResult. The confirm button posts the number together with the
 * deviceBack field's text. On success a TypeSetEvent carrying "refresh" is posted on EventBus and
 * the screen closes.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.TypeSetEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.scan_add)
    ImageView scanAdd;
    @BindView(R.id.device_number)
    EditText deviceNumber;
    @BindView(R.id.device_back)
    EditText deviceBack;
    @BindView(R.id.sure_add)
    Button sureAdd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle(getResources().getString(R.string.device));
        scanAdd.setOnClickListener(this);
        sureAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_add:
                // Request code 110 must match the @PermissionSuccess and @PermissionFail
                // annotations below, or neither callback runs.
                PermissionGen.with(this).addRequestCode(110)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                break;
            case R.id.sure_add:
                if (TextUtils.isEmpty(deviceNumber.getText().toString())) {
                    showToast(getResources().getString(R.string.input_device));
                    return;
                }
                // The request is sent only when FastClickUtil.isSlowClick returns true; otherwise
                // the tap is ignored without a message.
                if (FastClickUtil.isSlowClick()) {
                    AddDevice(deviceNumber.getText().toString());
                }
                break;
        }
    }

    /**
     * 从扫码页面返回，替换输入框内容
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked, so any returned intent with a "result"
        // extra fills the field.
        if (data != null) {
            String string = data.getStringExtra("result");
            if (string != null) {
                // Keeps up to 14 characters ending just before the last one. A 20-character string
                // gives substring(5, 19), and a 10-character one gives substring(0, 9). The
                // Math.max calls keep both bounds at 0 or more with begin never above end, so a
                // 1-character or empty result becomes an empty field.
                deviceNumber.setText(string.substring(Math.max(0, string.length() - 15), Math.max(0, string.length() - 1)));
            }
        }
    }

    /**
     * 上传数据
     */
    private void AddDevice(String deviceNum) {
        CustomProgress.show(this, getResources().getString(R.string.get_loading), true, null);
        OkHttpUtils.post().url("http://app-server.example/index.php?/deviceSync/addDevice.do")
                .tag(this)
                .params(S_RequestParams.addDevice(deviceNum, deviceBack.getText().toString()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getResources().getString(R.string.net_request_time_out));
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // optString returns an empty string for a missing key instead of throwing, so
                    // a reply without ecode goes to the else branch. Only unparsable JSON reaches
                    // the catch.
                    if (TextUtils.equals("200", object.optString("ecode"))) {
                        TypeSetEvent addEvent = new TypeSetEvent();
                        addEvent.setRefresh("refresh");
                        // The event is posted before finish, so subscribers can refresh their
                        // device lists.
                        EventBus.getDefault().post(addEvent);
                        finish();
                        showToast(getResources().getString(R.string.add_success));
                    } else {
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 110)
    public void doSomething() throws InterruptedException {
        CustomProgress.show(this, getResources().getString(R.string.get_loading), false, null);
        // Blocks the calling thread for 100 ms between showing and hiding the progress dialog. An
        // interruption propagates as InterruptedException.
        Thread.sleep(100);
        if (CustomProgress.dialogIshowing()) {
            CustomProgress.hideProgress();
        }
        if (FastClickUtil.isSlowClick()) {
            Intent intent = new Intent(AddDeviceActivity.this, ScanActivity.class);
            intent.putExtra("type", "addDevice");
            // The scan screen returns its text in the "result" extra, which onActivityResult
            // reads.
            startActivityForResult(intent, 123);
        }
    }

    @PermissionFail(requestCode = 110)
    public void doFailSomething() {
        showToast(getResources().getString(R.string.no_photo_permission));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen loses the foreground.
        hideKeyboard();
    }
}
