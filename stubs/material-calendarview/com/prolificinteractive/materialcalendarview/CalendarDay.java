// Stand-in for material-calendarview (com.prolificinteractive:material-calendarview). The registry
// serves only 1.4.0 and 1.4.3, which lack MaterialCalendarView.setDayFormatterContentDescription
// that this project calls. Written from this project's callers only; months are 0-based as in
// java.util.Calendar (callers do getMonth() + 1 and from(y, getMonthValue() - 1, d)).
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/** A date without time: year, month (0-based, January = 0) and day of month. Compared by value. */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return of(Calendar.getInstance());
    }

    /** @param month 0-based, as in java.util.Calendar */
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    static CalendarDay of(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    /** @return the month, 0-based (January = 0) */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** @return this day at local midnight */
    public Date getDate() {
        return toCalendar().getTime();
    }

    Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    boolean isBefore(CalendarDay other) {
        return compare(other) < 0;
    }

    boolean isAfter(CalendarDay other) {
        return compare(other) > 0;
    }

    private int compare(CalendarDay other) {
        if (year != other.year) {
            return Integer.compare(year, other.year);
        }
        if (month != other.month) {
            return Integer.compare(month, other.month);
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
