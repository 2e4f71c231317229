package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.model.ThemeColors;

/**
 * Decorator that highlights the text of days in the end month that are
 * neither today nor the start of the range.
 */
public class HighlightedDayDecorator extends AbstractDayDecorator {

    /**
     * The ForegroundColorSpan used to highlight the matching days.
     */
    private ForegroundColorSpan span;

    /**
     * Constructor
     *
     * @param span The ForegroundColorSpan to set for the days to be highlighted
     */
    public HighlightedDayDecorator(
            final ForegroundColorSpan span
    ) {
        this.span = span;
    }

    @Override
    public void decorate(final DayViewFacade view) {
        view.addSpan(span);
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        // Highlights days in the end month other than the display day and the range start, which
        // keep their own styles.
        return day != null
                && !day.equals(SelectedDayHolder.getDisplayDay())
                && !isRangeStart(day)
                && isInEndMonth(day);
    }

    @Override
    void applyStyle(ThemeColors currentThemeColors) {
        // The span is replaced, not changed, so the calendar must redraw before the new color
        // appears.
        this.span = new ForegroundColorSpan(currentThemeColors.getDialogTitleColor());
    }
}
