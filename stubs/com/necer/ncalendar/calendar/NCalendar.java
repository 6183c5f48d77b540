// Stand-in for NCalendar (com.necer.ncalendar): a month calendar (a CalendarView) limited to a
// date interval; selecting a day reports it, and the first selection (today) is reported once
// the listener is set. The marked days are kept. Written from this project's calls.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import com.necer.ncalendar.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class NCalendar extends FrameLayout {
    private final CalendarView calendarView;
    private OnCalendarChangedListener listener;
    private LocalDate selected = LocalDate.now();
    private List<String> points = new ArrayList<>();

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                selected = new LocalDate(year, month + 1, dayOfMonth);
                if (listener != null) listener.onCalendarChanged(selected);
            }
        });
    }

    public void setOnCalendarChangedListener(final OnCalendarChangedListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (NCalendar.this.listener != null) NCalendar.this.listener.onCalendarChanged(selected);
            }
        });
    }

    /** Limits selection to [startFormatDate, endFormatDate], both "yyyy-MM-dd". */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        calendarView.setMinDate(LocalDate.parse(startFormatDate).toDate().getTime());
        calendarView.setMaxDate(LocalDate.parse(endFormatDate).toDate().getTime());
    }

    /** Days to mark, "yyyy-MM-dd". */
    public void setPoint(List<String> pointList) {
        this.points = pointList;
    }
}
