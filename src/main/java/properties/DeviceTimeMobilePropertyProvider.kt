package properties

/**
 * Whether times follow the device's 12/24-hour setting ("useDeviceSettingsForDateTimeFormats");
 * otherwise they are shown in 24-hour format.
 */
interface DeviceTimeMobilePropertyProvider {
    fun shouldHonorDeviceTimeFormat(): Boolean
}
