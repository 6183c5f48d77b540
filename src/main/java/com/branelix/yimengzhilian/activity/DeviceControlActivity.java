/*
 * Shows one device's on/off switch and its note, sends a switch command or a note change to the
 * server, and announces each confirmed change through EventBus. onCreate reads position, state,
 * equipmentId and noteString from the launching intent's extras, and initData then sets the switch
 * from state. A tap on switchView stores the opposite command in switchState and getData posts it.
 * A tap on the note row opens an edit dialog, and saveData posts the text entered there. On
 * success, both requests post a TypeSetEvent carrying position together with the new value or
 * note.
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
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;


import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备控制
 */

public class DeviceControlActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.the_device_name)
    TextView theDeviceName;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.switchView)
    View switchView;
    @BindView(R.id.change_beizhu)
    TextView changeBeizhu;
    @BindView(R.id.layout_beizhu)
    LinearLayout layoutBeizhu;
    /**
     * state is the starting switch code from the intent, where "01" means on. noteString is the
     * starting note text.
     */
    private String equipmentId, state, noteString;
    private String userNumber;
    /**
     * flag mirrors whether the device is on. It starts from state and is inverted on each
     * confirmed switch, so it decides which command the next tap sends.
     */
    private boolean flag;
    /**
     * switchState is the command code for the pending request: "01" turns the device on and "02"
     * turns it off, as the progress and result toasts show.
     */
    private String switchState;
    /**
     * position is taken from the intent and returned unchanged in every TypeSetEvent, so the
     * receiver can tell which entry changed.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_control;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("设备控制");
        titleBar.leftBack(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The activity must be started with extras, because bundle is used without a null check.
        // getInt yields 0 when position is absent.
        position = bundle.getInt("position");
        state = bundle.getString("state");
        equipmentId = bundle.getString("equipmentId");
        noteString = bundle.getString("noteString");
        initData();
    }

    protected void initData() {
        // userNumber is read from stored preferences here and sent with each switch command.
        userNumber = MyApplication.getInstance().getBaseSharePreference().readUserNumber();
        // Any state other than "01", null included, starts the switch off.
        flag = TextUtils.equals("01", state);
        switchButton.setChecked(flag);
        // The layout's own text stays when the note is empty or null.
        if (!TextUtils.isEmpty(noteString)) {
            changeBeizhu.setText(noteString);
        }
    }

    private void getData() {
        // Blocking clicks while a command is pending stops a second tap from sending another
        // command before flag has been updated. Both callbacks make the view clickable again.
        switchView.setClickable(false);
        // "02" shows the closing message and any other code shows the opening one.
        CustomProgress.show(this, TextUtils.equals("02", switchState) ? "关闭中..." : "开启中...", true, null);
        OkHttpUtils
                .post()
                .url("https://device.example/areaUser/area/SecondUser/personalUserCommand.do")
                .tag(this)
                .params(S_RequestParams.getSwitchButton(equipmentId, userNumber, switchState))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        switchView.setClickable(true);
                        showToast("操作失败");
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        switchView.setClickable(true);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("----response---", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            switchView.setClickable(true);
                            // errno "0" means success. optString returns an empty string for a
                            // missing key, so a reply without errno takes the else branch and
                            // toasts the server's error text, which may then be empty.
                            if (TextUtils.equals("0", object.optString("errno"))) {
                                // flag is inverted only after success. Example: flag is true, so
                                // the tap sends "02"; on success flag becomes false and the next
                                // tap sends "01".
                                flag = !flag;
                                // The switch is set from the command that was sent rather than
                                // from flag, so the two stay in agreement after the inversion
                                // above.
                                if (TextUtils.equals("01", switchState)) {
                                    switchButton.setChecked(true);
                                    showToast("已开启");
                                } else {
                                    showToast("已关闭");
                                    switchButton.setChecked(false);
                                }

                                // This event carries position and the new command code but no
                                // note.
                                TypeSetEvent event = new TypeSetEvent();
                                event.setPosition(position);
                                event.setValue(switchState);
                                EventBus.getDefault().post(event);
                                // After a confirmed switch, both controls stay disabled for 60 *
                                // 1000 ms, which is 60 seconds, and then a post on the main thread
                                // enables them again.
                                switchButton.setEnabled(false);
                                switchView.setEnabled(false);
                                switchView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        switchButton.setEnabled(true);
                                        switchView.setEnabled(true);
                                    }
                                }, 60 * 1000);
                            } else {
                                showToast(object.optString("error"));
                            }
                        } catch (JSONException e) {
                            // A body that does not parse as JSON is reported as a failed
                            // operation.
                            e.printStackTrace();
                            showToast("操作失败");
                        }
                    }
                });
    }


    @OnClick({R.id.switchView, R.id.layout_beizhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switchView:
                // The command is always the opposite of the current state: on sends "02", off
                // sends "01".
                if (flag) {
                    switchState = "02";
                } else {
                    switchState = "01";
                }
                // The request is sent only when FastClickUtil.isSlowClick returns true.
                // switchState is set either way, and the next tap recomputes it from flag.
                if (FastClickUtil.isSlowClick())
                    getData();
                break;
            case R.id.layout_beizhu:     //设置备注
                // The text confirmed in the dialog goes straight to saveData.
                DialogUtil.showSingleEditDialog(this, "设置备注", "确定", "1", new DialogUtil.SingleEditDialogListener() {
                    @Override
                    public void ok(String value) {
                        saveData(value);
                    }
                });
                break;
        }
    }

    //修改备注信息
    private void saveData(final String note) {
        // note is final because the callback reads it to update the label and the event once the
        // server accepts it.
        CustomProgress.show(this, "修改中...", true, null);
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?/deviceSync/updateDevice.do")
                .tag(this)
                .params(S_RequestParams.updateDevice(equipmentId, note))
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
                            String ecode = jsonObject.optString("ecode");
                            // A missing ecode yields an empty string from optString, so equals
                            // never sees null and that reply counts as a failure.
                            if (ecode.equals("200")) {
                                showToast("修改成功");
                                changeBeizhu.setText(note);
                                TypeSetEvent event = new TypeSetEvent();
                                event.setNote(note);
                                event.setPosition(position);
                                EventBus.getDefault().post(event);
                            } else
                                showToast("修改失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("修改失败");
                        }
                    }
                });
    }
}
