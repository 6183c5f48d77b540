/*
 * Form screen for certificate verification with name, number, start date and end date fields.
 * Tapping either date field records which one in timeChooseType and opens a single shared date
 * picker. A pick writes the date as yyyy-MM-dd into that field, then turns the submit button blue
 * if all four fields have text and gray otherwise. The class also holds the same POST request
 * template as the entry screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveNetcertificateCheckingActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * -1 until a date field is tapped; onClick sets 0 for the start field and 1 for the end field.
     */
    private int timeChooseType = -1;

    /**
     * Built once in initView and reused for both date fields; timeChooseType tells the callback
     * which field to fill.
     */
    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("网证验证");
        titleBar.leftBack(this);
        initView();
    }

    private void initView() {
        tv_starttime.setOnClickListener(this);
        tv_endtime.setOnClickListener(this);


        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1949-10-01 to 2100-12-31, keeping
        // the current time of day.
        startDate.set(1949, 9, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateMethod.DateGetTime(date, "yyyy-MM-dd");
                // Any value other than 0, including the initial -1, writes to the end-date field.
                if (timeChooseType == 0) {
                    tv_starttime.setText(time);
                } else {
                    tv_endtime.setText(time);
                }
                // The check runs only here, after a date pick; no shown listener watches the name
                // or number fields, so the button color changes only when a date is chosen.
                if (TextUtils.isEmpty(tv_name.getText().toString()) ||
                        TextUtils.isEmpty(tv_num.getText().toString()) ||
                        TextUtils.isEmpty(tv_starttime.getText().toString()) ||
                        TextUtils.isEmpty(tv_endtime.getText().toString())) {
                    tv_submit.setBackgroundResource(R.drawable.live_netcertificate_checking_okgraybg);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.live_netcertificate_checking_okbluebg);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setSubmitColor(Color.parseColor("#1B82D2"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1B82D2"))//取消按钮文字颜色
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_netcertificate_checking;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_starttime:
                // The type must be set before show(), because the selection callback reads it to
                // choose the target field.
                timeChooseType = 0;
                pvTime.show();
                break;
            case R.id.tv_endtime:
                timeChooseType = 1;
                pvTime.show();
                break;
        }
    }

    //region ----------------------------------------------------------请求网络模板------------------------------------------------------------

    /**
     * 请求网络模板
     */
    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<String, String>();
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
                            JSONObject json = new JSONObject(response);
                            // getString throws JSONException when return_code is absent, and the
                            // catch below only prints the trace.
                            if (TextUtils.equals(json.getString("return_code"), "success")) {
                                JSONObject data = json.getJSONObject("data");
                                String xx = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //endregion ------------------------------------------------------请求网络模板------------------------------------------------------------
}
