package properties

import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Inject

/**
 * How the input form screen shows dates and times, from the instance's mobile properties: in UTC
 * ("ShowDateTimeInUTC") and whether the device's 12/24-hour setting is honoured. The callers name
 * the UTC switch differently from site to site, so each of those names reads the same value.
 */
class InputFormScreenPropertyProvider @Inject constructor(
    private val serverPropertiesPreferences: ServerPropertiesPreferences,
) : DeviceTimeMobilePropertyProvider {

    /** Form dates and times are shown (and picked) in UTC. */
    fun shouldUseUtc(): Boolean = serverPropertiesPreferences.isShowDateTimeInUTC()

    fun shouldUseUtcTimeZone(): Boolean = shouldUseUtc()

    fun useUtcTime(): Boolean = shouldUseUtc()

    /** Date-time values are shown in their UTC form. */
    fun isDateTimeEnabled(): Boolean = shouldUseUtc()

    override fun shouldHonorDeviceTimeFormat(): Boolean =
        serverPropertiesPreferences.isUseDeviceSettingsForDateTimeFormats()
}
