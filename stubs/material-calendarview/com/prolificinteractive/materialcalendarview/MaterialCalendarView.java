// Stand-in for material-calendarview (com.prolificinteractive:material-calendarview). The registry
// serves only 1.4.0 and 1.4.3, which lack MaterialCalendarView.setDayFormatterContentDescription
// that this project calls. Written from this project's callers only; months are 0-based as in
// java.util.Calendar (callers do getMonth() + 1 and from(y, getMonthValue() - 1, d)).
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.DayFormatter;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A calendar: a top bar (previous arrow, month title, next arrow; child 0, title at its index 1),
 * a row of week-day labels, then one page of day views, a whole month (other months' cells left
 * blank) or a single week. Tapping a day selects it and tells the date listener; paging tells the
 * month listener. Decorators style the day views through a {@link DayViewFacade}; the day
 * formatter gives each day view its label and the content-description formatter its spoken text.
 * Days outside the minimum and maximum dates are disabled and paging stops at them.
 */
public class MaterialCalendarView extends LinearLayout {

    private final TextView previousButton;
    private final TextView titleView;
    private final TextView nextButton;
    private final List<TextView> weekDayLabels = new ArrayList<>();
    private final LinearLayout page;
    private final List<DayView> dayViews = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final int cellHeight;
    private final State state = new State();

