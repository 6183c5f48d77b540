/*
 * Lets the user edit one device's note. The current note arrives in the launching intent's extras
 * and is shown in a label. Tapping the note row opens a single-line edit dialog, and confirming
 * posts the new text with the device id to the server. Only after a success response does the
 * label change and a TypeSetEvent carrying the note go out on the default EventBus, so subscribers
 * elsewhere learn of the edit.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.TypeSetEvent;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBackNoteActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.change_beizhu)
    TextView changeBeizhu;
    @BindView(R.id.layout_beizhu)
    LinearLayout layoutBeizhu;
    private String userNumber;
    private boolean flag;

    private int position;
    private String state;
    private String equipmentId;
    private String switchState;
    private String noteString;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_backnote;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("修改备注");
        titleBar.leftBack(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        position = bundle.getInt("position");
        state = bundle.getString("state");
        equipmentId = bundle.getString("equipmentId");
        noteString = bundle.getString("noteString");
        initData();
    }

    /**
     * An empty or missing note leaves the layout's own label text in place.
     */
    protected void initData() {
        userNumber = MyApplication.getInstance().getBaseSharePreference().readUserNumber();
        flag = TextUtils.equals("01", state);
        if (!TextUtils.isEmpty(noteString))
            changeBeizhu.setText(noteString);
    }

    /**
     * The entered text goes straight to saveData, and the label keeps its old text until the
     * server confirms the change.
     */
    @OnClick(R.id.layout_beizhu)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.layout_beizhu){
            DialogUtil.showSingleEditDialog(this, "修改备注", "确定", "1", new DialogUtil.SingleEditDialogListener() {
                @Override
                public void ok(String text) {
                    saveData(text);
                }
            });
        }
    }

    /**
     * Shows a blocking progress dialog, then posts equipmentId and the new note as form
     * parameters; the request is tagged with this activity.
     */
    private void saveData(String beizhuString) {
        CustomProgress.show(this, "修改中...", true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().tag(this).url("http://api.example/index.php?/deviceSync/updateDevice.do");
        postFormBuilder
                .params(S_RequestParams.updateDevice(equipmentId, beizhuString))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("========", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only ecode "200" counts as success. Any other code, or a body that
                            // is not JSON, shows the failure toast.
                            if (jsonObject.optString("ecode").equals("200")) {
                                showToast("修改成功");
                                // The label and the event both use the submitted text, not
                                // anything taken from the response.
                                changeBeizhu.setText(beizhuString);
                                TypeSetEvent event = new TypeSetEvent();
                                event.setNote(beizhuString);
                                EventBus.getDefault().post(event);
                            } else {
                                showToast("修改失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("修改失败");
                        }
                    }
                });
    }
}
