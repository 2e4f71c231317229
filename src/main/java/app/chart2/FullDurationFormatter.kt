package app.chart2

import android.content.Context
import app.locale.LocaleStringFormatter
import app.resources2.ResourceIdsMisc
import x10.b
import x10.d
import x10.e_2

/**
 * Like the long form, but seconds are left out when zero, and a zero duration yields an empty
 * string.
 */
class FullDurationFormatter: ValueFormatter {
    override fun formatValue(yValue: Long, ctx: Context): String {
        val durationNanos = d.t(yValue, e_2.SECONDS)
        val days: Int = b.o(durationNanos).toInt()
        val hours: Int = (b.s(durationNanos) % 24).toInt()
        val minutes: Int = (b.u(durationNanos) % 60).toInt()
        val sec: Int = (b.w(durationNanos) % 60).toInt()

        val qStringRes = ctx.resources

        val qD = LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullDays, days, days)
        val qH = LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullHours, hours, hours)
        val qM = LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullMinutes, minutes, minutes)
        var qS = ""

        if(sec != 0){
            // The leading space is kept inside the seconds part so it disappears with it.
            qS = " " + LocaleStringFormatter.getQuantityStringSafe(qStringRes, ResourceIdsMisc.fullSeconds, sec, sec)
        }

        return when {
            days > 0 -> "$qD $qH $qM$qS"

            hours > 0 -> "$qH $qM$qS"

            minutes > 0 -> "$qM$qS"

            else -> "$qS"
        }
    }
}
