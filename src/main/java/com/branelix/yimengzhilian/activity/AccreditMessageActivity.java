/*
 * Edits one user's authorization on a device: the intent supplies the device, the user, the
 * current expiry date and the permission list, plus a flag saying whether an authorization already
 * exists. The type field chooses what getData sends, where the save button picks a grant or a
 * change from the flag and the title bar's right action asks for a revoke. A switch toggles the
 * permission list between 1 and 1,2, and a date picker bounded from today onward fills the expiry
 * label that goes out with the request. On success a grant or change posts a RefreshEvent with
 * accredit, a revoke returns result code 563 with the list position, and the screen finishes.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AccreditMessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.save_data)
    Button saveData;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.date_limit)
    TextView dateLimit;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.device_id)
    TextView deviceId;
    @BindView(R.id.device_type)
    TextView deviceType;
    /**
     * Overwritten from the intent in onCreate, so the default 1 is replaced even when the extra is
     * missing, in which case it becomes null.
     */
    private String jurisdiction = "1";//权限修改,1,2,
    private String date;//设备日期
    private String Id;//设备ID
    private String note;//设备类型
    private String userId;//被授权Id
    /**
     * True when the user is already authorized; it decides between change and grant, and whether
     * the revoke text is shown.
     */
    private boolean flag;
    /**
     * Row index from the caller, sent back in the result only when a revoke succeeds.
     */
    private int position;
    private String type = "2";//1授权,2修改,3取消授权
    private TimePickerView pvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accredit_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        jurisdiction = intent.getStringExtra("jurisdiction");
        Id = intent.getStringExtra("deviceId");
        note = intent.getStringExtra("note");
        userId = intent.getStringExtra("userId");
        flag = intent.getBooleanExtra("flag", false);
        position = intent.getIntExtra("position", 0);
        titleBar.setTitle("用户授权信息");
        titleBar.leftBack(this);
        titleBar.setRightTextColor(R.color.white);
        if (flag) {
            titleBar.setRightText("取消授权");
            type = "2";
        } else {
            type = "1";
        }
        // The listener is attached in both cases, but its text is set only when flag is true.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting type before getData turns the request into a revoke; the current label
                // date and jurisdiction are still sent with it.
                type = "3";
                getData();
            }
        });
        // Any permission list containing 2, such as 1,2, turns the switch on; a null or empty list
        // leaves it off.
        if (!TextUtils.isEmpty(jurisdiction) && jurisdiction.contains("2")) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        saveData.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        // The listener is added after the initial setChecked, so that first setChecked call does
        // not replace jurisdiction with a rebuilt value.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    jurisdiction = "1,2";
                } else {
                    jurisdiction = "1";
                }
            }
        });

        // Keeps the first ten characters, so a date-time such as 2020-05-01 12:00:00 becomes
        // 2020-05-01; a null or empty date shows nothing.
        dateLimit.setText((TextUtils.isEmpty(date)) ? "" : date.substring(0, 10));
        deviceId.setText(Id);
        deviceType.setText(note);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 2019 + 30 with month 9 is 1 October 2049, the last
        // date the picker offers.
        endDate.set(2019 + 30, 9, 1);
        // The callback's date parameter shadows the field; a pick updates only the label, and the
        // label is what getData reads.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str = DateMethod.DateGetTime(date, "yyyy-MM-dd");
                dateLimit.setText(str);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(Calendar.getInstance(), endDate)
                .setSubmitColor(Color.parseColor("#1B82D2"))
                .setCancelColor(Color.parseColor("#1B82D2"))
                .isDialog(false)
                .build();
        pvTime.setDate(Calendar.getInstance());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_layout:
                //点击选择时间
                if (FastClickUtil.isSlowClick())
                    pvTime.show();
                break;
            case R.id.save_data:
                //保存
                if (FastClickUtil.isSlowClick()) {
                    // A grant or change needs an expiry, so the label must be non-empty before
                    // anything is sent.
                    if (TextUtils.isEmpty(dateLimit.getText().toString())) {
                        showToast("请选择授权期限");
                    } else {
                        // Reset here because an earlier revoke attempt may have left type at 3.
                        type = flag ? "2" : "1";
                        getData();
                    }
                }
                break;
        }
    }

    private void getData() {
        OkHttpUtils.post()
                .url("http://app.example/index.php?controller=memberapi&action=accountLog")
                .tag(this)
                .params(S_RequestParams.changeAccredit(Id, userId, jurisdiction, dateLimit.getText().toString(), type))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常,请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // This endpoint signals success with ecode 200 and reports failures
                            // through msg, not the error_code field the other screens here check.
                            if (TextUtils.equals(object.optString("ecode"), "200")) {
                                if (type.equals("1")) {
                                    showToast("授权成功");
                                    RefreshEvent event = new RefreshEvent("accredit");
                                    EventBus.getDefault().post(event);
                                } else if (type.equals("2")) {
                                    showToast("修改成功");
                                    RefreshEvent event = new RefreshEvent("accredit");
                                    EventBus.getDefault().post(event);
                                } else {
                                    showToast("已取消授权");
                                    Intent intent = new Intent();
                                    intent.putExtra("position", position);
                                    // Result code 563 with position goes to the activity that
                                    // started this one for a result; this branch posts no
                                    // RefreshEvent.
                                    setResult(563, intent);
                                }
                                // The screen finishes only on success; on failure it stays open
                                // with the server message shown.
                                finish();
                            } else {
                                showToast(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
