package com.zennetec.sdk.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit
import java.time.temporal.WeekFields
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toEndOfDay(
) : ZonedDateTime {
    // LocalTime.MAX is 23:59:59.999999999, so the end of day includes the last nanosecond before
    // midnight.
    return this.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toEndOfDayMillis() : Long {
    return this.toEndOfDay().toInstant().toEpochMilli()
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toStartOfDay(
) : ZonedDateTime {
    // atStartOfDay takes DST gaps into account, so the start may be later than 00:00 on a
    // transition day.
    return this.atStartOfDay(ZoneId.systemDefault())
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toStartOfDayMillis(
) : Long {
    return this.toStartOfDay().toInstant().toEpochMilli()
}

@RequiresApi(Build.VERSION_CODES.O)
fun YearMonth.toFirstDayOfMonth(
) : LocalDate {
    return LocalDate.of(this.year, this.month, 1)
}

@RequiresApi(Build.VERSION_CODES.O)
fun DayOfWeek.daysUntil(other: DayOfWeek) : Int {
    // Adding 7 before the modulo keeps the result in 0..6; from SATURDAY to MONDAY gives (1-6+7)%7
    // = 2.
    return ((other.value - this.value) + 7) % 7
}

@RequiresApi(Build.VERSION_CODES.Q)
fun Locale.getLocaleFirstDayOfWeek(
) : DayOfWeek {
    return WeekFields.of(this).firstDayOfWeek
}

/**
 * Given a date and the first day of the week (which may vary by region), get the range of complete days in that week
 *  (e.g. Monday -> Sunday).  The week should always include the given date.
 * @return start of the week (inclusive), end of the week (inclusive)
 */
@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.getWeekRange(firstDayOfWeek: DayOfWeek) : Pair<LocalDate, LocalDate> {
    // Steps back to the most recent firstDayOfWeek; a Wednesday with a Monday start goes back 2
    // days.
    val startOfWeek = this.minusDays(firstDayOfWeek.daysUntil(this.dayOfWeek).toLong())
    val endOfWeek = startOfWeek.plusDays(6)
    return startOfWeek to endOfWeek
}

/**
 * Checks if the date is within the range [startDate, endDate] inclusive
 */
@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.isDateInRange(startDate: LocalDate?, endDate: LocalDate?) : Boolean {
    return startDate != null && endDate != null && !this.isBefore(startDate) && !this.isAfter(endDate)
}

/**
 * Checks if the month is within the range spanned by firstMonth and secondMonth inclusive, in either order
 */
@RequiresApi(Build.VERSION_CODES.O)
fun YearMonth.isMonthInRange(firstMonth: YearMonth, secondMonth: YearMonth) : Boolean {
    // Equal months give first equal to last, so only that month is in range.
    val first = if (firstMonth.isBefore(secondMonth)) firstMonth else secondMonth
    val last = if (firstMonth.isBefore(secondMonth)) secondMonth else firstMonth
    return !this.isBefore(first) && !this.isAfter(last)
}

/**
 * Run action for each date, starting from this date (inclusive) and ending on endDate (inclusive)
 */
@RequiresApi(Build.VERSION_CODES.O)
inline fun LocalDate.forEachDate(endDate: LocalDate, toAdd: Long = 1, temporalUnit: TemporalUnit = ChronoUnit.DAYS, onEach: (LocalDate) -> Unit) {
    var indexDate = this
    // With toAdd zero or negative the loop never ends; the step must be positive.
    while (!indexDate.isAfter(endDate)) {
        onEach(indexDate)
        indexDate = indexDate.plus(toAdd, temporalUnit)
    }
}
