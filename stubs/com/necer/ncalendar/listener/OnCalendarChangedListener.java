// Stand-in for NCalendar (com.necer.ncalendar): told the newly selected date.
package com.necer.ncalendar.listener;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChanged(LocalDate date);
}
