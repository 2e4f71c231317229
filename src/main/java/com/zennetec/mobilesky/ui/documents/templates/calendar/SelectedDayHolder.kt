package com.zennetec.mobilesky.ui.documents.templates.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * Holder for the currently selected day.
 */
class SelectedDayHolder {
    companion object State {
        private var selectedDay: CalendarDay? = null

        /**
         * @return Currently selected day, or today if none is set
         */
        @JvmStatic
        fun getDisplayDay() : CalendarDay {
            // Today is read on every call, so with no selection the displayed day follows the
            // current date.
            return selectedDay ?: CalendarDay.today()
        }
    }
}
