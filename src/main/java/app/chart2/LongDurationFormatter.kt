/*
 * Formats a count of seconds as localized plural phrases running from the largest non-zero unit
 * down to seconds. Each private helper wraps one quantity resource.
 */
package app.chart2

import android.content.Context
import app.locale.LocaleStringFormatter
import app.resources2.ResourceIdsMisc
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlin.time.DurationUnit

class LongDurationFormatter: ValueFormatter {

    private fun formatDays(day: Int, ctx: Context): String{
        return LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.fullDays, day, day)
    }

    private fun formatHours(hour: Int, ctx: Context): String{
        return LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.fullHours, hour, hour)
    }

    private fun formatMinutes(min: Int, ctx: Context): String{
        return LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.fullMinutes, min, min)
    }

    private fun formatSeconds(sec: Int, ctx: Context): String{
        return LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.fullSeconds, sec, sec)
    }


    override fun formatValue(yValue: Long, ctx: Context): String {
        // Units come from whole parts of the duration, with hours taken mod 24 and minutes and
        // seconds taken mod 60.
        val durationNanos = yValue.toDuration(DurationUnit.SECONDS)
        val days: Int = durationNanos.inWholeDays.toInt()
        val hours: Int = (durationNanos.inWholeHours % 24).toInt()
        val minutes: Int = (durationNanos.inWholeMinutes % 60).toInt()
        val sec: Int = (durationNanos.inWholeSeconds % 60).toInt()

        // Seconds are always included, even when zero, so 3600 gives an hour phrase plus
        // zero-minute and zero-second phrases. Values under one minute, including 0, give only the
        // seconds phrase.
        return when {
            days > 0 -> formatDays(days, ctx) + " " + formatHours(hours, ctx) + " " + formatMinutes(minutes, ctx) + " " + formatSeconds(sec, ctx)

            (days <= 0 && hours > 0) -> formatHours(hours, ctx) + " " + formatMinutes(minutes, ctx) + " " + formatSeconds(sec, ctx)

            (days <= 0 && hours <= 0 && minutes > 0) -> formatMinutes(minutes, ctx) + " " + formatSeconds(sec, ctx)

            else -> formatSeconds(sec, ctx)
        }
    }
}