    private CalendarMode mode = CalendarMode.MONTHS;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    /** First day of the shown page: the 1st of the month, or the first day of the week. */
    private CalendarDay current;
    private CalendarDay selected;
    private final DayFormatter dayFormatter = day -> String.valueOf(day.getDay());
    private DayFormatter contentDescriptionFormatter;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        cellHeight = (int) (44 * density);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = arrow(context, "\u2039", "Previous");
        previousButton.setOnClickListener(v -> showPage(step(current, -1)));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        nextButton = arrow(context, "\u203A", "Next");
        nextButton.setOnClickListener(v -> showPage(step(current, 1)));
        int arrowWidth = (int) (48 * density);
        topBar.addView(previousButton, new LayoutParams(arrowWidth, cellHeight));
        topBar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(nextButton, new LayoutParams(arrowWidth, cellHeight));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(names[(firstDayOfWeek - 1 + i) % 7 + 1]);
            weekDayLabels.add(label);
            weekDayRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        page = new LinearLayout(context);
        page.setOrientation(VERTICAL);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        current = pageStart(CalendarDay.today());
        buildPage();
    }

    private static TextView arrow(Context context, String text, String description) {
        TextView arrow = new TextView(context);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(24);
        arrow.setText(text);
        arrow.setContentDescription(description);
        return arrow;
    }

    public void setArrowColor(int color) {
        previousButton.setTextColor(color);
        nextButton.setTextColor(color);
    }

    public void setWeekDayTextAppearance(int resourceId) {
        for (TextView label : weekDayLabels) {
            label.setTextAppearance(resourceId);
        }
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    /** Selects the day (null clears the selection) without telling the date listener. */
    public void setSelectedDate(CalendarDay day) {
        selected = day;
        for (DayView view : dayViews) {
            view.setChecked(view.day.equals(selected));
        }
    }

    /** @return the first day of the shown page */
    public CalendarDay getCurrentDate() {
        return current;
    }

    public void setCurrentDate(CalendarDay day) {
        setCurrentDate(day, false);
    }

    /** Shows the page holding the day; no paging animation here, so useSmoothScroll changes nothing. */
    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        if (day != null) {
            showPage(day);
        }
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            invalidateDecorators();
        }
    }

    public void removeDecorators() {
        decorators.clear();
        invalidateDecorators();
    }

    /** Asks every decorator again about every day view and restyles the day views. */
    public void invalidateDecorators() {
        for (DayView view : dayViews) {
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(view.day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString label = new SpannableString(dayFormatter.format(view.day));
            if (label.length() > 0) {
                for (Object span : facade.spans) {
                    label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            view.setText(label);
            view.setBackground(copyOf(facade.background));
            view.setContentDescription(describe(view.day));
        }
    }

    /** A day view gets its own copy, as one drawable can't be drawn by several views. */
    private Drawable copyOf(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable(getResources());
    }

    private String describe(CalendarDay day) {
        return contentDescriptionFormatter != null
                ? contentDescriptionFormatter.format(day)
                : DateFormat.getDateInstance(DateFormat.LONG).format(day.getDate());
    }

    /** Sets how each day view's spoken description is made, and applies it to the shown days. */
    public void setDayFormatterContentDescription(DayFormatter formatter) {
        contentDescriptionFormatter = formatter;
        for (DayView view : dayViews) {
            view.setContentDescription(describe(view.day));
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public State state() {
        return state;
    }

    private void onDayTapped(CalendarDay day) {
        setSelectedDate(day);
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    /** Shows the page holding the day (kept within the minimum and maximum dates). */
    private void showPage(CalendarDay day) {
        if (minimumDate != null && day.isBefore(minimumDate)) {
            day = minimumDate;
        }
        if (maximumDate != null && day.isAfter(maximumDate)) {
            day = maximumDate;
        }
        CalendarDay start = pageStart(day);
        boolean changed = !start.equals(current);
        current = start;
        buildPage();
        if (changed && monthListener != null) {
            monthListener.onMonthChanged(this, current);
        }
    }

    private CalendarDay pageStart(CalendarDay day) {
        if (mode == CalendarMode.MONTHS) {
            return CalendarDay.from(day.getYear(), day.getMonth(), 1);
        }
        Calendar calendar = day.toCalendar();
        while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return CalendarDay.of(calendar);
    }

    /** @return the first day of the page that many pages away from the page starting at start */
    private CalendarDay step(CalendarDay start, int pages) {
        Calendar calendar = start.toCalendar();
        if (mode == CalendarMode.MONTHS) {
            calendar.add(Calendar.MONTH, pages);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 7 * pages);
        }
        return CalendarDay.of(calendar);
    }

    private boolean isOnPage(CalendarDay day) {
        if (mode == CalendarMode.MONTHS) {
            return day.getYear() == current.getYear() && day.getMonth() == current.getMonth();
        }
        return !day.isBefore(current) && day.isBefore(step(current, 1));
    }

    private void buildPage() {
        page.removeAllViews();
        dayViews.clear();
        Calendar cell = current.toCalendar();
        int rows = 1;
        if (mode == CalendarMode.MONTHS) {
            int offset = (cell.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            rows = (offset + cell.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
            cell.add(Calendar.DAY_OF_MONTH, -offset);
        }
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                final CalendarDay day = CalendarDay.of(cell);
                DayView view = new DayView(getContext(), day);
                boolean onPage = isOnPage(day);
                boolean inRange = !(minimumDate != null && day.isBefore(minimumDate))
                        && !(maximumDate != null && day.isAfter(maximumDate));
                view.setVisibility(onPage ? VISIBLE : INVISIBLE);
                view.setEnabled(onPage && inRange);
                view.setAlpha(inRange ? 1f : 0.4f);
                view.setChecked(day.equals(selected));
                view.setOnClickListener(v -> onDayTapped(day));
                row.addView(view, new LayoutParams(0, cellHeight, 1f));
                dayViews.add(view);
                cell.add(Calendar.DAY_OF_MONTH, 1);
            }
            page.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        titleView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(current.getDate()));
        CalendarDay lastOfPrevious = CalendarDay.of(addDays(current, -1));
        previousButton.setEnabled(minimumDate == null || !lastOfPrevious.isBefore(minimumDate));
        nextButton.setEnabled(maximumDate == null || !step(current, 1).isAfter(maximumDate));
        invalidateDecorators();
    }

    private static Calendar addDays(CalendarDay day, int days) {
        Calendar calendar = day.toCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    private static CalendarDay dayOf(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return CalendarDay.of(calendar);
    }

    /** Display mode and date bounds; changed through {@link #edit()} and applied on commit. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /** Starts from the calendar's current mode and bounds. */
    public class StateBuilder {
        private CalendarMode builderMode = mode;
        private CalendarDay builderMinimum = minimumDate;
        private CalendarDay builderMaximum = maximumDate;

        public StateBuilder setCalendarDisplayMode(CalendarMode calendarMode) {
            builderMode = calendarMode;
            return this;
        }

        /** @param date the first day that may be shown and selected; null for no bound */
        public StateBuilder setMinimumDate(Date date) {
            builderMinimum = dayOf(date);
            return this;
        }

        /** @param date the last day that may be shown and selected; null for no bound */
        public StateBuilder setMaximumDate(Date date) {
            builderMaximum = dayOf(date);
            return this;
        }

        /**
         * Applies the state. On a mode change the new page holds the selected day if it was shown,
         * else the first day of the old page.
         */
        public void commit() {
            CalendarDay focus = selected != null && isOnPage(selected) ? selected : current;
            if (builderMode != null) {
                mode = builderMode;
            }
            minimumDate = builderMinimum;
            maximumDate = builderMaximum;
            showPage(focus);
        }
    }

    /** A day's view; checkable, so a background with a checked state marks the selected day. */
    private static final class DayView extends CheckedTextView {
        final CalendarDay day;

        DayView(Context context, CalendarDay day) {
            super(context);
            this.day = day;
            setGravity(Gravity.CENTER);
        }
    }
}
