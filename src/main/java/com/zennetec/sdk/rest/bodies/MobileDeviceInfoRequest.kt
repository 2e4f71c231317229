package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The device record sent to the instance's mobile devices endpoint: the OS, model and name of the
 * device, its ids and push token, the app package, locale, language and time zone, and (for a
 * geolocation upload) where the device was and when.
 */
class MobileDeviceInfoRequest(
    @SerializedName("os_version") val osVersion: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("device_uuid") val deviceUuid: String?,
    @SerializedName("device_token") val deviceToken: String?,
    @SerializedName("package_name") val packageName: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("time_zone") val timeZone: String?,
) {
    @SerializedName("latitude")
    var latitude: Double? = null
        private set

    @SerializedName("longitude")
    var longitude: Double? = null
        private set

    @SerializedName("location_date")
    var locationDate: Date? = null
        private set

    /** Adds the position the device reported, and when it did. */
    fun setLocation(latitude: Double?, longitude: Double?, date: Date?) {
        this.latitude = latitude
        this.longitude = longitude
        this.locationDate = date
    }
}
