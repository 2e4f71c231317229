package cards

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Inject

/**
 * How cards show dates and times, from the instance's mobile properties: in UTC
 * ("ShowDateTimeInUTC"), with seconds ("mobileCardsShowSeconds"), and whether the device's 12/24-hour
 * setting is honoured ("useDeviceSettingsForDateTimeFormats"). The card view factory takes the
 * first two as its (showDateTimeInUTC, showDateTimeSeconds) pair; the callers name that pair
 * differently from site to site, so each of those names reads the same two values.
 */
class MobileCardsPropertyProvider @Inject constructor(
    private val serverPropertiesPreferences: ServerPropertiesPreferences,
) {
    /** Card dates and times are shown in UTC. */
    val dateFormat: Boolean
        get() = serverPropertiesPreferences.isShowDateTimeInUTC()

    /** Card times are shown with seconds. */
    val timeFormat: Boolean
        get() = serverPropertiesPreferences.isMobileCardsShowSeconds()

    /** Times follow the device's 12/24-hour setting; otherwise they are shown in 24-hour format. */
    fun shouldHonorDeviceTimeFormat(): Boolean =
        serverPropertiesPreferences.isUseDeviceSettingsForDateTimeFormats()

    // The UTC / seconds pair under the names the callers use.
    fun dateFormat(): Boolean = dateFormat
    fun timeFormat(): Boolean = timeFormat
    fun renderProperty(): Boolean = dateFormat
    fun formatProperty(): Boolean = timeFormat
    fun cardOptions(): Boolean = dateFormat
    fun displayOptions(): Boolean = timeFormat
    fun isTitleVisible(): Boolean = dateFormat
    fun isSubtitleVisible(): Boolean = timeFormat
    fun shouldShowIcons(): Boolean = dateFormat
    fun shouldShowFooter(): Boolean = timeFormat
    fun isBreakoutButtonVisible(): Boolean = dateFormat
    fun shouldShowAdaptiveCardActions(): Boolean = timeFormat
    val cardRenderSetting: Boolean get() = dateFormat
    val cardStyleSetting: Boolean get() = timeFormat
    val shouldShowRoundedCorners: Boolean get() = dateFormat
    val shouldShowCardElevation: Boolean get() = timeFormat
}
