/*
 * Settings screen for a device that shows its note and lets the user change it. It also opens
 * DeviceSettingActivity with the device details and "后付费" as payType. onCreate reads device and
 * company fields from the extras. onResume fetches the device's prestore rule into preMoney,
 * preDate and preUserId, which the layout_daikou click forwards when they are present. Saving a
 * note posts it to the server, updates the label on success and broadcasts a TypeSetEvent over
 * EventBus carrying the note and the list position.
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

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.PreMoneyBean;
import com.branelix.yimengzhilian.event.TypeSetEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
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

public class PostSettingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.text_auto)
    TextView textAuto;
    @BindView(R.id.change_beizhu)
    TextView changeBeizhu;
    @BindView(R.id.layout_beizhu)
    LinearLayout layoutBeizhu;
    @BindView(R.id.text_accredit)
    TextView textAccredit;
    @BindView(R.id.layout_accredit)
    LinearLayout layoutAccredit;
    @BindView(R.id.layout_daikou)
    LinearLayout layoutDaikou;
    /**
     * Written by getType, which returns it, so it keeps the last mapped label between calls.
     */
    private String str;
    private String industryId;
    private String payTypeString;
    private String deviceId;
    private String address;
    private String note;
    private String company;
    private String companyId;
    /**
     * Read with getInt, so it is 0 when the extra is absent. It is copied into the TypeSetEvent
     * after a successful save.
     */
    private int position;
    /**
     * Set from getBuckleData's response and cleared to null when the response holds no rule. Null
     * or empty values are left out of the extras sent to DeviceSettingActivity.
     */
    private String preDate;
    private String preUserId;
    private String preMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("设备设置");
        Intent intent=this.getIntent();
        Bundle bundle=intent.getExtras();
        if(bundle!=null){
            address=bundle.getString("address");
            industryId=bundle.getString("industryId");
            payTypeString=bundle.getString("payTypeString");
            deviceId=bundle.getString("deviceId");
            note=bundle.getString("note");
            company=bundle.getString("company");
            companyId=bundle.getString("companyId");
            position=bundle.getInt("position");
        }
        changeBeizhu.setText(TextUtils.isEmpty(note) ? "" : note);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the rule every time the screen returns
        // to the front, e.g. after coming back from DeviceSettingActivity.
        getBuckleData();

    }


    @OnClick({R.id.layout_beizhu, R.id.layout_accredit, R.id.layout_daikou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_beizhu: {
                // The dialog hands the typed text to saveData, which sends it and updates the
                // label only if the server accepts it.
                DialogUtil.showSingleEditDialog(this, "修改备注", "确定", "1", new DialogUtil.SingleEditDialogListener() {
                    @Override
                    public void ok(String str) {
                       saveData(str);
                    }
                });
            }
            break;
            case R.id.layout_accredit: {

            }
            break;
            case R.id.layout_daikou: {
                Intent it = new Intent(this, DeviceSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", deviceId);
                bundle.putString("address", address);
                bundle.putString("company", company);
                bundle.putString("companyId",companyId );
                bundle.putString("industryId",industryId);
                bundle.putString("payType","后付费");
                // Only non-empty rule values are added, so when no rule has loaded the receiving
                // screen finds these keys missing.
                if(!TextUtils.isEmpty(preDate)){
                    bundle.putString("createTime",preDate);
                }
                if(!TextUtils.isEmpty(preMoney)){
                    bundle.putString("money",preMoney);
                }
                if(!TextUtils.isEmpty(preUserId)){
                    bundle.putString("preUserId",preUserId);
                }
                it.putExtras(bundle);
                startActivity(it);
            }
            break;
        }
    }

    private void getBuckleData() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://device.example/index.php?/AutomaticDeposit/getPerstoreRulesByIds.do").tag(this);
        // A network error leaves the previously loaded rule values as they were.
        postFormBuilder.params(S_RequestParams.getBuckle(deviceId, "1")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    PreMoneyBean bean=FastJsonUtils.parseObject(jsonObject.optString("data"),PreMoneyBean.class);
                    // A null bean clears all three values, so a rule loaded earlier is not
                    // forwarded after it is gone.
                    if(bean!=null){
                        preMoney=bean.getPrestoreMoney();
                        preDate=bean.getCreateTime();
                        preUserId=bean.getSysUserId();
                    }else{
                        preMoney=null;
                        preDate=null;
                        preUserId=null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void saveData(final String str) {
        // The progress dialog opened here is closed in both callbacks, each checking that it is
        // still showing first.
        CustomProgress.show(this, "修改中...", true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://device.example/index.php?/deviceSync/updateDevice.do").tag(this);
        postFormBuilder.params(S_RequestParams.updateDevice(deviceId, str)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing())
                    CustomProgress.hideProgress();
                showToast("保存失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing())
                    CustomProgress.hideProgress();
                try {
                    JSONObject json = new JSONObject(response);
                    // optString returns an empty string when ecode is missing, so a missing code
                    // counts as failure instead of throwing.
                    if (json.optString("ecode").equals("200")) {
                        showToast("修改成功");
                        changeBeizhu.setText(str);
                        TypeSetEvent event = new TypeSetEvent();
                        event.setNote(str);
                        // The event carries the new note and the position received in the extras,
                        // which is 0 when absent.
                        event.setPosition(position);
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



    /**
     * Maps codes "1" to "8" to labels. An unmatched code returns whatever str already held, which
     * is null if it was never set. A null argument throws NullPointerException because a switch on
     * a String calls its hashCode.
     */
    private String getType(String s) {
        switch (s) {
            case "1":
                str = "电表";
                break;
            case "2":
                str = "水表";
                break;
            case "3":
                str = "燃气表";
                break;
            case "4":
                str = "热力表";
                break;
            case "5":
                str = "消防";
                break;
            case "6":
                str = "安监";
                break;
            case "7":
                str = "环保";
                break;
            case "8":
                str = "市政";
                break;
        }
        return str;
    }
}
