package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import app.model.ThemeColors;

/**
 * Class to encapsulate "highlighted and selected day" behaviour.
 */
public class SelectedDayDecorator extends AbstractDayDecorator {

    /**
     * A member of this object to denote the ForegroundColorSpan that will
     * be used to highlight the selected date.
     */
    private ForegroundColorSpan span;

    /**
     * The background Drawable to set for the selected date.
     */
    private final Drawable background;

    /**
     * Constructor
     *
     * @param background The Drawable background to set for the selected date
     * @param span       The ForegroundColorSpan to set for the selected date
     */
    public SelectedDayDecorator(
            final Drawable background,
            final ForegroundColorSpan span
    ) {
        this.background = background;
        this.span = span;
    }

    @Override
    public void decorate(final DayViewFacade view) {
        view.addSpan(span);
        // A null background leaves only the text color on the selected day.
        if (background != null) {
            view.setBackgroundDrawable(background);
        }
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        // The selected day is the range start that setRange sets from the fragment's selected
        // date.
        return day != null && isRangeStart(day);
    }

    @Override
    void applyStyle(ThemeColors currentThemeColors) {
        // The tint is applied to the shared state list drawable in place, so all its states,
        // including the pressed ripple, take the new positive color.
        if (background != null) {
            background.setTint(currentThemeColors.getPositiveButtonTextColor());
        }
        this.span = new ForegroundColorSpan(currentThemeColors.getSelectedTextColor());
    }
}
