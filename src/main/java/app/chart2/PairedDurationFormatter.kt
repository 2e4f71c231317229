/*
 * Formats a count of seconds as its two largest units, each a localized plural phrase, joined by
 * the common paired-parameter format string. Under a minute, only seconds are shown.
 */
package app.chart2

import android.content.Context
import app.locale.LocaleStringFormatter
import app.resources.DurationStrings
import app.resources2.ResourceIdsMisc
import com.zennetec.lang.R
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlin.time.DurationUnit

class PairedDurationFormatter: ValueFormatter {
    override fun formatValue(yValue: Long, ctx: Context): String {
        // For example, 93784 seconds gives a days phrase of 1 and an hours phrase of 2; minutes
        // and seconds are dropped, not rounded.
        val durationNanos = yValue.toDuration(DurationUnit.SECONDS)
        val days: Int = durationNanos.inWholeDays.toInt()
        val hours: Int = (durationNanos.inWholeHours % 24).toInt()
        val minutes: Int = (durationNanos.inWholeMinutes % 60).toInt()
        val sec: Int = (durationNanos.inWholeSeconds % 60).toInt()

        return when {
            days > 0 -> LocaleStringFormatter.getStringFromContext(ctx, R.string.common_paired_parameter_strings,
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedDays, days, days),
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedHours, hours, hours))

            // The smaller unit is shown even when it is zero, so 3600 gives 1 hour and 0 minutes.
            hours > 0 -> LocaleStringFormatter.getStringFromContext(ctx, R.string.common_paired_parameter_strings,
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedHours, hours, hours),
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedMinutes, minutes, minutes))

            // This branch takes its seconds phrase from DurationStrings rather than from the
            // paired resource ids that the other units use.
            minutes > 0 -> LocaleStringFormatter.getStringFromContext(ctx, R.string.common_paired_parameter_strings,
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedMinutes, minutes, minutes),
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, DurationStrings.seconds, sec, sec))

            else -> LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedSeconds, sec, sec)
        }
    }
}
