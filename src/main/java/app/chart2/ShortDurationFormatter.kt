package app.chart2

import android.content.Context
import x10.b
import x10.d
import x10.e_2

/**
 * Compact unit-suffixed duration showing at most two units, for example 90061 gives "1D 1H".
 */
class ShortDurationFormatter: ValueFormatter {
    override fun formatValue(yValue: Long, ctx: Context): String {
        val durationNanos = d.t(yValue, e_2.SECONDS)
        val days: Int = b.o(durationNanos).toInt()
        val hours: Int = (b.s(durationNanos) % 24).toInt()
        val minutes: Int = (b.u(durationNanos) % 60).toInt()
        val sec: Int = (b.w(durationNanos) % 60).toInt()

        return when {
            days > 0 -> "${days}D ${hours}H"

            // This branch's result ends in a trailing space, unlike the others.
            hours > 0 -> "${hours}H ${minutes}M "

            minutes > 0 -> "${minutes}M ${sec}S"

            else -> "${sec}S"
        }
    }
}
