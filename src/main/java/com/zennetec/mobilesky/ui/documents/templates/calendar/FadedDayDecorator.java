package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.model.ThemeColors;
import app.ui.util.ColorUtils2;

/**
 * Decorator that fades the text of days that are not in the end month,
 * not the start of the range and not today.
 */
public class FadedDayDecorator extends AbstractDayDecorator {

    /**
     * The ForegroundColorSpan used to fade the matching days.
     */
    private ForegroundColorSpan span;

    /**
     * Constructor
     *
     * @param span The ForegroundColorSpan to set for the days to be faded
     */
    public FadedDayDecorator(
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
        // Fades days outside the end month of the range, except the range start and the display
        // day; this is the opposite of the highlight rule, so each such day gets only one of the
        // two colors.
        return day != null
                && !isInEndMonth(day)
                && !isRangeStart(day)
                && !day.equals(SelectedDayHolder.getDisplayDay());
    }

    @Override
    void applyStyle(ThemeColors currentThemeColors) {
        // The themed fade is the dialog title color at 25% alpha, not the secondary text color
        // passed at construction.
        this.span = new ForegroundColorSpan(ColorUtils2.withAlpha(currentThemeColors.getDialogTitleColor(), 0.25f));
    }
}
