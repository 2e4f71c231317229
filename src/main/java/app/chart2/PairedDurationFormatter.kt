package app.chart2

import android.content.Context
import app.locale.LocaleStringFormatter
import app.resources.DurationStrings
import app.resources2.ResourceIdsMisc
import com.zennetec.lang.R
import x10.b
import x10.d
import x10.e_2

/**
 * Shows the two largest units starting at the first nonzero one, joined through a localized paired
 * pattern.
 */
class PairedDurationFormatter: ValueFormatter {
    override fun formatValue(yValue: Long, ctx: Context): String {
        val durationNanos = d.t(yValue, e_2.SECONDS)
        val days: Int = b.o(durationNanos).toInt()
        val hours: Int = (b.s(durationNanos) % 24).toInt()
        val minutes: Int = (b.u(durationNanos) % 60).toInt()
        val sec: Int = (b.w(durationNanos) % 60).toInt()

        return when {
            days > 0 -> LocaleStringFormatter.getStringFromContext(ctx, R.string.common_paired_parameter_strings,
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedDays, days, days),
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedHours, hours, hours))

            hours > 0 -> LocaleStringFormatter.getStringFromContext(ctx, R.string.common_paired_parameter_strings,
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedHours, hours, hours),
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedMinutes, minutes, minutes))

            minutes > 0 -> LocaleStringFormatter.getStringFromContext(ctx, R.string.common_paired_parameter_strings,
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedMinutes, minutes, minutes),
                LocaleStringFormatter.getQuantityStringSafe(ctx.resources, DurationStrings.seconds, sec, sec))

            else -> LocaleStringFormatter.getQuantityStringSafe(ctx.resources, ResourceIdsMisc.pairedSeconds, sec, sec)
        }
    }
}
