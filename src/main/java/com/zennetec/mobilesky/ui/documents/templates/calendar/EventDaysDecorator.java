/*
 * Calendar decorator that adds a circular background span to each day in a set of event dates,
 * skipping the range-start day. setDates replaces the set from LocalDate values, and applyStyle
 * swaps the span for one in the theme's positive button color at the same radius.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import androidx.annotation.Nullable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.time.LocalDate;
import java.util.Collection;
import java.util.HashSet;

import app.span.CircleBackgroundSpan;

import app.model.ThemeColors;

public class EventDaysDecorator extends AbstractDayDecorator {

    /**
     * Kept so the span rebuilt by applyStyle has the radius given at construction.
     */
    private final float dotRadius;

    /**
     * Holds CalendarDay values, so lookups rely on CalendarDay equality over year, month and day.
     */
    private final HashSet<CalendarDay> eventDates = new HashSet<>();

    private CircleBackgroundSpan dotSpan;

    EventDaysDecorator(final int color, final float dotRadius) {
        this.dotRadius = dotRadius;
        dotSpan = new CircleBackgroundSpan(dotRadius, color);
    }

    @Override
    public void decorate(final DayViewFacade facade) {
        facade.addSpan(dotSpan);
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        return !isRangeStart(day) && eventDates.contains(day);
    }

    @Override
    void applyStyle(final ThemeColors themeColors) {
        // Only the color changes; the radius stays dotRadius.
        dotSpan = new CircleBackgroundSpan(dotRadius, themeColors.getPositiveButtonTextColor());
    }

    protected boolean containsDate(final CalendarDay day) {
        return eventDates.contains(day);
    }

    public void setDates(@Nullable final Collection<LocalDate> dates) {
        // The old dates are cleared first, so a null or empty collection leaves no day marked.
        eventDates.clear();
        if (dates != null) {
            for (final LocalDate day : dates) {
                // CalendarDay months are 0-based here, so a LocalDate in March (monthValue 3) is
                // stored as month 2.
                eventDates.add(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
            }
        }
    }

}
