/*
 * Decorator that colors and bolds the day equal to SelectedDayHolder's display day, unless that
 * day is the range start. applyStyle swaps the color span for the theme's positive button color;
 * the bold span never changes.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.model.ThemeColors;

public class TodayDecorator extends AbstractDayDecorator {

    private final StyleSpan boldSpan;

    private ForegroundColorSpan colorSpan;

    TodayDecorator(final int color) {
        colorSpan = new ForegroundColorSpan(color);
        boldSpan = new StyleSpan(Typeface.BOLD);
    }

    @Override
    public void decorate(final DayViewFacade facade) {
        facade.addSpan(colorSpan);
        facade.addSpan(boldSpan);
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        // The display day is read on each call rather than stored, and a null day is never
        // decorated.
        return day != null && day.equals(SelectedDayHolder.getDisplayDay()) && !isRangeStart(day);
    }

    @Override
    void applyStyle(final ThemeColors themeColors) {
        colorSpan = new ForegroundColorSpan(themeColors.getPositiveButtonTextColor());
    }

}
