/*
 * Shows an insurance-policy form whose start-date and end-date rows share one year-month-day
 * picker, and writes the chosen date into the matching text view. onCreate wires the rows and the
 * next button to onClick and builds the picker once. onClick sets type just before showing the
 * picker, so the selection callback knows which field to fill.
 */
package com.branelix.yimengzhilian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.Calendar;
import java.util.Date;

/**
 * 填写保单信息
 */
public class AddGuaranteeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.sure_next)
    Button sureNext;
    @BindView(R.id.layout_insurance_person)
    LinearLayout layoutInsurancePerson;
    @BindView(R.id.layout_insurance_company)
    LinearLayout layoutInsuranceCompany;
    @BindView(R.id.layout_insurance_type)
    LinearLayout layoutInsuranceType;
    @BindView(R.id.layout_insurance_start)
    LinearLayout layoutInsuranceStart;
    @BindView(R.id.layout_insurance_end)
    LinearLayout layoutInsuranceEnd;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Last chosen dates in yyyy-MM-dd form, set together with the visible text.
     */
    private String endStr,startStr;
    private TimePickerView pvTime;
    /**
     * Target of the next picker result: 0 writes the start date and any other value writes the end
     * date; onClick sets it to 0 or 1 right before show().
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_guarantee;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("填写保单信息");
        titleBar.leftBack(this);
        layoutInsurancePerson.setOnClickListener(this);
        layoutInsuranceCompany.setOnClickListener(this);
        layoutInsuranceType.setOnClickListener(this);
        layoutInsuranceStart.setOnClickListener(this);
        layoutInsuranceEnd.setOnClickListener(this);
        sureNext.setOnClickListener(this);

        /**
         * 开始结束时间选择器
         */
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 9 is the tenth month; these two calendars
        // bound the picker's selectable range and keep the current time of day.
        startDate.set(1949, 9, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 9, 1);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // type is read when the date is confirmed, not when the picker opens, so it must
                // not change while the picker is showing.
                String str = DateMethod.DateGetTime(date, "yyyy-MM-dd");
                if(type==0){
                    insuranceStart.setText(str);
                    startStr = str;
                }else {
                    insuranceEnd.setText(str);
                    endStr = str;
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setRangDate(startDate, endDate).setSubmitColor(Color.parseColor("#1B82D2")).setCancelColor(Color.parseColor("#1B82D2")
        ).isDialog(false).build();
        // Opens the picker on the current date rather than at the start of the range.
        pvTime.setDate(Calendar.getInstance());
    }


    /**
     * insuranceStart and insuranceEnd are written by the picker callback; ButterKnife.bind in
     * onCreate fills them before any click can open the picker, whatever their position in the
     * class.
     */
    @BindView(R.id.insurance_person)
    TextView insurancePerson;
    @BindView(R.id.insurance_company)
    TextView insuranceCompany;
    @BindView(R.id.insurance_type)
    TextView insuranceType;
    @BindView(R.id.insurance_name)
    EditText insuranceName;
    @BindView(R.id.insurance_num)
    EditText insuranceNum;
    @BindView(R.id.insurance_start)
    TextView insuranceStart;
    @BindView(R.id.insurance_end)
    TextView insuranceEnd;
    @BindView(R.id.insurance_money)
    EditText insuranceMoney;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_insurance_person:
                FastClickUtil.isSlowClick();
                break;
            case R.id.layout_insurance_company://保险公司
                FastClickUtil.isSlowClick();
                break;
            case R.id.layout_insurance_type://保险类型
                FastClickUtil.isSlowClick();
                break;
            case R.id.layout_insurance_start://起始时间
                // The picker opens only when isSlowClick() returns true, and type is set before
                // show() so the result lands in the start field.
                if (FastClickUtil.isSlowClick()) {
                    type = 0;
                    pvTime.show();

                }
                break;
            case R.id.layout_insurance_end://保险结束时间
                if (FastClickUtil.isSlowClick()) {
                    type = 1;
                    pvTime.show();

                }
                break;
            case R.id.sure_next://下一步
                FastClickUtil.isSlowClick();
                break;
        }

    }
}
