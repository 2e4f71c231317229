/*
 * Formats a count of seconds as localized plural phrases for days, hours, minutes and seconds,
 * starting from the largest non-zero unit.
 */
package app.chart2

import android.content.Context
import app.locale.LocaleStringFormatter
import app.resources2.ResourceIdsMisc
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlin.time.DurationUnit

class FullDurationFormatter: ValueFormatter {
    override fun formatValue(yValue: Long, ctx: Context): String {
        // Splits the seconds into units: 93784 gives 1 day, 2 hours, 3 minutes and 4 seconds.
        val durationNanos = yValue.toDuration(DurationUnit.SECONDS)
        val days: Int = durationNanos.inWholeDays.toInt()
        val hours: Int = (durationNanos.inWholeHours % 24).toInt()
        val minutes: Int = (durationNanos.inWholeMinutes % 60).toInt()
        val sec: Int = (durationNanos.inWholeSeconds % 60).toInt()

        val qStringRes = ctx.resources

        val qD = LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullDays, days, days)
        val qH = LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullHours, hours, hours)
        val qM = LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullMinutes, minutes, minutes)
        var qS = ""

        // Seconds appear, with their own leading space, only when non-zero, so 3600 gives just the
        // hour phrase and a zero-minute phrase.
        if(sec != 0){
            qS = " " + LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullSeconds, sec, sec)
        }

        return when {
            // Once a larger unit leads, the smaller units are shown even when they are zero.
            days > 0 -> "$qD $qH $qM$qS"

            hours > 0 -> "$qH $qM$qS"

            minutes > 0 -> "$qM$qS"

            else -> "$qS"
        }
    }
}
