// Stand-in for material-calendarview (com.prolificinteractive:material-calendarview). The registry
// serves only 1.4.0 and 1.4.3, which lack MaterialCalendarView.setDayFormatterContentDescription
// that this project calls. Written from this project's callers only; months are 0-based as in
// java.util.Calendar (callers do getMonth() + 1 and from(y, getMonthValue() - 1, d)).
package com.prolificinteractive.materialcalendarview;

/** Styles the day views it accepts; asked for every day view each time the decorators are applied. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
