/*
 * Shows an attendance calendar with a list of sign-in records under a header of summary figures.
 * onCreate binds the views, registers the activity as the calendar's change listener, fills the
 * adapter with two sample records, limits the calendar range and marks dots on a fixed set of
 * dates. initHeadView then adds the summary header. From then on each calendar change updates the
 * title bar, the header's date line and the sign-day count.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.necer.ncalendar.calendar.NCalendar;
import com.necer.ncalendar.listener.OnCalendarChangedListener;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.CalendarAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.CalendarBean;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class WorkActivity extends BaseActivity implements OnCalendarChangedListener {

    @BindView(R.id.ncalendar)
    NCalendar ncalendar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    TextView signDays, lateHours, leaveDays, overtimeDays, dateCurrent, dateTime;
    private CalendarAdapter adapter;
    /**
     * Indexed by Joda's getDayOfWeek() - 1, which runs from 1 for Monday to 7 for Sunday, so
     * Monday maps to 0 and Sunday to 6.
     */
    private String[] weekOfDays = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private List<CalendarBean> list = new ArrayList<>();
    /**
     * Dates that get a dot on the calendar; its size also serves as the signed-days figure.
     */
    private List<String> listString;


    @Override
    public int getLayoutId() {
        return R.layout.activity_work;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before titleBar, ncalendar or recyclerView are used, because the
        // @BindView fields stay null until then.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        ncalendar.setOnCalendarChangedListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CalendarAdapter(this);
        recyclerView.setAdapter(adapter);
        list.add(new CalendarBean("签到", "(8:45  迟到15分钟)", "示例市示例区示例路1号附近", false));
        list.add(new CalendarBean("签退", "(18:30  加班60分钟)", "示例市示例区示例路5号", true));

        // Dates before the start of 2018 and after today cannot be chosen; today is formatted as
        // yyyy-MM-dd to match the first bound.
        ncalendar.setDateInterval("2018-01-01", DateMethod.getSystemTime("yyyy-MM-dd"));
        listString = new ArrayList<>();
        listString.add("2018-08-21");
        listString.add("2018-08-22");
        listString.add("2018-08-15");
        listString.add("2018-08-16");
        listString.add("2018-08-17");
        listString.add("2018-08-18");
        listString.add("2018-08-19");
        ncalendar.setPoint(listString);//设置打点数据
        ncalendar.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        adapter.addData(list);
        adapter.notifyDataSetChanged();

        // Runs after the adapter exists, because the header is attached through
        // adapter.addHeaderView.
        initHeadView();
    }

    @Override
    public void onCalendarChanged(LocalDate date) {
        // Month is not zero-padded: August gives "8月", and the date line shows e.g. "…-8-21" with
        // four spaces before the weekday name.
        titleBar.setTitle(date.getYear() + "年" + date.getMonthOfYear() + "月");
        dateCurrent.setText(date.getYear() + "-" + date.getMonthOfYear() + "-" + date.getDayOfMonth() + "    " + weekOfDays[date.getDayOfWeek() - 1]);
        // With the seven dates added in onCreate this always shows "7", whichever date is
        // selected.
        signDays.setText(String.valueOf(listString.size()));
    }

    private void initHeadView() {
        // The header is inflated without a parent; the adapter places it above the record rows.
        View headView = View.inflate(this, R.layout.calendar_head_view, null);
        signDays = headView.findViewById(R.id.sign_days);
        lateHours = headView.findViewById(R.id.sign_days);
        leaveDays = headView.findViewById(R.id.leave_days);
        overtimeDays = headView.findViewById(R.id.overtime_days);

        dateCurrent = headView.findViewById(R.id.date_current);
        dateTime = headView.findViewById(R.id.date_time);
        adapter.addHeaderView(headView);
    }
}
