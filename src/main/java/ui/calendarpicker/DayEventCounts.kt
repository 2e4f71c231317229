package ui.calendarpicker

import java.time.LocalDate

/**
 * The calendar picker's state: the number of events of each day whose counter is known. A day
 * missing from [counts] has no known counter and is drawn as having no events.
 */
data class DayEventCounts(val counts: Map<LocalDate, Int>)
