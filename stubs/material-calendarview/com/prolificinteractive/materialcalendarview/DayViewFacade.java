// Stand-in for material-calendarview (com.prolificinteractive:material-calendarview). The registry
// serves only 1.4.0 and 1.4.3, which lack MaterialCalendarView.setDayFormatterContentDescription
// that this project calls. Written from this project's callers only; months are 0-based as in
// java.util.Calendar (callers do getMonth() + 1 and from(y, getMonthValue() - 1, d)).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What decorators may change on a day view: spans over its label (kept in the order added) and its
 * background. The calendar collects them from all matching decorators, then applies them.
 */
public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable background;

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }
}
