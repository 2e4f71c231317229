/*
 * Base for calendar day decorators that holds a start and an end day, both today until setRange
 * replaces them. Subclasses use the month and range-start checks to narrow which days they style,
 * and applyStyle swaps their colors for a theme.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import app.model.ThemeColors;

public abstract class AbstractDayDecorator implements DayViewDecorator {
    private CalendarDay rangeEnd = CalendarDay.today();
    private CalendarDay rangeStart = CalendarDay.today();

    /**
     * Compares both the month and the year, so the same month in another year does not match.
     */
    protected boolean isInEndMonth(final CalendarDay day) {
        return day.getYear() == this.rangeEnd.getYear() && day.getMonth() == this.rangeEnd.getMonth();
    }

    /**
     * Guards against a null start, which setRange can store; with a null start no day counts as
     * the range start.
     */
    protected boolean isRangeStart(final CalendarDay day) {
        return this.rangeStart != null && this.rangeStart.equals(day);
    }

    abstract void applyStyle(ThemeColors themeColors);

    public void setRange(final CalendarDay day, final CalendarDay day2) {
        this.rangeStart = day;
        this.rangeEnd = day2;
    }
}
