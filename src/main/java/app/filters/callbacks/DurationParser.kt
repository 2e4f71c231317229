/*
 * Parses duration strings of the form "D H:M" (a day count, a space, then hours and minutes joined
 * by a colon) and converts them to milliseconds.
 */
package app.filters.callbacks

import java.util.concurrent.TimeUnit

object DurationParser {
    /**
     * Returns the '01' portion of 01 21:23:99 (days:hours:mins) duration string
     */
    fun getDaysPart(duration: String): String? {
        val dayHoursMins = duration.split(" ")
        if (dayHoursMins.isEmpty()) {
            return null
        } else {
            return dayHoursMins[0]
        }
    }

    /**
     * Returns the '21' portion of 01 21:23:99 (days:hours:mins) duration string
     */
    fun getHoursPart(duration: String): String? {
        val daysHoursMins = splitDuration(duration)
        return daysHoursMins?.get(0)
    }

    /**
     * Takes the text after the first space and splits it on colons, so "01 21:23" yields [21, 23];
     * the hours and minutes getters index into this list.
     */
    fun splitDuration(duration: String): List<String>? {
        val dayHoursMins = duration.split(" ")
        if (dayHoursMins.isEmpty()) {
            return null
        } else {
            return dayHoursMins[1].split(":")
        }
    }

    /**
     * Returns the '23' portion of 01 21:23:99 (days:hours:mins) duration string
     */
    fun getMinutesPart(duration: String): String? {
        val daysHoursMins = splitDuration(duration)
        return daysHoursMins?.get(1)
    }

    /**
     * Each part is parsed with toLong, and a null part counts as zero; for "01 21:23" the sum is
     * 86,400,000 + 75,600,000 + 1,380,000 = 163,380,000 ms.
     */
    fun toMillis(fromDuration: String): Long {
        // D H:M
        val days = getDaysPart(fromDuration)
        val hours = getHoursPart(fromDuration)
        val mins = getMinutesPart(fromDuration)

        val daysMillis = TimeUnit.DAYS.toMillis(days?.toLong() ?: "00".toLong())
        val hoursMillis = TimeUnit.HOURS.toMillis(hours?.toLong() ?: "00".toLong())
        val minutesMillis = TimeUnit.MINUTES.toMillis(mins?.toLong() ?: "00".toLong())

        return daysMillis + hoursMillis + minutesMillis
    }
}
