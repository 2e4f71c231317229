package app.activitystream.properties

import cards.MobileCardsPropertyProvider
import javax.inject.Inject

/**
 * How the activity stream shows times: the instance's date/time display properties, the same ones
 * cards use (UTC, seconds, device 12/24-hour setting).
 */
class ActivityStreamPropertyProvider @Inject constructor(
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
) {
    fun shouldShowSeconds(): Boolean = mobileCardsPropertyProvider.timeFormat

    fun shouldHonorDeviceTimeFormat(): Boolean = mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()

    fun shouldUseUtcTime(): Boolean = mobileCardsPropertyProvider.dateFormat
}
