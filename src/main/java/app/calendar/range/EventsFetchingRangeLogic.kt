package app.calendar.range

import app.calendar.list.CalendarListItem
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max

/**
 * Decides which days of the calendar agenda to request next. Starting at the current day, days
 * whose events are not loaded yet are taken until they hold at least a page of events (the page is
 * never smaller than the number of rows that fit on the screen), or until the calendar's last day.
 * Days whose counter says they have no events are skipped, as there is nothing to load for them.
 */
class EventsFetchingRangeLogic(
    private val pageSize: Int,
    private val visibleArea: Int,
    private val rowHeight: Int,
    private val headerHeight: Int,
    private val monthHeight: Int,
    private val calendarMinDate: LocalDate,
    private val calendarMaxDate: LocalDate,
) {

    /** Agenda rows that fit on the screen below the date picker, at least one. */
    fun getVisibleWeeks(): Int {
        if (rowHeight <= 0) return 1
        return max(1, (visibleArea - monthHeight) / rowHeight)
    }

    /** Rows (of [rowHeight]) an agenda item takes: a day header takes its own height, rounded up. */
    fun countItems(item: CalendarListItem): Int =
        if (item is CalendarListItem.DayEventCountItem && rowHeight > 0) {
            max(1, ceil(headerHeight.toDouble() / rowHeight).toInt())
        } else {
            1
        }

    /**
     * The range to load from [currentDate]: null when the counter of its month is not known yet;
     * otherwise the first and last day still to load, both null when every day up to the page
     * size is empty or already loaded ([shownDateRanges] holds the days whose events are loaded).
     */
    fun getLoadRange(
        counters: Map<LocalDate, Int>,
        shownDateRanges: Set<LocalDate>,
        currentDate: LocalDate,
    ): DateRangeLoadState? {
        val month = YearMonth.from(currentDate)
        // The month's counter is known when any of its days has a count.
        if ((1..month.lengthOfMonth()).none { counters[month.atDay(it)] != null }) return null

        val start = if (currentDate.isBefore(calendarMinDate)) calendarMinDate else currentDate
        val wanted = max(pageSize, getVisibleWeeks())
        val eventlessDates = mutableListOf<LocalDate>()
        var total = 0
        var startToLoad: LocalDate? = null
        var endToLoad: LocalDate? = null
        var date = start
        while (!date.isAfter(calendarMaxDate) && total < wanted) {
            val count = counters[date]
            // Past the known counters nothing more can be planned.
            if (count == null) break
            if (count == 0) {
                eventlessDates += date
            } else if (!shownDateRanges.contains(date)) {
                if (startToLoad == null) startToLoad = date
                endToLoad = date
                total += count
            }
            date = date.plusDays(1)
        }
        val iteratedEnd = if (date.isAfter(start)) date.minusDays(1) else start
        return DateRangeLoadState(start, iteratedEnd, startToLoad, endToLoad, eventlessDates, total)
    }

    class Factory @Inject constructor() {
        fun create(
            pageSize: Int,
            visibleArea: Int,
            rowHeight: Int,
            headerHeight: Int,
            monthHeight: Int,
            calendarMinDate: LocalDate,
            calendarMaxDate: LocalDate,
        ): EventsFetchingRangeLogic = EventsFetchingRangeLogic(
            pageSize, visibleArea, rowHeight, headerHeight, monthHeight, calendarMinDate, calendarMaxDate,
        )
    }
}
