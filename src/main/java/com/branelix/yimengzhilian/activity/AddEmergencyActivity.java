/*
 * Lets the user add a new emergency contact or edit or delete an existing one, and picks the mode
 * in onCreate from whether the launching Intent carries extras. The save button checks the three
 * text fields. It then posts either an insert request built from an OaEmergencyBean or an update
 * request keyed by emId. The title bar's right text opens a confirmation dialog whose ok branch
 * posts a delete request. On success each request closes the screen and posts a RefreshEvent
 * tagged "emergency" on the default EventBus for any subscriber.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OaBean.OaEmergencyBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加紧急联系人
 */
public class AddEmergencyActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.emergency_contact)
    EditText emergencyContact;
    @BindView(R.id.relation)
    EditText relation;
    @BindView(R.id.emergency_phone)
    EditText emergencyPhone;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * True in edit mode and false in add mode; it is set once in onCreate and read by the save
     * button to choose between edit() and Add().
     */
    private boolean flag;
    /**
     * Server id of the contact being edited, read from the "id" extra; it stays 0 in add mode and
     * is sent as a string by edit() and delete().
     */
    private int emId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before anything below touches the view fields, which stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        titleBar.setTitle("紧急联系人");
        titleBar.leftBack(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Any non-null extras bundle switches to edit mode, even one without "id": getInt then
        // yields 0 and getString yields null, which leaves that EditText empty.
        if (bundle != null) {//编辑联系人
            flag = true;
            titleBar.setRightText("删除");
            emId = bundle.getInt("id");
            emergencyContact.setText(bundle.getString("name"));
            relation.setText(bundle.getString("relation"));
            emergencyPhone.setText(bundle.getString("phone"));
        } else { //添加联系人
            flag = false;
        }

        // The listener is registered in both modes; only the dialog's ok() branch sends the delete
        // request, and no() does nothing.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCustomDialog(AddEmergencyActivity.this, getResources().getString(R.string.sure_delete), getResources().getString(R.string.sure), getResources().getString(R.string.no), new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        delete();
                    }

                    @Override
                    public void no() {

                    }
                });

            }
        });
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (contact, relation, phone present, phone format), and the
                // first failure shows its toast and returns, so one tap gives at most one message;
                // text of only spaces is not empty to TextUtils.isEmpty and passes.
                if (TextUtils.isEmpty(emergencyContact.getText().toString())) {
                    showToast("请填写联系人");
                    return;
                }

                if (TextUtils.isEmpty(relation.getText().toString())) {
                    showToast("请填写与紧急联系人关系");
                    return;
                }

                if (TextUtils.isEmpty(emergencyPhone.getText().toString())) {
                    showToast("请填写紧急联系人电话");
                    return;
                }

                if (!Validation.isPhoneNum(emergencyPhone.getText().toString())) {
                    showToast("紧急联系人电话格式不正确");
                    return;
                }

                // Both branches send only when FastClickUtil.isSlowClick() returns true; otherwise
                // the tap is dropped with no message.
                if(flag){//如果有传过来联系人信息，则执行编辑，反之添加
                    if(FastClickUtil.isSlowClick()){
                        edit();
                    }
                }else {
                    // The insert payload takes the company and user ids from the application's
                    // shared preferences; only the contact name is trimmed, while relation and
                    // phone are sent as typed.
                    OaEmergencyBean emergencyBean = new OaEmergencyBean();
                    emergencyBean.setCompanyId(MyApplication.getInstance().getBaseSharePreference().readCompanyId());
                    emergencyBean.setRelation(relation.getText().toString());
                    emergencyBean.setStaffId(MyApplication.getInstance().getBaseSharePreference().readUserId());
                    emergencyBean.setUrgencyName(emergencyContact.getText().toString().trim());
                    emergencyBean.setUrgencyPhone(emergencyPhone.getText().toString());

                    if (FastClickUtil.isSlowClick()) {
                        Add(emergencyBean);
                    }
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_emergency;
    }

    private void Add(OaEmergencyBean emergencyBean) {
        // The progress dialog shown here is hidden at the start of both callbacks, before the
        // response is parsed, so it closes on a network error, on success and on an unparseable
        // body.
        CustomProgress.show(this, this.getResources().getString(R.string.get_loading), true, null);
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?/StaffUrgency/insertStaffUrgencyInfo.do")
                .tag(this)
                .params(S_RequestParams.addEmergencyContact(emergencyBean))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            // optString returns "" for a missing key and turns a numeric ecode of
                            // 200 into "200", so a string code and a number code both match; any
                            // other code shows the server's msg, which is empty if absent.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("ecode").equals("200")){
                                // finish() only schedules the close, so the event post and toast
                                // after it still run; the event is how any subscriber for
                                // "emergency" learns of the change.
                                finish();
                                EventBus.getDefault().post(new RefreshEvent("emergency"));
                                showToast(getResources().getString(R.string.add_success));
                            }else {
                                showToast(jsonObject.optString("msg"));
                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON object is only logged; the dialog is
                            // already hidden and the screen stays open with no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 服务器发送修改请求
     */
    private void edit() {
        CustomProgress.show(AddEmergencyActivity.this, this.getResources().getString(R.string.get_loading), true, null);
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?/StaffUrgency/updateStaffUrgencyInfo.do")
                .tag(this)
                .params(S_RequestParams.updateEmergencyContact(String.valueOf(emId),emergencyContact.getText().toString(),emergencyPhone.getText().toString(),relation.getText().toString()))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("ecode").equals("200")) {
                                finish();
                                EventBus.getDefault().post(new RefreshEvent("emergency"));
                                showToast(getResources().getString(R.string.personal_change_success));

                            } else {
                                showToast(jsonObject.optString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 删除联系人
     */
    private void delete() {
        // The id goes through S_RequestParams.deleteDepartmentData; no progress dialog is opened
        // here, and the callbacks still hide one if it happens to be showing.
        OkHttpUtils
                .post()
                .url("https://api.example/index.php?/StaffUrgency/deleteStaffUrgencyInfo.do")
                .tag(this)
                .params(S_RequestParams.deleteDepartmentData(String.valueOf(emId)))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success follows the same order as Add and edit: close, post the
                            // "emergency" RefreshEvent, then toast.
                            if (jsonObject.optString("ecode").equals("200")) {
                                finish();
                                EventBus.getDefault().post(new RefreshEvent("emergency"));
                                showToast(getResources().getString(R.string.deleted));

                            } else {
                                showToast(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls BaseActivity's hideKeyboard on every pause, which also runs when finish() closes
        // the screen after a successful request.
        hideKeyboard();
    }
}
