/*
 * Formats a count of seconds as its two largest units with fixed D, H, M and S suffixes and no
 * localization.
 */
package app.chart2

import android.content.Context
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlin.time.DurationUnit

class ShortDurationFormatter: ValueFormatter {
    override fun formatValue(yValue: Long, ctx: Context): String {
        val durationNanos = yValue.toDuration(DurationUnit.SECONDS)
        val days: Int = durationNanos.inWholeDays.toInt()
        val hours: Int = (durationNanos.inWholeHours % 24).toInt()
        val minutes: Int = (durationNanos.inWholeMinutes % 60).toInt()
        val sec: Int = (durationNanos.inWholeSeconds % 60).toInt()

        return when {
            // 90061 seconds gives "1D 1H"; the lower units are cut off, not rounded.
            days > 0 -> "${days}D ${hours}H"

            // This branch's result has no trailing space, like the others.
            hours > 0 -> "${hours}H ${minutes}M"

            // Under a minute, including 0, only seconds show, for example "45S".
            minutes > 0 -> "${minutes}M ${sec}S"

            else -> "${sec}S"
        }
    }
}
