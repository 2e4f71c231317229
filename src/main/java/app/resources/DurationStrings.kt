package app.resources

import com.zennetec.mobilesky.R

/**
 * Plurals ids of the duration units: the full forms in the order DateTimeUtils.formatDuration
 * joins them (hours, minutes, seconds), and the seconds of the paired form that
 * PairedDurationFormatter sets next to the paired minutes.
 */
object DurationStrings {
    @JvmField val UNIT_FIRST: Int = R.plurals.fullHours
    @JvmField val UNIT_SECOND: Int = R.plurals.fullMinutes
    @JvmField val UNIT_THIRD: Int = R.plurals.fullSeconds
    @JvmField val seconds: Int = R.plurals.pairedSeconds
}
